/*
 * ButterKnife binder for the coin record row holder. bind looks up the title, time and coin-count
 * views by id as required views and casts each into the holder's TextView field, and unbind clears
 * those three fields again.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class CoinsRecordAdapter$ViewHolder$$ViewBinder<T extends CoinsRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field in its message, if the row layout lacks this id.
    view = finder.findRequiredView(source, R.id.tv_record_title, "field 'tvRecordTitle'");
    target.tvRecordTitle = (TextView) finder.castView(view, R.id.tv_record_title, "field 'tvRecordTitle'");
    view = finder.findRequiredView(source, R.id.tv_record_time, "field 'tvRecordTime'");
    target.tvRecordTime = (TextView) finder.castView(view, R.id.tv_record_time, "field 'tvRecordTime'");
    view = finder.findRequiredView(source, R.id.tv_coins_num, "field 'tvCoinsNum'");
    target.tvCoinsNum = (TextView) finder.castView(view, R.id.tv_coins_num, "field 'tvCoinsNum'");
  }

  @Override public void unbind(T target) {
    target.tvRecordTitle = null;
    target.tvRecordTime = null;
    target.tvCoinsNum = null;
  }
}
