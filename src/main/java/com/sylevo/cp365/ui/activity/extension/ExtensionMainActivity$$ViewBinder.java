/*
 * Binds ExtensionMainActivity's list, bottom share panel and pull-to-refresh container to their
 * layout views once the base binder has done its own binding. It then routes taps on five views to
 * the activity's single onViewClicked handler. unbind reverses the field binding after the base
 * class unbinds. Each lookup is required, so a layout missing any of these ids fails as soon as
 * bind runs.
 */
package com.sylevo.cp365.ui.activity.extension;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ExtensionMainActivity$$ViewBinder<T extends ExtensionMainActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so any views the base activity declares are bound before this
    // subclass's fields.
    super.bind(finder, target, source);

    View view;
    // The description string is used in the error raised when the id is absent, which makes a
    // layout mismatch fail here rather than as a null field later.
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = (RecyclerView) finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.extension_bottom_ll, "field 'extensionBottomLl'");
    target.extensionBottomLl = (FrameLayout) finder.castView(view, R.id.extension_bottom_ll, "field 'extensionBottomLl'");
    view = finder.findRequiredView(source, R.id.ptrframelayout, "field 'ptrframelayout'");
    target.ptrframelayout = (PtrFrameLayout) finder.castView(view, R.id.ptrframelayout, "field 'ptrframelayout'");
    // All five views share one handler that tells them apart with getId, so a new button needs
    // both a binding here and a matching case in onViewClicked.
    view = finder.findRequiredView(source, R.id.view_bottom, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.extension_bottom_wx, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.extension_bottom_friend, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.extension_bottom_qq, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.extension_bottom_save, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the three field references are cleared; the click listeners set in bind stay on their
    // views.
    target.recycleview = null;
    target.extensionBottomLl = null;
    target.ptrframelayout = null;
  }
}
