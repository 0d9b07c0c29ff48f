/*
 * Fills the head-row view holder's fields with views from its layout and empties them again. bind
 * looks up nine views by id in source: the two role and detail texts, the QR images, name, title
 * and tips, the share button and the radio group. It casts each one to its field's type. unbind
 * sets every one of those fields back to null. The adapter later checks the radio group's child
 * count to decide whether the head still needs setting up.
 */
package com.sylevo.cp365.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ExtensionItemAdapter$HeadViewHolder$$ViewBinder<T extends ExtensionItemAdapter.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_extension_role, "field 'tvExtensionRole'");
    target.tvExtensionRole = finder.castView(view, R.id.tv_extension_role, "field 'tvExtensionRole'");
    view = finder.findRequiredView(source, R.id.tv_extension_detail, "field 'tvExtensionDetail'");
    target.tvExtensionDetail = finder.castView(view, R.id.tv_extension_detail, "field 'tvExtensionDetail'");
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
    view = finder.findRequiredView(source, R.id.extension_qrcode_share_btn, "field 'extensionQrcodeShareBtn'");
    target.extensionQrcodeShareBtn = finder.castView(view, R.id.extension_qrcode_share_btn, "field 'extensionQrcodeShareBtn'");
    // The adapter adds one radio button per service type to this group and listens to its checked
    // changes.
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
    target.radiogroup = finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
  }

  @Override
  public void unbind(T target) {
    // Nulls all nine fields so the holder no longer refers to its views.
    target.tvExtensionRole = null;
    target.tvExtensionDetail = null;
    target.extensionQrcodeMidImg = null;
    target.extensionQrcodeNameTv = null;
    target.extensionQrcodeTitleTv = null;
    target.extensionQrcodeImg = null;
    target.extensionQrcodeTipsTv = null;
    target.extensionQrcodeShareBtn = null;
    target.radiogroup = null;
  }
}
