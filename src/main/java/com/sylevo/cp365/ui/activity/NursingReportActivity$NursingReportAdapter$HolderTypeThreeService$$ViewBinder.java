/*
 * Binds a choice row: mGroup, tvSmallTitle and etChoiceInput are found in the item view by id, and
 * unbind clears the same three.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * Binds the @Bind fields of NursingReportAdapter.HolderTypeThreeService by id.
 */
public class NursingReportActivity$NursingReportAdapter$HolderTypeThreeService$$ViewBinder<T extends com.sylevo.cp365.ui.activity.NursingReportActivity.NursingReportAdapter.HolderTypeThreeService> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Field and id names differ here (mGroup from mRadioGroup, tvSmallTitle from small_title_tv,
    // etChoiceInput from normal_et). The id selects the view, and the quoted field name only
    // appears in an error message.
    view = finder.findRequiredView(source, R.id.mRadioGroup, "field 'mGroup'");
    target.mGroup = finder.castView(view, R.id.mRadioGroup, "field 'mGroup'");
    view = finder.findRequiredView(source, R.id.small_title_tv, "field 'tvSmallTitle'");
    target.tvSmallTitle = finder.castView(view, R.id.small_title_tv, "field 'tvSmallTitle'");
    view = finder.findRequiredView(source, R.id.normal_et, "field 'etChoiceInput'");
    target.etChoiceInput = finder.castView(view, R.id.normal_et, "field 'etChoiceInput'");
  }

  @Override public void unbind(T target) {
    target.mGroup = null;
    target.tvSmallTitle = null;
    target.etChoiceInput = null;
  }
}
