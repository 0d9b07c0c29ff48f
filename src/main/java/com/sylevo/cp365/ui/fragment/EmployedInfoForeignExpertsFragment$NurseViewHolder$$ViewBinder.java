/*
 * Fills NurseViewHolder's check box and two text fields from the row view by id, and unbind clears
 * them again.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * Binds the @Bind fields of NurseViewHolder by id.
 */
public class EmployedInfoForeignExpertsFragment$NurseViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.EmployedInfoForeignExpertsFragment.NurseViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the row layout lacks this id, so every
    // row layout must contain all three views.
    view = finder.findRequiredView(source, R.id.cb, "field 'cb'");
    target.cb = finder.castView(view, R.id.cb, "field 'cb'");
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
  }

  /**
   * Clears the references so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.cb = null;
    target.tvType = null;
    target.tvContent = null;
  }
}
