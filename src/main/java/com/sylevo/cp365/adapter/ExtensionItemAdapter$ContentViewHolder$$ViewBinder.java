/*
 * Fills the item-row view holder's fields with views from its layout and empties them again. bind
 * looks up each of seven views by id in source and casts it to the field's type. unbind sets every
 * one of those fields back to null.
 */
package com.sylevo.cp365.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ExtensionItemAdapter$ContentViewHolder$$ViewBinder<T extends ExtensionItemAdapter.ContentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_thumb, "field 'imgThumb'");
    target.imgThumb = finder.castView(view, R.id.img_thumb, "field 'imgThumb'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_nurse_earn, "field 'tvNurseEarn'");
    target.tvNurseEarn = finder.castView(view, R.id.tv_nurse_earn, "field 'tvNurseEarn'");
    view = finder.findRequiredView(source, R.id.tv_user_earn, "field 'tvUserEarn'");
    target.tvUserEarn = finder.castView(view, R.id.tv_user_earn, "field 'tvUserEarn'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_copy_text, "field 'tvCopyText'");
    target.tvCopyText = finder.castView(view, R.id.tv_copy_text, "field 'tvCopyText'");
    view = finder.findRequiredView(source, R.id.tv_share_pic, "field 'tvSharePic'");
    target.tvSharePic = finder.castView(view, R.id.tv_share_pic, "field 'tvSharePic'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to its views after unbinding.
    target.imgThumb = null;
    target.tvTitle = null;
    target.tvNurseEarn = null;
    target.tvUserEarn = null;
    target.tvPrice = null;
    target.tvCopyText = null;
    target.tvSharePic = null;
  }
}
