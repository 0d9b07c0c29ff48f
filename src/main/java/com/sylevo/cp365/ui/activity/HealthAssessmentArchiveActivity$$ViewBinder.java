/*
 * Wires the health archive activity's views and save button once its layout is set. bind looks up
 * each required view by resource ID and casts it into the matching target field, and it gives the
 * save button a debounced click listener that calls saveData. unbind clears the same fields. Each
 * method first calls the base binder, so inherited bindings are handled before these.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class HealthAssessmentArchiveActivity$$ViewBinder<T extends HealthAssessmentArchiveActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails on a missing ID, and the string names the field in that error, so the
    // layout must contain every one of these views.
    view = finder.findRequiredView(source, R.id.radiogroup_dossieruserinfo, "field 'mGroup'");
    target.mGroup = finder.castView(view, R.id.radiogroup_dossieruserinfo, "field 'mGroup'");
    view = finder.findRequiredView(source, R.id.radio_health_detail_info, "field 'healthArchiveRadio'");
    target.healthArchiveRadio = finder.castView(view, R.id.radio_health_detail_info, "field 'healthArchiveRadio'");
    view = finder.findRequiredView(source, R.id.radio_evaluation, "field 'evaluationRadio'");
    target.evaluationRadio = finder.castView(view, R.id.radio_evaluation, "field 'evaluationRadio'");
    view = finder.findRequiredView(source, R.id.dossier_content_fr, "field 'mContentFr'");
    target.mContentFr = finder.castView(view, R.id.dossier_content_fr, "field 'mContentFr'");
    view = finder.findRequiredView(source, R.id.bottom_btn_ll, "field 'bottomBtnLl'");
    target.bottomBtnLl = finder.castView(view, R.id.bottom_btn_ll, "field 'bottomBtnLl'");
    // The save button is only looked up to attach its listener and is not stored in a field, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.save_btn, "method 'saveData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.saveData();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mGroup = null;
    target.healthArchiveRadio = null;
    target.evaluationRadio = null;
    target.mContentFr = null;
    target.bottomBtnLl = null;
  }
}
