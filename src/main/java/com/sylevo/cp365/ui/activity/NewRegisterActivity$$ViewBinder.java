/*
 * Binds the register screen's layout views to the activity's fields, after the base class
 * bindings. It also routes clicks on seven of those views to the activity's single onClick, each
 * through a debouncing listener. bind must run after the layout is set, because every lookup goes
 * through findRequiredView and fails when an id is absent. unbind later clears the thirteen fields
 * that bind set, so the activity stops referencing those views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class NewRegisterActivity$$ViewBinder<T extends NewRegisterActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Base bindings run first so the inherited fields are in place before the screen-specific ones
    // below.
    super.bind(finder, target, source);

    View view;
    // The string argument only labels the field or method in the error raised when the view is
    // missing from the layout or has the wrong type.
    view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    target.toolbarActionbar = finder.castView(view, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.castView(view, R.id.et_phone_number, "field 'etPhoneNumber'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    // tv_get_code is both stored as a field and wired to onClick, so one lookup serves both uses.
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_phone_code, "field 'etPhoneCode'");
    target.etPhoneCode = finder.castView(view, R.id.et_phone_code, "field 'etPhoneCode'");
    view = finder.findRequiredView(source, R.id.et_invate_phone, "field 'etInvatePhone'");
    target.etInvatePhone = finder.castView(view, R.id.et_invate_phone, "field 'etInvatePhone'");
    view = finder.findRequiredView(source, R.id.img_weixin, "field 'imgWeixin' and method 'onClick'");
    target.imgWeixin = finder.castView(view, R.id.img_weixin, "field 'imgWeixin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_qq, "field 'imgQq' and method 'onClick'");
    target.imgQq = finder.castView(view, R.id.img_qq, "field 'imgQq'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cb_select_agreement, "field 'cbSelectAgreement'");
    target.cbSelectAgreement = finder.castView(view, R.id.cb_select_agreement, "field 'cbSelectAgreement'");
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = finder.castView(view, R.id.tv_agreement, "field 'tvAgreement'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_process, "field 'llProcess'");
    target.llProcess = finder.castView(view, R.id.ll_process, "field 'llProcess'");
    view = finder.findRequiredView(source, R.id.ll_other_login, "field 'llOtherLogin'");
    target.llOtherLogin = finder.castView(view, R.id.ll_other_login, "field 'llOtherLogin'");
    view = finder.findRequiredView(source, R.id.ll_yuyin_code, "field 'llYuyinCode'");
    target.llYuyinCode = finder.castView(view, R.id.ll_yuyin_code, "field 'llYuyinCode'");
    // tv_next, register_tv_yuyincode and tv_agreement_yinsi are bound for clicks only; the
    // activity keeps no fields for them, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.register_tv_yuyincode, "method 'onClick'");
    view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                        View p0
                ) {
                    target.onClick(p0);
                }
            });

      view = finder.findRequiredView(source, R.id.tv_agreement_yinsi, "method 'onClick'");
      view.setOnClickListener(
              new DebouncingOnClickListener() {
                  @Override public void doClick(
                          View p0
                  ) {
                      target.onClick(p0);
                  }
              });
  }

  @Override public void unbind(T target) {
    // Only the fields are nulled here; the click listeners set in bind stay attached to the views
    // themselves.
    super.unbind(target);

    target.toolbarActionbar = null;
    target.etPhoneNumber = null;
    target.etPassword = null;
    target.tvGetCode = null;
    target.etPhoneCode = null;
    target.etInvatePhone = null;
    target.imgWeixin = null;
    target.imgQq = null;
    target.cbSelectAgreement = null;
    target.tvAgreement = null;
    target.llProcess = null;
    target.llOtherLogin = null;
      target.llYuyinCode = null;
  }
}
