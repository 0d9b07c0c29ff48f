/*
 * Collects a patient or family signature and an optional remark for a nursing report, then submits
 * them. onCreate reads the order, company and report ids and a flag from the intent that
 * getMyIntent builds. Tapping the signature area opens SignNameActivity; its result is shown,
 * captured from the screen after a delay, and uploaded, and the returned URL becomes
 * user_signature. reportServiceConf needs that URL, posts the remark and signature, and then
 * either finishes at once when companyOrderFlag is "1" or makes one more call in affirmDoorMethod
 * before finishing with RESULT_OK.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.ResultData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.DoubleClickUtils;
import com.sylevo.cp365.util.ImageUtils;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.ScreenShot;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import java.io.File;

import rx.functions.Action1;

/**
 * 护理报告核实和其他备注
 */
public class ServiceConfirmationActivity extends BaseActivity {

    /**
     * These four views are set by the generated view binder, so they are null before binding and
     * after unbind.
     */
    EditText serviceConfirmationEt;
    ImageView reportNurseSign;
    ImageView ivReportNurseSign;
    LinearLayout llServiceSignSure;

    /**
     * onCreate overwrites these defaults with intent extras, and getStringExtra yields null for a
     * key that was not supplied.
     */
    private String orderId ="";
    private String companyId = "";
    private String companyOrderFlag = "";
    private String reportId = "";
    private String patient_remark = "";
    /**
     * Empty until a signature upload succeeds; reportServiceConf refuses to submit while it is
     * empty.
     */
    private String user_signature = "";
    public static final String TAG = LogUtils.makeLogTag(BaseActivity.class);


