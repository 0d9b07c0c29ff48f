/*
 * Binds the map screen's address text and map view into the activity after the base binding. It
 * routes clicks on the navigate and call buttons to jumpToMap and CallPhone through debouncing
 * listeners, and unbind clears the two view fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class MedicallyMapViewActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MedicallyMapViewActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'");
        target.addressTv = finder.castView(view, R.id.address_tv, "field 'addressTv'");
        view = finder.findRequiredView(source, R.id.bdmapView, "field 'mapView'");
        target.mapView = finder.castView(view, R.id.bdmapView, "field 'mapView'");
        // Each required lookup throws if the id is absent from the layout; the message names the
        // field or method that needed it.
        view = finder.findRequiredView(source, R.id.bendimap_btn, "method 'jumpToMap'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.jumpToMap();
            }
        });
        view = finder.findRequiredView(source, R.id.call_btn, "method 'CallPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.CallPhone();
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.addressTv = null;
        target.mapView = null;
    }
}
