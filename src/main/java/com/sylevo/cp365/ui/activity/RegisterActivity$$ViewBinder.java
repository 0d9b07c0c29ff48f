/*
 * Connects RegisterActivity to its register-screen views. bind finds each required view by
 * resource id, casts it and stores it in one of the activity's fields. It also attaches click
 * listeners that pass taps to the activity's handler methods. The superclass binding runs first,
 * so inherited views are set before these ones. unbind clears the six fields that bind sets, after
 * the superclass clears its own.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Calling the superclass first binds the base-class views before this screen's views.
    super.bind(finder, target, source);

    // This one variable is reused for each lookup, so each setOnClickListener call attaches to the
    // view found just before it.
    View view;
    // findRequiredView throws if the layout lacks the id. The quoted text names the field or
    // method in that error.
    view = finder.findRequiredView(source, R.id.register_et_username, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.register_et_username, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.register_et_password, "field 'et_Password'");
    target.et_Password = finder.castView(view, R.id.register_et_password, "field 'et_Password'");
    view = finder.findRequiredView(source, R.id.register_et_inputconfirmcode, "field 'et_Inputconfirmcode'");
    target.et_Inputconfirmcode = finder.castView(view, R.id.register_et_inputconfirmcode, "field 'et_Inputconfirmcode'");
    // This view is both stored in a field and used as a click target. Its handler, getVetifycode,
    // takes no view argument, unlike the other handlers.
    view = finder.findRequiredView(source, R.id.register_tv_getconfirmcode, "field 'registerGetconfirmcode' and method 'getVetifycode'");
    target.registerGetconfirmcode = finder.castView(view, R.id.register_tv_getconfirmcode, "field 'registerGetconfirmcode'");
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not fire the
    // request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.getVetifycode();
      }
    });
    view = finder.findRequiredView(source, R.id.register_et_reference, "field 'registerEtReference'");
    target.registerEtReference = finder.castView(view, R.id.register_et_reference, "field 'registerEtReference'");
    view = finder.findRequiredView(source, R.id.register_cb_protocal, "field 'cbProtocal'");
    target.cbProtocal = finder.castView(view, R.id.register_cb_protocal, "field 'cbProtocal'");
    // Views with only a method binding are never stored, and only their listener references the
    // target.
    view = finder.findRequiredView(source, R.id.register_tv_yuyincode, "method 'getYuyinCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.getYuyinCode(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_tv_protocal, "method 'getProtocal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.getProtocal(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_btn_register, "method 'onRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onRegister(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_callphone, "method 'callPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.callPhone(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are nulled here, and the click listeners set in bind stay attached to their
    // views.
    target.et_phone = null;
    target.et_Password = null;
    target.et_Inputconfirmcode = null;
    target.registerGetconfirmcode = null;
    target.registerEtReference = null;
    target.cbProtocal = null;
  }
}
