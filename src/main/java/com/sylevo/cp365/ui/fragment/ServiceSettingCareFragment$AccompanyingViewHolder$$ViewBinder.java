/*
 * Binds the five fields of ServiceSettingCareFragment's AccompanyingViewHolder, whose ids match
 * the field names, and nulls them again in unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ServiceSettingCareFragment$AccompanyingViewHolder$$ViewBinder<T extends ServiceSettingCareFragment.AccompanyingViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Lookup and cast share one expression per field; a missing id or a wrongly typed view
        // throws, leaving the fields above it bound.
        target.serviceCareIv = finder.castView((View) finder.findRequiredView(source, R.id.serviceCareIv, "field 'serviceCareIv'"), R.id.serviceCareIv, "field 'serviceCareIv'");
        target.serviceCareTvType = finder.castView((View) finder.findRequiredView(source, R.id.serviceCareTvType, "field 'serviceCareTvType'"), R.id.serviceCareTvType, "field 'serviceCareTvType'");
        target.serviceCareTvExperience = finder.castView((View) finder.findRequiredView(source, R.id.serviceCareTvExperience, "field 'serviceCareTvExperience'"), R.id.serviceCareTvExperience, "field 'serviceCareTvExperience'");
        target.serviceCareTvMoney = finder.castView((View) finder.findRequiredView(source, R.id.serviceCareTvMoney, "field 'serviceCareTvMoney'"), R.id.serviceCareTvMoney, "field 'serviceCareTvMoney'");
        target.serviceCareTvContent = finder.castView((View) finder.findRequiredView(source, R.id.serviceCareTvContent, "field 'serviceCareTvContent'"), R.id.serviceCareTvContent, "field 'serviceCareTvContent'");
    }

    @Override
    public void unbind(T target) {
        // unbind clears the same five fields, so the holder stops referring to the row's views.
        target.serviceCareIv = null;
        target.serviceCareTvType = null;
        target.serviceCareTvExperience = null;
        target.serviceCareTvMoney = null;
        target.serviceCareTvContent = null;
    }
}
