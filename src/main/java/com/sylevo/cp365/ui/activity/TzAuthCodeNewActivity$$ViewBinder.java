/*
 * Connects ten views of TzAuthCodeNewActivity to its fields and routes three of their clicks to
 * its onClick. bind looks up each id and casts the view into its field. For the cancel, confirm
 * and refresh views it also sets a debounced listener that passes the tapped view, so onClick must
 * tell them apart by view. There is no base binder to call, and unbind sets all ten fields back to
 * null.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class TzAuthCodeNewActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.TzAuthCodeNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with its quoted description if the id is missing, so all ten ids
    // must be in the layout the activity sets.
    view = finder.findRequiredView(source, R.id.validation_code, "field 'validationCode'");
    target.validationCode = finder.castView(view, R.id.validation_code, "field 'validationCode'");
    view = finder.findRequiredView(source, R.id.validation_code_ll, "field 'validationCodeLl'");
    target.validationCodeLl = finder.castView(view, R.id.validation_code_ll, "field 'validationCodeLl'");
    view = finder.findRequiredView(source, R.id.validation_code_errortv, "field 'validationCodeErrorTv'");
    target.validationCodeErrorTv = finder.castView(view, R.id.validation_code_errortv, "field 'validationCodeErrorTv'");
    view = finder.findRequiredView(source, R.id.validation_code_et, "field 'validationCodeEt'");
    target.validationCodeEt = finder.castView(view, R.id.validation_code_et, "field 'validationCodeEt'");
    // The description names both the field and onClick because this view fills a field and also
    // takes the click listener below.
    view = finder.findRequiredView(source, R.id.validation_code_bottomcancletv, "field 'validationCodeBottomcancletv' and method 'onClick'");
    target.validationCodeBottomcancletv = finder.castView(view, R.id.validation_code_bottomcancletv, "field 'validationCodeBottomcancletv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The tapped view is passed on, so the one onClick serves cancel, confirm and refresh
          // alike.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.validation_code_bottomoktv, "field 'validationCodeBottomoktv' and method 'onClick'");
    target.validationCodeBottomoktv = finder.castView(view, R.id.validation_code_bottomoktv, "field 'validationCodeBottomoktv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.validation_refresh, "field 'validationRefresh' and method 'onClick'");
    target.validationRefresh = finder.castView(view, R.id.validation_refresh, "field 'validationRefresh'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The last three views are fields only, with no click handling.
    view = finder.findRequiredView(source, R.id.tz_authcode_tv_top, "field 'tzAuthcodeTvTop'");
    target.tzAuthcodeTvTop = finder.castView(view, R.id.tz_authcode_tv_top, "field 'tzAuthcodeTvTop'");
    view = finder.findRequiredView(source, R.id.tz_authcode_tv_mid, "field 'tzAuthcodeTvMid'");
    target.tzAuthcodeTvMid = finder.castView(view, R.id.tz_authcode_tv_mid, "field 'tzAuthcodeTvMid'");
    view = finder.findRequiredView(source, R.id.tz_authcode_rl, "field 'tz_authcode_rl'");
    target.tz_authcode_rl = finder.castView(view, R.id.tz_authcode_rl, "field 'tz_authcode_rl'");
  }

  /**
   * Clears the fields only; the three click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.validationCode = null;
    target.validationCodeLl = null;
    target.validationCodeErrorTv = null;
    target.validationCodeEt = null;
    target.validationCodeBottomcancletv = null;
    target.validationCodeBottomoktv = null;
    target.validationRefresh = null;
    target.tzAuthcodeTvTop = null;
    target.tzAuthcodeTvMid = null;
    target.tz_authcode_rl = null;
  }
}
