/*
 * Shows a service report in one of two modes, chosen by whether the intent carries a non-empty
 * "reportId". Without one, the user types a service count and record, captures a nurse signature,
 * and saves. With one, the inputs are locked and the stored report is loaded from the server. The
 * signature runs through doClicks, onActivityResult, a delayed screenshot and upLoadSignPic, and
 * the uploaded URL is stored in nurseSignature, which saveReport requires. A touch listener lets
 * the multi-line record field scroll inside its parent.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.PatientQyData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.ImageUtils;
import com.sylevo.cp365.util.ScreenShot;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import java.io.File;

import rx.functions.Action1;

public class TzQiyeReportActivity extends BaseActivity implements View.OnTouchListener {
    /**
     * These view fields are filled by TzQiyeReportActivity$$ViewBinder and set back to null when
     * it unbinds.
     */
    TextView qiyeReportNameTv;
    EditText qiyeReportNumEt;
    EditText qiyeReportServerEt;
    TextView reportNurseSign;
    ImageView ivReportNurseSign;
    Button qiyeReportBtn;
    LinearLayout qiyeReportLl;
    private String serviceNameStr = "";
    /**
     * Stays empty until a signature upload returns a URL, and saving is refused while it is empty.
     */
    private String nurseSignature = "";
    private String orderId = "";
    private String docId = "";
    private String userId = "";
    private String signName = "";
    private String serviceNum = "";
    private String serviceRecord = "";
    private String reportId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qiye_report_layout);
        initData();
    }

    private void initData() {
        // Registered in both modes, so the record field can still scroll when it is disabled for
        // viewing.
        qiyeReportServerEt.setOnTouchListener(this);

        // An empty or missing "reportId" means a new report, and the other extras are then read so
        // they can be sent with the save request.
        if (TextUtils.isEmpty(getIntent().getStringExtra("reportId"))) {
            orderId = getIntent().getStringExtra("orderId");
            docId = getIntent().getStringExtra("docId");
            userId = getIntent().getStringExtra("userId");
            signName = getIntent().getStringExtra("signName");
            serviceNameStr = getIntent().getStringExtra("serviceName");
            qiyeReportNameTv.setText(serviceNameStr);
        } else {
            reportId = getIntent().getStringExtra("reportId");

            qiyeReportServerEt.setEnabled(false);
            qiyeReportNumEt.setEnabled(false);
            // View mode hides this layout, and getResultData fills the disabled fields.
            qiyeReportLl.setVisibility(View.GONE);

            getResultData();
        }
    }

    public void getResultData() {
        bindObservable(mAppClient.getPatientQYNurseReport(reportId), new Action1<PatientQyData>() {
            @Override
            public void call(PatientQyData patientQyData) {
                // The response is applied only when its code equals "0000". Other codes leave the
                // fields empty, and stream errors go to ErrorAction.
                if (patientQyData.getCode().equals("0000")) {
                    qiyeReportNameTv.setText(patientQyData.getData().getServiceName());
                    // The stored count is reduced to digits before it is shown, so "12 people"
                    // becomes "12".
                    qiyeReportNumEt.setText(removeNonDigits(patientQyData.getData().getServiceNum()));
                    qiyeReportServerEt.setText(patientQyData.getData().getServiceRecord());
                    // The placeholder text is swapped for the image view, which then loads the
                    // stored signature URL.
                    reportNurseSign.setVisibility(View.GONE);
                    ivReportNurseSign.setVisibility(View.VISIBLE);
                    GlideUtil.setNormalImage(TzQiyeReportActivity.this, patientQyData.getData().getNurseSignature(),
                            ivReportNurseSign, -1, -1);
                }

            }
        }, new ErrorAction(this));
    }

    public String removeNonDigits(String input) {
        // In Java, \d matches the ASCII digits 0-9. "a1b2" becomes "12", and input with no digits
        // becomes "".
        return input.replaceAll("[^\\d]", "");
    }

    private void saveReport() {
        serviceNum = qiyeReportNumEt.getText().toString();
        serviceRecord = qiyeReportServerEt.getText().toString();
        // The checks run in order (count, record, signature), and the first one to fail shows a
        // toast and stops the save. For example, "3" passes here, while "3.5" fails because of the
        // dot.
        if (TextUtils.isEmpty(serviceNum) || !TextUtils.isDigitsOnly(serviceNum)) {
            showToast("请填写服务人数");
            return;
        }

        if (TextUtils.isEmpty(serviceRecord)) {
            showToast("请输入服务记录");
            return;
        }

        if (TextUtils.isEmpty(nurseSignature)) {
            showToast("请提供服务的护士签名");
            return;
        }

        // Only a "0000" code returns RESULT_OK and closes the screen. Any other code leaves the
        // screen open, so the user can try again.
        bindObservable(mAppClient.saveMultiPatientNurseReportQY(orderId, docId, userId, signName, serviceNum, serviceRecord, nurseSignature, serviceNameStr), new Action1<BaseData>() {
            @Override
            public void call(BaseData baseData) {
                if (baseData.getCode().equals("0000")) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }, new ErrorAction(this));
    }

    void doClicks() {
        Intent intent = new Intent();
        intent.setClass(this, SignNameActivity.class);
        intent.putExtra("topStr", "提供服务的护士签名");
        // Request code 1005 is the value onActivityResult checks to pick up the signature file.
        startActivityForResult(intent, 1005);
    }

    void doSaveData() {
        saveReport();
    }

    /* 上传签名图片 */
    private void upLoadSignPic(String filePath) {

        // Both the success path and the error path close the progress dialog opened in
        // onActivityResult.
        bindObservable(mAppClient.uploadOriginalPic(new File(filePath),
                UpLoadServiceEnmu.UPLOADHULIBAOGAO.getName(), UpLoadServiceEnmu.UPLOADHULIBAOGAO.getId()), new Action1<UploadPicData>() {
            @Override
            public void call(UploadPicData uploadPicData) {
                closeDialog();
                if (uploadPicData.getCode().equals("0000")) {
                    nurseSignature = uploadPicData.getUrl();
                } else {
                    // On a failed upload the placeholder shows again, so the user can sign once
                    // more. Any URL already in nurseSignature is kept.
                    reportNurseSign.setVisibility(View.VISIBLE);
                    ivReportNurseSign.setVisibility(View.GONE);
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // ErrorAction's default handling runs before the view is switched back.
                super.call(throwable);
                closeDialog();
                reportNurseSign.setVisibility(View.VISIBLE);
                ivReportNurseSign.setVisibility(View.GONE);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap;
        // Only OK results for request 1005 that carry a "filepath" are handled. Anything else
        // changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1005) {
                if (data.getStringExtra("filepath") != null) {
                    final String path = data.getStringExtra("filepath");
                    // The decoded bitmap is rotated by the degree ImageUtils reports for the file,
                    // and then shown at once in place of the placeholder text.
                    bitmap = BitmapFactory.decodeFile(path);
                    int degree = ImageUtils.getBitmapDegree(path);
                    /**
                     * 把图片旋转为正的方向
                     */
                    bitmap = ImageUtils.rotateBitmapByDegree(bitmap, degree);
                    reportNurseSign.setVisibility(View.GONE);
                    ivReportNurseSign.setVisibility(View.VISIBLE);
                    ivReportNurseSign.setImageBitmap(bitmap);
                    showDialog("正在上传，请稍后...");

                    // 等待签名图片显示后再截图上传
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            int height = ivReportNurseSign.getHeight();
                            // The upload sends a screenshot of the image view at its laid-out
                            // height, not the file SignNameActivity returned. This is why the
                            // delay is needed: the view must have been drawn first.
                            String signPath = ScreenShot.shot(TzQiyeReportActivity.this, ivReportNurseSign, height);
                            upLoadSignPic(signPath);
                        }
                    }, 1000);
                }

            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (v.getId() == R.id.qiye_report_server_et) {
            if (canVerticalScroll(qiyeReportServerEt)) {
                // While the field can scroll, the parent is told not to intercept, so vertical
                // drags move the text and not the outer container. Interception is allowed again
                // on ACTION_UP.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false leaves the event unconsumed, so the EditText still handles the touch
        // itself.
        return false;
    }

    /**
     * EditText竖直方向是否可以滚动
     *
     * @param editText 需要判断的EditText
     * @return true：可以滚动   false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        if (scrollDifference == 0) {
            return false;
        }

        // With content height 500 and visible height 300, the difference is 200, and any scrollY
        // from 0 to 200 returns true. If the content is shorter than the view, for example a
        // difference of -100 at scrollY 0, the result is false.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

}
