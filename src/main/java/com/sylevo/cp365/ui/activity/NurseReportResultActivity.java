/*
 * Shows one nurse report read-only. init takes the report id from the intent and requests the
 * report through mAppClient. On a success code, it copies each field of the returned bean into its
 * TextView, adding units or placeholders, and loads the two signature images; failures go to
 * ErrorAction. The diagnosis text is kept in a field so showHideTv can switch its view between
 * five lines and no limit, using the label of resultShouhideTv as the current state.
 */
package com.sylevo.cp365.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ReportResultData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import rx.functions.Action1;

public class NurseReportResultActivity extends BaseActivity {
    /**
     * 时间
     **/
    TextView resultTimeTv;
    /**
     * 患者姓名
     **/
    TextView resultNameTv;
    /**
     * 性别
     **/
    TextView resultSexTv;
    /**
     * 年龄
     */
    TextView resultAgeTv;
    /**
     * 诊断
     **/
    TextView resultDiagnoseTv;
    /**
     * 当前症状
     **/
    TextView resultCurrentSymptomTv;
    /**
     * 用药情况
     **/
    TextView resultMedicationTv;
    /**
     * 过敏史
     **/
    TextView resultAllergyHistoryTv;
    /**
     * 术前状况
     **/
    TextView resultBeforeSymptomTv;
    /**
     * 手术史
     **/
    TextView resultOperationHistoryTv;
    /**
     * 体温
     **/
    TextView resultTemperatureTv;
    /**
     * 脉搏
     **/
    TextView resultPulseTv;
    /**
     * 呼吸
     **/
    TextView resultBreatheTv;
    /**
     * 血压
     **/
    TextView resultBloodtensionTv;
    /**
     * 意识
     **/
    TextView resultConsciousnessTv;
    /**
     * 精神
     **/
    TextView resultSpiritTv;
    /**
     * 自理能力
     **/
    TextView resultSelfCareTv;
    /**
     * 皮肤
     **/
    TextView resultSkinTv;
    /**
     * 皮肤其他内容
     **/
    TextView resultSkinOtherTv;
    /**
     * Row holding resultSkinOtherTv; it is shown only when the skin value contains "其他".
     */
    LinearLayout skinOtherLl;

    /**
     * 服务记录
     **/
    TextView resultServiceRecordTv;
    /**
     * 交接内容
     **/
    TextView resultTransferContentTv;
    /**
     * 护士签名图片
     **/
    ImageView resultNurseSignatureImg;
    /**
     * 用户签名图片
     **/
    ImageView resultUserSignatureImg;
    /**
     * 换行设置
     */
    TextView resultShouhideTv;
    TextView resultTransferTitleTv;

    String reportId = "";
    String name = "";
    String age = "";
    String sex = "";
    /**
     * Last diagnosis from the server, set again by showHideTv each time the line limit changes.
     */
    String diagnose = "";

