/*
 * Binds and releases the view fields of NursePersonalDetailActivity using ButterKnife's
 * generated-binder pattern. The bind method looks up each layout ID in the given source and casts
 * the result into the matching activity field. The unbind method sets those same fields back to
 * null. Both methods call the superclass binder first, so the views declared on BaseActivity are
 * handled before this class's own fields. The set of fields bound here and the set cleared in
 * unbind must stay in step whenever a view field is added or removed.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * The type parameter accepts NursePersonalDetailActivity or any subclass, so one binder serves
 * them all. Extending the BaseActivity binder is what lets the super calls handle the inherited
 * view fields.
 */
public class NursePersonalDetailActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.NursePersonalDetailActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  /**
   * Each field is filled in two steps. findRequiredView looks the ID up in source and fails with
   * the quoted field description if the view is missing. castView then casts the view to the
   * field's declared type, so a layout whose view type differs from the field's type fails here
   * rather than later in the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This runs first so the base class fields are ready before any subclass field is assigned.
    // Keep this order if more bindings are added.
    super.bind(finder, target, source);

    // The view variable is reused for every lookup. It only carries the result from
    // findRequiredView to the castView call on the next line.
    View view;
    view = finder.findRequiredView(source, R.id.employed_services_content, "field 'mServicesContent'");
    target.mServicesContent = finder.castView(view, R.id.employed_services_content, "field 'mServicesContent'");
    view = finder.findRequiredView(source, R.id.employed_range_content, "field 'mRangeContent'");
    target.mRangeContent = finder.castView(view, R.id.employed_range_content, "field 'mRangeContent'");
    view = finder.findRequiredView(source, R.id.employed_hospital_content, "field 'mHospitalContent'");
    target.mHospitalContent = finder.castView(view, R.id.employed_hospital_content, "field 'mHospitalContent'");
    view = finder.findRequiredView(source, R.id.employed_department_content, "field 'mDepartmentContent'");
    target.mDepartmentContent = finder.castView(view, R.id.employed_department_content, "field 'mDepartmentContent'");
    view = finder.findRequiredView(source, R.id.employed_symptom_content, "field 'mSymptomContent'");
    target.mSymptomContent = finder.castView(view, R.id.employed_symptom_content, "field 'mSymptomContent'");
    // Not every target is a text view. detailDoctorLl, detailNurseworkerLl and the *_rl rows are
    // containers that the activity shows or hides as whole blocks depending on the user type.
    view = finder.findRequiredView(source, R.id.detail_doctor_ll, "field 'detailDoctorLl'");
    target.detailDoctorLl = finder.castView(view, R.id.detail_doctor_ll, "field 'detailDoctorLl'");
    view = finder.findRequiredView(source, R.id.employed_experience_content, "field 'mExperienceContent'");
    target.mExperienceContent = finder.castView(view, R.id.employed_experience_content, "field 'mExperienceContent'");
    view = finder.findRequiredView(source, R.id.employed_workingunit_content, "field 'mWorkingunitContent'");
    target.mWorkingunitContent = finder.castView(view, R.id.employed_workingunit_content, "field 'mWorkingunitContent'");
    // These three IDs feed the editable fields (mDoctorEtGoodat, mDoctorEtEdu, mDoctorEtRes). The
    // activity reads them on commit and sends them to the update request.
    view = finder.findRequiredView(source, R.id.employed_doctor_et_goodat, "field 'mDoctorEtGoodat'");
    target.mDoctorEtGoodat = finder.castView(view, R.id.employed_doctor_et_goodat, "field 'mDoctorEtGoodat'");
    view = finder.findRequiredView(source, R.id.employed_goodat_title, "field 'mGoodatTitle'");
    target.mGoodatTitle = finder.castView(view, R.id.employed_goodat_title, "field 'mGoodatTitle'");
    view = finder.findRequiredView(source, R.id.id_employed_info_tv_educationbg, "field 'meducationTitle'");
    target.meducationTitle = finder.castView(view, R.id.id_employed_info_tv_educationbg, "field 'meducationTitle'");
    view = finder.findRequiredView(source, R.id.employed_doctor_et_edu, "field 'mDoctorEtEdu'");
    target.mDoctorEtEdu = finder.castView(view, R.id.employed_doctor_et_edu, "field 'mDoctorEtEdu'");
    view = finder.findRequiredView(source, R.id.employed_doctor_et_res, "field 'mDoctorEtRes'");
    target.mDoctorEtRes = finder.castView(view, R.id.employed_doctor_et_res, "field 'mDoctorEtRes'");
    // The activity enables and disables mCommitBtn from its text watcher and also registers its
    // own click listener on it. That is why the button is bound as a field here rather than
    // through a click binding.
    view = finder.findRequiredView(source, R.id.employed_commit_btn, "field 'mCommitBtn'");
    target.mCommitBtn = finder.castView(view, R.id.employed_commit_btn, "field 'mCommitBtn'");
    view = finder.findRequiredView(source, R.id.employed_doctor_ll_res, "field 'mDoctorLlRes'");
    target.mDoctorLlRes = finder.castView(view, R.id.employed_doctor_ll_res, "field 'mDoctorLlRes'");
    view = finder.findRequiredView(source, R.id.detail_nurseworker_ll, "field 'detailNurseworkerLl'");
    target.detailNurseworkerLl = finder.castView(view, R.id.detail_nurseworker_ll, "field 'detailNurseworkerLl'");
    view = finder.findRequiredView(source, R.id.employed_workingunit_rl, "field 'workingunit_rl'");
    target.workingunit_rl = finder.castView(view, R.id.employed_workingunit_rl, "field 'workingunit_rl'");
    view = finder.findRequiredView(source, R.id.employed_symptom_rl, "field 'symptom_rl'");
    target.symptom_rl = finder.castView(view, R.id.employed_symptom_rl, "field 'symptom_rl'");
    view = finder.findRequiredView(source, R.id.id_employed_doctor_rl_picture, "field 'picture_title_rl'");
    target.picture_title_rl = finder.castView(view, R.id.id_employed_doctor_rl_picture, "field 'picture_title_rl'");
    view = finder.findRequiredView(source, R.id.id_employed_doctor_rl_result, "field 'employed_result_rl'");
    target.employed_result_rl = finder.castView(view, R.id.id_employed_doctor_rl_result, "field 'employed_result_rl'");
    view = finder.findRequiredView(source, R.id.employed_doctor_rl_picture_content, "field 'picture_list_ll'");
    target.picture_list_ll = finder.castView(view, R.id.employed_doctor_rl_picture_content, "field 'picture_list_ll'");
    view = finder.findRequiredView(source, R.id.employed_practicetime_content, "field 'mPracticeTimeContent'");
    target.mPracticeTimeContent = finder.castView(view, R.id.employed_practicetime_content, "field 'mPracticeTimeContent'");
    // The picture area is bound as one placeholder image, four images, four delete icons and four
    // frames. The activity hides the placeholder and the delete icons. It makes a frame visible
    // and clickable only when the matching certificate photo URL is present.
    view = finder.findRequiredView(source, R.id.insert_pic_default, "field 'img_default'");
    target.img_default = finder.castView(view, R.id.insert_pic_default, "field 'img_default'");
    view = finder.findRequiredView(source, R.id.insert_pic_one, "field 'img_one'");
    target.img_one = finder.castView(view, R.id.insert_pic_one, "field 'img_one'");
    view = finder.findRequiredView(source, R.id.insert_pic_two, "field 'img_two'");
    target.img_two = finder.castView(view, R.id.insert_pic_two, "field 'img_two'");
    view = finder.findRequiredView(source, R.id.insert_pic_three, "field 'img_three'");
    target.img_three = finder.castView(view, R.id.insert_pic_three, "field 'img_three'");
    view = finder.findRequiredView(source, R.id.insert_pic_four, "field 'img_four'");
    target.img_four = finder.castView(view, R.id.insert_pic_four, "field 'img_four'");
    view = finder.findRequiredView(source, R.id.insert_pic_delete_one, "field 'img_delete_one'");
    target.img_delete_one = finder.castView(view, R.id.insert_pic_delete_one, "field 'img_delete_one'");
    view = finder.findRequiredView(source, R.id.insert_pic_delete_two, "field 'img_delete_two'");
    target.img_delete_two = finder.castView(view, R.id.insert_pic_delete_two, "field 'img_delete_two'");
    view = finder.findRequiredView(source, R.id.insert_pic_delete_three, "field 'img_delete_three'");
    target.img_delete_three = finder.castView(view, R.id.insert_pic_delete_three, "field 'img_delete_three'");
    view = finder.findRequiredView(source, R.id.insert_pic_delete_four, "field 'img_delete_four'");
    target.img_delete_four = finder.castView(view, R.id.insert_pic_delete_four, "field 'img_delete_four'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_one, "field 'img_one_fl'");
    target.img_one_fl = finder.castView(view, R.id.insert_pic_fram_one, "field 'img_one_fl'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_two, "field 'img_two_fl'");
    target.img_two_fl = finder.castView(view, R.id.insert_pic_fram_two, "field 'img_two_fl'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_three, "field 'img_three_fl'");
    target.img_three_fl = finder.castView(view, R.id.insert_pic_fram_three, "field 'img_three_fl'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_four, "field 'img_four_fl'");
    target.img_four_fl = finder.castView(view, R.id.insert_pic_fram_four, "field 'img_four_fl'");
  }

  /**
   * Clears every field that bind assigned, in the same order, so the activity no longer holds its
   * views once it is unbound.
   */
  @Override public void unbind(T target) {
    // The superclass clears the inherited fields first, which mirrors the order used in bind.
    super.unbind(target);

    target.mServicesContent = null;
    target.mRangeContent = null;
    target.mHospitalContent = null;
    target.mDepartmentContent = null;
    target.mSymptomContent = null;
    target.detailDoctorLl = null;
    target.mExperienceContent = null;
    target.mWorkingunitContent = null;
    target.mDoctorEtGoodat = null;
    target.mGoodatTitle = null;
    target.meducationTitle = null;
    target.mDoctorEtEdu = null;
    target.mDoctorEtRes = null;
    target.mCommitBtn = null;
    target.mDoctorLlRes = null;
    target.detailNurseworkerLl = null;
    target.workingunit_rl = null;
    target.symptom_rl = null;
    target.picture_title_rl = null;
    target.employed_result_rl = null;
    target.picture_list_ll = null;
    target.mPracticeTimeContent = null;
    target.img_default = null;
    target.img_one = null;
    target.img_two = null;
    target.img_three = null;
    target.img_four = null;
    target.img_delete_one = null;
    target.img_delete_two = null;
    target.img_delete_three = null;
    target.img_delete_four = null;
    target.img_one_fl = null;
    target.img_two_fl = null;
    target.img_three_fl = null;
    target.img_four_fl = null;
  }
}
