/*
 * Fills the adapter row holder's four view fields and nulls them on unbind. Each id is fetched
 * with findRequiredView and cast with castView, which throw if the view is missing or of the wrong
 * type.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * Binds the @Bind fields of MyAdapter.ViewHolder by id.
 */
public class QrTuiGuangFragment$MyAdapter$ViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.QrTuiGuangFragment.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Field names differ from their ids: qrEarnImg is item_qr_head_img, and the three text fields
    // use item_qr_earn_username, item_qr_earn_time and item_qr_earn_money.
    view = finder.findRequiredView(source, R.id.item_qr_head_img, "field 'qrEarnImg'");
    target.qrEarnImg = finder.castView(view, R.id.item_qr_head_img, "field 'qrEarnImg'");
    view = finder.findRequiredView(source, R.id.item_qr_earn_username, "field 'qrEarnName'");
    target.qrEarnName = finder.castView(view, R.id.item_qr_earn_username, "field 'qrEarnName'");
    view = finder.findRequiredView(source, R.id.item_qr_earn_time, "field 'qrEarnTime'");
    target.qrEarnTime = finder.castView(view, R.id.item_qr_earn_time, "field 'qrEarnTime'");
    view = finder.findRequiredView(source, R.id.item_qr_earn_money, "field 'qrEarnMoney'");
    target.qrEarnMoney = finder.castView(view, R.id.item_qr_earn_money, "field 'qrEarnMoney'");
  }

  @Override public void unbind(T target) {
    target.qrEarnImg = null;
    target.qrEarnName = null;
    target.qrEarnTime = null;
    target.qrEarnMoney = null;
  }
}
