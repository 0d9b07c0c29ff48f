/*
 * Fills the holder's checkbox, head image and three text fields from a row view and clears them in
 * unbind. Each id is looked up with findRequiredView before castView turns it into the field's
 * type.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * Binds the @Bind fields of NurseViewHolder by id.
 */
public class ServiceSettingNurseFragment$NurseViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.ServiceSettingNurseFragment.NurseViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Ids are snake case while fields are camel case, so iv_head binds ivHead and so on; the
    // quoted field name is what an error reports.
    view = finder.findRequiredView(source, R.id.cb, "field 'cb'");
    target.cb = finder.castView(view, R.id.cb, "field 'cb'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
  }

  @Override public void unbind(T target) {
    target.cb = null;
    target.ivHead = null;
    target.tvType = null;
    target.tvContent = null;
    target.tvMoney = null;
  }
}
