/*
 * Binds MyTeamMemberFragment's list and empty-state image from its inflated view by resource id.
 * unbind clears both fields again.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MyTeamMemberFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.MyTeamMemberFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base fragment's bindings run first. findRequiredView fails with the quoted field name
    // when the layout lacks the id.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recycle_my_team_income, "field 'recycleMyTeamIncome'");
    target.recycleMyTeamIncome = (RecyclerView) finder.castView(view, R.id.recycle_my_team_income, "field 'recycleMyTeamIncome'");
    view = finder.findRequiredView(source, R.id.iv_team_income_empty, "field 'emptyIv'");
    target.emptyIv = (ImageView) finder.castView(view, R.id.iv_team_income_empty, "field 'emptyIv'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops references to the destroyed view hierarchy.
    target.recycleMyTeamIncome = null;
    target.emptyIv = null;
  }
}
