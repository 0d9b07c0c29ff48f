/*
 * Binds CancellationAccountActivity's phone and code inputs and its two buttons as required views,
 * after the base binder sets mPtrFrameLayout; a missing view makes ButterKnife throw. The code
 * button calls ongetConfirmCode and the confirm button calls cancellationAccount, each through a
 * debouncing listener, and unbind clears the four fields after the base field.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class CancellationAccountActivity$$ViewBinder<T extends CancellationAccountActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base binding runs first, as in BoundPhoneActivity$$ViewBinder.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.cancellation_et_userphone, "field 'cancellation_et_userphone'");
    target.cancellation_et_userphone = finder.castView(view, R.id.cancellation_et_userphone, "field 'cancellation_et_userphone'");
    view = finder.findRequiredView(source, R.id.cancellation_et_confirmcode, "field 'cancellation_et_confirmcode'");
    target.cancellation_et_confirmcode = finder.castView(view, R.id.cancellation_et_confirmcode, "field 'cancellation_et_confirmcode'");
    view = finder.findRequiredView(source, R.id.cancellation_btn_getconfirmcode, "field 'cancellation_btn_getconfirmcode' and method 'ongetConfirmCode'");
    target.cancellation_btn_getconfirmcode = finder.castView(view, R.id.cancellation_btn_getconfirmcode, "field 'cancellation_btn_getconfirmcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.ongetConfirmCode();
      }
    });
    view = finder.findRequiredView(source, R.id.cancellation_btn_confirm, "field 'cancellation_btn_confirm' and method 'cancellationAccount'");
    target.cancellation_btn_confirm = finder.castView(view, R.id.cancellation_btn_confirm, "field 'cancellation_btn_confirm'");
    // Neither handler passes the clicked view; both methods are called with no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.cancellationAccount();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Set to null so the activity keeps no views after unbind.
    target.cancellation_et_userphone = null;
    target.cancellation_et_confirmcode = null;
    target.cancellation_btn_getconfirmcode = null;
    target.cancellation_btn_confirm = null;
  }
}
