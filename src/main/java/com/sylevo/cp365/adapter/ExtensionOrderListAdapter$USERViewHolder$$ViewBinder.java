/*
 * Binds a USERViewHolder to tv_user_phone, tv_date and tv_state in the source and nulls those
 * fields on unbind. It uses the same ids as the nurse binder because the adapter inflates
 * item_extension_user for both holder kinds.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ExtensionOrderListAdapter$USERViewHolder$$ViewBinder<T extends com.sylevo.cp365.adapter.ExtensionOrderListAdapter.USERViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
    target.tvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
  }

  /**
   * Clearing the fields once the row is released stops the holder from pointing at detached views.
   */
  @Override
  public void unbind(T target) {
    target.tvUserPhone = null;
    target.tvDate = null;
    target.tvState = null;
  }
}
