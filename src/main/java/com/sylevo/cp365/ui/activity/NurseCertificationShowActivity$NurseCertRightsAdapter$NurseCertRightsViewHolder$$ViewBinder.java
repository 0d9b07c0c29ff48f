/*
 * Binds a rights grid row's image, name text and container layout to views inside the row's item
 * view, and clears all three on unbind. Unlike the activity binder it has no parent binder to
 * call, so it touches only these three fields; each lookup is required, so a row layout lacking
 * one of the ids fails at bind time.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class NurseCertificationShowActivity$NurseCertRightsAdapter$NurseCertRightsViewHolder$$ViewBinder<T extends NurseCertificationShowActivity.NurseCertRightsAdapter.NurseCertRightsViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.ivImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'"), R.id.iv_img, "field 'ivImg'");
        target.tv_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        target.item_view = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_view, "field 'item_view'"), R.id.item_view, "field 'item_view'");
    }

    @Override
    public void unbind(T target) {
        target.ivImg = null;
        target.tv_name = null;
        target.item_view = null;
    }
}
