/*
 * Puts the extension center screen's views into the activity's fields and connects three views to
 * its navigation methods, then clears those fields on unbind. bind lets the parent binder bind its
 * own fields first. It then finds each view by id in the source, casts it to the field's type and
 * stores it. unbind reverses this after the parent has unbound. The click listeners are
 * DebouncingOnClickListener instances, so repeated taps in quick succession run the target method
 * only once.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class ExtensionCenterActivity$$ViewBinder<T extends ExtensionCenterActivity>
    extends BaseActivity$$ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent rather than leaving a field null. The description
   * string names the field or method that needed the view, so the error says what is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    target.toolbarActionbar = finder.castView(view, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    view = finder.findRequiredView(source, R.id.extension_top_img, "field 'extensionTopImg'");
    target.extensionTopImg = finder.castView(view, R.id.extension_top_img, "field 'extensionTopImg'");
    // The mid image is both a field and a click target, so the same view is cast into the field
    // and also given a listener.
    view = finder.findRequiredView(source, R.id.extension_mid_img, "field 'extensionMidImg' and method 'jumpToExtensionQrCode'");
    target.extensionMidImg = finder.castView(view, R.id.extension_mid_img, "field 'extensionMidImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.jumpToExtensionQrCode();
      }
    });
    view = finder.findRequiredView(source, R.id.extension_bottom_img, "field 'extensionBottomImg' and method 'jumpToExtensionService'");
    target.extensionBottomImg = finder.castView(view, R.id.extension_bottom_img, "field 'extensionBottomImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.jumpToExtensionService();
      }
    });
    view = finder.findRequiredView(source, R.id.extension_head_tv, "field 'extensionHeadTv'");
    target.extensionHeadTv = finder.castView(view, R.id.extension_head_tv, "field 'extensionHeadTv'");
    view = finder.findRequiredView(source, R.id.extension_content_tv, "field 'extensionContentTv'");
    target.extensionContentTv = finder.castView(view, R.id.extension_content_tv, "field 'extensionContentTv'");
    // The info button gets a listener but no field, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.extension_info_btn, "method 'jumpToExtensionInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.jumpToExtensionInfo();
      }
    });
  }

  /**
   * Only the fields are nulled here; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.toolbarActionbar = null;
    target.extensionTopImg = null;
    target.extensionMidImg = null;
    target.extensionBottomImg = null;
    target.extensionHeadTv = null;
    target.extensionContentTv = null;
  }
}
