/*
 * Binds NurseCertificationNormalActivity's view fields to its layout and hooks the copy view up to
 * the activity's clickCopy. bind calls the BaseActivity binder first. Then, for each field, it
 * finds the view by id, casts it to the field type and assigns it. unbind clears the base fields
 * and then every field assigned here. The activity triggers bind through ButterKnife.bind(this)
 * after its content view is set.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class NurseCertificationNormalActivity$$ViewBinder<T extends NurseCertificationNormalActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Inherited fields are bound first, so they are ready before any view found here is used.
        super.bind(finder, target, source);
        View view;
        // A missing id makes findRequiredView throw with the quoted field name, and a view of the
        // wrong type makes castView throw. A mismatched layout therefore fails at bind time rather
        // than leaving a null field behind.
        view = finder.findRequiredView(source, R.id.tv_cert_rights, "field 'tv_cert_rights'");
        target.tv_cert_rights = (TextView) finder.castView(view, R.id.tv_cert_rights, "field 'tv_cert_rights'");
        view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
        target.recycleView = (RecyclerView) finder.castView(view, R.id.recycleView, "field 'recycleView'");
        view = finder.findRequiredView(source, R.id.iv_wechat_qr, "field 'iv_wechat_qr'");
        target.iv_wechat_qr = (ImageView) finder.castView(view, R.id.iv_wechat_qr, "field 'iv_wechat_qr'");
        view = finder.findRequiredView(source, R.id.tv_accountBank, "field 'tv_accountBank'");
        target.tv_accountBank = (TextView) finder.castView(view, R.id.tv_accountBank, "field 'tv_accountBank'");
        view = finder.findRequiredView(source, R.id.tv_accountNumber, "field 'tv_accountNumber'");
        target.tv_accountNumber = (TextView) finder.castView(view, R.id.tv_accountNumber, "field 'tv_accountNumber'");
        view = finder.findRequiredView(source, R.id.tv_accountCompany, "field 'tv_accountCompany'");
        target.tv_accountCompany = (TextView) finder.castView(view, R.id.tv_accountCompany, "field 'tv_accountCompany'");
        view = finder.findRequiredView(source, R.id.tv_pay_weiter, "field 'tv_pay_weiter'");
        target.tv_pay_weiter = (TextView) finder.castView(view, R.id.tv_pay_weiter, "field 'tv_pay_weiter'");
        // No field keeps the copy view; it is found only so the click handler can be attached,
        // which is why unbind does not touch it.
        view = finder.findRequiredView(source, R.id.tv_copy, "method 'clickCopy'");
        // Further clicks are dropped until the main thread runs again after the first, so a rapid
        // double tap calls clickCopy once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickCopy();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the old view tree be freed; the listener remains on the copy
        // view and is released along with it.
        super.unbind(target);
        target.tv_cert_rights = null;
        target.recycleView = null;
        target.iv_wechat_qr = null;
        target.tv_accountBank = null;
        target.tv_accountNumber = null;
        target.tv_accountCompany = null;
        target.tv_pay_weiter = null;
    }
}
