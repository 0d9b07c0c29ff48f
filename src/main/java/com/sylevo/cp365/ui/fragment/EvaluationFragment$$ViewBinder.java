/*
 * Connects the evaluation form's layout to the fields and click handlers of EvaluationFragment,
 * after the base class has done its own binding. bind looks up twelve views by resource id, casts
 * each one into a field, and attaches debounced click listeners to three of them: the patient
 * signature prompt, the user signature prompt and the confirm button. These call goSign,
 * goSignUser and goUploadPic. unbind clears the same twelve fields after the base class has
 * unbound its own, so the fragment does not keep views once they are released.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class EvaluationFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.EvaluationFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so any fields that BaseFragment declares are bound before this
    // subclass's fields.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with this description if the layout has no view with that id, so
    // renaming an id or a field means changing the layout too.
    view = finder.findRequiredView(source, R.id.evaluation_patient_sign, "field 'evaluation_patient_sign' and method 'goSign'");
    target.evaluation_patient_sign = finder.castView(view, R.id.evaluation_patient_sign, "field 'evaluation_patient_sign'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // cannot start two signature screens or two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goSign();
      }
    });
    view = finder.findRequiredView(source, R.id.evaluation_user_sign, "field 'evaluation_user_sign' and method 'goSignUser'");
    target.evaluation_user_sign = finder.castView(view, R.id.evaluation_user_sign, "field 'evaluation_user_sign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goSignUser();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_evaluation_sign_sure, "field 'll_evaluation_sign_sure'");
    target.ll_evaluation_sign_sure = finder.castView(view, R.id.ll_evaluation_sign_sure, "field 'll_evaluation_sign_sure'");
    view = finder.findRequiredView(source, R.id.evaluation_sign_sure, "field 'evaluation_sign_sure' and method 'goUploadPic'");
    target.evaluation_sign_sure = finder.castView(view, R.id.evaluation_sign_sure, "field 'evaluation_sign_sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goUploadPic();
      }
    });
    view = finder.findRequiredView(source, R.id.user_name, "field 'user_name'");
    target.user_name = finder.castView(view, R.id.user_name, "field 'user_name'");
    view = finder.findRequiredView(source, R.id.user_sex, "field 'user_sex'");
    target.user_sex = finder.castView(view, R.id.user_sex, "field 'user_sex'");
    view = finder.findRequiredView(source, R.id.user_age, "field 'user_age'");
    target.user_age = finder.castView(view, R.id.user_age, "field 'user_age'");
    // The field name differs from the id here. The fragment screenshots this container when it
    // uploads.
    view = finder.findRequiredView(source, R.id.ll_evaluation_agreement, "field 'evaluationAgreement'");
    target.evaluationAgreement = finder.castView(view, R.id.ll_evaluation_agreement, "field 'evaluationAgreement'");
    view = finder.findRequiredView(source, R.id.iv_evaluation_patient_sign, "field 'patientSignPic'");
    target.patientSignPic = finder.castView(view, R.id.iv_evaluation_patient_sign, "field 'patientSignPic'");
    view = finder.findRequiredView(source, R.id.iv_evaluation_user_sign, "field 'userSignPic'");
    target.userSignPic = finder.castView(view, R.id.iv_evaluation_user_sign, "field 'userSignPic'");
    view = finder.findRequiredView(source, R.id.evaluation_list, "field 'evaluationList'");
    target.evaluationList = finder.castView(view, R.id.evaluation_list, "field 'evaluationList'");
    view = finder.findRequiredView(source, R.id.ll_evaluation_list, "field 'LLEvaluationList'");
    target.LLEvaluationList = finder.castView(view, R.id.ll_evaluation_list, "field 'LLEvaluationList'");
  }

  @Override public void unbind(T target) {
    // Every field bound in bind is nulled here. A new binding must get a matching line in this
    // method.
    super.unbind(target);

    target.evaluation_patient_sign = null;
    target.evaluation_user_sign = null;
    target.ll_evaluation_sign_sure = null;
    target.evaluation_sign_sure = null;
    target.user_name = null;
    target.user_sex = null;
    target.user_age = null;
    target.evaluationAgreement = null;
    target.patientSignPic = null;
    target.userSignPic = null;
    target.evaluationList = null;
    target.LLEvaluationList = null;
  }
}
