/*
 * Binds the nursing report screen's views into the activity. bind looks up six required views by
 * id, stores them in the target's fields, and routes clicks on the save button to saveData. unbind
 * clears those fields again. Both call the BaseActivity binder first, so the base views are bound
 * and unbound along with these.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class NursingReportActivity$$ViewBinder<T extends NursingReportActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Base bindings come first. Each findRequiredView below throws with the quoted field name
        // in its message if the id is absent from the layout.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.include_recyclerview, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.name_tv, "field 'tvPatientName'");
        target.tvPatientName = finder.castView(view, R.id.name_tv, "field 'tvPatientName'");
        view = finder.findRequiredView(source, R.id.sex_tv, "field 'tvPatientSex'");
        target.tvPatientSex = finder.castView(view, R.id.sex_tv, "field 'tvPatientSex'");
        view = finder.findRequiredView(source, R.id.age_tv, "field 'tvPatientAge'");
        target.tvPatientAge = finder.castView(view, R.id.age_tv, "field 'tvPatientAge'");
        view = finder.findRequiredView(source, R.id.write_person_tv, "field 'tvWritePerson'");
        target.tvWritePerson = finder.castView(view, R.id.write_person_tv, "field 'tvWritePerson'");
        view = finder.findRequiredView(source, R.id.bottom_btn_ll, "field 'llBottomBtn'");
        target.llBottomBtn = finder.castView(view, R.id.bottom_btn_ll, "field 'llBottomBtn'");
        view = finder.findRequiredView(source, R.id.save_data_btn, "method 'saveData'");
        // The save button is looked up but not stored in a field. DebouncingOnClickListener
        // ignores clicks that land right after one it has just accepted, so a quick double tap
        // sends one save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saveData();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Only the six view fields are nulled; the click listener stays attached to the save
        // button.
        target.mRecyclerView = null;
        target.tvPatientName = null;
        target.tvPatientSex = null;
        target.tvPatientAge = null;
        target.tvWritePerson = null;
        target.llBottomBtn = null;
    }
}
