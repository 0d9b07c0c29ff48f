/*
 * Binds the activity's toolbar, image, delete icon and submit button fields once the superclass
 * has bound its own views. The three clickable views all send their clicks to the activity's
 * single onClick method, which tells them apart by view id. unbind clears these fields again after
 * the superclass has cleared its own.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class TzUploadPingZhengActivity$$ViewBinder<T extends TzUploadPingZhengActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds inherited views first, so this subclass only adds its own fields.
    super.bind(finder, target, source);
    target.toolbarActionbar = finder.castView(finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'"), R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    View view;
    // findRequiredView fails with the given description if the layout lacks this id, so a renamed
    // id breaks at bind time rather than later.
    view = finder.findRequiredView(source, R.id.tzupload_img, "field 'tzuploadImg' and method 'onClick'");
    target.tzuploadImg = finder.castView(view, R.id.tzupload_img, "field 'tzuploadImg'");
    // Every listener forwards to the same target.onClick, and the debouncing base class drops
    // repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tzupload_delete_img, "field 'tzuploadDeleteImg' and method 'onClick'");
    target.tzuploadDeleteImg = finder.castView(view, R.id.tzupload_delete_img, "field 'tzuploadDeleteImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tzupload_btn, "field 'tzuploadBtn' and method 'onClick'");
    target.tzuploadBtn = finder.castView(view, R.id.tzupload_btn, "field 'tzuploadBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields stops the activity from holding its views after unbinding.
    super.unbind(target);
    target.toolbarActionbar = null;
    target.tzuploadImg = null;
    target.tzuploadDeleteImg = null;
    target.tzuploadBtn = null;
  }
}
