/*
 * Collects one order's nursing report from several sub-screens into a ReportResultData.DataBean
 * and uploads it when the required parts are present. onCreate reads ids from the launching
 * intent, starts fetching option lists, and then init loads any copy stored for the order and
 * paints each section's filled or unfilled badge. A tapped row opens a sub-screen for a result;
 * onActivityResult copies its extras into mClientData, stores the bean and re-runs init.
 * Signatures take a detour: the returned image is previewed, captured from its view and uploaded,
 * and only the returned URL is stored. The confirm button checks the required sections, then sends
 * every field.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.GetConstantData;
import com.sylevo.cp365.caibodata.ReportResultData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.ImageUtils;
import com.sylevo.cp365.util.ScreenShot;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import rx.functions.Action1;

/**
 * The view fields are package-visible and unannotated. NurseReportNewActivity$$ViewBinder fills
 * them by writing to them directly.
 */
public class NurseReportNewActivity extends BaseActivity {
    TextView reportJbxxLeftTv;
    TextView reportJbxxWrittingTv;
    RelativeLayout reportJbxxLl;
    TextView reportJtzkLeftTv;
    TextView reportJtzkWrittingTv;
    RelativeLayout reportJtzkLl;
    TextView reportHlctLeftTv;
    TextView reportHlctWrittingTv;
    RelativeLayout reportHlctLl;
    TextView reportFwjlLeftTv;
    TextView reportFwjlWrittingTv;
    RelativeLayout reportFwjlLl;
    TextView reportJkxjLeftTv;
    TextView reportJkxjWrittingTv;
    RelativeLayout reportJkxjLl;
    TextView reportNurseSign;
    ImageView ivReportNurseSign;
    TextView reportUserSign;
    ImageView ivReportUserSign;
    Button reportSignSure;
    LinearLayout llReportSignSure;

