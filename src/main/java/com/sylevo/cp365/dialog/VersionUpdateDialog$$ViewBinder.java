/*
 * Connects VersionUpdateDialog's title, content, OK and cancel views to its fields by resource id,
 * and routes taps on OK and cancel to clickOk and clickCancel. bind must run after the dialog's
 * layout is set, since findRequiredView needs the views present; unbind clears the four fields.
 */
package com.sylevo.cp365.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class VersionUpdateDialog$$ViewBinder<T extends com.sylevo.cp365.dialog.VersionUpdateDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.title_tv, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.content_tv, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.ok_btn, "field 'btn_ok' and method 'clickOk'");
    target.btn_ok = finder.castView(view, R.id.ok_btn, "field 'btn_ok'");
    // DebouncingOnClickListener ignores further taps that arrive right after one it has handled,
    // so a quick double tap calls clickOk once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickOk();
        }
      });
    // The cancel view is looked up the same way and is required even when the dialog hides the
    // button.
    view = finder.findRequiredView(source, R.id.cancel_btn, "field 'btn_cancel' and method 'clickCancel'");
    target.btn_cancel = finder.castView(view, R.id.cancel_btn, "field 'btn_cancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickCancel();
        }
      });
  }

  /**
   * Releases only the field references; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tv_content = null;
    target.btn_ok = null;
    target.btn_cancel = null;
  }
}
