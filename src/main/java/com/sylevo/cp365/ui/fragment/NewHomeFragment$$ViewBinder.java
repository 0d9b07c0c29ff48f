/*
 * Looks up the home screen's views by id in the given source, assigns them to NewHomeFragment's
 * fields, and attaches one click handler. It calls the parent binder first in both directions, so
 * the base class's fields are bound before these and cleared before these. Every lookup is
 * required: if an id is missing, or its view has the wrong type, bind fails at that point with the
 * quoted field description. The fragment may only read these fields between bind and unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * The bound type is generic, so a subclass of NewHomeFragment can use this binder and also add its
 * own bindings.
 */
public class NewHomeFragment$$ViewBinder<T extends NewHomeFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binds the base-class fields first, so a missing base view fails before any
        // field here is touched.
        super.bind(finder, target, source);

        target.myHomePtrFrameLayout = finder.castView(finder.findRequiredView(source, R.id.myptrframelayout, "field 'myHomePtrFrameLayout'"), R.id.myptrframelayout, "field 'myHomePtrFrameLayout'");
        target.rvInquiry = finder.castView(finder.findRequiredView(source, R.id.fragment_main_recycleView, "field 'rvInquiry'"), R.id.fragment_main_recycleView, "field 'rvInquiry'");
        target.mainFragmentNoticeTv = finder.castView(finder.findRequiredView(source, R.id.main_fragment_notice_tv, "field 'mainFragmentNoticeTv'"), R.id.main_fragment_notice_tv, "field 'mainFragmentNoticeTv'");
        target.homeVp = finder.castView(finder.findRequiredView(source, R.id.homepage_vp_home_advertisement, "field 'homeVp'"), R.id.homepage_vp_home_advertisement, "field 'homeVp'");
        target.llViewpagerDots = finder.castView(finder.findRequiredView(source, R.id.homepage_ll_viewpager_dots, "field 'llViewpagerDots'"), R.id.homepage_ll_viewpager_dots, "field 'llViewpagerDots'");
        target.rlAdvContainer = finder.castView(finder.findRequiredView(source, R.id.adv_container, "field 'rlAdvContainer'"), R.id.adv_container, "field 'rlAdvContainer'");
        target.mHomeScrollView = finder.castView(finder.findRequiredView(source, R.id.home_scrollview, "field 'mHomeScrollView'"), R.id.home_scrollview, "field 'mHomeScrollView'");
        target.iv_review = finder.castView(finder.findRequiredView(source, R.id.review_iv, "field 'iv_review'"), R.id.review_iv, "field 'iv_review'");
        target.tv_review_tab = finder.castView(finder.findRequiredView(source, R.id.review_tab_tv, "field 'tv_review_tab'"), R.id.review_tab_tv, "field 'tv_review_tab'");
        View view;
        // The view goes into a local because it serves both the field and the click listener, and
        // the description names both so a failure reports either use.
        view = finder.findRequiredView(source, R.id.review_tv, "field 'tv_review' and method 'queryOrderFunction'");
        target.tv_review = finder.castView(view, R.id.review_tv, "field 'tv_review'");
        // A debouncing listener drops repeat taps that arrive before it re-enables itself, so one
        // rapid double tap calls queryOrderFunction once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // This uses the captured final target, so the listener stays tied to this fragment
                // instance until the view drops the listener.
                target.queryOrderFunction();
            }
        });
        target.ll_review = finder.castView(finder.findRequiredView(source, R.id.review_ll, "field 'll_review'"), R.id.review_ll, "field 'll_review'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Nulling the fields lets the old views be released; the click listener set on tv_review
        // is not removed here.
        target.myHomePtrFrameLayout = null;
        target.rvInquiry = null;
        target.mainFragmentNoticeTv = null;
        target.homeVp = null;
        target.llViewpagerDots = null;
        target.rlAdvContainer = null;
        target.mHomeScrollView = null;
        target.iv_review = null;
        target.tv_review_tab = null;
        target.tv_review = null;
        target.ll_review = null;
    }
}
