/*
 * Wires the password-recovery confirmation screen to its layout through ButterKnife. bind looks up
 * four views by id and stores them in the activity's fields. It also attaches debounced click
 * listeners to three views, which call ongetConfirmCode, nextstep and getYuyinCode(view). unbind
 * runs the parent's unbind first and then clears the same four fields, so no view references
 * outlive the layout.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class FindPasswordConfirmActivity$$ViewBinder<T extends FindPasswordConfirmActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so fields inherited from BaseActivity are bound before this
    // screen's own views; unbind mirrors that order.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted description
    // names the field or method in that failure message.
    view = finder.findRequiredView(source, R.id.findpwdconfirm_et_phonenum, "field 'findpwdconfirmetuserphone'");
    target.findpwdconfirmetuserphone = finder.castView(view, R.id.findpwdconfirm_et_phonenum, "field 'findpwdconfirmetuserphone'");
    view = finder.findRequiredView(source, R.id.findpwdconfirm_et_confirmcode, "field 'findpwdconfirmEtConfirmcode'");
    target.findpwdconfirmEtConfirmcode = finder.castView(view, R.id.findpwdconfirm_et_confirmcode, "field 'findpwdconfirmEtConfirmcode'");
    view = finder.findRequiredView(source, R.id.findpwdconfirm_btn_getconfirmcode, "field 'findpwdconfirmBtnGetconfirmcode' and method 'ongetConfirmCode'");
    target.findpwdconfirmBtnGetconfirmcode = finder.castView(view, R.id.findpwdconfirm_btn_getconfirmcode, "field 'findpwdconfirmBtnGetconfirmcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.ongetConfirmCode();
      }
    });
    view = finder.findRequiredView(source, R.id.findpwdconfirm_btn_confirm, "field 'findpwdconfirmBtnConfirm' and method 'nextstep'");
    target.findpwdconfirmBtnConfirm = finder.castView(view, R.id.findpwdconfirm_btn_confirm, "field 'findpwdconfirmBtnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.nextstep();
      }
    });
    // This view is only looked up to attach a listener, so the activity has no field for it and
    // unbind has nothing to clear.
    view = finder.findRequiredView(source, R.id.findPwd_tv_yuyincode, "method 'getYuyinCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.getYuyinCode(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.findpwdconfirmetuserphone = null;
    target.findpwdconfirmEtConfirmcode = null;
    target.findpwdconfirmBtnGetconfirmcode = null;
    target.findpwdconfirmBtnConfirm = null;
  }
}
