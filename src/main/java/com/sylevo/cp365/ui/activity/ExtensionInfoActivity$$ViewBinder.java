/*
 * Binds the record list and its empty-state container into ExtensionInfoActivity's fields after
 * the parent binder has run. It also hooks the extension button to jumpToExtension, which finishes
 * the activity. unbind clears the two fields after the parent has unbound.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class ExtensionInfoActivity$$ViewBinder<T extends ExtensionInfoActivity>
    extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.include_recyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.order_no_message_ll, "field 'll_order_no_message'");
    target.ll_order_no_message = finder.castView(view, R.id.order_no_message_ll, "field 'll_order_no_message'");
    // The button gets only a click method and no field, so unbind does not touch it.
    view = finder.findRequiredView(source, R.id.extension_btn, "method 'jumpToExtension'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.jumpToExtension();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRecyclerview = null;
    target.ll_order_no_message = null;
  }
}
