/*
 * Wires SelectEmployedPicDialog's annotated view fields and click handlers to the inflated layout,
 * and clears the fields again on unbind. bind looks up each id in source, casts the view into the
 * matching field, then attaches click listeners for the camera, album and cancel views. unbind
 * nulls only the eight view fields, and the listeners stay on the views.
 */
package com.sylevo.cp365.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class SelectEmployedPicDialog$$ViewBinder<T extends SelectEmployedPicDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with the quoted description if source lacks the id, so every id
   * listed here must exist in the dialog's layout; castView casts the view to the field's declared
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zhiyezheng_tv, "field 'tv_zhiyezheng'");
    target.tv_zhiyezheng = finder.castView(view, R.id.zhiyezheng_tv, "field 'tv_zhiyezheng'");
    view = finder.findRequiredView(source, R.id.zhiyezheng_center_ll, "field 'll_zhiyezheng'");
    target.ll_zhiyezheng = finder.castView(view, R.id.zhiyezheng_center_ll, "field 'll_zhiyezheng'");
    view = finder.findRequiredView(source, R.id.zhiyezheng_first_tv, "field 'tv_zhiyezheng_first'");
    target.tv_zhiyezheng_first = finder.castView(view, R.id.zhiyezheng_first_tv, "field 'tv_zhiyezheng_first'");
    view = finder.findRequiredView(source, R.id.zhiyezheng_iv, "field 'iv_zhiyezheng'");
    target.iv_zhiyezheng = finder.castView(view, R.id.zhiyezheng_iv, "field 'iv_zhiyezheng'");
    view = finder.findRequiredView(source, R.id.zigezheng_tv, "field 'tv_zigezheng'");
    target.tv_zigezheng = finder.castView(view, R.id.zigezheng_tv, "field 'tv_zigezheng'");
    view = finder.findRequiredView(source, R.id.zigezheng_center_ll, "field 'll_zigezheng'");
    target.ll_zigezheng = finder.castView(view, R.id.zigezheng_center_ll, "field 'll_zigezheng'");
    view = finder.findRequiredView(source, R.id.zigezheng_first_tv, "field 'tv_zigezheng_first'");
    target.tv_zigezheng_first = finder.castView(view, R.id.zigezheng_first_tv, "field 'tv_zigezheng_first'");
    view = finder.findRequiredView(source, R.id.zigezheng_iv, "field 'iv_zigezheng'");
    target.iv_zigezheng = finder.castView(view, R.id.zigezheng_iv, "field 'iv_zigezheng'");
    view = finder.findRequiredView(source, R.id.camera_tv, "method 'takePhoto'");
    // The debouncing listener drops a rapid repeat click, so one double tap cannot start takePhoto
    // twice; the album and cancel listeners below behave the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.takePhoto();
      }
    });
    view = finder.findRequiredView(source, R.id.album_tv, "method 'selectFromAlbum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.selectFromAlbum();
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_tv, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.cancel();
      }
    });
  }

  /**
   * Clears the view references so the target no longer holds the views; it does not remove the
   * click listeners set in bind.
   */
  @Override public void unbind(T target) {
    target.tv_zhiyezheng = null;
    target.ll_zhiyezheng = null;
    target.tv_zhiyezheng_first = null;
    target.iv_zhiyezheng = null;
    target.tv_zigezheng = null;
    target.ll_zigezheng = null;
    target.tv_zigezheng_first = null;
    target.iv_zigezheng = null;
  }
}
