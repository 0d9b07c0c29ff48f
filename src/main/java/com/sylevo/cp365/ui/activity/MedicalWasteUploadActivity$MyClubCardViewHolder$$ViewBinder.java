/*
 * Generated Butter Knife binder that finds a grid cell's image and time text by id and stores them
 * on the view holder, failing with the named field if either view is absent; unbind nulls both so
 * the holder stops holding the views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MedicalWasteUploadActivity$MyClubCardViewHolder$$ViewBinder<T extends MedicalWasteUploadActivity.MyClubCardViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_pic_time, "field 'tvPicTime'");
    target.tvPicTime = finder.castView(view, R.id.tv_pic_time, "field 'tvPicTime'");
  }

  @Override
  public void unbind(T target) {
    target.ivImg = null;
    target.tvPicTime = null;
  }
}