    /**
     * Working copy of the report. Each time init runs, it replaces this with the copy stored for
     * the order, so any change must be saved through saveAndInitView before the next init or it is
     * lost.
     */
    public ReportResultData.DataBean mClientData;
    /**
     * These hold empty strings only until initData fills them from the launching intent.
     * getStringExtra returns null for a missing key, so they can become null.
     */
    String serviceCode = "";
    String orderId = "";
    String patientId = "";
    String docId = "";
    String serverName = "";
    /**
     * Option lists from GetConstantById, forwarded to the exam screen. They stay empty if that
     * request has not succeeded by the time the row is tapped.
     */
    ArrayList<String> consciousnessList = new ArrayList<>();
    ArrayList<String> spiritList = new ArrayList<>();
    ArrayList<String> selfCareList = new ArrayList<>();
    ArrayList<String> skinList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nurse_reportnew);
        // initData must run before init, because init builds its storage key from orderId.
        initData();
        init();
    }

    private void initData() {
        orderId = getIntent().getStringExtra("order_id");
        serviceCode = getIntent().getStringExtra("serviceCode");
        patientId = getIntent().getStringExtra("patientId");
        docId = getIntent().getStringExtra("docId");
        serverName = getIntent().getStringExtra("sign_name");
        // Starts the option-list request asynchronously; init below runs without waiting for it.
        GetConstantById();
    }

    private void init() {
        // Reuses a report saved for this order under the key "yihu" plus orderId, so entered data
        // survives leaving the screen. With nothing stored, a fresh empty bean is used.
        if (!TextUtils.isEmpty(CaiboSetting.getStringAttr(getApplicationContext(), "yihu" + orderId))) {
            try {
                mClientData = deSerialization(CaiboSetting.getStringAttr(getApplicationContext(), "yihu" + orderId));
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            mClientData = new ReportResultData.DataBean();
        }
        // Covers a failed deserialization. On the first call mClientData is still null at this
        // point; on later calls the previous in-memory bean is kept.
        if (mClientData == null) {
            mClientData = new ReportResultData.DataBean();
        }

        //基本信息
        if (TextUtils.isEmpty(mClientData.getDiagnose())) {
            reportJbxxWrittingTv.setText("未填写");
            reportJbxxWrittingTv.setBackgroundResource(R.drawable.savecenter_red_bg);
            reportJbxxWrittingTv.setTextColor(getResources().getColor(R.color.text_all_red));
        } else {
            reportJbxxWrittingTv.setText("已填写");
            reportJbxxWrittingTv.setBackgroundResource(R.drawable.savecenter_green_bg);
            reportJbxxWrittingTv.setTextColor(getResources().getColor(R.color.text_all_green));
        }
        //家庭状况
        if (TextUtils.isEmpty(mClientData.getLive())) {
            reportJtzkWrittingTv.setText("未填写");
            reportJtzkWrittingTv.setBackgroundResource(R.drawable.savecenter_red_bg);
            reportJtzkWrittingTv.setTextColor(getResources().getColor(R.color.text_all_red));
        } else {
            reportJtzkWrittingTv.setText("已填写");
            reportJtzkWrittingTv.setBackgroundResource(R.drawable.savecenter_green_bg);
            reportJtzkWrittingTv.setTextColor(getResources().getColor(R.color.text_all_green));
        }
        //护理查体
        if (TextUtils.isEmpty(mClientData.getConsciousness())) {
            reportHlctWrittingTv.setText("未填写");
            reportHlctWrittingTv.setBackgroundResource(R.drawable.savecenter_red_bg);
            reportHlctWrittingTv.setTextColor(getResources().getColor(R.color.text_all_red));
        } else {
            reportHlctWrittingTv.setText("已填写");
            reportHlctWrittingTv.setBackgroundResource(R.drawable.savecenter_green_bg);
            reportHlctWrittingTv.setTextColor(getResources().getColor(R.color.text_all_green));
        }
        //服务记录
        if (TextUtils.isEmpty(mClientData.getService_record())) {
            reportFwjlWrittingTv.setText("未填写");
            reportFwjlWrittingTv.setBackgroundResource(R.drawable.savecenter_red_bg);
            reportFwjlWrittingTv.setTextColor(getResources().getColor(R.color.text_all_red));
        } else {
            reportFwjlWrittingTv.setText("已填写");
            reportFwjlWrittingTv.setBackgroundResource(R.drawable.savecenter_green_bg);
            reportFwjlWrittingTv.setTextColor(getResources().getColor(R.color.text_all_green));
        }
        //健康宣教
        if (!TextUtils.isEmpty(mClientData.getIs_propaganda()) && !mClientData.getIs_propaganda().equals("0")) {
            reportJkxjWrittingTv.setText("已确认");
            reportJkxjWrittingTv.setBackgroundResource(R.drawable.savecenter_green_bg);
            reportJkxjWrittingTv.setTextColor(getResources().getColor(R.color.text_all_green));
        } else {
            reportJkxjWrittingTv.setText("未确认");
            reportJkxjWrittingTv.setBackgroundResource(R.drawable.savecenter_red_bg);
            reportJkxjWrittingTv.setTextColor(getResources().getColor(R.color.text_all_red));
        }
        //护士签名
        if (!TextUtils.isEmpty(mClientData.getNurse_signature())) {
            reportNurseSign.setVisibility(View.GONE);
            ivReportNurseSign.setVisibility(View.VISIBLE);
            GlideUtil.setNormalImage(this, mClientData.getNurse_signature(), ivReportNurseSign, -1, -1);
        } else {
            reportNurseSign.setVisibility(View.VISIBLE);
            ivReportNurseSign.setVisibility(View.GONE);
        }
        //患者签名
        if (!TextUtils.isEmpty(mClientData.getUser_signature())) {
            reportUserSign.setVisibility(View.GONE);
            ivReportUserSign.setVisibility(View.VISIBLE);
            GlideUtil.setNormalImage(this, mClientData.getUser_signature(), ivReportUserSign, -1, -1);
        } else {
            reportUserSign.setVisibility(View.VISIBLE);
            ivReportUserSign.setVisibility(View.GONE);
        }
        // This only changes the confirm button's look: green when every condition the submit check
        // tests holds, and a disabled-looking frame otherwise. The button stays clickable either
        // way. The jtzk section (live) is not part of this test.
        if (!TextUtils.isEmpty(mClientData.getDiagnose()) && !TextUtils.isEmpty(mClientData.getConsciousness()) && !TextUtils.isEmpty(mClientData.getService_record())
                && !TextUtils.isEmpty(mClientData.getIs_propaganda()) && !mClientData.getIs_propaganda().equals("0") && !TextUtils.isEmpty(mClientData.getNurse_signature())
                && !TextUtils.isEmpty(mClientData.getUser_signature())) {
            reportSignSure.setBackgroundResource(R.drawable.green_pressandnormal);
        } else {
            reportSignSure.setBackgroundResource(R.drawable.green_kuang_enable);
        }
    }

    private void GetConstantById() {
        bindObservable(mAppClient.GetConstantById(), new Action1<GetConstantData>() {
            @Override
            public void call(GetConstantData baseData) {
                // The lists are replaced only on a "0000" response code. Any other code leaves the
                // previous, initially empty, lists, and errors go to ErrorAction.
                if (baseData.getCode().equals("0000")) {
                    consciousnessList = baseData.getConsciousness();
                    spiritList = baseData.getSpiritList();
                    selfCareList = baseData.getSelfCareList();
                    skinList = baseData.getSkinList();
                }
            }
        }, new ErrorAction(this));
    }


    public void onClick(View view) {
        Intent intent = new Intent();
        // order_id goes on every intent so each sub-screen works on the same order. The request
        // code chosen for each row decides which branch of onActivityResult reads the reply.
        intent.putExtra("order_id", orderId);
        switch (view.getId()) {
            case R.id.report_jbxx_ll:
                intent.setClass(this, NurseReportBaseInfoActivity.class);
                startActivityForResult(intent, 1001);
                break;
            case R.id.report_jtzk_ll:
                intent.setClass(this, NurseReportHomeZkActivity.class);
                startActivityForResult(intent, 1007);
                break;
            case R.id.report_hlct_ll:
                intent.setClass(this, NurseReportExamActivity.class);
                // Passes the option lists as they are at tap time; see GetConstantById.
                intent.putStringArrayListExtra("consciousness", consciousnessList);
                intent.putStringArrayListExtra("spirit", spiritList);
                intent.putStringArrayListExtra("selfcare", selfCareList);
                intent.putStringArrayListExtra("skin", skinList);
                startActivityForResult(intent, 1002);
                break;
            case R.id.report_fwjl_ll:
                intent.setClass(this, NurseReportJiaoJieActivity.class);
                startActivityForResult(intent, 1003);
                break;
            case R.id.report_jkxj_ll:
                intent.setClass(this, MyHealthXuanJiang.class);
                intent.putExtra("serviceCode", serviceCode);
                startActivityForResult(intent, 1004);
                break;
            case R.id.report_nurse_sign:
                intent.setClass(this, SignNameActivity.class);
                // Both signature rows open the same SignNameActivity. They are told apart by
                // topStr, used for its heading, and by request code 1005 or 1006 for the result.
                intent.putExtra("topStr", "提供服务的护士签名");
                startActivityForResult(intent, 1005);
                break;
            case R.id.report_user_sign:
                intent.setClass(this, SignNameActivity.class);
                intent.putExtra("topStr", "患者或家属签名区域");
                startActivityForResult(intent, 1006);
                break;
            case R.id.report_sign_sure:
                // Checks run in the screen's order and stop at the first gap, so only one toast
                // shows. For example, with diagnose filled but consciousness empty, the user is
                // asked for the hlct section. The jtzk section is not required here.
                if (TextUtils.isEmpty(mClientData.getDiagnose())) {
                    showToast("请填写基本信息");
                } else if (TextUtils.isEmpty(mClientData.getConsciousness())) {
                    showToast("请填写护理查体");
                } else if (TextUtils.isEmpty(mClientData.getService_record())) {
                    showToast("请填写服务记录及交接内容");
                } else if (TextUtils.isEmpty(mClientData.getIs_propaganda()) || mClientData.getIs_propaganda().equals("0")) {
                    showToast("请确认健康宣教");
                } else if (TextUtils.isEmpty(mClientData.getNurse_signature())) {
                    showToast("请完成护士签名");
                } else if (TextUtils.isEmpty(mClientData.getUser_signature())) {
                    showToast("请完成患者或家属签名");
                } else {
                    doUploadRepotr();
                }
                break;
        }
    }

    private void doUploadRepotr() {
        showToast("");
        // Sends every report field in one request, using the ids from the intent and the values
        // gathered in mClientData. A section never opened sends the bean's untouched values.
        bindObservable(mAppClient.savePatientNurseReportNew(orderId, patientId, getUserId_2(), docId, serverName, mClientData.getBefore_symptom(),
                mClientData.getCurrent_symptom(), mClientData.getUser_signature(), mClientData.getConsciousness(), mClientData.getLow_tension(), mClientData.getHigh_tension(),
                mClientData.getService_record(), mClientData.getSpirit(), mClientData.getSkin(),
                mClientData.getSelf_care(), mClientData.getBreathe(), mClientData.getTransfer_content(),
                mClientData.getOperation_history(), mClientData.getNurse_signature(), mClientData.getDiagnose(),
                mClientData.getIs_propaganda(), mClientData.getTemperature(), mClientData.getPulse(),
                mClientData.getAllergy_history(), mClientData.getMedication(), mClientData.getLive(),
                mClientData.getIncome(), mClientData.getPet()), new Action1<BaseData>() {
            @Override
            public void call(BaseData baseData) {
                // Only a "0000" code closes the screen with RESULT_OK. Any other code leaves the
                // user here with the report still stored locally.
                if (baseData.getCode().equals("0000")) {
                    showToast("上传成功");
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }, new ErrorAction(this));
    }

    private void upLoadSignPic(String _path,
                               String type) {//0是患者或家属    1是护士
        // Uploads the captured signature file under the UPLOADHULIBAOGAO service name and id.
        bindObservable(mAppClient.uploadOriginalPic(new File(_path), UpLoadServiceEnmu.UPLOADHULIBAOGAO.getName(), UpLoadServiceEnmu.UPLOADHULIBAOGAO.getId()),
                new Action1<UploadPicData>() {
                    @Override
                    public void call(UploadPicData data) {
                        if (data.getCode().equals("0000")) {
                            if (type.equals("1")) {
                                // Relative URLs get the stored "uploadpichost" prefix. A reply of
                                // "img/1.png" becomes that host value followed by "img/1.png",
                                // while a URL starting with "http" is kept as is.
                                mClientData.setNurse_signature(data.getUrl().startsWith("http") ? data.getUrl() : CaiboSetting.getStringAttr(NurseReportNewActivity.this, "uploadpichost") + data.getUrl());
                            } else {
                                mClientData.setUser_signature(data.getUrl().startsWith("http") ? data.getUrl() : CaiboSetting.getStringAttr(NurseReportNewActivity.this, "uploadpichost") + data.getUrl());
                            }
                            // Saving before init matters: init reloads from storage, so skipping
                            // the save would drop the new URL.
                            saveAndInitView();
                        } else {
                            // On a failed upload, init reloads the saved report, which still holds
                            // the earlier signature value. The preview set in onActivityResult is
                            // therefore replaced by the prompt or by the earlier image.
                            init();
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable t) {
                        super.call(t);
                        // Same rollback after a network or other error, once ErrorAction has
                        // handled it.
                        init();
                    }
                });
    }

    private void saveAndInitView() {
        //保存部分
        try {
            // Stores the whole bean as a string under the same key init reads. If serializing
            // fails, the save is skipped and init then shows the older stored copy.
            CaiboSetting.setStringAttr(getApplicationContext(), "yihu" + orderId, serialize(mClientData));
        } catch (IOException e) {
            e.printStackTrace();
        }
        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled sub-screens change nothing. On RESULT_OK, data holds the extras read for each
        // request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001://基本信息
                    // Each setter takes the extra as returned, so a missing extra stores null and
                    // clears that field.
                    mClientData.setDiagnose(data.getStringExtra("diagnose"));
                    mClientData.setCurrent_symptom(data.getStringExtra("current_symptom"));
                    mClientData.setMedication(data.getStringExtra("medication"));
                    mClientData.setAllergy_history(data.getStringExtra("allergy_history"));
                    mClientData.setBefore_symptom(data.getStringExtra("before_symptom"));
                    mClientData.setOperation_history(data.getStringExtra("operation_history"));
                    break;
                case 1002://护理查体
                    mClientData.setTemperature(data.getStringExtra("temperature"));
                    mClientData.setPulse(data.getStringExtra("pulse"));
                    mClientData.setBreathe(data.getStringExtra("breathe"));
                    mClientData.setHigh_tension(data.getStringExtra("high_tension"));
                    mClientData.setLow_tension(data.getStringExtra("low_tension"));
                    mClientData.setConsciousness(data.getStringExtra("consciousness"));
                    mClientData.setSpirit(data.getStringExtra("spirit"));
                    mClientData.setSelf_care(data.getStringExtra("self_care"));
                    mClientData.setSkin(data.getStringExtra("skin"));
                    break;
                case 1003://服务记录
                    mClientData.setService_record(data.getStringExtra("service_record"));
                    mClientData.setTransfer_content(data.getStringExtra("transfer_content"));
                    break;
                case 1004://健康宣教
                    mClientData.setIs_propaganda(data.getStringExtra("is_propaganda"));
                    break;
                case 1005://护士签名
                    // Without a filepath nothing is shown and no upload starts.
                    if (data.getStringExtra("filepath") != null) {
                        String _path = data.getStringExtra("filepath");
                        // The signature file is decoded and rotated by the angle
                        // ImageUtils.getBitmapDegree reads for it before being shown.
                        Bitmap bitmap = BitmapFactory.decodeFile(_path);
                        Bitmap endBitmap = ImageUtils.rotateBitmapByDegree(bitmap, ImageUtils.getBitmapDegree(_path));
                        reportNurseSign.setVisibility(View.GONE);
                        ivReportNurseSign.setVisibility(View.VISIBLE);
                        ivReportNurseSign.setImageBitmap(endBitmap);
                        // The view has only just become visible, so its height is not yet
                        // measured. Posting with a 1000 ms delay on this thread's Handler lets
                        // layout run before the view is captured.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Captures the displayed ImageView to a file instead of uploading
                                // the returned file directly. Passing "1" stores the resulting URL
                                // as the nurse signature.
                                String _path = ScreenShot.shot(NurseReportNewActivity.this, ivReportNurseSign, ivReportNurseSign.getHeight());
                                upLoadSignPic(_path, "1");
                            }
                        }, 1000);
                    }
                    break;
                case 1006://患者或家属签名
                    // Same steps as 1005, for the patient or family signature; the upload uses "0"
                    // so the URL goes into user_signature.
                    if (data.getStringExtra("filepath") != null) {
                        String _path = data.getStringExtra("filepath");
                        Bitmap bitmap = BitmapFactory.decodeFile(_path);
                        Bitmap endBitmap = ImageUtils.rotateBitmapByDegree(bitmap, ImageUtils.getBitmapDegree(_path));
                        reportUserSign.setVisibility(View.GONE);
                        ivReportUserSign.setVisibility(View.VISIBLE);
                        ivReportUserSign.setImageBitmap(endBitmap);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String _path = ScreenShot.shot(NurseReportNewActivity.this, ivReportUserSign, ivReportUserSign.getHeight());
                                upLoadSignPic(_path, "0");
                            }
                        }, 1000);
                    }
                    break;
                case 1007://家庭状况
                    // The reply extras use their own names (liveStr, incomeStr, petStr) rather
                    // than the bean's field names.
                    mClientData.setLive(data.getStringExtra("liveStr"));
                    mClientData.setIncome(data.getStringExtra("incomeStr"));
                    mClientData.setPet(data.getStringExtra("petStr"));
                    break;
            }
            // Signature results are saved later by upLoadSignPic. Saving and re-running init now
            // would hide the preview, because the bean has no URL for it yet.
            if (requestCode != 1005 && requestCode != 1006) {
                saveAndInitView();
            }
        }
    }

}
