/*
 * Binds ShopMallActivity's webview_shopmall view into webviewShopmall after the base class
 * bindings and clears that field on unbind; a missing id makes findRequiredView throw.
 */
package com.sylevo.cp365.ui.activity;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ShopMallActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.ShopMallActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    target.webviewShopmall = finder.castView(finder.findRequiredView(source, R.id.webview_shopmall, "field 'webviewShopmall'"), R.id.webview_shopmall, "field 'webviewShopmall'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.webviewShopmall = null;
  }
}
