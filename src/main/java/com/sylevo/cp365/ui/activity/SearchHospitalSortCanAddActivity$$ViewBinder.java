/*
 * Connects views in SearchHospitalSortCanAddActivity's layout to its field and click handlers,
 * after the base binder has done its own work. The practice-hospital text view is stored in
 * tvPracticeHospital. It and two other required views get debounced click listeners that call
 * onClick, getHospitalName and addHospital. unbind lets the base class unbind first and then
 * clears the stored field.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class SearchHospitalSortCanAddActivity$$ViewBinder<T extends SearchHospitalSortCanAddActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the given description when the id is missing from source, so
        // all three ids must exist in the layout.
        view = (View) finder.findRequiredView(source, R.id.tv_practice_hospital, "field 'tvPracticeHospital' and method 'onClick'");
        target.tvPracticeHospital = (TextView) finder.castView(view, R.id.tv_practice_hospital, "field 'tvPracticeHospital'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });


        ((View) finder.findRequiredView(source, R.id.search_addhos_btn, "method 'getHospitalName'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getHospitalName(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.search_add_tv, "method 'addHospital'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addHospital(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

       target.tvPracticeHospital = null;
    }
}
