/*
 * Binds the nurse report result screen. After the superclass binder runs, bind looks up
 * twenty-five views in the activity by id, stores each in its field, and attaches one click
 * handler. unbind calls the superclass unbind and then nulls the same twenty-five fields. Lookups
 * run strictly in the listed order, which matters only on failure: a missing or mistyped view
 * stops bind at that line.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class NurseReportResultActivity$$ViewBinder<T extends NurseReportResultActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The superclass binder runs first, so fields declared higher up are set before these and
        // stay set even if a lookup below fails.
        super.bind(finder, target, source);

        // One local holds each found view just long enough to cast it into its field; for
        // resultShouhideTv it is also used to attach the listener.
        View view;
        // findRequiredView searches the activity's content for the id. The quoted text only feeds
        // the error message, so a misspelt description changes no behaviour.
        view = finder.findRequiredView(source, R.id.resultTimeTv, "field 'resultTimeTv'");
        target.resultTimeTv = finder.castView(view, R.id.resultTimeTv, "field 'resultTimeTv'");
        view = finder.findRequiredView(source, R.id.resultNameTv, "field 'resultNameTv'");
        target.resultNameTv = finder.castView(view, R.id.resultNameTv, "field 'resultNameTv'");
        view = finder.findRequiredView(source, R.id.resultSexTv, "field 'resultSexTv'");
        target.resultSexTv = finder.castView(view, R.id.resultSexTv, "field 'resultSexTv'");
        view = finder.findRequiredView(source, R.id.resultAgeTv, "field 'resultAgeTv'");
        target.resultAgeTv = finder.castView(view, R.id.resultAgeTv, "field 'resultAgeTv'");
        view = finder.findRequiredView(source, R.id.resultDiagnoseTv, "field 'resultDiagnoseTv'");
        target.resultDiagnoseTv = finder.castView(view, R.id.resultDiagnoseTv, "field 'resultDiagnoseTv'");
        // This view is both a field and a click target, as its description says, and the same view
        // object gets the listener right after the cast.
        view = finder.findRequiredView(source, R.id.resultShouhideTv, "field 'resultShouhideTv' and method 'showHideTv'");
        target.resultShouhideTv = finder.castView(view, R.id.resultShouhideTv, "field 'resultShouhideTv'");
        // The listener holds the final target, so a tap calls target.showHideTv(). A second tap
        // that arrives before the first is handled is dropped by the debouncing.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showHideTv();
            }
        });
        // From here on every entry is field-only, and each id has the same name as its field.
        view = finder.findRequiredView(source, R.id.resultCurrentSymptomTv, "field 'resultCurrentSymptomTv'");
        target.resultCurrentSymptomTv = finder.castView(view, R.id.resultCurrentSymptomTv, "field 'resultCurrentSymptomTv'");
        view = finder.findRequiredView(source, R.id.resultMedicationTv, "field 'resultMedicationTv'");
        target.resultMedicationTv = finder.castView(view, R.id.resultMedicationTv, "field 'resultMedicationTv'");
        view = finder.findRequiredView(source, R.id.resultAllergyHistoryTv, "field 'resultAllergyHistoryTv'");
        target.resultAllergyHistoryTv = finder.castView(view, R.id.resultAllergyHistoryTv, "field 'resultAllergyHistoryTv'");
        view = finder.findRequiredView(source, R.id.resultBeforeSymptomTv, "field 'resultBeforeSymptomTv'");
        target.resultBeforeSymptomTv = finder.castView(view, R.id.resultBeforeSymptomTv, "field 'resultBeforeSymptomTv'");
        view = finder.findRequiredView(source, R.id.resultOperationHistoryTv, "field 'resultOperationHistoryTv'");
        target.resultOperationHistoryTv = finder.castView(view, R.id.resultOperationHistoryTv, "field 'resultOperationHistoryTv'");
        // castView takes its target type from the field it is assigned to, so changing a field's
        // declared type changes the check made here. A layout view of another type makes bind
        // fail.
        view = finder.findRequiredView(source, R.id.resultTemperatureTv, "field 'resultTemperatureTv'");
        target.resultTemperatureTv = finder.castView(view, R.id.resultTemperatureTv, "field 'resultTemperatureTv'");
        view = finder.findRequiredView(source, R.id.resultPulseTv, "field 'resultPulseTv'");
        target.resultPulseTv = finder.castView(view, R.id.resultPulseTv, "field 'resultPulseTv'");
        view = finder.findRequiredView(source, R.id.resultBreatheTv, "field 'resultBreatheTv'");
        target.resultBreatheTv = finder.castView(view, R.id.resultBreatheTv, "field 'resultBreatheTv'");
        view = finder.findRequiredView(source, R.id.resultBloodtensionTv, "field 'resultBloodtensionTv'");
        target.resultBloodtensionTv = finder.castView(view, R.id.resultBloodtensionTv, "field 'resultBloodtensionTv'");
        view = finder.findRequiredView(source, R.id.resultConsciousnessTv, "field 'resultConsciousnessTv'");
        target.resultConsciousnessTv = finder.castView(view, R.id.resultConsciousnessTv, "field 'resultConsciousnessTv'");
        view = finder.findRequiredView(source, R.id.resultSpiritTv, "field 'resultSpiritTv'");
        target.resultSpiritTv = finder.castView(view, R.id.resultSpiritTv, "field 'resultSpiritTv'");
        view = finder.findRequiredView(source, R.id.resultSelfCareTv, "field 'resultSelfCareTv'");
        target.resultSelfCareTv = finder.castView(view, R.id.resultSelfCareTv, "field 'resultSelfCareTv'");
        view = finder.findRequiredView(source, R.id.resultSkinTv, "field 'resultSkinTv'");
        target.resultSkinTv = finder.castView(view, R.id.resultSkinTv, "field 'resultSkinTv'");
        // skinOtherLl and resultSkinOtherTv are looked up independently, and each needs its own id
        // in the layout.
        view = finder.findRequiredView(source, R.id.skinOtherLl, "field 'skinOtherLl'");
        target.skinOtherLl = finder.castView(view, R.id.skinOtherLl, "field 'skinOtherLl'");
        view = finder.findRequiredView(source, R.id.resultSkinOtherTv, "field 'resultSkinOtherTv'");
        target.resultSkinOtherTv = finder.castView(view, R.id.resultSkinOtherTv, "field 'resultSkinOtherTv'");
        view = finder.findRequiredView(source, R.id.resultServiceRecordTv, "field 'resultServiceRecordTv'");
        target.resultServiceRecordTv = finder.castView(view, R.id.resultServiceRecordTv, "field 'resultServiceRecordTv'");
        view = finder.findRequiredView(source, R.id.resultTransferContentTv, "field 'resultTransferContentTv'");
        target.resultTransferContentTv = finder.castView(view, R.id.resultTransferContentTv, "field 'resultTransferContentTv'");
        // The two signature views are bound like the text views, and castView checks them against
        // whatever type the fields declare.
        view = finder.findRequiredView(source, R.id.resultNurseSignatureImg, "field 'resultNurseSignatureImg'");
        target.resultNurseSignatureImg = finder.castView(view, R.id.resultNurseSignatureImg, "field 'resultNurseSignatureImg'");
        view = finder.findRequiredView(source, R.id.resultUserSignatureImg, "field 'resultUserSignatureImg'");
        target.resultUserSignatureImg = finder.castView(view, R.id.resultUserSignatureImg, "field 'resultUserSignatureImg'");
    }

    @Override
    public void unbind(T target) {
        // The superclass unbind runs before the fields here are cleared. The listener on
        // resultShouhideTv is not removed, so that view keeps a reference to the target.
        super.unbind(target);

        // Every field set in bind is nulled, twenty-five in all, so a newly added binding needs a
        // matching line here.
        target.resultTimeTv = null;
        target.resultNameTv = null;
        target.resultSexTv = null;
        target.resultAgeTv = null;
        target.resultDiagnoseTv = null;
        target.resultShouhideTv = null;
        target.resultCurrentSymptomTv = null;
        target.resultMedicationTv = null;
        target.resultAllergyHistoryTv = null;
        target.resultBeforeSymptomTv = null;
        target.resultOperationHistoryTv = null;
        target.resultTemperatureTv = null;
        target.resultPulseTv = null;
        target.resultBreatheTv = null;
        target.resultBloodtensionTv = null;
        target.resultConsciousnessTv = null;
        target.resultSpiritTv = null;
        target.resultSelfCareTv = null;
        target.resultSkinTv = null;
        target.skinOtherLl = null;
        target.resultSkinOtherTv = null;
        target.resultServiceRecordTv = null;
        target.resultTransferContentTv = null;
        target.resultNurseSignatureImg = null;
        target.resultUserSignatureImg = null;
    }
}
