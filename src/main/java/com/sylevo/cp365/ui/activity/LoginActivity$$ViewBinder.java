/*
 * Wires LoginActivity's layout to its view fields and click handlers through ButterKnife. bind
 * first lets the BaseActivity binder do its part. It then looks up each view by resource ID,
 * stores it in the matching field, and attaches a DebouncingOnClickListener that forwards taps to
 * an activity method. Four views get both a field and a listener, four get only a field, and five
 * get only a listener. unbind undoes only the field assignments, again after the superclass has
 * run.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * The type parameter lets this binder serve LoginActivity or a subclass. Every field write goes
 * through target from this same package, so the bound fields in LoginActivity cannot be private.
 */
public class LoginActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.LoginActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binder runs first, so any views BaseActivity binds are in place before this
    // class's views are looked up.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws, with this description string in its message, when the ID is missing
    // from the inflated layout. Each ID listed here must therefore exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.login_et_username, "field 'loginEtUsername'");
    // castView casts the found view to the field's declared type and fails with the same
    // description if the view has a different class.
    target.loginEtUsername = finder.castView(view, R.id.login_et_username, "field 'loginEtUsername'");
    view = finder.findRequiredView(source, R.id.login_et_password, "field 'loginEtPassword'");
    target.loginEtPassword = finder.castView(view, R.id.login_et_password, "field 'loginEtPassword'");
    view = finder.findRequiredView(source, R.id.login_tv_forgetpassword, "field 'loginTvForgetpassword' and method 'forgetPassword'");
    target.loginTvForgetpassword = finder.castView(view, R.id.login_tv_forgetpassword, "field 'loginTvForgetpassword'");
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main looper
    // re-enables them, so a quick double tap calls forgetPassword once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.forgetPassword(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_btn_confirm, "field 'loginBtnConfirm' and method 'login'");
    target.loginBtnConfirm = finder.castView(view, R.id.login_btn_confirm, "field 'loginBtnConfirm'");
    // The confirm button is debounced like the others. login also disables the button itself while
    // its network request runs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.login(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_btn_register, "field 'loginBtnRegister'");
    target.loginBtnRegister = finder.castView(view, R.id.login_btn_register, "field 'loginBtnRegister'");
    view = finder.findRequiredView(source, R.id.login_third_qq, "field 'loginThirdQQ' and method 'doQQLogin'");
    target.loginThirdQQ = finder.castView(view, R.id.login_third_qq, "field 'loginThirdQQ'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // doQQLogin takes no View, so the click argument p0 is discarded here.
          target.doQQLogin();
        }
      });
    view = finder.findRequiredView(source, R.id.login_third_wechat, "field 'loginThirdWechat' and method 'doWechatLogin'");
    target.loginThirdWechat = finder.castView(view, R.id.login_third_wechat, "field 'loginThirdWechat'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doWechatLogin();
        }
      });
    view = finder.findRequiredView(source, R.id.cb_agreement, "field 'cbAgreement'");
    target.cbAgreement = finder.castView(view, R.id.cb_agreement, "field 'cbAgreement'");
    // The privacy link gets a listener but no field, so unbind has nothing to reset for it.
    view = finder.findRequiredView(source, R.id.tv_privacy, "method 'privacy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.privacy();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_user_agreement, "method 'agreement'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.agreement();
        }
      });
    view = finder.findRequiredView(source, R.id.login_third_huawei, "method 'huaweiLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.huaweiLogin();
        }
      });
    view = finder.findRequiredView(source, R.id.login_callphone, "method 'callPhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.callPhone(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_register_tv, "method 'register'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.register(p0);
        }
      });
  }

  /**
   * Nulls the eight view fields that bind assigned, after the superclass clears its own. Views
   * bound only for clicks have no field to reset.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.loginEtUsername = null;
    target.loginEtPassword = null;
    target.loginTvForgetpassword = null;
    target.loginBtnConfirm = null;
    target.loginBtnRegister = null;
    target.loginThirdQQ = null;
    target.loginThirdWechat = null;
    target.cbAgreement = null;
  }
}
