/*
 * Fills the holder's six view fields from the row view and nulls them in unbind. Each field goes
 * through findRequiredView and then castView, so any absent id or wrongly typed view stops binding
 * with an exception.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class PatientFragment$ConversationSummaryAdapter$ConversationHolder$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.PatientFragment.ConversationSummaryAdapter.ConversationHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    // Field names differ from their ids here: msgUnreadCount comes from unread_chat_count_tv,
    // messageType from message_type_tv and headIcon from message_type_img; the quoted text names
    // the field for error messages.
    view = finder.findRequiredView(source, R.id.unread_chat_count_tv, "field 'msgUnreadCount'");
    target.msgUnreadCount = finder.castView(view, R.id.unread_chat_count_tv, "field 'msgUnreadCount'");
    view = finder.findRequiredView(source, R.id.message_type_tv, "field 'messageType'");
    target.messageType = finder.castView(view, R.id.message_type_tv, "field 'messageType'");
    view = finder.findRequiredView(source, R.id.message_type_img, "field 'headIcon'");
    target.headIcon = finder.castView(view, R.id.message_type_img, "field 'headIcon'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.time = null;
    target.msgUnreadCount = null;
    target.messageType = null;
    target.headIcon = null;
    target.ll_root = null;
  }
}
