/*
 * Binds the password-change screen. After the binder it extends has run, bind looks up eight views
 * in the activity by id and stores each in a field; unbind calls the superclass unbind and then
 * nulls the same eight. It attaches no listener, so okBtn gets no click handling from this binder.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The superclass binder runs first, so its fields are set before these. Binding stops at
        // the first missing id, which leaves every later field null.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.mChagepsdll, "field 'mChagepsdll'");
        target.mChagepsdll = finder.castView(view, R.id.mChagepsdll, "field 'mChagepsdll'");
        view = finder.findRequiredView(source, R.id.oldPassWord, "field 'oldPassWord'");
        target.oldPassWord = finder.castView(view, R.id.oldPassWord, "field 'oldPassWord'");
        view = finder.findRequiredView(source, R.id.newPassWord, "field 'newPassWord'");
        target.newPassWord = finder.castView(view, R.id.newPassWord, "field 'newPassWord'");
        view = finder.findRequiredView(source, R.id.repeatPassWord, "field 'repeatPassWord'");
        target.repeatPassWord = finder.castView(view, R.id.repeatPassWord, "field 'repeatPassWord'");
        // The three strength views (passWordWeak, passWordMidding, passWordStrong) are bound like
        // any other field; nothing in this binder decides which one shows.
        view = finder.findRequiredView(source, R.id.passWordWeak, "field 'passWordWeak'");
        target.passWordWeak = finder.castView(view, R.id.passWordWeak, "field 'passWordWeak'");
        view = finder.findRequiredView(source, R.id.passWordMidding, "field 'passWordMidding'");
        target.passWordMidding = finder.castView(view, R.id.passWordMidding, "field 'passWordMidding'");
        view = finder.findRequiredView(source, R.id.passWordStrong, "field 'passWordStrong'");
        target.passWordStrong = finder.castView(view, R.id.passWordStrong, "field 'passWordStrong'");
        view = finder.findRequiredView(source, R.id.okBtn, "field 'okBtn'");
        target.okBtn = finder.castView(view, R.id.okBtn, "field 'okBtn'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mChagepsdll = null;
        target.oldPassWord = null;
        target.newPassWord = null;
        target.repeatPassWord = null;
        target.passWordWeak = null;
        target.passWordMidding = null;
        target.passWordStrong = null;
        target.okBtn = null;
    }
}
