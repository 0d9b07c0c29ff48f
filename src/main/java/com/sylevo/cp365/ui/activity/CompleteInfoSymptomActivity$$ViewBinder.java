/*
 * Binds commonFlowlayout and otherFlowlayout of CompleteInfoSymptomActivity after the BaseActivity
 * binder has bound its own fields, and clears both after the base unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class CompleteInfoSymptomActivity$$ViewBinder<T extends CompleteInfoSymptomActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so the base fields are set before these two.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.commonFlowlayout, "field 'commonFlowlayout'");
        target.commonFlowlayout = finder.castView(view, R.id.commonFlowlayout, "field 'commonFlowlayout'");
        view = finder.findRequiredView(source, R.id.otherFlowlayout, "field 'otherFlowlayout'");
        target.otherFlowlayout = finder.castView(view, R.id.otherFlowlayout, "field 'otherFlowlayout'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.commonFlowlayout = null;
        target.otherFlowlayout = null;
    }
}
