/*
 * Binds the views of EvaluationActivity's layout to its fields and wires three of them to click
 * handlers. bind looks up each required view in source, casts it, and stores it on the activity.
 * evaluation_patient_sign, evaluation_user_sign and evaluation_sign_sure also get debounced click
 * listeners that call goSign, goSignUser and goUploadPic. unbind clears the same fields after the
 * base class has cleared its own.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class EvaluationActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.EvaluationActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base activity's views are bound first, so fields declared there are ready before
        // this class adds its own.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the given description if the layout has no view with this
        // id, so a renamed or removed id shows up when the screen opens rather than later as a
        // null field.
        view = finder.findRequiredView(source, R.id.evaluation_patient_sign, "field 'evaluation_patient_sign' and method 'goSign'");
        target.evaluation_patient_sign = finder.castView(view, R.id.evaluation_patient_sign, "field 'evaluation_patient_sign'");
        // Butter Knife's debouncing listener drops a click that arrives before the previous click
        // has been handled, so a quick double tap does not open two signature screens.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.goSign();
            }
        });
        view = finder.findRequiredView(source, R.id.evaluation_user_sign, "field 'evaluation_user_sign' and method 'goSignUser'");
        target.evaluation_user_sign = finder.castView(view, R.id.evaluation_user_sign, "field 'evaluation_user_sign'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.goSignUser();
            }
        });
        // The confirm row is only stored and gets no listener; EvaluationActivity changes its
        // visibility once the user's signature is back.
        target.ll_evaluation_sign_sure = finder.castView(finder.findRequiredView(source, R.id.ll_evaluation_sign_sure, "field 'll_evaluation_sign_sure'"), R.id.ll_evaluation_sign_sure, "field 'll_evaluation_sign_sure'");
        view = finder.findRequiredView(source, R.id.evaluation_sign_sure, "field 'evaluation_sign_sure' and method 'goUploadPic'");
        target.evaluation_sign_sure = finder.castView(view, R.id.evaluation_sign_sure, "field 'evaluation_sign_sure'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.goUploadPic();
            }
        });
        target.user_name = finder.castView(finder.findRequiredView(source, R.id.user_name, "field 'user_name'"), R.id.user_name, "field 'user_name'");
        target.user_sex = finder.castView(finder.findRequiredView(source, R.id.user_sex, "field 'user_sex'"), R.id.user_sex, "field 'user_sex'");
        target.user_age = finder.castView(finder.findRequiredView(source, R.id.user_age, "field 'user_age'"), R.id.user_age, "field 'user_age'");
        target.evaluationAgreement = finder.castView(finder.findRequiredView(source, R.id.ll_evaluation_agreement, "field 'evaluationAgreement'"), R.id.ll_evaluation_agreement, "field 'evaluationAgreement'");
        target.patientSignPic = finder.castView(finder.findRequiredView(source, R.id.iv_evaluation_patient_sign, "field 'patientSignPic'"), R.id.iv_evaluation_patient_sign, "field 'patientSignPic'");
        target.userSignPic = finder.castView(finder.findRequiredView(source, R.id.iv_evaluation_user_sign, "field 'userSignPic'"), R.id.iv_evaluation_user_sign, "field 'userSignPic'");
        target.evaluationList = finder.castView(finder.findRequiredView(source, R.id.evaluation_list, "field 'evaluationList'"), R.id.evaluation_list, "field 'evaluationList'");
        target.LLEvaluationList = finder.castView(finder.findRequiredView(source, R.id.ll_evaluation_list, "field 'LLEvaluationList'"), R.id.ll_evaluation_list, "field 'LLEvaluationList'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here so the activity's views can be released after
        // unbind.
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
