/*
 * Connects ServiceSettingNurseFragment's RecyclerView field to its layout view for ButterKnife:
 * bind runs the superclass binding first, then finds nurse_recyclerview in source and casts it
 * into the field.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ServiceSettingNurseFragment$$ViewBinder<T extends ServiceSettingNurseFragment> extends BaseFragment$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.nurse_recyclerview, "field 'nurseRecyclerview'");
        target.nurseRecyclerview = finder.castView(view, R.id.nurse_recyclerview, "field 'nurseRecyclerview'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Dropping the reference here keeps the fragment from holding the destroyed view after
        // unbind.
        target.nurseRecyclerview = null;
    }
}
