/*
 * Binds the type, time, content and red-dot views of a message row to a MyViewHolder, and clears
 * them on unbind.
 */
package com.sylevo.cp365.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MessageCenterAdapter$MyViewHolder$$ViewBinder<T extends com.sylevo.cp365.adapter.MessageCenterAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each id must exist in source, or findRequiredView throws. castView then converts the view to
    // the field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.mitem_type, "field 'mitemType'");
    target.mitemType = finder.castView(view, R.id.mitem_type, "field 'mitemType'");
    view = finder.findRequiredView(source, R.id.mitem_time, "field 'mitemTime'");
    target.mitemTime = finder.castView(view, R.id.mitem_time, "field 'mitemTime'");
    view = finder.findRequiredView(source, R.id.mitem_content, "field 'mitemContent'");
    target.mitemContent = finder.castView(view, R.id.mitem_content, "field 'mitemContent'");
    view = finder.findRequiredView(source, R.id.red_dot, "field 'redDot'");
    target.redDot = finder.castView(view, R.id.red_dot, "field 'redDot'");
  }

  @Override public void unbind(T target) {
    // Nulling the four fields frees the row views that the holder keeps.
    target.mitemType = null;
    target.mitemTime = null;
    target.mitemContent = null;
    target.redDot = null;
  }
}
