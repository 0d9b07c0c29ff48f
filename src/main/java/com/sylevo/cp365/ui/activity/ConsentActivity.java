/*
 * Shows informed-consent text fetched from the server, lets the user sign on a separate screen,
 * then captures the consent block with the signature as an image and submits it. onCreate reads
 * the order, company and signType extras, picks labels and title, and calls initData to load the
 * text. Tapping the sign view runs goSign, whose result returns to onActivityResult. That method
 * shows the signature and a progress dialog; after a delay goUploadPic screenshots and compresses
 * the block and uploads it. updateConsentPicFile then saves the returned URL through one of three
 * endpoints chosen by signType, finishing with RESULT_OK on success.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.ConsentData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CompressUtil;
import com.sylevo.cp365.util.ImageUtils;
import com.sylevo.cp365.util.ScreenShot;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import java.io.File;

import rx.functions.Action1;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ConsentActivity  extends BaseActivity {
    @Bind(R.id.consent_title)
    TextView consent_title;
    @Bind(R.id.consent_content)
    TextView consent_content;
    @Bind(R.id.consent_tips)
    TextView consent_tips;
    @Bind(R.id.consent_user_sign)
    TextView consent_user_sign;
    @Bind(R.id.ll_consent_sign_sure)
    LinearLayout ll_consent_sign_sure;
    @Bind(R.id.consent_sign_sure)
    TextView consent_sign_sure;
    @Bind(R.id.ll_consent_agreement)
    LinearLayout consentAgreement;
    @Bind(R.id.consent_user_sign_name_tv)
    TextView consentUserSignNameTv;
    @Bind(R.id.consent_user_top_img)
    ImageView consentUserTopImg;
    @Bind(R.id.consent_title_new)
    TextView titleNewTv;
    @Bind(R.id.iv_consent_user_sign)
    ImageView signPic;

    String title;
    //上一个页面传过来的 订单id
    String orderid = "";
    //上一个页面传过来的 公司id
    String companyId = "0";
    //是否企业的单项服务
    boolean isCompaySingleService = false;
    //0=正常流程 1=补签护士签名  2=移交提现
    int signType = 0;
    /**
     * Set from the consent info's title in initData when signType is not 0, and sent with the
     * signature for types 1 and 2; stays empty if that info has not loaded.
     */
    String signPortName="";

    /**
     * Opens the signature screen with a caption in the topStr extra; the drawn signature comes
     * back to onActivityResult under request code 1001.
     */
    void goSign() {
        Intent intent3 = new Intent(ConsentActivity.this, SignNameActivity.class);
        // Types 1 and 2 always ask for the nurse's signature, whatever the company.
        if (signType==1||signType==2){
            intent3.putExtra("topStr", "护士签名");
        }else {
            // Enterprise case: companyId must be non-empty, all digits and above zero, or the
            // single-service flag set; "12" qualifies, "0", "" and null do not.
            if ((!TextUtils.isEmpty(companyId) && TextUtils.isDigitsOnly(companyId) && Integer.parseInt(companyId) > 0) || isCompaySingleService) {
                intent3.putExtra("topStr", "提供服务的护士签名");
            } else {
                intent3.putExtra("topStr", "患者或家属签名区域");
            }
        }
        startActivityForResult(intent3, 1001);
    }

    /**
     * Captures the consent block with the displayed signature, compresses it and uploads it; must
     * run after the signature image is drawn.
     */
    void goUploadPic() {
        // Uses the block's full measured height so the capture covers all of it, not just the
        // visible part.
        int shotH = consentAgreement.getHeight();
        String shotPicPath = ScreenShot.shot(ConsentActivity.this, consentAgreement, shotH);
        // ignoreBy(100) leaves images under about 100 KB uncompressed; output goes to the
        // directory from CompressUtil.getPath().
        Luban.with(ConsentActivity.this).load(shotPicPath).ignoreBy(100).setTargetDir(CompressUtil.getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs are excluded from compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file is uploaded as a consent picture; the URL in the
                        // reply is then stored against the order or user.
                        bindObservable(mAppClient.uploadPicNewWidth(file, UpLoadServiceEnmu.UPLOADCONSENTPIC.getName(), UpLoadServiceEnmu.UPLOADCONSENTPIC.getId()),
                                new Action1<UploadPicData>() {
                                    @Override
                                    public void call(UploadPicData uploadPicData) {
                                          updateConsentPicFile(uploadPicData.getUrl());
                                    }
                                }, new ErrorAction(ConsentActivity.this) {
                                    @Override
                                    public void call(Throwable throwable) {
                                        super.call(throwable);
                                        closeDialog();
                                        // Brings back the sign view and hides the picture so the
                                        // user can sign again.
                                        consent_user_sign.setVisibility(View.VISIBLE);
                                        signPic.setVisibility(View.GONE);
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Compression failure takes the same recovery path as a failed upload.
                        showToast("上传失败");
                        closeDialog();
                        consent_user_sign.setVisibility(View.VISIBLE);
                        signPic.setVisibility(View.GONE);
                    }
                }).launch();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consent_new);

        // These extras may be absent; a missing title makes the action bar read "null" followed by
        // the suffix.
        String zType = getIntent().getStringExtra("zType");
        String hintSignName = getIntent().getStringExtra("HintSignName");
        String title=getIntent().getStringExtra("title");

        // Overwritten only when supplied, so a missing extra keeps the normal flow, 0.
        if (getIntent().hasExtra("signType")) {
            signType = getIntent().getIntExtra("signType", 0);
        }
        orderid = getIntent().getStringExtra("orderid");
        companyId = getIntent().getStringExtra("companyId");
        isCompaySingleService = getIntent().getBooleanExtra("isCompaySingleService", false);

        // signType 0 picks labels by enterprise versus patient; the top image is shown only for
        // patient signing.
        if (signType==0){
            if ((!TextUtils.isEmpty(companyId) && TextUtils.isDigitsOnly(companyId) && Integer.parseInt(companyId) > 0) || isCompaySingleService) {
                consentUserSignNameTv.setText("提供服务的护士签名");
                consentUserTopImg.setVisibility(View.GONE);
                getSupportActionBar().setTitle("医护到家企业服务知情同意书");
            }else{
                consentUserSignNameTv.setText("患者或家属签名区域");
                consentUserTopImg.setVisibility(View.VISIBLE);
                getSupportActionBar().setTitle(title+"知情同意书");
            }
        }else{
            // Re-sign and withdrawal flows ask the logged-in user to write their own name.
            consentUserSignNameTv.setText("请规范正楷字体书写自己姓名（"+getUserName()+"）");
            consentUserTopImg.setVisibility(View.GONE);
            getSupportActionBar().setTitle(title);
        }

        // When the caller's topStr mentions a nurse signature, the sign view shows the hint name
        // in bold.
        if (getIntent().getStringExtra("topStr") != null && getIntent().getStringExtra("topStr").contains("护士签名")) {
            consent_user_sign.setText(hintSignName);
            TextPaint tp = consent_user_sign.getPaint();
            tp.setFakeBoldText(true);
        }
        initData(zType);
    }

    public void initData(String zType) {
        // Takes the first two characters of the stored ID card number, for example "12" from
        // "12345", or "" when none is stored.
        String userIdCardNo = getUserIdCardNo().isEmpty() ? "" : getUserIdCardNo().substring(0, 2);
        // The ID prefix is sent only for zType "029"; every other type sends an empty string.
        bindObservable(mAppClient.getConsentInfo(zType,companyId,TextUtils.equals(zType, "029")?userIdCardNo:""), new Action1<ConsentData>() {
            @Override
            public void call(ConsentData consentData) {
                // Any other code leaves the views unchanged and shows nothing.
                if (consentData.getCode().equals("0000")) {
                    if (signType==0){
                        consent_title.setText(consentData.getData().getHead());
                        consent_content.setText(consentData.getData().getBody());
                        consent_tips.setText(consentData.getData().getFoot());
                        titleNewTv.setVisibility(View.GONE);
                        consent_title.setVisibility(View.VISIBLE);
                    }else{
                        // Saved because updateConsentPicFile sends it as the signature's title.
                        signPortName = consentData.getData().getTitle();
                        titleNewTv.setText(signPortName);
                        titleNewTv.setVisibility(View.VISIBLE);
                        consent_title.setVisibility(View.GONE);
                        consent_content.setText(consentData.getData().getBody());
                    }
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }

    /**
     * Saves the uploaded image URL through the endpoint for signType: order consent for 0, nurse
     * re-sign for 1, withdrawal handover for 2; any other value sends nothing.
     */
    public void updateConsentPicFile(String picUrl){
        if (signType==0){
            bindObservable(mAppClient.saveZqtys(orderid, picUrl), new Action1<BaseData>() {
                @Override
                public void call(BaseData baseData) {
                    closeDialog();
                    // A reply with a code other than "0000" closes the dialog but keeps the
                    // activity open with no message.
                    if (baseData.getCode().equals("0000")) {
                        showToast("上传成功");
                        setResult(RESULT_OK, new Intent());
                        finish();
                    }
                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                    showToast("上传失败");
                    closeDialog();
                }
            });
        }else if (signType==1){ //补签
            // Sent with the user's name, the form title from initData and the user id.
            bindObservable(mAppClient.saveSignInfo(getUserName(),picUrl,signPortName,getUserId_2()), new Action1<BaseData>() {
                @Override
                public void call(BaseData baseData) {
                    closeDialog();
                    if (baseData.getCode().equals("0000")) {
                        showToast("上传成功");
                        setResult(RESULT_OK, new Intent());
                        finish();
                    }
                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                    showToast("上传失败");
                    closeDialog();
                }
            });
        }else if (signType==2){ //移交提现
            String userIdCardNo = getUserIdCardNo().isEmpty() ? "" : getUserIdCardNo().substring(0, 2);
            // Sends both the two-character ID prefix and the full ID number.
            bindObservable(mAppClient.saveWithDrawSign(getUserName(),picUrl,signPortName,getUserId_2(),userIdCardNo,getUserIdCardNo()), new Action1<BaseData>() {
                @Override
                public void call(BaseData baseData) {
                    closeDialog();
                    if (baseData.getCode().equals("0000")) {
                        showToast("上传成功");
                        setResult(RESULT_OK, new Intent());
                        finish();
                    }
                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                    showToast("上传失败");
                    closeDialog();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 matches the request started in goSign.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                // The signature screen returns the image's file path under "filepath"; without it
                // nothing changes.
                if (data.getStringExtra("filepath") != null) {
                    String filepath = data.getStringExtra("filepath");
                    // The decoded bitmap is turned by the angle ImageUtils.getBitmapDegree reads
                    // from the file, so the signature shows upright.
                    int digress = ImageUtils.getBitmapDegree(filepath);
                    Bitmap orgBitmap = BitmapFactory.decodeFile(filepath);
                    Bitmap shuiyinBitmap = ImageUtils.rotateBitmapByDegree(orgBitmap, digress);
                    consent_user_sign.setVisibility(View.GONE);
                    signPic.setVisibility(View.VISIBLE);
                    signPic.setImageBitmap(shuiyinBitmap);
                    // The dialog stays open until the upload or save finishes; each failure and
                    // reply path closes it.
                    showDialog("正在上传，请稍后...");
                    // 延时截图上传，等签名图片显示后再截取
                    Handler handler=new Handler();
                    // Waits 1500 ms so the signature image is laid out and drawn before the
                    // screenshot; capturing at once could miss it.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            goUploadPic();
                        }
                    },1500);
                }
            }
        }
    }
}
