/*
 * Binds the map screen: bind fills three fields and wires two clicks. The bendi_btn view is both a
 * field and a trigger for jumpToMap, while ib_title_back only triggers back. Unbind nulls the
 * three fields after the superclass unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class NewMapViewActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.NewMapViewActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.address_tv, "field 'addressTv'");
    view = finder.findRequiredView(source, R.id.bendi_btn, "field 'bendiBtn' and method 'jumpToMap'");
    target.bendiBtn = finder.castView(view, R.id.bendi_btn, "field 'bendiBtn'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled. target is final so that this anonymous class can call it.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.jumpToMap();
        }
      });
    // No field holds this view, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ib_title_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mapView = null;
    target.addressTv = null;
    target.bendiBtn = null;
  }
}
