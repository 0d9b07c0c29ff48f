/*
 * Wires the appointment time selection screen's views into the activity's fields and click
 * handlers through ButterKnife's Finder. bind looks up each view by id in the source, casts it
 * into the matching field on the target, and attaches listeners that call clickAtNow and
 * clickYesTv. unbind clears the view fields, and the activity's code that reads those fields
 * relies on bind having run first.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.PickerUI.PickerUI;

import pickaddress.wheel.widget.views.WheelView;

/**
 * 预约时间选择对话框
 */
public class AppointmentTimeSelectActivity$$ViewBinder<T extends AppointmentTimeSelectActivity>
  implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, and the quoted text names the field or method that needed the id,
   * for the error raised when the layout lacks it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view =
      (View) finder.findRequiredView(source, R.id.ll_transparent, "field 'llTransparent'");
    target.llTransparent = finder.castView(view, R.id.ll_transparent, "field 'llTransparent'");
    view = (View) finder.findRequiredView(source, R.id.time_tv_default, "field 'timeTvDefault'");
    target.timeTvDefault = finder.castView(view, R.id.time_tv_default, "field 'timeTvDefault'");
    // One lookup serves both the timeLlDefault field and the clickAtNow listener.
    view =
      (View) finder.findRequiredView(source, R.id.time_ll_default, "field 'timeLlDefault' and method 'clickAtNow'");
    target.timeLlDefault = finder.castView(view, R.id.time_ll_default, "field 'timeLlDefault'");
    // The debouncing listener drops taps that follow too closely, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickAtNow();
      }
    });
    view =
      (View) finder.findRequiredView(source, R.id.wv_time_selector, "field 'wvTimeSelector'");
    target.wvTimeSelector =
      finder.castView(view, R.id.wv_time_selector, "field 'wvTimeSelector'");
    view =
      (View) finder.findRequiredView(source, R.id.picker_ui_view, "field 'mPickerUI'");
    target.mPickerUI = finder.castView(view, R.id.picker_ui_view, "field 'mPickerUI'");
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title, "field 'title_tv'");
    // yes_tv gets a listener but no field, which is why unbind does not touch it.
    view = (View) finder.findRequiredView(source, R.id.yes_tv, "method 'clickYesTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickYesTv();
      }
    });
  }

  @Override public void unbind(T target) {
    target.llTransparent = null;
    target.timeTvDefault = null;
    target.timeLlDefault = null;
    target.wvTimeSelector = null;
    target.mPickerUI = null;
    target.title_tv = null;
  }
}
