/*
 * Connects the activity's views to its fields and click methods, after the parent binder has bound
 * the base activity's own views. bind looks up each id in source, casts it to the field's type and
 * stores it on the target. ll_normal and ll_gold both send clicks to onClickView, the agreement
 * link sends them to toCertAgreement, and the confirm button sends them to onConfirmClick. unbind
 * clears the same fields again, after the parent has cleared its own.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class NurseCertificationSelectActivity$$ViewBinder<T extends NurseCertificationSelectActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binds first, so the base activity's fields are ready before this activity's
        // views are looked up.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails if the id is missing from the layout, and the quoted description
        // names the field or method in that error.
        view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
        target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
        view = finder.findRequiredView(source, R.id.tv_normal_cert_name, "field 'tv_normal_cert_name'");
        target.tv_normal_cert_name = finder.castView(view, R.id.tv_normal_cert_name, "field 'tv_normal_cert_name'");
        view = finder.findRequiredView(source, R.id.tv_normal_cert_price, "field 'tv_normal_cert_price'");
        target.tv_normal_cert_price = finder.castView(view, R.id.tv_normal_cert_price, "field 'tv_normal_cert_price'");
        view = finder.findRequiredView(source, R.id.ll_normal, "field 'll_normal' and method 'onClickView'");
        target.ll_normal = finder.castView(view, R.id.ll_normal, "field 'll_normal'");
        // DebouncingOnClickListener drops a click that comes before the previous one has been
        // handled, so a quick double tap runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so that onClickView can branch on its id, which
                // lets both tier layouts share one handler.
                target.onClickView(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_gold_cert_name, "field 'tv_gold_cert_name'");
        target.tv_gold_cert_name = finder.castView(view, R.id.tv_gold_cert_name, "field 'tv_gold_cert_name'");
        view = finder.findRequiredView(source, R.id.tv_cert_price_gold, "field 'tv_cert_price_gold'");
        target.tv_cert_price_gold = finder.castView(view, R.id.tv_cert_price_gold, "field 'tv_cert_price_gold'");
        view = finder.findRequiredView(source, R.id.ll_gold, "field 'll_gold' and method 'onClickView'");
        target.ll_gold = finder.castView(view, R.id.ll_gold, "field 'll_gold'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_normal_cert, "field 'll_normal_cert'");
        target.ll_normal_cert = finder.castView(view, R.id.ll_normal_cert, "field 'll_normal_cert'");
        view = finder.findRequiredView(source, R.id.cb_select_agreement, "field 'cb_select_agreement'");
        target.cb_select_agreement = finder.castView(view, R.id.cb_select_agreement, "field 'cb_select_agreement'");
        view = finder.findRequiredView(source, R.id.tv_normal_cert_agreement, "field 'tv_normal_cert_agreement' and method 'toCertAgreement'");
        target.tv_normal_cert_agreement = finder.castView(view, R.id.tv_normal_cert_agreement, "field 'tv_normal_cert_agreement'");
        // The agreement link is both stored in a field and given a click handler that takes no
        // arguments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toCertAgreement();
            }
        });
        // The confirm button is looked up only to attach its click handler, so it has no field to
        // set or clear.
        view = finder.findRequiredView(source, R.id.btn_cert_confirm, "method 'onConfirmClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Nulling every bound field drops the references to the views, so they are not used after
        // the layout is gone.
        target.recycleView = null;
        target.tv_normal_cert_name = null;
        target.tv_normal_cert_price = null;
        target.ll_normal = null;
        target.tv_gold_cert_name = null;
        target.tv_cert_price_gold = null;
        target.ll_gold = null;
        target.ll_normal_cert = null;
        target.cb_select_agreement = null;
        target.tv_normal_cert_agreement = null;
    }
}
