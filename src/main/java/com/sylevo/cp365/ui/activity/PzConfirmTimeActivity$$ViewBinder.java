/*
 * Binds PzConfirmTimeActivity's date text and message edit fields after the base binder has run.
 * Debounced clicks on select_date go to onSelectDate, and clicks on submit go to submit. unbind
 * clears only the two fields, after the base unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class PzConfirmTimeActivity$$ViewBinder<T extends PzConfirmTimeActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.select_date_value, "field 'tvSelectedDate'");
    target.tvSelectedDate = finder.castView(view, R.id.select_date_value, "field 'tvSelectedDate'");
    view = finder.findRequiredView(source, R.id.message_et, "field 'etMessage'");
    target.etMessage = finder.castView(view, R.id.message_et, "field 'etMessage'");
    // Both targets are protected methods, which this class can call because it is in the same
    // package as the activity.
    view = finder.findRequiredView(source, R.id.select_date, "method 'onSelectDate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onSelectDate();
        }
      });
    view = finder.findRequiredView(source, R.id.submit, "method 'submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.submit();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // The two dialog fields are not bound here, so they are left as they are.
    target.tvSelectedDate = null;
    target.etMessage = null;
  }
}
