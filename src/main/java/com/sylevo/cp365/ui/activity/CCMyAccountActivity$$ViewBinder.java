/*
 * Attaches the account screen's views and click handlers to a CCMyAccountActivity instance. bind
 * lets the base binder run first, then looks up six required views by resource id, casts them into
 * the target's fields, and gives five more views debounced click listeners that call the target's
 * navigation methods. unbind runs the base unbind and then clears the same six fields. The
 * listeners are not removed. Every id used here must exist in the inflated layout, because
 * findRequiredView fails when a required view is absent.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.autoscrollviewpager.AutoScrollViewPager;

public class CCMyAccountActivity$$ViewBinder<T extends CCMyAccountActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first so that fields inherited from BaseActivity are bound before
        // this screen's own fields.
        super.bind(finder, target, source);
        // The quoted field description is used only to build the error message when the view is
        // missing or cannot be cast to the field's type.
        target.mViewpager = (AutoScrollViewPager) finder.castView((View) finder.findRequiredView(source, R.id.my_account_money_vp, "field 'mViewpager'"), R.id.my_account_money_vp, "field 'mViewpager'");
        target.rl_news_rolling = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_news_rolling, "field 'rl_news_rolling'"), R.id.rl_news_rolling, "field 'rl_news_rolling'");
        target.myaccount_tips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.myaccount_tips, "field 'myaccount_tips'"), R.id.myaccount_tips, "field 'myaccount_tips'");
        target.accountTotalMoneyTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.account_total_money_tv, "field 'accountTotalMoneyTv'"), R.id.account_total_money_tv, "field 'accountTotalMoneyTv'");
        target.canUseMoneyTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.can_use_money_tv, "field 'canUseMoneyTv'"), R.id.can_use_money_tv, "field 'canUseMoneyTv'");
        target.freezeMoneyTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.freeze_money_tv, "field 'freezeMoneyTv'"), R.id.freeze_money_tv, "field 'freezeMoneyTv'");
        ((View) finder.findRequiredView(source, R.id.my_account_detail_btn, "method 'goToMyAccountDetail'")).setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener ignores clicks that arrive before the current click has
            // been handled, so a quick double tap calls the target method only once.
            public void doClick(View p0) {
                target.goToMyAccountDetail();
            }
        });
        ((View) finder.findRequiredView(source, R.id.can_draw_money_detail_ll, "method 'JumptoCanDrawMoneyDetail'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.JumptoCanDrawMoneyDetail();
            }
        });
        ((View) finder.findRequiredView(source, R.id.freeze_money_ll, "method 'JumptoFreezeMoney'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.JumptoFreezeMoney();
            }
        });
        ((View) finder.findRequiredView(source, R.id.draw_detail_btn, "method 'JumpDrawDetail'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.JumpDrawDetail();
            }
        });
        ((View) finder.findRequiredView(source, R.id.draw_money_btn, "method 'JumptoDrawmoeny'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.JumptoDrawmoeny();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Only the view fields are cleared here. The click listeners stay attached to their views.
        target.mViewpager = null;
        target.rl_news_rolling = null;
        target.myaccount_tips = null;
        target.accountTotalMoneyTv = null;
        target.canUseMoneyTv = null;
        target.freezeMoneyTv = null;
    }
}
