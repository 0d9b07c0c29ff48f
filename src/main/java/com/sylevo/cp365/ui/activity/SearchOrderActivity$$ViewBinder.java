/*
 * Binds the search screen's views into a SearchOrderActivity and clears those references again on
 * unbind. bind looks up each required view by its id, casts it to the field's type and stores it
 * on the target. Three views get debounced click listeners: the delete icon, the clear-history
 * text and the cancel title. All three call the same removeKeyword method, which tells them apart
 * by view id.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.tabs.TabLayout;
import com.sylevo.cp365.R;

public class SearchOrderActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.SearchOrderActivity>
    extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs the base binder first, so views declared for BaseActivity are set before this class's
    // fields.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is missing from the inflated layout, and the quoted text
    // names the field in that error. A layout that drops one of these ids therefore fails at bind
    // time, not at first use.
    view = finder.findRequiredView(source, R.id.search_order_et, "field 'EtSearchOrder'");
    target.EtSearchOrder = finder.castView(view, R.id.search_order_et, "field 'EtSearchOrder'");
    view = finder.findRequiredView(source, R.id.search_order_etdelete_img, "field 'IvSearchOrderDelete' and method 'removeKeyword'");
    target.IvSearchOrderDelete = finder.castView(view, R.id.search_order_etdelete_img, "field 'IvSearchOrderDelete'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View view) {
            target.removeKeyword(view);
          }
        });
    view = finder.findRequiredView(source, R.id.search_order_rcyclerview, "field 'RvSearchOrder'");
    target.RvSearchOrder = finder.castView(view, R.id.search_order_rcyclerview, "field 'RvSearchOrder'");
    view = finder.findRequiredView(source, R.id.fl_support, "field 'fl_support'");
    target.fl_support = finder.castView(view, R.id.fl_support, "field 'fl_support'");
    view = finder.findRequiredView(source, R.id.search_result_tips, "field 'searchResultTips'");
    target.searchResultTips = finder.castView(view, R.id.search_result_tips, "field 'searchResultTips'");
    view = finder.findRequiredView(source, R.id.ll_history, "field 'll_history'");
    target.ll_history = finder.castView(view, R.id.ll_history, "field 'll_history'");
    view = finder.findRequiredView(source, R.id.ll_history_content, "field 'll_history_content'");
    target.ll_history_content = finder.castView(view, R.id.ll_history_content, "field 'll_history_content'");
    view = finder.findRequiredView(source, R.id.tv_delete_all_his, "field 'tv_delete_all_his' and method 'removeKeyword'");
    target.tv_delete_all_his = finder.castView(view, R.id.tv_delete_all_his, "field 'tv_delete_all_his'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View view) {
            target.removeKeyword(view);
          }
        });
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    // The cancel title gets only a listener and no field, so the activity keeps no reference to
    // that view.
    view = finder.findRequiredView(source, R.id.search_order_top_title_cancletv, "method 'removeKeyword'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View view) {
            target.removeKeyword(view);
          }
        });
  }

  @Override public void unbind(T target) {
    // Nulls only fields, after the base class has released its own, and leaves the click listeners
    // on the views.
    super.unbind(target);

    target.EtSearchOrder = null;
    target.IvSearchOrderDelete = null;
    target.RvSearchOrder = null;
    target.fl_support = null;
    target.searchResultTips = null;
    target.ll_history = null;
    target.ll_history_content = null;
    target.tv_delete_all_his = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
