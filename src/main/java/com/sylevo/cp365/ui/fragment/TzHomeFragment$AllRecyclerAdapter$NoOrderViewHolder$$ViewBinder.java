/*
 * Binds the two views of the no-order holder, an image and a text, by required id lookup and cast,
 * and nulls both on unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class TzHomeFragment$AllRecyclerAdapter$NoOrderViewHolder$$ViewBinder<T extends TzHomeFragment.AllRecyclerAdapter.NoOrderViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If either id is missing from the inflated layout, bind fails here, before noOrderTv is
        // set.
        view = finder.findRequiredView(source, R.id.item_home_noorder_img, "field 'noOrderImg'");
        target.noOrderImg = finder.castView(view, R.id.item_home_noorder_img, "field 'noOrderImg'");
        view = finder.findRequiredView(source, R.id.item_home_noorder_tv, "field 'noOrderTv'");
        target.noOrderTv = finder.castView(view, R.id.item_home_noorder_tv, "field 'noOrderTv'");
    }

    @Override public void unbind(T target) {
        target.noOrderImg = null;
        target.noOrderTv = null;
    }
}
