/*
 * Binds the personal basic information screen's views to the activity's fields and connects its
 * clickable rows to the activity's handler methods. The base binder handles its own views first.
 * bind looks up each view by id and casts it to the field's type. For the six selector rows, the
 * emergency row and the next-step button, it also attaches a debouncing click listener that
 * forwards to the activity. unbind clears the same fields after the base binder's unbind, so it
 * only makes sense after a matching bind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * Because T is bounded to the activity, the listeners can call its handler methods and assign its
 * package-private fields directly, with no casts.
 */
public class PersonalBasicInformationActivity$$ViewBinder<T extends PersonalBasicInformationActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * The activity calls ButterKnife.bind(this), so source is the activity itself and finder
   * searches its content view; setContentView must already have run.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Calling super first binds the base activity's views before this screen's views, so both sets
    // are in place when bind returns.
    super.bind(finder, target, source);

    // A single local is reused for every lookup; each listener captures target rather than view,
    // so reusing it is harmless.
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so a
    // renamed or removed view shows up at bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.nurse_zhiye_address_tv, "field 'nurse_zhiye_address_tv'");
    target.nurse_zhiye_address_tv = finder.castView(view, R.id.nurse_zhiye_address_tv, "field 'nurse_zhiye_address_tv'");
    view = finder.findRequiredView(source, R.id.nurse_zhiye_section_tv, "field 'nurse_zhiye_section_tv'");
    target.nurse_zhiye_section_tv = finder.castView(view, R.id.nurse_zhiye_section_tv, "field 'nurse_zhiye_section_tv'");
    view = finder.findRequiredView(source, R.id.nurse_title_tv, "field 'nurse_title_tv'");
    target.nurse_title_tv = finder.castView(view, R.id.nurse_title_tv, "field 'nurse_title_tv'");
    view = finder.findRequiredView(source, R.id.nurse_zhiye_address_iv, "field 'nurse_zhiye_address_iv'");
    target.nurse_zhiye_address_iv = finder.castView(view, R.id.nurse_zhiye_address_iv, "field 'nurse_zhiye_address_iv'");
    view = finder.findRequiredView(source, R.id.nurse_zhiye_section_iv, "field 'nurse_zhiye_section_iv'");
    target.nurse_zhiye_section_iv = finder.castView(view, R.id.nurse_zhiye_section_iv, "field 'nurse_zhiye_section_iv'");
    view = finder.findRequiredView(source, R.id.nurse_title_iv, "field 'nurse_title_iv'");
    target.nurse_title_iv = finder.castView(view, R.id.nurse_title_iv, "field 'nurse_title_iv'");
    view = finder.findRequiredView(source, R.id.nurse_duty_iv, "field 'nurse_duty_iv'");
    target.nurse_duty_iv = finder.castView(view, R.id.nurse_duty_iv, "field 'nurse_duty_iv'");
    view = finder.findRequiredView(source, R.id.nurse_province_iv, "field 'nurse_province_iv'");
    target.nurse_province_iv = finder.castView(view, R.id.nurse_province_iv, "field 'nurse_province_iv'");
    view = finder.findRequiredView(source, R.id.nurse_city_iv, "field 'nurse_city_iv'");
    target.nurse_city_iv = finder.castView(view, R.id.nurse_city_iv, "field 'nurse_city_iv'");
    // The description names both the field and the handler because this view serves as both.
    // setOnClickListener also marks a view clickable, so the activity's later setClickable(false)
    // calls take effect only because they run after bind.
    view = finder.findRequiredView(source, R.id.nurse_services_rl, "field 'nurse_services_rl' and method 'selectHospital'");
    target.nurse_services_rl = finder.castView(view, R.id.nurse_services_rl, "field 'nurse_services_rl'");
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap opens one picker screen, not two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectHospital(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.nurse_section_rl, "field 'nurse_section_rl' and method 'selectDepartment'");
    target.nurse_section_rl = finder.castView(view, R.id.nurse_section_rl, "field 'nurse_section_rl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectDepartment(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.nurse_title_rl, "field 'nurse_title_rl' and method 'selectLevel'");
    target.nurse_title_rl = finder.castView(view, R.id.nurse_title_rl, "field 'nurse_title_rl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectLevel(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.nurse_duty_rl, "field 'nurse_duty_rl' and method 'selectDuty'");
    target.nurse_duty_rl = finder.castView(view, R.id.nurse_duty_rl, "field 'nurse_duty_rl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectDuty(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.nurse_province_rl, "field 'nurse_province_rl' and method 'toProvince'");
    target.nurse_province_rl = finder.castView(view, R.id.nurse_province_rl, "field 'nurse_province_rl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toProvince(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.nurse_city_rl, "field 'nurse_city_rl' and method 'toCity'");
    target.nurse_city_rl = finder.castView(view, R.id.nurse_city_rl, "field 'nurse_city_rl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toCity(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.nurse_duty_tv, "field 'nurse_duty_tv'");
    target.nurse_duty_tv = finder.castView(view, R.id.nurse_duty_tv, "field 'nurse_duty_tv'");
    view = finder.findRequiredView(source, R.id.nurse_province_tv, "field 'nurse_province_tv'");
    target.nurse_province_tv = finder.castView(view, R.id.nurse_province_tv, "field 'nurse_province_tv'");
    view = finder.findRequiredView(source, R.id.nurse_city_tv, "field 'nurse_city_tv'");
    target.nurse_city_tv = finder.castView(view, R.id.nurse_city_tv, "field 'nurse_city_tv'");
    // The field is declared as a plain View, so the found view is stored without a castView call.
    view = finder.findRequiredView(source, R.id.ll_complete_btn, "field 'll_complete_btn'");
    target.ll_complete_btn = view;
    view = finder.findRequiredView(source, R.id.emergency_tv, "field 'emergencyTv'");
    target.emergencyTv = finder.castView(view, R.id.emergency_tv, "field 'emergencyTv'");
    // The emergency row's handler takes no arguments, which is why doClick below drops p0.
    view = finder.findRequiredView(source, R.id.emergency_rl, "field 'emergencyRl' and method 'onClick'");
    target.emergencyRl = finder.castView(view, R.id.emergency_rl, "field 'emergencyRl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    // This view gets a click handler but no field, so unbind has nothing to clear for it; a layout
    // without this id still fails here.
    view = finder.findRequiredView(source, R.id.completeInfo_btn_nextstep, "method 'summit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.summit(p0);
        }
      });
  }

  /**
   * Only the field references are nulled; the listeners stay attached to the views, and each one
   * keeps a reference to target for as long as the views exist.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.nurse_zhiye_address_tv = null;
    target.nurse_zhiye_section_tv = null;
    target.nurse_title_tv = null;
    target.nurse_zhiye_address_iv = null;
    target.nurse_zhiye_section_iv = null;
    target.nurse_title_iv = null;
    target.nurse_duty_iv = null;
    target.nurse_province_iv = null;
    target.nurse_city_iv = null;
    target.nurse_services_rl = null;
    target.nurse_section_rl = null;
    target.nurse_title_rl = null;
    target.nurse_duty_rl = null;
    target.nurse_province_rl = null;
    target.nurse_city_rl = null;
    target.nurse_duty_tv = null;
    target.nurse_province_tv = null;
    target.nurse_city_tv = null;
    target.ll_complete_btn = null;
    target.emergencyTv = null;
    target.emergencyRl = null;
  }
}
