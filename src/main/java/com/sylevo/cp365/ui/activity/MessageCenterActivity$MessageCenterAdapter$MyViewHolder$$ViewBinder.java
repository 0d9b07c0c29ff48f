/*
 * Binds one message-centre row: bind finds seven views inside the row by id and stores them in the
 * holder's fields, and unbind clears the same seven so the holder no longer points at its views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MessageCenterActivity$MessageCenterAdapter$MyViewHolder$$ViewBinder<T extends MessageCenterActivity.MessageCenterAdapter.MyViewHolder>
    implements
      ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Same ids as MessageFragment's holder, which inflates the same item_message_center.
    target.mitemType = finder.castView((View) finder.findRequiredView(source, R.id.message_item_type, "field 'mitemType'"), R.id.message_item_type, "field 'mitemType'");
    target.mitemTime = finder.castView((View) finder.findRequiredView(source, R.id.message_item_time, "field 'mitemTime'"), R.id.message_item_time, "field 'mitemTime'");
    target.mitemContent = finder.castView((View) finder.findRequiredView(source, R.id.message_item_content, "field 'mitemContent'"), R.id.message_item_content, "field 'mitemContent'");
    // Several field names differ from their ids (redDot from reddot, btn_delete from tv_delete,
    // icon_img from id_message_img). The id picks the view; the quoted field name only appears in
    // an error message.
    target.redDot = finder.castView((View) finder.findRequiredView(source, R.id.reddot, "field 'redDot'"), R.id.reddot, "field 'redDot'");
    target.btn_delete = finder.castView((View) finder.findRequiredView(source, R.id.tv_delete, "field 'btn_delete'"), R.id.tv_delete, "field 'btn_delete'");
    target.layout_content = finder.castView((View) finder.findRequiredView(source, R.id.layout_content, "field 'layout_content'"), R.id.layout_content, "field 'layout_content'");
    target.icon_img = finder.castView((View) finder.findRequiredView(source, R.id.id_message_img, "field 'icon_img'"), R.id.id_message_img, "field 'icon_img'");
  }

  @Override
  public void unbind(T target) {
    // Unbind touches fields only, and bind attached nothing to the views, so there are no
    // listeners to remove.
    target.mitemType = null;
    target.mitemTime = null;
    target.mitemContent = null;
    target.redDot = null;
    target.btn_delete = null;
    target.layout_content = null;
    target.icon_img = null;
  }
}
