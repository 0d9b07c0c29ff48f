/*
 * Binds the single CheckedTextView of a grid cell into its view holder and nulls it on unbind.
 * There is no base binder, so nothing else is bound or cleared.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class TzNursePbFragment$TzPbAdapter$TzPbViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.TzNursePbFragment.TzPbAdapter.TzPbViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tznursepb_item_cb, "field 'tznursepbItemCb'");
    target.tznursepbItemCb = finder.castView(view, R.id.tznursepb_item_cb, "field 'tznursepbItemCb'");
  }

  @Override public void unbind(T target) {
    target.tznursepbItemCb = null;
  }
}
