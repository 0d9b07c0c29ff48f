/*
 * Binds five views of a row (the type, two counts, and the year and hour time views) to a
 * MyViewHolder, and clears them again on unbind.
 */
package com.sylevo.cp365.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MyLoveInfoAdapter$MyViewHolder$$ViewBinder<T extends com.sylevo.cp365.adapter.MyLoveInfoAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // All five ids are required in source. A missing one makes findRequiredView throw, and a view
    // of another type makes castView fail.
    View view;
    view = finder.findRequiredView(source, R.id.love_type, "field 'love_type'");
    target.love_type = finder.castView(view, R.id.love_type, "field 'love_type'");
    view = finder.findRequiredView(source, R.id.getlove_num, "field 'getlove_num'");
    target.getlove_num = finder.castView(view, R.id.getlove_num, "field 'getlove_num'");
    view = finder.findRequiredView(source, R.id.exchagelove_num, "field 'exchagelove_num'");
    target.exchagelove_num = finder.castView(view, R.id.exchagelove_num, "field 'exchagelove_num'");
    view = finder.findRequiredView(source, R.id.time_year, "field 'time_year'");
    target.time_year = finder.castView(view, R.id.time_year, "field 'time_year'");
    view = finder.findRequiredView(source, R.id.time_hour, "field 'time_hour'");
    target.time_hour = finder.castView(view, R.id.time_hour, "field 'time_hour'");
  }

  @Override public void unbind(T target) {
    // After unbind every field is null, so the holder must be bound again before use.
    target.love_type = null;
    target.getlove_num = null;
    target.exchagelove_num = null;
    target.time_year = null;
    target.time_hour = null;
  }
}
