/*
 * Attaches the nine views of a cash-info row to a MyViewHolder and detaches them again. bind looks
 * each id up in the row view, casts it to the field's type and stores it in the holder. unbind
 * sets each field back to null so the holder no longer keeps the views.
 */
package com.sylevo.cp365.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * Binds the MyViewHolder fields to myaccount_cashinfo_item with the same ids that
 * MyAccountDetailAdapter's holder uses for that layout.
 */
public class CashInfoAdapter$MyViewHolder$$ViewBinder<T extends CashInfoAdapter.MyViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from the row, so the layout must contain all nine
   * ids. castView fails if a view is not of the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The month field takes cashifo_item_tv_time while the hour field takes cashinfo_item_tv_hour.
    // The two ids are spelled differently and must match the layout exactly.
    view = finder.findRequiredView(source, R.id.cashifo_item_tv_time, "field 'tv_time_month'");
    target.tv_time_month = finder.castView(view, R.id.cashifo_item_tv_time, "field 'tv_time_month'");
    view = finder.findRequiredView(source, R.id.cashinfo_item_tv_hour, "field 'tv_time_hour'");
    target.tv_time_hour = finder.castView(view, R.id.cashinfo_item_tv_hour, "field 'tv_time_hour'");
    view = finder.findRequiredView(source, R.id.ll_shuxian_three, "field 'time_ll_top_line'");
    target.time_ll_top_line = finder.castView(view, R.id.ll_shuxian_three, "field 'time_ll_top_line'");
    view = finder.findRequiredView(source, R.id.year_img, "field 'time_ll_top_year_img'");
    target.time_ll_top_year_img = finder.castView(view, R.id.year_img, "field 'time_ll_top_year_img'");
    view = finder.findRequiredView(source, R.id.year_tv, "field 'time_ll_top_year_tv'");
    target.time_ll_top_year_tv = finder.castView(view, R.id.year_tv, "field 'time_ll_top_year_tv'");
    view = finder.findRequiredView(source, R.id.time_year_ll, "field 'time_year_ll'");
    target.time_year_ll = finder.castView(view, R.id.time_year_ll, "field 'time_year_ll'");
    view = finder.findRequiredView(source, R.id.cashifo_item_money_tv, "field 'cashinfo_money_tv'");
    target.cashinfo_money_tv = finder.castView(view, R.id.cashifo_item_money_tv, "field 'cashinfo_money_tv'");
    view = finder.findRequiredView(source, R.id.cashifo_item_moneyfrom_tv, "field 'cashinfo_moneyfrom_tv'");
    target.cashinfo_moneyfrom_tv = finder.castView(view, R.id.cashifo_item_moneyfrom_tv, "field 'cashinfo_moneyfrom_tv'");
    view = finder.findRequiredView(source, R.id.cashifo_item_type_tv, "field 'cashinfo_moneytype_tv'");
    target.cashinfo_moneytype_tv = finder.castView(view, R.id.cashifo_item_type_tv, "field 'cashinfo_moneytype_tv'");
  }

  /**
   * Clearing every field bound above lets the row views be released. The holder must be bound
   * again before its fields are used.
   */
  @Override public void unbind(T target) {
    target.tv_time_month = null;
    target.tv_time_hour = null;
    target.time_ll_top_line = null;
    target.time_ll_top_year_img = null;
    target.time_ll_top_year_tv = null;
    target.time_year_ll = null;
    target.cashinfo_money_tv = null;
    target.cashinfo_moneyfrom_tv = null;
    target.cashinfo_moneytype_tv = null;
  }
}
