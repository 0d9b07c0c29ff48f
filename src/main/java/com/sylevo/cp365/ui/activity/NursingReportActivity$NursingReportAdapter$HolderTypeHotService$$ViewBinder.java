/*
 * Fills one hot-service row's holder. bind searches only the row's item view for three ids, so the
 * same ids can repeat in every row without clashing. unbind drops the three references when it is
 * called.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * Binds the @Bind fields of NursingReportAdapter.HolderTypeHotService by id.
 */
public class NursingReportActivity$NursingReportAdapter$HolderTypeHotService$$ViewBinder<T extends com.sylevo.cp365.ui.activity.NursingReportActivity.NursingReportAdapter.HolderTypeHotService> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // There is no superclass binder here, and a missing id throws before any later field is set.
    view = finder.findRequiredView(source, R.id.tv_input_title, "field 'tvInputTitle'");
    target.tvInputTitle = finder.castView(view, R.id.tv_input_title, "field 'tvInputTitle'");
    view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
    target.etInput = finder.castView(view, R.id.et_input, "field 'etInput'");
    view = finder.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.viewBottom = finder.castView(view, R.id.view_bottom, "field 'viewBottom'");
  }

  @Override public void unbind(T target) {
    target.tvInputTitle = null;
    target.etInput = null;
    target.viewBottom = null;
  }
}
