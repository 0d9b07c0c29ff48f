/*
 * Binds a service row: tvName, tvUnit and etValue are found in the holder's item view by id, not
 * in the activity, and each is cast to its field's type. unbind nulls all three.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * Binds the @Bind fields of NursingReportAdapter.HolderTypeService by id.
 */
public class NursingReportActivity$NursingReportAdapter$HolderTypeService$$ViewBinder<T extends com.sylevo.cp365.ui.activity.NursingReportActivity.NursingReportAdapter.HolderTypeService> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    // etValue is bound as a field only; this binder adds no text watcher or listener.
    view = finder.findRequiredView(source, R.id.et_value, "field 'etValue'");
    target.etValue = finder.castView(view, R.id.et_value, "field 'etValue'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvUnit = null;
    target.etValue = null;
  }
}
