/*
 * Binds the nurse certification screen. bind looks up each required view in source and stores
 * eight of them in fields on the target. It attaches debounced click listeners to four views that
 * call changeAuth, goCompletePersonalInfo, goCompleteBasicInfo and goCompleteZhiyeInfo. Three of
 * those four views are looked up only to get a listener and are never stored, so unbind clears
 * just the eight fields. Both methods call the superclass binder first.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class PersonalNurseCertificationActivity$$ViewBinder<T extends PersonalNurseCertificationActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each completed layout and its not-completed text form a pair; the activity's user-info
    // response always shows one member of each pair and hides the other, so both views of every
    // pair must exist in the layout.
    view = finder.findRequiredView(source, R.id.identity_information_completed_rl, "field 'identity_information_completed_rl'");
    target.identity_information_completed_rl = finder.castView(view, R.id.identity_information_completed_rl, "field 'identity_information_completed_rl'");
    view = finder.findRequiredView(source, R.id.identity_information_not_completed, "field 'identity_information_not_completed'");
    target.identity_information_not_completed = finder.castView(view, R.id.identity_information_not_completed, "field 'identity_information_not_completed'");
    view = finder.findRequiredView(source, R.id.basic_information_completed_rl, "field 'basic_information_completed_rl'");
    target.basic_information_completed_rl = finder.castView(view, R.id.basic_information_completed_rl, "field 'basic_information_completed_rl'");
    view = finder.findRequiredView(source, R.id.basic_information_not_completed, "field 'basic_information_not_completed'");
    target.basic_information_not_completed = finder.castView(view, R.id.basic_information_not_completed, "field 'basic_information_not_completed'");
    view = finder.findRequiredView(source, R.id.practice_information_completed_rl, "field 'practice_information_completed_rl'");
    target.practice_information_completed_rl = finder.castView(view, R.id.practice_information_completed_rl, "field 'practice_information_completed_rl'");
    view = finder.findRequiredView(source, R.id.practice_information_not_completed, "field 'practice_information_not_completed'");
    target.practice_information_not_completed = finder.castView(view, R.id.practice_information_not_completed, "field 'practice_information_not_completed'");
    // The view with id ll_identity_information_completed_alert is stored in the field
    // alertMsgLayout; the quoted description names the field, not the id.
    view = finder.findRequiredView(source, R.id.ll_identity_information_completed_alert, "field 'alertMsgLayout'");
    target.alertMsgLayout = finder.castView(view, R.id.ll_identity_information_completed_alert, "field 'alertMsgLayout'");
    // right_tv is both stored in a field and given a listener, so its description mentions both
    // the field and the method.
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'changeAuth'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.changeAuth();
        }
      });
    // This row gets only a listener; no field keeps the view, so there is nothing to clear for it
    // in unbind.
    view = finder.findRequiredView(source, R.id.rl_identity_information_completed, "method 'goCompletePersonalInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.goCompletePersonalInfo();
        }
      });
    // Same pattern as the identity row: listener only, opening the basic-information step.
    view = finder.findRequiredView(source, R.id.rl_basic_information_completed, "method 'goCompleteBasicInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.goCompleteBasicInfo();
        }
      });
    // Listener only, opening the practice-information step.
    view = finder.findRequiredView(source, R.id.rl_practice_information_completed, "method 'goCompleteZhiyeInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.goCompleteZhiyeInfo();
        }
      });
  }

  /**
   * Clears the eight fields set in bind; the four click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.identity_information_completed_rl = null;
    target.identity_information_not_completed = null;
    target.basic_information_completed_rl = null;
    target.basic_information_not_completed = null;
    target.practice_information_completed_rl = null;
    target.practice_information_not_completed = null;
    target.alertMsgLayout = null;
    target.right_tv = null;
  }
}
