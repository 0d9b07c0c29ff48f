/*
 * Connects the scheduling screen's layout to its activity. bind finds ten views by id in the given
 * source, casts each one into a field of the target, and hooks four of them to the target's
 * onClick through a debouncing click listener. unbind clears those same fields. Both methods call
 * the base binder first, so the base class's views are handled before this screen's.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class TzNursePaibanActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.TzNursePaibanActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  /**
   * Every findRequiredView call carries a description naming the field and, where relevant, the
   * click method, which the finder uses to report a missing view. Each of these ids must therefore
   * exist in the layout the activity has set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The lookup is kept in the shared view variable so that one result serves both the field cast
    // and the click listener attached just below.
    view = finder.findRequiredView(source, R.id.tznursepb_place_ll, "field 'tznursepbPlaceLl' and method 'onClick'");
    target.tznursepbPlaceLl = finder.castView(view, R.id.tznursepb_place_ll, "field 'tznursepbPlaceLl'");
    // DebouncingOnClickListener hands the clicked view to doClick, so target.onClick can tell the
    // four clickable views apart by their id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tznursepbPlaceTv = finder.castView(finder.findRequiredView(source, R.id.tznursepb_place_tv, "field 'tznursepbPlaceTv'"), R.id.tznursepb_place_tv, "field 'tznursepbPlaceTv'");
    view = finder.findRequiredView(source, R.id.tznursepb_left_img, "field 'tznursepbLeftImg' and method 'onClick'");
    target.tznursepbLeftImg = finder.castView(view, R.id.tznursepb_left_img, "field 'tznursepbLeftImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tznursepbMidTv = finder.castView(finder.findRequiredView(source, R.id.tznursepb_mid_tv, "field 'tznursepbMidTv'"), R.id.tznursepb_mid_tv, "field 'tznursepbMidTv'");
    view = finder.findRequiredView(source, R.id.tznursepb_right_img, "field 'tznursepbRightImg' and method 'onClick'");
    target.tznursepbRightImg = finder.castView(view, R.id.tznursepb_right_img, "field 'tznursepbRightImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tznursepbNoticeTv = finder.castView(finder.findRequiredView(source, R.id.tznursepb_notice_tv, "field 'tznursepbNoticeTv'"), R.id.tznursepb_notice_tv, "field 'tznursepbNoticeTv'");
    view = finder.findRequiredView(source, R.id.tznursepb_bottom_btn, "field 'tznursepbBottomBtn' and method 'onClick'");
    target.tznursepbBottomBtn = finder.castView(view, R.id.tznursepb_bottom_btn, "field 'tznursepbBottomBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tznursepbTab = finder.castView(finder.findRequiredView(source, R.id.tznursepb_tab, "field 'tznursepbTab'"), R.id.tznursepb_tab, "field 'tznursepbTab'");
    target.tznursepbViewpager = finder.castView(finder.findRequiredView(source, R.id.tznursepb_viewpager, "field 'tznursepbViewpager'"), R.id.tznursepb_viewpager, "field 'tznursepbViewpager'");
    target.tznursepbPbLl = finder.castView(finder.findRequiredView(source, R.id.tznursepb_pb_ll, "field 'tznursepbPbLl'"), R.id.tznursepb_pb_ll, "field 'tznursepbPbLl'");
  }

  /**
   * Nulls each field that bind set, after the base binder has run, so the target stops holding
   * these views. The click listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tznursepbPlaceLl = null;
    target.tznursepbPlaceTv = null;
    target.tznursepbLeftImg = null;
    target.tznursepbMidTv = null;
    target.tznursepbRightImg = null;
    target.tznursepbNoticeTv = null;
    target.tznursepbBottomBtn = null;
    target.tznursepbTab = null;
    target.tznursepbViewpager = null;
    target.tznursepbPbLl = null;
  }
}