    /**
     * A label of "展开" means collapsed, so a tap expands the text and relabels to "收起"; any other
     * label collapses back to five lines and "展开". The label text is the only state, so both
     * branches must keep setting it.
     */
    void showHideTv() {
        if (resultShouhideTv.getText().equals("展开")) {
            resultDiagnoseTv.setMaxLines(Integer.MAX_VALUE);
            resultDiagnoseTv.setText(diagnose);
            resultShouhideTv.setText("收起");
            Drawable drawable = getResources().getDrawable(R.drawable.icon_up);
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            resultShouhideTv.setCompoundDrawables(null, null, drawable, null);
        } else {
            resultDiagnoseTv.setMaxLines(5);
            resultDiagnoseTv.setText(diagnose);
            resultShouhideTv.setText("展开");
            Drawable drawable = getResources().getDrawable(R.drawable.icon_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            resultShouhideTv.setCompoundDrawables(null, null, drawable, null);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_result);
        init();
    }

    private void init() {
        reportId = getIntent().getStringExtra("reportId");
        // A missing id is sent as an empty string rather than null.
        bindObservable(mAppClient.getPatientNurseReportNew(reportId == null ? "" : reportId), new Action1<ReportResultData>() {
            @Override
            public void call(ReportResultData data) {
                // Any other code leaves every view as laid out, and no message is shown here.
                if (data.getCode().equals("0000")) {
                    ReportResultData.DataBean bean = data.getData();
                    resultTimeTv.setText(bean.getCreate_date());
                    resultNameTv.setText(bean.getPatient_real_name());
                    if (!TextUtils.isEmpty(bean.getPatient_sex())) {
                        // Only a non-empty value is mapped: "0" gives one label and any other
                        // value gives the other; an empty value leaves the view untouched.
                        resultSexTv.setText(bean.getPatient_sex().equals("0") ? "男" : "女");
                    }
                    if (!TextUtils.isEmpty(bean.getPatient_age())) {
                        // For example, age "65" displays as 65 followed by the unit.
                        resultAgeTv.setText(bean.getPatient_age() + "岁");
                    }
                    diagnose = bean.getDiagnose();
                    resultDiagnoseTv.setText(diagnose);
                    resultCurrentSymptomTv.setText(bean.getCurrent_symptom());
                    resultMedicationTv.setText(bean.getMedication());
                    resultAllergyHistoryTv.setText(bean.getAllergy_history());
                    resultBeforeSymptomTv.setText(bean.getBefore_symptom());
                    resultOperationHistoryTv.setText(bean.getOperation_history());
                    // Each vital sign falls back to the "未填写" placeholder when empty; otherwise
                    // the unit is appended, so pulse "72" shows 72次/分.
                    resultTemperatureTv.setText(TextUtils.isEmpty(bean.getTemperature()) ? "未填写" : (bean.getTemperature() + "℃"));
                    resultPulseTv.setText(TextUtils.isEmpty(bean.getPulse()) ? "未填写" : (bean.getPulse() + "次/分"));
                    resultBreatheTv.setText(TextUtils.isEmpty(bean.getBreathe()) ? "未填写" : (bean.getBreathe() + "次/分"));
                    // Needs both numbers: high "120" and low "80" show 120/80mmHg, while either
                    // one empty gives the placeholder.
                    resultBloodtensionTv.setText(TextUtils.isEmpty(bean.getHigh_tension()) || TextUtils.isEmpty(bean.getLow_tension()) ? "未填写" : bean.getHigh_tension() + "/" + bean.getLow_tension() + "mmHg");
                    resultConsciousnessTv.setText(bean.getConsciousness());
                    resultSpiritTv.setText(bean.getSpirit());
                    resultSelfCareTv.setText(bean.getSelf_care());
                    // A value containing "其他" shows only 其他 on the main line and moves the rest to
                    // the extra row. The text after "其他" and its separator is kept, e.g. "其他,红肿"
                    // becomes "红肿".
                    if (bean.getSkin().contains("其他")) {
                        resultSkinTv.setText("其他");
                        // Math.min keeps the start inside the string. For exactly "其他", indexOf is
                        // 0, 0 + 3 = 3 is clamped to length 2, and substring(2) leaves the extra
                        // row empty.
                        resultSkinOtherTv.setText(bean.getSkin().substring(Math.min(bean.getSkin().indexOf("其他") + 3, bean.getSkin().length())));
                        skinOtherLl.setVisibility(View.VISIBLE);
                    } else {
                        resultSkinTv.setText(bean.getSkin());
                        resultSkinOtherTv.setText("");
                        skinOtherLl.setVisibility(View.GONE);
                    }
                    resultServiceRecordTv.setText(bean.getService_record());
                    resultTransferContentTv.setText(bean.getTransfer_content());

                    // The signature images load from the bean's values into their ImageViews
                    // through GlideUtil, after all text fields are set.
                    GlideUtil.setNormalImage(NurseReportResultActivity.this, bean.getNurse_signature(), resultNurseSignatureImg, -1, -1);
                    GlideUtil.setNormalImage(NurseReportResultActivity.this, bean.getUser_signature(), resultUserSignatureImg, -1, -1);

                }
            }
        }, new ErrorAction(this));
    }


}
