/*
 * Connects SignNameActivity's annotated fields and click handlers to its layout. bind first lets
 * the BaseActivity binder run, then looks up seven views by id, casts each to its field's declared
 * type and stores it on the target. The cancel and confirm views also get listeners that call
 * goCancle and makeSure. unbind clears the same seven fields after the base fields are cleared.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.SignatureView;

public class SignNameActivity$$ViewBinder<T extends SignNameActivity>
        extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the quoted description when an id is missing, so each of
        // these ids must exist in the layout the activity sets.
        view = finder.findRequiredView(source, R.id.consent_user_sign_top, "field 'topSignTv'");
        target.topSignTv = finder.castView(view, R.id.consent_user_sign_top, "field 'topSignTv'");
        view = finder.findRequiredView(source, R.id.consent_user_sign, "field 'consent_user_sign'");
        target.consent_user_sign = finder.castView(view, R.id.consent_user_sign, "field 'consent_user_sign'");
        view = finder.findRequiredView(source, R.id.ll_consent_sign_sure, "field 'll_consent_sign_sure'");
        target.ll_consent_sign_sure = finder.castView(view, R.id.ll_consent_sign_sure, "field 'll_consent_sign_sure'");
        view = finder.findRequiredView(source, R.id.consent_sign_cancle, "field 'consent_sign_cancle' and method 'goCancle'");
        target.consent_sign_cancle = finder.castView(view, R.id.consent_sign_cancle, "field 'consent_sign_cancle'");
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
        // double tap reaches goCancle once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goCancle();
            }
        });
        view = finder.findRequiredView(source, R.id.consent_sign_sure, "field 'consent_sign_sure' and method 'makeSure'");
        target.consent_sign_sure = finder.castView(view, R.id.consent_sign_sure, "field 'consent_sign_sure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.makeSure();
            }
        });
        view = finder.findRequiredView(source, R.id.user_sign_guild, "field 'user_sign_guild'");
        target.user_sign_guild = finder.castView(view, R.id.user_sign_guild, "field 'user_sign_guild'");
        view = finder.findRequiredView(source, R.id.consent_user_sign_rl, "field 'consent_user_sign_rl'");
        target.consent_user_sign_rl = finder.castView(view, R.id.consent_user_sign_rl, "field 'consent_user_sign_rl'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Nulling the fields after unbinding keeps the activity from holding on to views it no
        // longer shows.
        target.topSignTv = null;
        target.consent_user_sign = null;
        target.ll_consent_sign_sure = null;
        target.consent_sign_cancle = null;
        target.consent_sign_sure = null;
        target.user_sign_guild = null;
        target.consent_user_sign_rl = null;
    }
}
