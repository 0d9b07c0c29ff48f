/*
 * Binds the exam-place screen's RecyclerView into the activity's mRecyclerView after the base
 * class has done its own binding. It fails if the layout lacks that view, and it clears the field
 * again on unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MedicallyExamPlaceActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MedicallyExamPlaceActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.medically_exam_place_recyclerview, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.medically_exam_place_recyclerview, "field 'mRecyclerView'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Dropping the reference after the base unbind keeps the target from holding the old view
        // once it has been unbound.
        target.mRecyclerView = null;
    }
}
