/*
 * Butter Knife binder for MyCoinsActivity. bind looks up the rule, balance, withdraw and
 * record-list views in the source, stores them in the activity's fields and routes clicks on the
 * rule and withdraw views to the activity's onClick. unbind clears those same fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class MyCoinsActivity$$ViewBinder<T extends MyCoinsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so the inherited bindings are applied as well.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given description if the layout lacks the id; the debouncing
    // listener drops a second click that arrives before the first has been handled.
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onClick'");
    target.tvRule = finder.castView(view, R.id.tv_rule, "field 'tvRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCoinsNum = finder.castView(finder.findRequiredView(source, R.id.tv_coins_num, "field 'tvCoinsNum'"), R.id.tv_coins_num, "field 'tvCoinsNum'");
    view = finder.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onClick'");
    target.tvWithdraw = finder.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycleviewCoinsRecord = finder.castView(finder.findRequiredView(source, R.id.recycleview_coins_record, "field 'recycleviewCoinsRecord'"), R.id.recycleview_coins_record, "field 'recycleviewCoinsRecord'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields releases the activity's view references after unbinding.
    target.tvRule = null;
    target.tvCoinsNum = null;
    target.tvWithdraw = null;
    target.recycleviewCoinsRecord = null;
  }
}
