/*
 * Binds the QR-code activity's layout views to its fields and connects five of those views to
 * click handlers. bind first runs the parent binder, then for each id looks the view up with
 * findRequiredView and casts it to the field's type. The text argument names the field, and the
 * method where there is one, for the error raised when a view is absent or has the wrong type.
 * Click listeners call straight into the activity, so they hold a reference to it. unbind reverses
 * this by running the parent's unbind and then nulling every field bind set.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * T is generic so the same binder also serves subclasses of the activity, and the parent binder
 * handles the fields BaseActivity declares.
 */
public class ExtensionQrCodeActivity$$ViewBinder<T extends ExtensionQrCodeActivity> extends BaseActivity$$ViewBinder<T> {

  /**
   * The parent's bind runs first so base-class fields are set before this activity's own views,
   * matching the order unbind tears them down in.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each view is fetched once into the shared local 'view' and then cast. Reusing 'view' keeps
    // the looked-up instance at hand for the listener calls below.
    view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    target.toolbarActionbar = finder.castView(view, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    view = finder.findRequiredView(source, R.id.extension_top_img, "field 'extensionTopImg'");
    target.extensionTopImg = finder.castView(view, R.id.extension_top_img, "field 'extensionTopImg'");
    view = finder.findRequiredView(source, R.id.extension_logo_img, "field 'extensionLogoImg'");
    target.extensionLogoImg = finder.castView(view, R.id.extension_logo_img, "field 'extensionLogoImg'");
    view = finder.findRequiredView(source, R.id.extension_qrcode_mid_img, "field 'extensionQrcodeMidImg'");
    target.extensionQrcodeMidImg = finder.castView(view, R.id.extension_qrcode_mid_img, "field 'extensionQrcodeMidImg'");
    view = finder.findRequiredView(source, R.id.extension_qrcode_name_tv, "field 'extensionQrcodeNameTv'");
    target.extensionQrcodeNameTv = finder.castView(view, R.id.extension_qrcode_name_tv, "field 'extensionQrcodeNameTv'");
    view = finder.findRequiredView(source, R.id.extension_qrcode_title_tv, "field 'extensionQrcodeTitleTv'");
    target.extensionQrcodeTitleTv = finder.castView(view, R.id.extension_qrcode_title_tv, "field 'extensionQrcodeTitleTv'");
    view = finder.findRequiredView(source, R.id.extension_qrcode_img, "field 'extensionQrcodeImg'");
    target.extensionQrcodeImg = finder.castView(view, R.id.extension_qrcode_img, "field 'extensionQrcodeImg'");
    view = finder.findRequiredView(source, R.id.extension_qrcode_tips_tv, "field 'extensionQrcodeTipsTv'");
    target.extensionQrcodeTipsTv = finder.castView(view, R.id.extension_qrcode_tips_tv, "field 'extensionQrcodeTipsTv'");
    // The description names both the field and the click method because this one view backs both.
    // A missing id therefore reports both in the error.
    view = finder.findRequiredView(source, R.id.extension_qrcode_share_btn, "field 'extensionQrcodeShareBtn' and method 'onExtensionQrcodeShareBtnClicked'");
    target.extensionQrcodeShareBtn = finder.castView(view, R.id.extension_qrcode_share_btn, "field 'extensionQrcodeShareBtn'");
    // DebouncingOnClickListener drops repeated taps that arrive before the previous click has been
    // handled, so a double tap triggers the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // The clicked view p0 is ignored. target is final so the anonymous listener can capture it
        // and forward the click.
        @Override public void doClick(View p0) {
          target.onExtensionQrcodeShareBtnClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.extension_bottom_wx, "field 'extensionBottomWx' and method 'onExtensionBottomWxClicked'");
    target.extensionBottomWx = finder.castView(view, R.id.extension_bottom_wx, "field 'extensionBottomWx'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onExtensionBottomWxClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.extension_bottom_friend, "field 'extensionBottomFriend' and method 'onExtensionBottomFriendClicked'");
    target.extensionBottomFriend = finder.castView(view, R.id.extension_bottom_friend, "field 'extensionBottomFriend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onExtensionBottomFriendClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.extension_bottom_qq, "field 'extensionBottomQq' and method 'onExtensionBottomQqClicked'");
    target.extensionBottomQq = finder.castView(view, R.id.extension_bottom_qq, "field 'extensionBottomQq'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onExtensionBottomQqClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.extension_bottom_save, "field 'extensionBottomSave' and method 'onExtensionBottomSaveClicked'");
    target.extensionBottomSave = finder.castView(view, R.id.extension_bottom_save, "field 'extensionBottomSave'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onExtensionBottomSaveClicked();
        }
      });
    // The last two views are plain containers with no listeners. The activity toggles
    // extensionBottomLl and screenshots extensionQrCodeMidLl.
    view = finder.findRequiredView(source, R.id.extension_bottom_ll, "field 'extensionBottomLl'");
    target.extensionBottomLl = finder.castView(view, R.id.extension_bottom_ll, "field 'extensionBottomLl'");
    view = finder.findRequiredView(source, R.id.extension_qrcode_mid_ll, "field 'extensionQrCodeMidLl'");
    target.extensionQrCodeMidLl = finder.castView(view, R.id.extension_qrcode_mid_ll, "field 'extensionQrCodeMidLl'");
  }

  /**
   * The parent's unbind runs first. Then each field bind assigned is nulled, so the activity no
   * longer references views after teardown.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.toolbarActionbar = null;
    target.extensionTopImg = null;
    target.extensionLogoImg = null;
    target.extensionQrcodeMidImg = null;
    target.extensionQrcodeNameTv = null;
    target.extensionQrcodeTitleTv = null;
    target.extensionQrcodeImg = null;
    target.extensionQrcodeTipsTv = null;
    target.extensionQrcodeShareBtn = null;
    target.extensionBottomWx = null;
    target.extensionBottomFriend = null;
    target.extensionBottomQq = null;
    target.extensionBottomSave = null;
    target.extensionBottomLl = null;
    target.extensionQrCodeMidLl = null;
  }
}
