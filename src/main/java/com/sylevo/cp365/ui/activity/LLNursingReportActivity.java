/*
 * Nursing report form for one order. onCreate picks the report bean from one of three sources, and
 * the first two open read-only. The first is the intent's PatientNurseReportNew when reportId
 * parses to a number above zero, and the second is a copy saved in settings under "yihunew" +
 * orderId. Otherwise a fresh editable bean is built with the diagnosis and all four vital signs
 * set to "1". initView makes the radio groups write "1"/"0" into the bean, and initBean then fills
 * the views from it and applies isEdit. Signing goes to SignNameActivity, the returned image is
 * screenshotted and uploaded, and serviceSignSure saves the bean and returns RESULT_OK.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData.DataEntity.PatientNurseReportNew;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.ImageUtils;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.ScreenShot;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import java.io.File;
import java.io.IOException;

import rx.functions.Action1;

public class LLNursingReportActivity extends BaseActivity {

    public static final String TAG =
            LogUtils.makeLogTag(BaseActivity.class);

    /**
     * These defaults are replaced in onCreate by getStringExtra, which yields null for a missing
     * extra; a null orderId then makes the settings key "yihunewnull".
     */
    private String orderId = "";
    private String companyId = "";
    private String reportId = "";
    private String diseaseName = "";

    /**
     * The one bean every view reads from and every listener writes into; onCreate assigns it on
     * every path before initView runs.
     */
    private PatientNurseReportNew patientNurseReportNew;

    /**
     * When false, reportNurseSign returns at once and initBean disables every input, leaving a
     * read-only view of an existing report.
     */
    private boolean isEdit = true;

    void reportNurseSign() {
        if (!isEdit) {
            return;
        }
        Intent toSignNameActivity = new Intent();
        toSignNameActivity.setClass(this, SignNameActivity.class);
        toSignNameActivity.putExtra("order_id", orderId);
        // Request code 1005 must match the check in onActivityResult, or the signed image is
        // ignored.
        toSignNameActivity.putExtra("topStr", "提供服务的护士签名");
        startActivityForResult(toSignNameActivity, 1005);
    }

    /**
     * The remark is checked first and copied into the bean even when the signature check below
     * then fails, so a second tap keeps the typed text.
     */
    void serviceSignSure() {

        String nurseRemark = nursingReportEt.getText().toString();
        if (TextUtils.isEmpty(nurseRemark)) {
            showToast("请填写其他备注信息");
            return;
        }
        patientNurseReportNew.setNurse_remark(nurseRemark);

        if (TextUtils.isEmpty(patientNurseReportNew.getNurse_signature())) {
            showToast("请提供服务的护士签名");
            return;
        }

        // Saving before finishing means the next open with the same orderId finds the stored copy
        // and shows it read-only.
        saveAndInitView();
        setResult(RESULT_OK);
        finish();

    }


    /**
     * These view fields are assigned by the view binder; they are used in initView and initBean
     * right after the layout is set.
     */
    EditText nursingReportEt;    //备注信息
    ImageView reportNurseSign;   //护士签名
    ImageView ivReportNurseSign; //显示护士签名
    Button service_sign_sure;    //确认提交
    RadioGroup rg_temperature;   //体温
    RadioGroup rg_pulse;         //脉搏
    RadioGroup rg_breathe;       //呼吸
    RadioGroup rg_blood_pressure;//血压
    RadioButton rb_temperature_yes;
    RadioButton rb_temperature_no;
    RadioButton rb_pulse_yes;
    RadioButton rb_pulse_no;
    RadioButton rb_breathe_yes;
    RadioButton rb_breathe_no;
    RadioButton rb_blood_yes;
    RadioButton rb_blood_no;
    TextView tv_diagnose;         //诊断信息


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_ll_nursing_report);
        getSupportActionBar().setTitle("护理报告");


        orderId = getIntent().getStringExtra("order_id");
        companyId = getIntent().getStringExtra("companyId");
        reportId = getIntent().getStringExtra("reportId");
        diseaseName = getIntent().getStringExtra("diseaseName");


        // Integer.parseInt throws NumberFormatException for a non-numeric id such as "abc"; "0" or
        // a negative value falls through to the settings lookup instead.
        if (!TextUtils.isEmpty(reportId) && Integer.parseInt(reportId) > 0) {
            isEdit = false;
            patientNurseReportNew = (PatientNurseReportNew) getIntent().getSerializableExtra("patientNurseReportNew");
        } else {
            //从历史中取，只有护理报告
            if (!TextUtils.isEmpty(CaiboSetting.getStringAttr(mContext.getApplicationContext(), "yihunew" + orderId))) {
                try {
                    isEdit = false;
                    // isEdit is set to false before deserializing, and each catch below resets it
                    // to true together with a fresh bean, so a broken stored copy still gives an
                    // editable form.
                    patientNurseReportNew = deSerializationReportNew(CaiboSetting.getStringAttr(mContext.getApplicationContext(), "yihunew" + orderId));
                } catch (IOException e) {
                    e.printStackTrace();
                    isEdit = true;
                    // Same defaults as a first-time report: diagnosis from the intent and "1"
                    // (yes) for temperature, pulse, breathing and blood pressure.
                    patientNurseReportNew = new PatientNurseReportNew();
                    patientNurseReportNew.setDiagnose(diseaseName);
                    patientNurseReportNew.setTemperature("1");
                    patientNurseReportNew.setPulse("1");
                    patientNurseReportNew.setBreathe("1");
                    patientNurseReportNew.setBlood_pressure("1");
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    isEdit = true;
                    patientNurseReportNew = new PatientNurseReportNew();
                    patientNurseReportNew.setDiagnose(diseaseName);
                    patientNurseReportNew.setTemperature("1");
                    patientNurseReportNew.setPulse("1");
                    patientNurseReportNew.setBreathe("1");
                    patientNurseReportNew.setBlood_pressure("1");
                }
            } else {
                isEdit = true;
                patientNurseReportNew = new PatientNurseReportNew();
                patientNurseReportNew.setDiagnose(diseaseName);
                patientNurseReportNew.setTemperature("1");
                patientNurseReportNew.setPulse("1");
                patientNurseReportNew.setBreathe("1");
                patientNurseReportNew.setBlood_pressure("1");
            }

        }
        // initView must run before initBean: the check() calls in initBean then fire the listeners
        // when the checked id changes and write normalized "1"/"0" values back into the bean.
        initView();
        initBean();
    }

    private void initView() {
        rg_temperature.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the yes button stores "0", so the no button maps to
                // "0".
                patientNurseReportNew.setTemperature(checkedId == R.id.rb_temperature_yes ? "1" : "0");
            }
        });
        rg_pulse.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                patientNurseReportNew.setPulse(checkedId == R.id.rb_pulse_yes ? "1" : "0");
            }
        });
        rg_breathe.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                patientNurseReportNew.setBreathe(checkedId == R.id.rb_breathe_yes ? "1" : "0");
            }
        });
        rg_blood_pressure.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                patientNurseReportNew.setBlood_pressure(checkedId == R.id.rb_blood_yes ? "1" : "0");
            }
        });
    }

    private void initBean() {
        // Disabling a RadioGroup does not disable its child buttons in Android, which is why each
        // RadioButton is disabled separately below.
        nursingReportEt.setEnabled(isEdit);
        rg_temperature.setEnabled(isEdit);
        rg_pulse.setEnabled(isEdit);
        rg_breathe.setEnabled(isEdit);
        rg_blood_pressure.setEnabled(isEdit);
        service_sign_sure.setEnabled(isEdit);
        service_sign_sure.setEnabled(isEdit);
        rb_temperature_yes.setEnabled(isEdit);
        rb_temperature_no.setEnabled(isEdit);
        rb_pulse_yes.setEnabled(isEdit);
        rb_pulse_no.setEnabled(isEdit);
        rb_breathe_yes.setEnabled(isEdit);
        rb_breathe_no.setEnabled(isEdit);
        rb_blood_yes.setEnabled(isEdit);
        rb_blood_no.setEnabled(isEdit);
        if (!TextUtils.isEmpty(patientNurseReportNew.getDiagnose())) {
            tv_diagnose.setText(patientNurseReportNew.getDiagnose());
        }
        if (!TextUtils.isEmpty(patientNurseReportNew.getNurse_remark())) {
            nursingReportEt.setText(patientNurseReportNew.getNurse_remark());
        }

        // Only the exact value "0" selects no; null, "1" or any other text selects yes, e.g. a
        // stored temperature of null is shown and then saved as "1".
        rg_temperature.check(TextUtils.equals(patientNurseReportNew.getTemperature(), "0") ?
                R.id.rb_temperature_no : R.id.rb_temperature_yes);
        rg_pulse.check(TextUtils.equals(patientNurseReportNew.getPulse(), "0") ?
                R.id.rb_pulse_no : R.id.rb_pulse_yes);

        rg_breathe.check(TextUtils.equals(patientNurseReportNew.getBreathe(), "0") ?
                R.id.rb_breathe_no : R.id.rb_breathe_yes);
        rg_blood_pressure.check(TextUtils.equals(patientNurseReportNew.getBlood_pressure(), "0") ?
                R.id.rb_blood_no : R.id.rb_blood_yes);

        // A stored signature URL hides the sign button and loads the image instead, so a read-only
        // report shows the existing signature.
        if (!TextUtils.isEmpty(patientNurseReportNew.getNurse_signature())) {
            reportNurseSign.setVisibility(View.GONE);
            ivReportNurseSign.setVisibility(View.VISIBLE);
            GlideUtil.setNormalImage(mContext, patientNurseReportNew.getNurse_signature(), ivReportNurseSign, -1, -1);
        } else {
            reportNurseSign.setVisibility(View.VISIBLE);
            ivReportNurseSign.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled signing, another request code or a missing "filepath" leaves the views
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1005) {
                if (data.getStringExtra("filepath") != null) {
                    String path = data.getStringExtra("filepath");
                    Bitmap bmp = BitmapFactory.decodeFile(path);
                    // The bitmap is rotated by the EXIF degree read from the file, so a sideways
                    // image appears upright before it is captured.
                    int degree = ImageUtils.getBitmapDegree(path);
                    bmp = ImageUtils.rotateBitmapByDegree(bmp, degree);
                    reportNurseSign.setVisibility(View.GONE);
                    ivReportNurseSign.setVisibility(View.VISIBLE);
                    ivReportNurseSign.setImageBitmap(bmp);
                    // wait for the signature to be laid out before taking the screenshot
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The view's height after the delay sizes the screenshot, and that
                            // file, not the original, is uploaded with type "1".
                            int signHeight = ivReportNurseSign.getHeight();
                            String shotPath = ScreenShot.shot(LLNursingReportActivity.this, ivReportNurseSign, signHeight);
                            upLoadSignPic(shotPath, "1");
                        }
                    }, 1000);

                }
            }

        }

    }

    /**
     * Uploads the file and closes the dialog on both success and error. Only code "0000" with type
     * "1" stores the URL. A relative URL gets the "uploadpichost" setting prepended: "/s/1.png"
     * becomes host + "/s/1.png". A failed upload or other code shows the sign button again, and
     * the signature stays empty, so serviceSignSure keeps refusing.
     */
    private void upLoadSignPic(String path, final String type) {
        showDialog("上传中...");
        bindObservable(mAppClient.uploadOriginalPic(new File(path),
                UpLoadServiceEnmu.UPLOADHULIBAOGAO.getName(),
                UpLoadServiceEnmu.UPLOADHULIBAOGAO.getId()), new Action1<UploadPicData>() {
            @Override
            public void call(UploadPicData uploadPicData) {
                closeDialog();
                // On success a type other than "1" stores nothing; only a non-"0000" code restores
                // the sign button here.
                if (uploadPicData.getCode().equals("0000")) {
                    if (type.equals("1")) {
                        patientNurseReportNew.setNurse_signature(uploadPicData.getUrl().startsWith("http") ? uploadPicData.getUrl() :
                                CaiboSetting.getStringAttr(mContext, "uploadpichost") + uploadPicData.getUrl());

                    }
                } else {
                    reportNurseSign.setVisibility(View.VISIBLE);
                    ivReportNurseSign.setVisibility(View.GONE);
                }
            }

        }, new ErrorAction(mContext) {
            @Override
            public void call(Throwable e) {
                super.call(e);
                closeDialog();
                reportNurseSign.setVisibility(View.VISIBLE);
                ivReportNurseSign.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The extra keys must match those read in onCreate; a reportId above zero together with a bean
     * makes the screen open read-only.
     */
    public static Intent getMyIntent(Context context, String orderId, String companyId, String reportId, String diseaseName, PatientNurseReportNew patientNurseReportNew) {
        Intent intent = new Intent(context, LLNursingReportActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("companyId", companyId);
        intent.putExtra("reportId", reportId);
        intent.putExtra("diseaseName", diseaseName);
        intent.putExtra("patientNurseReportNew", patientNurseReportNew);
        return intent;
    }

    /**
     * Serializes the bean into settings under "yihunew" + orderId. An IOException is
     * only printed, and the caller still returns RESULT_OK.
     */
    private void saveAndInitView() {
        try {
            // The key matches the one read in onCreate, so the stored copy belongs to this orderId
            // only.
            CaiboSetting.setStringAttr(mContext.getApplicationContext(),
                    "yihunew" + orderId,
                    serializeReportNew(patientNurseReportNew));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
