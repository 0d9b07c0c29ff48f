/*
 * Binds MyTeamFragment's list and no-team layout from its inflated view, and routes clicks on
 * iv_know_team to the fragment's onClick. unbind clears the two view fields.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class MyTeamFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.MyTeamFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The team list is looked up under the recycle_my_team_income id, the same id the income-style
    // binders use.
    view = finder.findRequiredView(source, R.id.recycle_my_team_income, "field 'recycleMyTeam'");
    target.recycleMyTeam = (RecyclerView) finder.castView(view, R.id.recycle_my_team_income, "field 'recycleMyTeam'");
    view = finder.findRequiredView(source, R.id.ll_no_team, "field 'llNoTeam'");
    target.llNoTeam = (LinearLayout) finder.castView(view, R.id.ll_no_team, "field 'llNoTeam'");
    view = finder.findRequiredView(source, R.id.iv_know_team, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recycleMyTeam = null;
    target.llNoTeam = null;
  }
}
