/*
 * Fills the six view fields of one list row holder from its inflated item view. Unlike the
 * activity binders, it has no parent binder to call and sets no click listeners. The holder's
 * constructor calls ButterKnife.bind, so each row's fields are set once, when the holder is
 * created. Every lookup uses findRequiredView, so the item layout must contain each of these ids
 * or creating the holder fails.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ExtensionInfoActivity$ExtensionInfoAdapter$ExtensionViewHolder$$ViewBinder<T extends ExtensionInfoActivity.ExtensionInfoAdapter.ExtensionViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.title_ll, "field 'titleLl'");
    target.titleLl = finder.castView(view, R.id.title_ll, "field 'titleLl'");
    view = finder.findRequiredView(source, R.id.content_phone_tv, "field 'contentPhoneTv'");
    target.contentPhoneTv = finder.castView(view, R.id.content_phone_tv, "field 'contentPhoneTv'");
    view = finder.findRequiredView(source, R.id.content_user_type_tv, "field 'contentUserTypeTv'");
    target.contentUserTypeTv = finder.castView(view, R.id.content_user_type_tv, "field 'contentUserTypeTv'");
    view = finder.findRequiredView(source, R.id.content_time_tv, "field 'contentTimeTv'");
    target.contentTimeTv = finder.castView(view, R.id.content_time_tv, "field 'contentTimeTv'");
    view = finder.findRequiredView(source, R.id.content_status_tv, "field 'contentStatusTv'");
    target.contentStatusTv = finder.castView(view, R.id.content_status_tv, "field 'contentStatusTv'");
    view = finder.findRequiredView(source, R.id.content_ll, "field 'contentLl'");
    target.contentLl = finder.castView(view, R.id.content_ll, "field 'contentLl'");
  }

  /**
   * Only the references are nulled; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.titleLl = null;
    target.contentPhoneTv = null;
    target.contentUserTypeTv = null;
    target.contentTimeTv = null;
    target.contentStatusTv = null;
    target.contentLl = null;
  }
}
