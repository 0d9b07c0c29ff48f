/*
 * Binds the picture, the name text and the root layout of one grid cell to the fields of its view
 * holder, and nulls them again on unbind. It implements ViewBinder directly, with no parent binder
 * to call first.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class NurseCertificationSelectActivity$NurseCertRightsAdapter$NurseCertRightsViewHolder$$ViewBinder<T extends NurseCertificationSelectActivity.NurseCertRightsAdapter.NurseCertRightsViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // A missing id makes findRequiredView fail, and the description string names the field.
        view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
        target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.item_view, "field 'item_view'");
        target.item_view = finder.castView(view, R.id.item_view, "field 'item_view'");
    }

    @Override
    public void unbind(T target) {

        target.ivImg = null;
        target.tv_name = null;
        target.item_view = null;
    }
}
