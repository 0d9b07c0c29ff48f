/*
 * Binds the confirmation screen's views and clicks onto an MGPeizhenConfirmActivity by layout id.
 * bind first runs the base binder, then looks up each required view, stores it in the matching
 * target field, and attaches debouncing listeners that forward clicks to the target's handler
 * methods. unbind undoes only the field assignments, after the base class clears its own.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class MGPeizhenConfirmActivity$$ViewBinder<T extends MGPeizhenConfirmActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted description when the id is absent, so a
   * layout change that drops one of these ids breaks binding at startup. The three option text
   * views are both stored and wired, while their background images are only stored.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.select_date_value, "field 'tvSelectedDate'");
    target.tvSelectedDate = finder.castView(view, R.id.select_date_value, "field 'tvSelectedDate'");
    view = finder.findRequiredView(source, R.id.bg_all_day, "field 'imAllDay'");
    target.imAllDay = finder.castView(view, R.id.bg_all_day, "field 'imAllDay'");
    view = finder.findRequiredView(source, R.id.tv_all_day, "field 'tvAllDay' and method 'selectAllDay'");
    target.tvAllDay = finder.castView(view, R.id.tv_all_day, "field 'tvAllDay'");
    // A tap on the all-day text, not its image, runs selectAllDay; the debouncing listener
    // suppresses rapid repeated clicks so the handler is not run twice for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectAllDay();
      }
    });
    view = finder.findRequiredView(source, R.id.bg_morning, "field 'imMorning'");
    target.imMorning = finder.castView(view, R.id.bg_morning, "field 'imMorning'");
    view = finder.findRequiredView(source, R.id.tv_morning, "field 'tvMorning' and method 'selectMorning'");
    target.tvMorning = finder.castView(view, R.id.tv_morning, "field 'tvMorning'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectMorning();
      }
    });
    view = finder.findRequiredView(source, R.id.bg_afternoon, "field 'imAfternoon'");
    target.imAfternoon = finder.castView(view, R.id.bg_afternoon, "field 'imAfternoon'");
    view = finder.findRequiredView(source, R.id.tv_afternoon, "field 'tvAfternoon' and method 'selectAfternoon'");
    target.tvAfternoon = finder.castView(view, R.id.tv_afternoon, "field 'tvAfternoon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectAfternoon();
      }
    });
    // The date row and the submit button are wired but never stored in fields, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.select_date, "method 'onSelectDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSelectDate();
      }
    });
    view = finder.findRequiredView(source, R.id.submit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
  }

  /**
   * Clears exactly the seven fields bind assigned; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvSelectedDate = null;
    target.imAllDay = null;
    target.tvAllDay = null;
    target.imMorning = null;
    target.tvMorning = null;
    target.imAfternoon = null;
    target.tvAfternoon = null;
  }
}
