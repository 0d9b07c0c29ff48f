/*
 * Binds ProvinceSelectActivity's wheel, picker and transparent-layout fields to views looked up by
 * id, after the base binder has run. Debounced clicks on yes_tv are routed to clickYesTv. unbind
 * first runs the base unbind and then clears the same three fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class ProvinceSelectActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.ProvinceSelectActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent from the layout, so the content view must
    // contain all four ids before binding.
    view = finder.findRequiredView(source, R.id.wv_province_selector, "field 'mWvProvince'");
    target.mWvProvince = finder.castView(view, R.id.wv_province_selector, "field 'mWvProvince'");
    view = finder.findRequiredView(source, R.id.picker_ui_view, "field 'mPickerUI'");
    target.mPickerUI = finder.castView(view, R.id.picker_ui_view, "field 'mPickerUI'");
    view = finder.findRequiredView(source, R.id.ll_transparent, "field 'llTransparent'");
    target.llTransparent = finder.castView(view, R.id.ll_transparent, "field 'llTransparent'");
    // The view variable is reused for the click target, because only the listener needs it and no
    // field keeps it.
    view = finder.findRequiredView(source, R.id.yes_tv, "method 'clickYesTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickYesTv();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared; the listener set on yes_tv stays on that view.
    target.mWvProvince = null;
    target.mPickerUI = null;
    target.llTransparent = null;
  }
}
