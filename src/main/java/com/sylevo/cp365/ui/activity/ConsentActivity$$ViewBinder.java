/*
 * Binds ConsentActivity's view fields to its layout and wires one click handler. bind looks up
 * each view by id in source, casts it to the field's type and assigns it, then attaches a
 * debounced listener to the sign text that calls goSign. unbind clears the same fields after the
 * base class has cleared its own, so fields are usable only between the two calls.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class ConsentActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.ConsentActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids fails here instead of
   * leaving a null field; the quoted text names the field, and method, for that failure message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so BaseActivity's own fields are bound before this class's.
    super.bind(finder, target, source);
    View view;
    target.consent_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.consent_title, "field 'consent_title'"), R.id.consent_title, "field 'consent_title'");
    target.consent_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.consent_content, "field 'consent_content'"), R.id.consent_content, "field 'consent_content'");
    target.consent_tips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.consent_tips, "field 'consent_tips'"), R.id.consent_tips, "field 'consent_tips'");
    // Kept in a local because the view is used twice: cast into consent_user_sign and given the
    // click listener.
    view = finder.findRequiredView(source, R.id.consent_user_sign, "field 'consent_user_sign' and method 'goSign'");
    target.consent_user_sign = (TextView) finder.castView(view, R.id.consent_user_sign, "field 'consent_user_sign'");
    // The debouncing listener drops clicks that follow in quick succession, so a fast double tap
    // opens the signature screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goSign();
      }
    });
    target.ll_consent_sign_sure = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_consent_sign_sure, "field 'll_consent_sign_sure'"), R.id.ll_consent_sign_sure, "field 'll_consent_sign_sure'");
    target.consent_sign_sure = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.consent_sign_sure, "field 'consent_sign_sure'"), R.id.consent_sign_sure, "field 'consent_sign_sure'");
    // Field names need not match ids: ll_consent_agreement is stored as consentAgreement, the
    // block later captured as the consent image.
    target.consentAgreement = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_consent_agreement, "field 'consentAgreement'"), R.id.ll_consent_agreement, "field 'consentAgreement'");
    target.consentUserSignNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.consent_user_sign_name_tv, "field 'consentUserSignNameTv'"), R.id.consent_user_sign_name_tv, "field 'consentUserSignNameTv'");
    target.consentUserTopImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.consent_user_top_img, "field 'consentUserTopImg'"), R.id.consent_user_top_img, "field 'consentUserTopImg'");
    target.titleNewTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.consent_title_new, "field 'titleNewTv'"), R.id.consent_title_new, "field 'titleNewTv'");
    target.signPic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_consent_user_sign, "field 'signPic'"), R.id.iv_consent_user_sign, "field 'signPic'");
  }

  /**
   * Releases every view bound above so the activity no longer holds references to them.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.consent_title = null;
    target.consent_content = null;
    target.consent_tips = null;
    target.consent_user_sign = null;
    target.ll_consent_sign_sure = null;
    target.consent_sign_sure = null;
    target.consentAgreement = null;
    target.consentUserSignNameTv = null;
    target.consentUserTopImg = null;
    target.titleNewTv = null;
    target.signPic = null;
  }
}
