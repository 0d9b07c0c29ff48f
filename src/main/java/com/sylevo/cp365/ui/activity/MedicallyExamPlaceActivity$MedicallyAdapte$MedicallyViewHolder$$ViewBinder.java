/*
 * Binds one row of the exam-place list: bind finds four views inside the row's item view by id and
 * stores each in the holder's field, and unbind sets those fields back to null. It implements
 * ButterKnife.ViewBinder directly, with no superclass binder, because the target is a view holder,
 * not an activity.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MedicallyExamPlaceActivity$MedicallyAdapte$MedicallyViewHolder$$ViewBinder<T extends MedicallyExamPlaceActivity.MedicallyAdapte.MedicallyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is nested inside its cast. If the id is missing from the row, or the view's
        // type does not fit the field, ButterKnife fails with an error quoting the field
        // description given here.
        target.medicallyPlaceItemHospitalNameTv = finder.castView((View) finder.findRequiredView(source, R.id.medicallyPlaceItemHospitalNameTv, "field 'medicallyPlaceItemHospitalNameTv'"), R.id.medicallyPlaceItemHospitalNameTv, "field 'medicallyPlaceItemHospitalNameTv'");
        target.medicallyPlaceItemNurseNameTv = finder.castView((View) finder.findRequiredView(source, R.id.medicallyPlaceItemNurseNameTv, "field 'medicallyPlaceItemNurseNameTv'"), R.id.medicallyPlaceItemNurseNameTv, "field 'medicallyPlaceItemNurseNameTv'");
        target.medicallyPlaceItemPostionTv = finder.castView((View) finder.findRequiredView(source, R.id.medicallyPlaceItemPostionTv, "field 'medicallyPlaceItemPostionTv'"), R.id.medicallyPlaceItemPostionTv, "field 'medicallyPlaceItemPostionTv'");
        target.medicallyPlaceItemCheckbox = finder.castView((View) finder.findRequiredView(source, R.id.medicallyPlaceItemCheckbox, "field 'medicallyPlaceItemCheckbox'"), R.id.medicallyPlaceItemCheckbox, "field 'medicallyPlaceItemCheckbox'");
    }

    @Override
    public void unbind(T target) {
        target.medicallyPlaceItemHospitalNameTv = null;
        target.medicallyPlaceItemNurseNameTv = null;
        target.medicallyPlaceItemPostionTv = null;
        target.medicallyPlaceItemCheckbox = null;
    }
}
