/*
 * Attaches TzHomeSaveCenterActivity's plain fields to the views of its layout and routes three row
 * clicks to the activity. bind first runs the BaseActivity binder, then looks up ten views by id,
 * casts each to its field's type and assigns it. The savecenterLianxirenRl, savecenterBaoxianRl
 * and savecenterPlaceRl rows also get listeners that pass the clicked view to target.onClick,
 * which tells them apart by id. unbind clears the same ten fields after the base fields are
 * cleared.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class TzHomeSaveCenterActivity$$ViewBinder<T extends TzHomeSaveCenterActivity>
        extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Each lookup fails with its quoted description if the id is missing, so all ten ids must
        // be present in the layout the activity sets.
        view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
        target.toolbarActionbar = finder.castView(view, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
        view = finder.findRequiredView(source, R.id.savecenter_lianxiren_tv, "field 'savecenterLianxirenTv'");
        target.savecenterLianxirenTv = finder.castView(view, R.id.savecenter_lianxiren_tv, "field 'savecenterLianxirenTv'");
        view = finder.findRequiredView(source, R.id.savecenter_setting_tv, "field 'savecenterSettingTv'");
        target.savecenterSettingTv = finder.castView(view, R.id.savecenter_setting_tv, "field 'savecenterSettingTv'");
        // The description names both the field and onClick, so a missing view reports both
        // bindings that depend on it.
        view = finder.findRequiredView(source, R.id.savecenter_lianxiren_rl, "field 'savecenterLianxirenRl' and method 'onClick'");
        target.savecenterLianxirenRl = finder.castView(view, R.id.savecenter_lianxiren_rl, "field 'savecenterLianxirenRl'");
        // Debouncing ignores repeat clicks in quick succession, so a fast double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so that onClick can switch on its id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.savecenter_baoxian_tv, "field 'savecenterBaoxianTv'");
        target.savecenterBaoxianTv = finder.castView(view, R.id.savecenter_baoxian_tv, "field 'savecenterBaoxianTv'");
        view = finder.findRequiredView(source, R.id.savecenter_baoxian_setting_tv, "field 'savecenterBaoxianSettingTv'");
        target.savecenterBaoxianSettingTv = finder.castView(view, R.id.savecenter_baoxian_setting_tv, "field 'savecenterBaoxianSettingTv'");
        view = finder.findRequiredView(source, R.id.savecenter_baoxian_rl, "field 'savecenterBaoxianRl' and method 'onClick'");
        target.savecenterBaoxianRl = finder.castView(view, R.id.savecenter_baoxian_rl, "field 'savecenterBaoxianRl'");
        // This is the same handler as the row above; the id switch in onClick decides what opens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.savecenter_place_tv, "field 'savecenterPlaceTv'");
        target.savecenterPlaceTv = finder.castView(view, R.id.savecenter_place_tv, "field 'savecenterPlaceTv'");
        view = finder.findRequiredView(source, R.id.savecenter_place_setting_tv, "field 'savecenterPlaceSettingTv'");
        target.savecenterPlaceSettingTv = finder.castView(view, R.id.savecenter_place_setting_tv, "field 'savecenterPlaceSettingTv'");
        view = finder.findRequiredView(source, R.id.savecenter_place_rl, "field 'savecenterPlaceRl' and method 'onClick'");
        target.savecenterPlaceRl = finder.castView(view, R.id.savecenter_place_rl, "field 'savecenterPlaceRl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Fields are cleared in the order they were bound, leaving the activity with no references
        // to the unbound views.
        target.toolbarActionbar = null;
        target.savecenterLianxirenTv = null;
        target.savecenterSettingTv = null;
        target.savecenterLianxirenRl = null;
        target.savecenterBaoxianTv = null;
        target.savecenterBaoxianSettingTv = null;
        target.savecenterBaoxianRl = null;
        target.savecenterPlaceTv = null;
        target.savecenterPlaceSettingTv = null;
        target.savecenterPlaceRl = null;
    }
}
