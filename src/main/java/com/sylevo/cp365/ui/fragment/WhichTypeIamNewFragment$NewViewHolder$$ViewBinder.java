/*
 * Binds the holder's name, content, head image and background fields by ids equal to their names,
 * and sets all four to null in unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class WhichTypeIamNewFragment$NewViewHolder$$ViewBinder<T extends WhichTypeIamNewFragment.NewViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A missing id or a mismatched view type throws here, so the row layout must hold all four
        // ids.
        target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
        target.tvContent = finder.castView((View) finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'"), R.id.tvContent, "field 'tvContent'");
        target.ivHead = finder.castView((View) finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'"), R.id.ivHead, "field 'ivHead'");
        target.ll_bg = finder.castView((View) finder.findRequiredView(source, R.id.ll_bg, "field 'll_bg'"), R.id.ll_bg, "field 'll_bg'");
    }

    @Override
    public void unbind(T target) {
        target.tvName = null;
        target.tvContent = null;
        target.ivHead = null;
        target.ll_bg = null;
    }
}
