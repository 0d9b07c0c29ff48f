/*
 * Connects an IMMessageAdapter.ViewHolder to its row views. bind looks up six required views by id
 * in the source: the avatar, user name, time, unread count, last message and tv_is_bought views.
 * It stores each in the holder field of the same name, and unbind clears all six so the holder
 * releases them.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.CircleImageView;

public class IMMessageAdapter$ViewHolder$$ViewBinder<T extends com.sylevo.cp365.adapter.IMMessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A missing id stops binding with an error quoting the field. castView returns the type of the
    // field it is assigned to, such as the image view type for imgPatientAvator.
    View view;
    view = finder.findRequiredView(source, R.id.img_patient_avator, "field 'imgPatientAvator'");
    target.imgPatientAvator = finder.castView(view, R.id.img_patient_avator, "field 'imgPatientAvator'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_no_read_num, "field 'tvNoReadNum'");
    target.tvNoReadNum = finder.castView(view, R.id.tv_no_read_num, "field 'tvNoReadNum'");
    view = finder.findRequiredView(source, R.id.tv_last_message, "field 'tvLastMessage'");
    target.tvLastMessage = finder.castView(view, R.id.tv_last_message, "field 'tvLastMessage'");
    view = finder.findRequiredView(source, R.id.tv_is_bought, "field 'tvIsBought'");
    target.tvIsBought = finder.castView(view, R.id.tv_is_bought, "field 'tvIsBought'");
  }

  @Override
  public void unbind(T target) {
    target.imgPatientAvator = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.tvNoReadNum = null;
    target.tvLastMessage = null;
    target.tvIsBought = null;
  }
}
