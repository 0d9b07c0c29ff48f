/*
 * Binds the seven views of the shared account layout that the withdrawal-record list uses. It
 * includes three header sections that the activity hides and the RecyclerView that shows the rows.
 * Each field is required, so a missing id makes bind throw, and unbind nulls every field after the
 * base class unbinds.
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

import com.sylevo.cp365.R;

public class PersonalDrawmoneyRecordActivity$$ViewBinder<T extends PersonalDrawmoneyRecordActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base-class views are bound before this screen's own fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.myaccount_balance, "field 'myaccountBalance'");
    target.myaccountBalance = finder.castView(view, R.id.myaccount_balance, "field 'myaccountBalance'");
    view = finder.findRequiredView(source, R.id.myaccount_drawmoney, "field 'myaccountDrawmoney'");
    target.myaccountDrawmoney = finder.castView(view, R.id.myaccount_drawmoney, "field 'myaccountDrawmoney'");
    view = finder.findRequiredView(source, R.id.myaccount_drawmoney_arrowtip, "field 'myaccountDrawmoneyArrowtip'");
    target.myaccountDrawmoneyArrowtip = finder.castView(view, R.id.myaccount_drawmoney_arrowtip, "field 'myaccountDrawmoneyArrowtip'");
    view = finder.findRequiredView(source, R.id.myaccount_showlist_title, "field 'myaccount_showtitle'");
    target.myaccount_showtitle = finder.castView(view, R.id.myaccount_showlist_title, "field 'myaccount_showtitle'");
    // The field and id names differ; the description string names the field news_rolling.
    view = finder.findRequiredView(source, R.id.rl_news_rolling, "field 'news_rolling'");
    target.news_rolling = finder.castView(view, R.id.rl_news_rolling, "field 'news_rolling'");
    view = finder.findRequiredView(source, R.id.myaccount_showlist_ll, "field 'myaccountShowlistLl'");
    target.myaccountShowlistLl = finder.castView(view, R.id.myaccount_showlist_ll, "field 'myaccountShowlistLl'");
    // This RecyclerView is the one the activity hands to RecyclerViewUtil and the adapter.
    view = finder.findRequiredView(source, R.id.myaccount_list_recyclerview, "field 'myaccountListRecyclerview'");
    target.myaccountListRecyclerview = finder.castView(view, R.id.myaccount_list_recyclerview, "field 'myaccountListRecyclerview'");
  }

  @Override public void unbind(T target) {
    // Fields are cleared after the base unbind; none may be used again until the next bind.
    super.unbind(target);

    target.myaccountBalance = null;
    target.myaccountDrawmoney = null;
    target.myaccountDrawmoneyArrowtip = null;
    target.myaccount_showtitle = null;
    target.news_rolling = null;
    target.myaccountShowlistLl = null;
    target.myaccountListRecyclerview = null;
  }
}
