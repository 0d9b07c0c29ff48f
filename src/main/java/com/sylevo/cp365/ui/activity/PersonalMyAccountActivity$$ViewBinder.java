/*
 * Binds the account screen's views into the activity's fields and attaches debounced click
 * handlers. The withdraw button opens the withdrawal flow, the list header toggles the detail
 * list, and the status row opens the withdrawal records. Every lookup uses findRequiredView, so a
 * layout missing one of these ids fails during binding rather than later. Unbind nulls each field
 * that bind set.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class PersonalMyAccountActivity$$ViewBinder<T extends PersonalMyAccountActivity> extends BaseActivity$$ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        target.myaccountBalance = finder.castView((View) finder.findRequiredView(source, R.id.myaccount_balance, "field 'myaccountBalance'"), R.id.myaccount_balance, "field 'myaccountBalance'");
        // One lookup serves both the field and the click handler, and its description names both,
        // so an error for a missing view mentions each use.
        View view = (View) finder.findRequiredView(source, R.id.myaccount_drawmoney, "field 'myaccountDrawmoney' and method 'JumptoDrawmoeny'");
        target.myaccountDrawmoney = finder.castView(view, R.id.myaccount_drawmoney, "field 'myaccountDrawmoney'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.JumptoDrawmoeny();
            }
        });
        target.myaccountDrawmoneyArrowtip = finder.castView((View) finder.findRequiredView(source, R.id.myaccount_drawmoney_arrowtip, "field 'myaccountDrawmoneyArrowtip'"), R.id.myaccount_drawmoney_arrowtip, "field 'myaccountDrawmoneyArrowtip'");
        View view_1 = (View) finder.findRequiredView(source, R.id.myaccount_showlist_ll, "field 'myaccountShowlistLl' and method 'OpenListShow'");
        target.myaccountShowlistLl = finder.castView(view_1, R.id.myaccount_showlist_ll, "field 'myaccountShowlistLl'");
        // Tapping this row calls OpenListShow, which flips the list's visibility and swaps the
        // arrow image.
        view_1.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.OpenListShow();
            }
        });
        target.myaccountListRecyclerview = finder.castView((View) finder.findRequiredView(source, R.id.myaccount_list_recyclerview, "field 'myaccountListRecyclerview'"), R.id.myaccount_list_recyclerview, "field 'myaccountListRecyclerview'");
        // The status row is both kept as a field and wired to open the withdrawal detail screen.
        View view_2 = (View) finder.findRequiredView(source, R.id.ll_user_status, "field 'user_status_ll' and method 'JumpDrawDetail'");
        target.user_status_ll = finder.castView(view_2, R.id.ll_user_status, "field 'user_status_ll'");
        view_2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.JumpDrawDetail();
            }
        });
        target.myaccount_tips = finder.castView((View) finder.findRequiredView(source, R.id.myaccount_tips, "field 'myaccount_tips'"), R.id.myaccount_tips, "field 'myaccount_tips'");
        target.rl_news_rolling = finder.castView((View) finder.findRequiredView(source, R.id.rl_news_rolling, "field 'rl_news_rolling'"), R.id.rl_news_rolling, "field 'rl_news_rolling'");
    }

    /**
     * Runs the parent binder's cleanup first, then drops every reference bound here so the
     * activity holds no views after unbinding.
     */
    public void unbind(T target) {
        super.unbind(target);

        target.myaccountBalance = null;
        target.myaccountDrawmoney = null;
        target.myaccountDrawmoneyArrowtip = null;
        target.myaccountShowlistLl = null;
        target.myaccountListRecyclerview = null;
        target.user_status_ll = null;
        target.myaccount_tips = null;
        target.rl_news_rolling = null;
    }
}
