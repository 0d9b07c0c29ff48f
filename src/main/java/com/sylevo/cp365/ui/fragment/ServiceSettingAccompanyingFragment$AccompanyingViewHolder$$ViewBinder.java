/*
 * Binds the three fields of the accompanying fragment's row holder, each by an id of the same
 * name, and sets them to null in unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ServiceSettingAccompanyingFragment$AccompanyingViewHolder$$ViewBinder<T extends ServiceSettingAccompanyingFragment.AccompanyingViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each line does the lookup and the cast in one expression. findRequiredView throws on a
        // missing id and castView throws on a view whose type does not match the field, so binding
        // stops at the first failure with the earlier fields already set.
        target.serviceAccompanyingIv = finder.castView((View) finder.findRequiredView(source, R.id.serviceAccompanyingIv, "field 'serviceAccompanyingIv'"), R.id.serviceAccompanyingIv, "field 'serviceAccompanyingIv'");
        target.serviceAccompanyingTvheader = finder.castView((View) finder.findRequiredView(source, R.id.serviceAccompanyingTvheader, "field 'serviceAccompanyingTvheader'"), R.id.serviceAccompanyingTvheader, "field 'serviceAccompanyingTvheader'");
        target.serviceAccompanyingTvcontent = finder.castView((View) finder.findRequiredView(source, R.id.serviceAccompanyingTvcontent, "field 'serviceAccompanyingTvcontent'"), R.id.serviceAccompanyingTvcontent, "field 'serviceAccompanyingTvcontent'");
    }

    @Override
    public void unbind(T target) {
        target.serviceAccompanyingIv = null;
        target.serviceAccompanyingTvheader = null;
        target.serviceAccompanyingTvcontent = null;
    }
}
