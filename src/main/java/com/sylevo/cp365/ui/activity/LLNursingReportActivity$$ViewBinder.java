/*
 * Wires the nursing report screen's views into LLNursingReportActivity fields. bind first lets the
 * parent binder attach BaseActivity's views. It then looks up each required view by id, casts it
 * into the matching field, and puts debounced click handlers on the sign image and the confirm
 * button. unbind runs the parent's unbind and then nulls the same fields, so the activity's
 * handlers must not touch them after unbinding.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class LLNursingReportActivity$$ViewBinder<T extends LLNursingReportActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first, so the inherited fields are set before this class's own
        // fields.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the given description when the id is absent from the layout,
        // so every view below must exist in the inflated layout; castView then converts it to the
        // field's declared type.
        view = finder.findRequiredView(source, R.id.nursing_report_et, "field 'nursingReportEt'");
        target.nursingReportEt = finder.castView(view, R.id.nursing_report_et, "field 'nursingReportEt'");
        // This view is both a field and a click target, which is why its description names the
        // field and the method.
        view = finder.findRequiredView(source, R.id.report_nurse_sign, "field 'reportNurseSign' and method 'reportNurseSign'");
        target.reportNurseSign = finder.castView(view, R.id.report_nurse_sign, "field 'reportNurseSign'");
        // The debouncing listener drops repeated clicks that arrive before the previous one has
        // been handled, so a double tap opens the signing screen once; the activity's own isEdit
        // check still decides whether anything happens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.reportNurseSign();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_report_nurse_sign, "field 'ivReportNurseSign'");
        target.ivReportNurseSign = finder.castView(view, R.id.iv_report_nurse_sign, "field 'ivReportNurseSign'");
        // The confirm button calls serviceSignSure, which validates the remark and signature
        // before saving and closing.
        view = finder.findRequiredView(source, R.id.service_sign_sure, "field 'service_sign_sure' and method 'serviceSignSure'");
        target.service_sign_sure = finder.castView(view, R.id.service_sign_sure, "field 'service_sign_sure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.serviceSignSure();
            }
        });
        // The four yes/no groups get their change listeners later in the activity's initView, so
        // they must be bound before that runs.
        view = finder.findRequiredView(source, R.id.rg_temperature, "field 'rg_temperature'");
        target.rg_temperature = finder.castView(view, R.id.rg_temperature, "field 'rg_temperature'");
        view = finder.findRequiredView(source, R.id.rg_pulse, "field 'rg_pulse'");
        target.rg_pulse = finder.castView(view, R.id.rg_pulse, "field 'rg_pulse'");
        view = finder.findRequiredView(source, R.id.rg_breathe, "field 'rg_breathe'");
        target.rg_breathe = finder.castView(view, R.id.rg_breathe, "field 'rg_breathe'");
        view = finder.findRequiredView(source, R.id.rg_blood_pressure, "field 'rg_blood_pressure'");
        target.rg_blood_pressure = finder.castView(view, R.id.rg_blood_pressure, "field 'rg_blood_pressure'");
        // Eight radio buttons form the yes/no pairs of the four groups; the activity enables or
        // disables each one on its own in initBean.
        view = finder.findRequiredView(source, R.id.rb_temperature_yes, "field 'rb_temperature_yes'");
        target.rb_temperature_yes = finder.castView(view, R.id.rb_temperature_yes, "field 'rb_temperature_yes'");
        view = finder.findRequiredView(source, R.id.rb_temperature_no, "field 'rb_temperature_no'");
        target.rb_temperature_no = finder.castView(view, R.id.rb_temperature_no, "field 'rb_temperature_no'");
        view = finder.findRequiredView(source, R.id.rb_pulse_yes, "field 'rb_pulse_yes'");
        target.rb_pulse_yes = finder.castView(view, R.id.rb_pulse_yes, "field 'rb_pulse_yes'");
        view = finder.findRequiredView(source, R.id.rb_pulse_no, "field 'rb_pulse_no'");
        target.rb_pulse_no = finder.castView(view, R.id.rb_pulse_no, "field 'rb_pulse_no'");
        view = finder.findRequiredView(source, R.id.rb_breathe_yes, "field 'rb_breathe_yes'");
        target.rb_breathe_yes = finder.castView(view, R.id.rb_breathe_yes, "field 'rb_breathe_yes'");
        view = finder.findRequiredView(source, R.id.rb_breathe_no, "field 'rb_breathe_no'");
        target.rb_breathe_no = finder.castView(view, R.id.rb_breathe_no, "field 'rb_breathe_no'");
        view = finder.findRequiredView(source, R.id.rb_blood_yes, "field 'rb_blood_yes'");
        target.rb_blood_yes = finder.castView(view, R.id.rb_blood_yes, "field 'rb_blood_yes'");
        view = finder.findRequiredView(source, R.id.rb_blood_no, "field 'rb_blood_no'");
        target.rb_blood_no = finder.castView(view, R.id.rb_blood_no, "field 'rb_blood_no'");
        // The last bound view is the diagnosis text that initBean fills from the report bean.
        view = finder.findRequiredView(source, R.id.tv_diagnose, "field 'tv_diagnose'");
        target.tv_diagnose = finder.castView(view, R.id.tv_diagnose, "field 'tv_diagnose'");
    }

    @Override
    public void unbind(T target) {
        // The parent unbind runs before the own fields are cleared, mirroring the order in bind.
        super.unbind(target);

        // All 17 fields bound above are nulled here; the click listeners stay attached to the
        // views themselves.
        target.nursingReportEt = null;
        target.reportNurseSign = null;
        target.ivReportNurseSign = null;
        target.service_sign_sure = null;
        target.rg_temperature = null;
        target.rg_pulse = null;
        target.rg_breathe = null;
        target.rg_blood_pressure = null;
        target.rb_temperature_yes = null;
        target.rb_temperature_no = null;
        target.rb_pulse_yes = null;
        target.rb_pulse_no = null;
        target.rb_breathe_yes = null;
        target.rb_breathe_no = null;
        target.rb_blood_yes = null;
        target.rb_blood_no = null;
        target.tv_diagnose = null;
    }
}
