/*
 * Binds a NURSEViewHolder's three text fields to the views with ids tv_user_phone, tv_date and
 * tv_state in the given source, and clears them again on unbind.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ExtensionOrderListAdapter$NURSEViewHolder$$ViewBinder<T extends com.sylevo.cp365.adapter.ExtensionOrderListAdapter.NURSEViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // If an id is missing from the row layout, findRequiredView fails with an error quoting the
    // field. castView then converts the view to the declared type of the field it is assigned to.
    View view;
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
    target.tvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
  }

  @Override
  public void unbind(T target) {
    target.tvUserPhone = null;
    target.tvDate = null;
    target.tvState = null;
  }
}