    /**
     * The heading extra labels the area for the patient or family to sign; request code 1005 is
     * the one onActivityResult checks for.
     */
    void reportNurseSign() {
        Intent intent = new Intent();
        intent.setClass(ServiceConfirmationActivity.this, SignNameActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("topStr", "患者或家属签名区域");
        startActivityForResult(intent, 1005);
    }


    void reportServiceConf() {
        // A tap that DoubleClickUtils treats as a repeat within 800 is dropped before any
        // validation or network call.
        if (DoubleClickUtils.isDoubleClick(800)) {
            return;
        }
        patient_remark = serviceConfirmationEt.getText().toString().trim();
        // The limit applies to the trimmed text, so 100 characters pass and 101 are rejected with
        // a toast.
        if (patient_remark.length() > 100) {
            Toast.makeText(mContext, "其他备注信息最多100字", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(user_signature)) {
            Toast.makeText(mContext, "请提供客户签名", Toast.LENGTH_SHORT).show();
            return;
        }
        // The blocking dialog stays up through the request; on the non-company success path it is
        // left open and closed by affirmDoorMethod's callbacks instead.
        showDialogCannotCancel();
        bindObservable(
                mAppClient.setPatientConfirmNurseService(patient_remark, user_signature, reportId),
                new Action1<ResultData>() {

                    @Override
                    public void call(ResultData data) {
                        // "0000" is the success code. With companyOrderFlag "1" the screen stops
                        // audio recording, detaches from the audio service and finishes; any other
                        // flag goes on to the door confirmation call.
                        if (TextUtils.equals(data.getCode(), "0000")) {
                            if(TextUtils.equals(companyOrderFlag,"1")){
                                closeDialog();
                                Log.e("audioService", "audioService 调用");
                                CaiboApp.audioService.setAudioRecording(false);
                                CaiboApp.audioService.detach(ServiceConfirmationActivity.this);
                                showToast("提交成功");
                                setResult(RESULT_OK);
                                finish();
                            }else{
                                affirmDoorMethod();
                            }
                        } else {
                            // A non-success code shows the server message and closes the dialog,
                            // leaving the screen open for another try.
                            showToast(data.getMessage());
                            closeDialog();
                        }
                    }
                }, new ErrorAction(mContext) {
                    @Override
                    public void call(Throwable t) {
                        // The base ErrorAction handles the error first; only the dialog is closed
                        // here.
                        super.call(t);
                        closeDialog();
                    }
                });

    }

    /**
     * A positive numeric companyId, such as "12", selects doorForCompany with the order and user
     * ids; an empty or null companyId, or "0", falls back to affirmDoor with the order id alone.
     */
    private void affirmDoorMethod() {
        if (!TextUtils.isEmpty(companyId) && Integer.parseInt(companyId) > 0) {
            bindObservable(mAppClient.doorForCompany(orderId, getUserId_2()), new Action1<BaseData>() {
                @Override
                public void call(BaseData baseData) {
                    closeDialog();
                    if (baseData.getCode().equals("0000")) {
                        Log.e("audioService", "audioService 调用");
                        CaiboApp.audioService.setAudioRecording(false);
                        CaiboApp.audioService.detach(ServiceConfirmationActivity.this);
                        // Blanks the stored setting keyed by "yihu" plus the order id, for example
                        // "yihu42" for order 42. On a non-success code the dialog closes and the
                        // screen stays open without a message.
                        CaiboSetting.setStringAttr(mContext.getApplicationContext(), "yihu" + orderId,"");
                        setResult(RESULT_OK);
                        finish();
                    }

                }
            }, new ErrorAction(mContext) {
                @Override
                public void call(Throwable t) {
                    super.call(t);
                    closeDialog();
                }
            });
        } else {
            bindObservable(mAppClient.affirmDoor(orderId), new Action1<BaseData>() {

                @Override
                public void call(BaseData baseData) {
                    closeDialog();
                    if (baseData.getCode().equals("0000")) {
                        Log.e("audioService", "audioService 调用");
                        CaiboApp.audioService.setAudioRecording(false);
                        CaiboApp.audioService.detach(ServiceConfirmationActivity.this);
                        // Same completion steps as the company branch: stop recording, detach the
                        // audio service, blank the order's stored value and finish with RESULT_OK.
                        CaiboSetting.setStringAttr(mContext.getApplicationContext(), "yihu" + orderId,"");
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            }, new ErrorAction(mContext) {
                @Override
                public void call(Throwable t) {
                    super.call(t);
                    closeDialog();
                }
            });
        }
    }

    /**
     * The extra keys must match the ones onCreate reads, or those fields end up null.
     */
    public static Intent getMyIntent(Context context, String orderId, String companyId, String reportId, String companyOrderFlag) {
        Intent intent = new Intent(context, ServiceConfirmationActivity.class);
        intent.putExtra("order_id",orderId);
        intent.putExtra("companyId",companyId);
        intent.putExtra("reportId",reportId);
        intent.putExtra("companyOrderFlag",companyOrderFlag);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_confirmation);
        getSupportActionBar().setTitle("服务确认");
        orderId = getIntent().getStringExtra("order_id");
        companyId = getIntent().getStringExtra("companyId");
        reportId = getIntent().getStringExtra("reportId");
        companyOrderFlag = getIntent().getStringExtra("companyOrderFlag");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the signing screen is handled, and only when it returns a file
        // path.
        if (resultCode == RESULT_OK && requestCode == 1005) {
            if (data.getStringExtra("filepath") != null) {

                String filepath = data.getStringExtra("filepath");
                Bitmap mBitmap = BitmapFactory.decodeFile(filepath);
                // The decoded bitmap is rotated by the degree ImageUtils reads for the file, so
                // the preview is shown upright.
                int degree = ImageUtils.getBitmapDegree(filepath);
                final Bitmap bitmap = ImageUtils.rotateBitmapByDegree(mBitmap, degree);

                // The tap placeholder is swapped for the signature preview; upload failure swaps
                // them back.
                reportNurseSign.setVisibility(View.GONE);
                ivReportNurseSign.setVisibility(View.VISIBLE);
                ivReportNurseSign.setImageBitmap(bitmap);
                showDialog("");

                // The capture runs one second later and reads ivReportNurseSign's height then,
                // once the new bitmap is on screen; the screenshot file, not the signing screen's
                // file, is what gets uploaded.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int height = ivReportNurseSign.getHeight();
                        // Upload type "0" makes upLoadSignPic store the returned URL as the
                        // signature.
                        upLoadSignPic(ScreenShot.shot(ServiceConfirmationActivity.this, ivReportNurseSign, height), "0");
                    }
                }, 1000);
            }
        }
    }

    /**
     * Uploads the file under the report category from UpLoadServiceEnmu. On success with any type
     * other than "1", an absolute URL is kept as is and a relative one gets the stored
     * "uploadpichost" prefix, so "/a.png" becomes that host plus "/a.png". On a failure code or an
     * error the placeholder returns so the user can sign again, and user_signature keeps its
     * previous value.
     */
    private void upLoadSignPic(String path, final String uploadType) {

        bindObservable(mAppClient.uploadOriginalPic(new File(path), UpLoadServiceEnmu.UPLOADHULIBAOGAO.getName(), UpLoadServiceEnmu.UPLOADHULIBAOGAO.getId()),
                new Action1<UploadPicData>() {
                    @Override
                    public void call(UploadPicData picData) {
                        closeDialog();
                        if (picData.getCode().equals("0000")) {

                            if (!uploadType.equals("1")) {
                                user_signature = picData.getUrl().startsWith("http") ? picData.getUrl() : CaiboSetting.getStringAttr(mContext, "uploadpichost") + picData.getUrl();
                            }
                        } else {
                            reportNurseSign.setVisibility(View.VISIBLE);
                            ivReportNurseSign.setVisibility(View.GONE);
                        }
                    }
                }

                , new ErrorAction(this) {
                    @Override
                    public void call(Throwable t) {
                        super.call(t);
                        closeDialog();
                        reportNurseSign.setVisibility(View.VISIBLE);
                        ivReportNurseSign.setVisibility(View.GONE);
                    }
                });
    }

}
