/*
 * Fills and clears the five view fields of MyTeamAdapter.ViewHolder. bind finds each view by
 * resource id in source, throwing if one is missing, and casts it into the field. unbind sets the
 * same five fields to null, so both methods must list the same fields.
 */
package com.sylevo.cp365.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MyTeamAdapter$ViewHolder$$ViewBinder<T extends MyTeamAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_team_avator, "field 'imgTeamAvator'");
    target.imgTeamAvator = finder.castView(view, R.id.img_team_avator, "field 'imgTeamAvator'");
    view = finder.findRequiredView(source, R.id.tv_team_name, "field 'tvTeamName'");
    target.tvTeamName = finder.castView(view, R.id.tv_team_name, "field 'tvTeamName'");
    view = finder.findRequiredView(source, R.id.tv_team_role, "field 'tvTeamRole'");
    target.tvTeamRole = finder.castView(view, R.id.tv_team_role, "field 'tvTeamRole'");
    view = finder.findRequiredView(source, R.id.img_right_btn, "field 'imgRightBtn'");
    target.imgRightBtn = finder.castView(view, R.id.img_right_btn, "field 'imgRightBtn'");
    // The nested list is cast to the field type MyMeasureListView, so the view with id listView
    // must be of that type.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.imgTeamAvator = null;
    target.tvTeamName = null;
    target.tvTeamRole = null;
    target.imgRightBtn = null;
    target.listView = null;
  }
}
