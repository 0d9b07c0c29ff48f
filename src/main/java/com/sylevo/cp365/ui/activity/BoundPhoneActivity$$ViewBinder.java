/*
 * Binds BoundPhoneActivity's phone, password, repeat-password and code fields, its two buttons and
 * two rows, after the base binder has set mPtrFrameLayout. Each view is looked up as required, so
 * ButterKnife throws if the layout lacks any of them. The code button calls getVetifycode and the
 * register button calls doBoundPhone with the clicked view, both through debouncing listeners.
 * unbind clears the same fields after the base field.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class BoundPhoneActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.BoundPhoneActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs the base binder first, so mPtrFrameLayout is bound or set to null before the fields
    // below.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_Password'");
    target.et_Password = finder.castView(view, R.id.et_password, "field 'et_Password'");
    view = finder.findRequiredView(source, R.id.et_re_password, "field 'etRePassword'");
    target.etRePassword = finder.castView(view, R.id.et_re_password, "field 'etRePassword'");
    view = finder.findRequiredView(source, R.id.et_inputconfirmcode, "field 'et_Inputconfirmcode'");
    target.et_Inputconfirmcode = finder.castView(view, R.id.et_inputconfirmcode, "field 'et_Inputconfirmcode'");
    view = finder.findRequiredView(source, R.id.btn_register_getconfirmcode, "field 'registerGetconfirmcode' and method 'getVetifycode'");
    target.registerGetconfirmcode = finder.castView(view, R.id.btn_register_getconfirmcode, "field 'registerGetconfirmcode'");
    // DebouncingOnClickListener ignores a tap that follows another before the main thread has
    // handled it, so a quick double tap calls getVetifycode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.getVetifycode();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'register_btn' and method 'doBoundPhone'");
    target.register_btn = finder.castView(view, R.id.btn_register, "field 'register_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The tapped button is passed on as the view argument.
        target.doBoundPhone(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone'");
    target.llPhone = finder.castView(view, R.id.ll_phone, "field 'llPhone'");
    view = finder.findRequiredView(source, R.id.ll_password, "field 'llPassword'");
    target.llPassword = finder.castView(view, R.id.ll_password, "field 'llPassword'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing drops the references to the views after unbind.
    target.et_phone = null;
    target.et_Password = null;
    target.etRePassword = null;
    target.et_Inputconfirmcode = null;
    target.registerGetconfirmcode = null;
    target.register_btn = null;
    target.llPhone = null;
    target.llPassword = null;
  }
}
