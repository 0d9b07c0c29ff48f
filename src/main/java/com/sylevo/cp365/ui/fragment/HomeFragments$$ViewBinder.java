/*
 * Binds the home fragment's own views after the base binder has bound the shared ones. bind looks
 * up six required views by resource id, casts each one to its field's type and stores it on the
 * target, and unbind clears the same six fields to null. Both methods call the superclass first,
 * so base-class fields are handled in the same pass.
 */
package com.sylevo.cp365.ui.fragment;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class HomeFragments$$ViewBinder<T extends HomeFragments> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView fails with the quoted field description when the id is absent from the
        // layout, so every id listed here must exist in the inflated view.
        target.myHomePtrFrameLayout = finder.castView(finder.findRequiredView(source, R.id.myptrframelayout, "field 'myHomePtrFrameLayout'"), R.id.myptrframelayout, "field 'myHomePtrFrameLayout'");
        target.rvInquiry = finder.castView(finder.findRequiredView(source, R.id.fragment_main_recycleView, "field 'rvInquiry'"), R.id.fragment_main_recycleView, "field 'rvInquiry'");
        target.mainFragmentNoticeTv = finder.castView(finder.findRequiredView(source, R.id.main_fragment_notice_tv, "field 'mainFragmentNoticeTv'"), R.id.main_fragment_notice_tv, "field 'mainFragmentNoticeTv'");
        target.homeVp = finder.castView(finder.findRequiredView(source, R.id.homepage_vp_home_advertisement, "field 'homeVp'"), R.id.homepage_vp_home_advertisement, "field 'homeVp'");
        target.llViewpagerDots = finder.castView(finder.findRequiredView(source, R.id.homepage_ll_viewpager_dots, "field 'llViewpagerDots'"), R.id.homepage_ll_viewpager_dots, "field 'llViewpagerDots'");
        target.rlAdvContainer = finder.castView(finder.findRequiredView(source, R.id.adv_container, "field 'rlAdvContainer'"), R.id.adv_container, "field 'rlAdvContainer'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Dropping each reference here means the fragment no longer holds views from a destroyed
        // layout.
        target.myHomePtrFrameLayout = null;
        target.rvInquiry = null;
        target.mainFragmentNoticeTv = null;
        target.homeVp = null;
        target.llViewpagerDots = null;
        target.rlAdvContainer = null;
    }
}
