/*
 * Looks up the order list fragment's recycler view and empty-state layout by id and casts them
 * into its fields on bind, after the base binder's own fields, then nulls them again on unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class OrderListItemFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.OrderListItemFragment> extends com.sylevo.cp365.ui.fragment.BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails, naming the quoted field, if the inflated layout lacks this id, so
    // the layout must contain both views.
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) finder.castView(view, R.id.include_recyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.order_no_message_ll, "field 'll_order_no_message'");
    target.ll_order_no_message = (LinearLayout) finder.castView(view, R.id.order_no_message_ll, "field 'll_order_no_message'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRecyclerview = null;
    target.ll_order_no_message = null;
  }
}
