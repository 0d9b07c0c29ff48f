/*
 * Fills a message row holder's eight view fields from the row's root view and nulls them again on
 * unbind. Every lookup is required: if the row layout lacks one of these ids, bind fails and the
 * quoted field name appears in the error. The holder's constructor runs this bind, so all fields
 * are set before the adapter's onBindViewHolder reads them.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MessageFragment$MessageCenterAdapter$MyViewHolder$$ViewBinder<T extends MessageFragment.MessageCenterAdapter.MyViewHolder>
    implements
      ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // castView casts each found view to the field's declared type, so an id that points at a view
    // of another kind fails here too, naming the same field.
    target.mitemType = finder.castView((View) finder.findRequiredView(source, R.id.message_item_type, "field 'mitemType'"), R.id.message_item_type, "field 'mitemType'");
    target.mitemTime = finder.castView((View) finder.findRequiredView(source, R.id.message_item_time, "field 'mitemTime'"), R.id.message_item_time, "field 'mitemTime'");
    target.mitemContent = finder.castView((View) finder.findRequiredView(source, R.id.message_item_content, "field 'mitemContent'"), R.id.message_item_content, "field 'mitemContent'");
    target.redDot = finder.castView((View) finder.findRequiredView(source, R.id.reddot, "field 'redDot'"), R.id.reddot, "field 'redDot'");
    target.btn_delete = finder.castView((View) finder.findRequiredView(source, R.id.tv_delete, "field 'btn_delete'"), R.id.tv_delete, "field 'btn_delete'");
    target.layout_content = finder.castView((View) finder.findRequiredView(source, R.id.layout_content, "field 'layout_content'"), R.id.layout_content, "field 'layout_content'");
    target.icon_img = finder.castView((View) finder.findRequiredView(source, R.id.id_message_img, "field 'icon_img'"), R.id.id_message_img, "field 'icon_img'");
    target.imgContent = finder.castView((View) finder.findRequiredView(source, R.id.img_content, "field 'imgContent'"), R.id.img_content, "field 'imgContent'");
  }

  @Override
  public void unbind(T target) {
    target.mitemType = null;
    target.mitemTime = null;
    target.mitemContent = null;
    target.redDot = null;
    target.btn_delete = null;
    target.layout_content = null;
    target.icon_img = null;
    target.imgContent = null;
  }
}
