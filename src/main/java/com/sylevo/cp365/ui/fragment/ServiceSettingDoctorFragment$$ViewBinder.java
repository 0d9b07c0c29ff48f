/*
 * Binds serviceSettingLlDepartment and servicecontentll after the base class's fields, and clears
 * them after the base class's unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ServiceSettingDoctorFragment$$ViewBinder<T extends ServiceSettingDoctorFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Both ids must exist in the fragment's layout; otherwise findRequiredView throws before
        // the second field is set.
        view = finder.findRequiredView(source, R.id.serviceSettingLlDepartment, "field 'serviceSettingLlDepartment'");
        target.serviceSettingLlDepartment = finder.castView(view, R.id.serviceSettingLlDepartment, "field 'serviceSettingLlDepartment'");
        view = finder.findRequiredView(source, R.id.servicecontentll, "field 'servicecontentll'");
        target.servicecontentll = finder.castView(view, R.id.servicecontentll, "field 'servicecontentll'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.serviceSettingLlDepartment = null;
        target.servicecontentll = null;
    }
}
