/*
 * Binds HomeFragment's swipe refresh layout, notice text, notice container and recycler view with
 * ButterKnife, and clears them on unbind. No click listeners are attached, so bind and unbind only
 * set and reset four fields after the base binder has run.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        // Each lookup throws if the id is missing from the source or the view is not the field's
        // type, so a layout without these ids fails at bind time.
        target.swiperefreshlayout = finder.castView((View) finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'"), R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
        target.mainFragmentNoticeTv = finder.castView((View) finder.findRequiredView(source, R.id.main_fragment_notice_tv, "field 'mainFragmentNoticeTv'"), R.id.main_fragment_notice_tv, "field 'mainFragmentNoticeTv'");
        target.fragmentMainRecycleView = finder.castView((View) finder.findRequiredView(source, R.id.fragment_main_recycleView, "field 'fragmentMainRecycleView'"), R.id.fragment_main_recycleView, "field 'fragmentMainRecycleView'");
        target.mainNoticeLl = finder.castView((View) finder.findRequiredView(source, R.id.main_notice_ll, "field 'mainNoticeLl'"), R.id.main_notice_ll, "field 'mainNoticeLl'");
    }

    @Override
    public void unbind(T target) {
        // Base fields are cleared first, then the four fields bind set, so the fragment holds no
        // view references afterwards.
        super.unbind(target);

        target.swiperefreshlayout = null;
        target.mainFragmentNoticeTv = null;
        target.fragmentMainRecycleView = null;
        target.mainNoticeLl = null;
    }
}
