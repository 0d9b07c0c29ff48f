/*
 * Binds FindPasswordActivity's two password fields and its confirm button after the BaseActivity
 * binder has run, wires the button to the activity's confirm method, and clears the three fields
 * on unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.MyAutoCompleteTextView;

public class FindPasswordActivity$$ViewBinder<T extends FindPasswordActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        target.findpasswordEtnewpwd = (MyAutoCompleteTextView) finder.castView((View) finder.findRequiredView(source, R.id.findpassword_et_newpwd, "field 'findpasswordEtnewpwd'"), R.id.findpassword_et_newpwd, "field 'findpasswordEtnewpwd'");
        View view;
        // One lookup serves both the button field and its click listener, so the listener sits on
        // the same view that the field holds.
        view = (View) finder.findRequiredView(source, R.id.findpassword_btn_confirm, "field 'findpasswordBtnConfirm' and method 'confirm'");
        target.findpasswordBtnConfirm = (Button) finder.castView(view, R.id.findpassword_btn_confirm, "field 'findpasswordBtnConfirm'");
        // DebouncingOnClickListener ignores a repeat click until the first has been dispatched, so
        // a fast double tap reaches confirm only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.confirm(view);
            }
        });
        target.findpwdEtconfirmpwd = (MyAutoCompleteTextView) finder.castView((View) finder.findRequiredView(source, R.id.findpassword_et_confirmpwd, "field 'findpwdEtconfirmpwd'"), R.id.findpassword_et_confirmpwd, "field 'findpwdEtconfirmpwd'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.findpasswordEtnewpwd = null;
        target.findpasswordBtnConfirm = null;
        target.findpwdEtconfirmpwd = null;
    }
}
