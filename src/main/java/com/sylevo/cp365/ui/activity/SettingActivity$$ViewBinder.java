/*
 * Connects SettingActivity to its layout through ButterKnife. bind looks up each required view by
 * id in source, stores it into a package-visible field of the target, and attaches a
 * DebouncingOnClickListener that forwards the tap to one activity method. Some rows only get a
 * listener, some views only get a field, and a few get both. unbind reverses only the field
 * assignments, after the base class has done its own.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class SettingActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.SettingActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Calls the base binder first so views declared for BaseActivity are bound before these.
   * findRequiredView throws, quoting the given description text, if an id is missing from the view
   * tree, so every id here must exist in the layout that SettingActivity sets in onCreate.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap on the
    // about row runs aboutUs once.
    view = finder.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'aboutUs'");
    target.llAboutUs = finder.castView(view, R.id.ll_about_us, "field 'llAboutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.aboutUs();
      }
    });
    // tvHomeTime gets no listener; taps are taken by the surrounding home_time_setting_ll row,
    // which calls clickPersonalInfo.
    target.tvHomeTime = finder.castView(finder.findRequiredView(source, R.id.home_time_setting, "field 'tvHomeTime'"), R.id.home_time_setting, "field 'tvHomeTime'");
    view = finder.findRequiredView(source, R.id.home_time_setting_ll, "field 'home_time_setting' and method 'clickPersonalInfo'");
    target.home_time_setting = finder.castView(view, R.id.home_time_setting_ll, "field 'home_time_setting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickPersonalInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.account_cancellation, "field 'account_cancellation' and method 'accountCancellation'");
    target.account_cancellation = finder.castView(view, R.id.account_cancellation, "field 'account_cancellation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.accountCancellation();
      }
    });
    // Both check boxes are bound without listeners. SettingActivity makes them non-clickable, and
    // the message_rl and rl_selfdom_message rows below flip them through setvoice and
    // setSelfdomMessage.
    target.voiceCheckBox = finder.castView(finder.findRequiredView(source, R.id.voicecheckbox, "field 'voiceCheckBox'"), R.id.voicecheckbox, "field 'voiceCheckBox'");
    target.cb_selfdom_message = finder.castView(finder.findRequiredView(source, R.id.cb_selfdom_message, "field 'cb_selfdom_message'"), R.id.cb_selfdom_message, "field 'cb_selfdom_message'");
    view = finder.findRequiredView(source, R.id.message_rl, "method 'setvoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setvoice();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_selfdom_message, "method 'setSelfdomMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setSelfdomMessage();
      }
    });
    view = finder.findRequiredView(source, R.id.personal_modify_password, "method 'clickFixPWD'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickFixPWD();
      }
    });
    view = finder.findRequiredView(source, R.id.personal_service_ll, "method 'clickUserService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickUserService();
      }
    });
    view = finder.findRequiredView(source, R.id.personal_privacy_policy_ll, "method 'clickUserPrivacy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickUserPrivacy();
      }
    });
    view = finder.findRequiredView(source, R.id.personal_clear_cache, "method 'clearCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clearCache();
      }
    });
    view = finder.findRequiredView(source, R.id.personal_exit_btn, "method 'clickExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickExit();
      }
    });
  }

  /**
   * Nulls only the six fields set in bind; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.llAboutUs = null;
    target.tvHomeTime = null;
    target.home_time_setting = null;
    target.account_cancellation = null;
    target.voiceCheckBox = null;
    target.cb_selfdom_message = null;
  }
}
