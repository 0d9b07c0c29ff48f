/*
 * Binds a title row with a single field: bind finds big_title_tv in the item view and stores it in
 * tvBigTitle, and unbind nulls it. If the row layout lacks that id, binding fails with an error
 * naming tvBigTitle.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * Binds the @Bind fields of NursingReportAdapter.HolderTypeTitleService by id.
 */
public class NursingReportActivity$NursingReportAdapter$HolderTypeTitleService$$ViewBinder<T extends com.sylevo.cp365.ui.activity.NursingReportActivity.NursingReportAdapter.HolderTypeTitleService> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.big_title_tv, "field 'tvBigTitle'");
    target.tvBigTitle = finder.castView(view, R.id.big_title_tv, "field 'tvBigTitle'");
  }

  @Override public void unbind(T target) {
    target.tvBigTitle = null;
  }
}
