/*
 * Binds the personal detail screen. After the superclass binder runs, bind looks up thirty-five
 * views in the activity by id and stores each in its field; unbind calls the superclass unbind and
 * then nulls the same thirty-five. The binder only wires fields and attaches no listener, not even
 * to mCommitBtn or the delete icons, so it gives no view any click behaviour.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class PersonalDetailActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.PersonalDetailActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binder goes first, and if it fails, none of the fields below are set.
    super.bind(finder, target, source);

    // A single local carries each found view into castView, whose target type comes from the field
    // being assigned.
    View view;
    // Four image slots, one to four, are bound in order. Their frames (img_one_fl and so on) and
    // delete icons (img_delete_one and so on) follow with matching suffixes further down.
    view = finder.findRequiredView(source, R.id.img_one, "field 'img_one'");
    target.img_one = finder.castView(view, R.id.img_one, "field 'img_one'");
    view = finder.findRequiredView(source, R.id.img_two, "field 'img_two'");
    target.img_two = finder.castView(view, R.id.img_two, "field 'img_two'");
    view = finder.findRequiredView(source, R.id.img_three, "field 'img_three'");
    target.img_three = finder.castView(view, R.id.img_three, "field 'img_three'");
    view = finder.findRequiredView(source, R.id.img_four, "field 'img_four'");
    target.img_four = finder.castView(view, R.id.img_four, "field 'img_four'");
    view = finder.findRequiredView(source, R.id.img_one_fl, "field 'img_one_fl'");
    target.img_one_fl = finder.castView(view, R.id.img_one_fl, "field 'img_one_fl'");
    view = finder.findRequiredView(source, R.id.img_two_fl, "field 'img_two_fl'");
    target.img_two_fl = finder.castView(view, R.id.img_two_fl, "field 'img_two_fl'");
    view = finder.findRequiredView(source, R.id.img_three_fl, "field 'img_three_fl'");
    target.img_three_fl = finder.castView(view, R.id.img_three_fl, "field 'img_three_fl'");
    view = finder.findRequiredView(source, R.id.img_four_fl, "field 'img_four_fl'");
    target.img_four_fl = finder.castView(view, R.id.img_four_fl, "field 'img_four_fl'");
    // Here the field name departs from the id (mDoctorLlRes from doctor_ll_res). Lookups go by the
    // id, and the quoted field name is only used in an error message.
    view = finder.findRequiredView(source, R.id.doctor_ll_res, "field 'mDoctorLlRes'");
    target.mDoctorLlRes = finder.castView(view, R.id.doctor_ll_res, "field 'mDoctorLlRes'");
    // mCommitBtn is bound as a field only; this binder adds no click listener to it.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mCommitBtn'");
    target.mCommitBtn = finder.castView(view, R.id.btn_commit, "field 'mCommitBtn'");
    // The id constant is spelled symtomrl while the field is symptom_rl. The lookup needs
    // R.id.symtomrl to exist in the layout and the field to accept that view's type.
    view = finder.findRequiredView(source, R.id.symtomrl, "field 'symptom_rl'");
    target.symptom_rl = finder.castView(view, R.id.symtomrl, "field 'symptom_rl'");
    view = finder.findRequiredView(source, R.id.workingunitrl, "field 'workingunit_rl'");
    target.workingunit_rl = finder.castView(view, R.id.workingunitrl, "field 'workingunit_rl'");
    view = finder.findRequiredView(source, R.id.picture_title_rl, "field 'picture_title_rl'");
    target.picture_title_rl = finder.castView(view, R.id.picture_title_rl, "field 'picture_title_rl'");
    view = finder.findRequiredView(source, R.id.picture_list_ll, "field 'picture_list_ll'");
    target.picture_list_ll = finder.castView(view, R.id.picture_list_ll, "field 'picture_list_ll'");
    // employed_result_rl and the other container fields are looked up like the text fields; bind
    // stores them but changes nothing on them.
    view = finder.findRequiredView(source, R.id.employed_result_rl, "field 'employed_result_rl'");
    target.employed_result_rl = finder.castView(view, R.id.employed_result_rl, "field 'employed_result_rl'");
    view = finder.findRequiredView(source, R.id.goodat_title, "field 'mGoodatTitle'");
    target.mGoodatTitle = finder.castView(view, R.id.goodat_title, "field 'mGoodatTitle'");
    view = finder.findRequiredView(source, R.id.eduback_title, "field 'meducationTitle'");
    target.meducationTitle = finder.castView(view, R.id.eduback_title, "field 'meducationTitle'");
    // detailDoctorLl and detailNurseworkerLl are both required, so the layout must contain both
    // ids for bind to get past this point.
    view = finder.findRequiredView(source, R.id.detail_doctor_ll, "field 'detailDoctorLl'");
    target.detailDoctorLl = finder.castView(view, R.id.detail_doctor_ll, "field 'detailDoctorLl'");
    view = finder.findRequiredView(source, R.id.detail_nurseworker_ll, "field 'detailNurseworkerLl'");
    target.detailNurseworkerLl = finder.castView(view, R.id.detail_nurseworker_ll, "field 'detailNurseworkerLl'");
    // The three doctor_et ids each go into their own field. A view of a type other than the
    // field's makes castView fail with that field named.
    view = finder.findRequiredView(source, R.id.doctor_et_goodat, "field 'mDoctorEtGoodat'");
    target.mDoctorEtGoodat = finder.castView(view, R.id.doctor_et_goodat, "field 'mDoctorEtGoodat'");
    view = finder.findRequiredView(source, R.id.doctor_et_edu, "field 'mDoctorEtEdu'");
    target.mDoctorEtEdu = finder.castView(view, R.id.doctor_et_edu, "field 'mDoctorEtEdu'");
    view = finder.findRequiredView(source, R.id.doctor_et_res, "field 'mDoctorEtRes'");
    target.mDoctorEtRes = finder.castView(view, R.id.doctor_et_res, "field 'mDoctorEtRes'");
    // From here the content fields are bound in sequence. A missing id partway through stops bind,
    // leaving the failed field and every later one unset.
    view = finder.findRequiredView(source, R.id.services_content, "field 'mServicesContent'");
    target.mServicesContent = finder.castView(view, R.id.services_content, "field 'mServicesContent'");
    view = finder.findRequiredView(source, R.id.range_content, "field 'mRangeContent'");
    target.mRangeContent = finder.castView(view, R.id.range_content, "field 'mRangeContent'");
    view = finder.findRequiredView(source, R.id.hospital_content, "field 'mHospitalContent'");
    target.mHospitalContent = finder.castView(view, R.id.hospital_content, "field 'mHospitalContent'");
    view = finder.findRequiredView(source, R.id.department_content, "field 'mDepartmentContent'");
    target.mDepartmentContent = finder.castView(view, R.id.department_content, "field 'mDepartmentContent'");
    view = finder.findRequiredView(source, R.id.pratictime_content, "field 'mPracticeTimeContent'");
    target.mPracticeTimeContent = finder.castView(view, R.id.pratictime_content, "field 'mPracticeTimeContent'");
    view = finder.findRequiredView(source, R.id.symptom_content, "field 'mSymptomContent'");
    target.mSymptomContent = finder.castView(view, R.id.symptom_content, "field 'mSymptomContent'");
    view = finder.findRequiredView(source, R.id.experience_content, "field 'mExperienceContent'");
    target.mExperienceContent = finder.castView(view, R.id.experience_content, "field 'mExperienceContent'");
    view = finder.findRequiredView(source, R.id.workingunit_content, "field 'mWorkingunitContent'");
    target.mWorkingunitContent = finder.castView(view, R.id.workingunit_content, "field 'mWorkingunitContent'");
    // The four delete icons are bound like the images above; bind neither hides nor shows them.
    view = finder.findRequiredView(source, R.id.img_delete_one, "field 'img_delete_one'");
    target.img_delete_one = finder.castView(view, R.id.img_delete_one, "field 'img_delete_one'");
    view = finder.findRequiredView(source, R.id.img_delete_two, "field 'img_delete_two'");
    target.img_delete_two = finder.castView(view, R.id.img_delete_two, "field 'img_delete_two'");
    view = finder.findRequiredView(source, R.id.img_delete_three, "field 'img_delete_three'");
    target.img_delete_three = finder.castView(view, R.id.img_delete_three, "field 'img_delete_three'");
    view = finder.findRequiredView(source, R.id.img_delete_four, "field 'img_delete_four'");
    target.img_delete_four = finder.castView(view, R.id.img_delete_four, "field 'img_delete_four'");
    // img_default is the last lookup, so it is set only when every earlier id was found.
    view = finder.findRequiredView(source, R.id.img_default, "field 'img_default'");
    target.img_default = finder.castView(view, R.id.img_default, "field 'img_default'");
  }

  @Override public void unbind(T target) {
    // Clearing starts with the superclass unbind and then goes through the fields in the same
    // order as bind.
    super.unbind(target);

    // All thirty-five fields set in bind are nulled here; a field bound without a matching line
    // here would keep its view after unbind.
    target.img_one = null;
    target.img_two = null;
    target.img_three = null;
    target.img_four = null;
    target.img_one_fl = null;
    target.img_two_fl = null;
    target.img_three_fl = null;
    target.img_four_fl = null;
    target.mDoctorLlRes = null;
    target.mCommitBtn = null;
    target.symptom_rl = null;
    target.workingunit_rl = null;
    target.picture_title_rl = null;
    target.picture_list_ll = null;
    target.employed_result_rl = null;
    target.mGoodatTitle = null;
    target.meducationTitle = null;
    target.detailDoctorLl = null;
    target.detailNurseworkerLl = null;
    target.mDoctorEtGoodat = null;
    target.mDoctorEtEdu = null;
    target.mDoctorEtRes = null;
    target.mServicesContent = null;
    target.mRangeContent = null;
    target.mHospitalContent = null;
    target.mDepartmentContent = null;
    target.mPracticeTimeContent = null;
    target.mSymptomContent = null;
    target.mExperienceContent = null;
    target.mWorkingunitContent = null;
    target.img_delete_one = null;
    target.img_delete_two = null;
    target.img_delete_three = null;
    target.img_delete_four = null;
    target.img_default = null;
  }
}
