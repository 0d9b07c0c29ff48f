/*
 * Connects the add-hospital button of GetInstitutionListActivity to its getHospitalName method,
 * after the base binder has bound its own views; unbind only defers to the base class.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class GetInstitutionListActivity$$ViewBinder<T extends GetInstitutionListActivity> extends BaseActivity$$ViewBinder<T>{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.search_addhos_btn, "method 'getHospitalName'");
        // The debouncing listener ignores clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getHospitalName(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);
    }
}
