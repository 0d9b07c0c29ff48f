/*
 * Copies the views of one order-list row into the fields of its view holder, and later clears them
 * again. The holder's constructor calls ButterKnife.bind, which runs bind once per holder. For
 * each field, bind looks up the view by its layout id under source with findRequiredView, then
 * casts it to the field's declared type with castView. unbind sets the same fields back to null,
 * in the same order. Both methods write the holder's package-private fields directly, so renaming
 * or retyping a field means changing it both here and in the holder.
 */
package com.sylevo.cp365.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * ButterKnife finds this binder at runtime by its class name: the holder's binary name followed by
 * $$ViewBinder. The name therefore has to stay in step with the holder class and its package.
 */
public class MyOrderRecyclerViewAdapter$MyOrderEntityViewHolder$$ViewBinder<T extends MyOrderRecyclerViewAdapter.MyOrderEntityViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one local is reused for every lookup. It holds the raw View only until the cast in the
    // next statement stores it in the target field.
    View view;
    // findRequiredView throws when the id is missing from the inflated layout, so binding fails
    // before any row is shown. Every id below must exist in the item layout. The quoted text only
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.img_dashang, "field 'img_dashang'");
    // castView casts to the field's type, which is inferred from the assignment. If the layout's
    // view is of another class, binding fails with an error that names the field; for example,
    // img_dashang is declared as a RelativeLayout.
    target.img_dashang = finder.castView(view, R.id.img_dashang, "field 'img_dashang'");
    view = finder.findRequiredView(source, R.id.ll3, "field 'll3'");
    target.ll3 = finder.castView(view, R.id.ll3, "field 'll3'");
    // In this and several following lookups the layout id ends in an extra s, while the
    // description string follows the Java field name. An error message therefore points at the
    // field, not at the id.
    view = finder.findRequiredView(source, R.id.tv_qiangyue_selects, "field 'tv_qiangyue_select'");
    target.tv_qiangyue_select = finder.castView(view, R.id.tv_qiangyue_selects, "field 'tv_qiangyue_select'");
    view = finder.findRequiredView(source, R.id.make_appointment_tv_service_types, "field 'make_appointment_tv_service_type'");
    target.make_appointment_tv_service_type = finder.castView(view, R.id.make_appointment_tv_service_types, "field 'make_appointment_tv_service_type'");
    view = finder.findRequiredView(source, R.id.make_appointment_tv_service_prices, "field 'make_appointment_tv_service_price'");
    target.make_appointment_tv_service_price = finder.castView(view, R.id.make_appointment_tv_service_prices, "field 'make_appointment_tv_service_price'");
    view = finder.findRequiredView(source, R.id.make_appointment_tv_create_times, "field 'make_appointment_tv_create_time'");
    target.make_appointment_tv_create_time = finder.castView(view, R.id.make_appointment_tv_create_times, "field 'make_appointment_tv_create_time'");
    view = finder.findRequiredView(source, R.id.service_time, "field 'service_time'");
    target.service_time = finder.castView(view, R.id.service_time, "field 'service_time'");
    view = finder.findRequiredView(source, R.id.item_make_appoint_tv_service_times, "field 'item_make_appoint_tv_service_time'");
    target.item_make_appoint_tv_service_time = finder.castView(view, R.id.item_make_appoint_tv_service_times, "field 'item_make_appoint_tv_service_time'");
    view = finder.findRequiredView(source, R.id.item_make_appoint_tv_distances, "field 'item_make_appoint_tv_distance'");
    target.item_make_appoint_tv_distance = finder.castView(view, R.id.item_make_appoint_tv_distances, "field 'item_make_appoint_tv_distance'");
    view = finder.findRequiredView(source, R.id.item_make_appoint_tv_service_contents, "field 'item_make_appoint_tv_service_content'");
    target.item_make_appoint_tv_service_content = finder.castView(view, R.id.item_make_appoint_tv_service_contents, "field 'item_make_appoint_tv_service_content'");
    view = finder.findRequiredView(source, R.id.item_make_appoint_tv_service_remarkss, "field 'item_make_appoint_tv_service_remarks'");
    target.item_make_appoint_tv_service_remarks = finder.castView(view, R.id.item_make_appoint_tv_service_remarkss, "field 'item_make_appoint_tv_service_remarks'");
    view = finder.findRequiredView(source, R.id.item_make_appoint_tv_user_cancleds, "field 'item_make_appoint_tv_user_cancled'");
    target.item_make_appoint_tv_user_cancled = finder.castView(view, R.id.item_make_appoint_tv_user_cancleds, "field 'item_make_appoint_tv_user_cancled'");
    view = finder.findRequiredView(source, R.id.department1, "field 'department1'");
    target.department1 = finder.castView(view, R.id.department1, "field 'department1'");
    view = finder.findRequiredView(source, R.id.department2, "field 'department2'");
    target.department2 = finder.castView(view, R.id.department2, "field 'department2'");
    view = finder.findRequiredView(source, R.id.doctor_name, "field 'doctor_name'");
    target.doctor_name = finder.castView(view, R.id.doctor_name, "field 'doctor_name'");
    view = finder.findRequiredView(source, R.id.tv_orderid, "field 'tv_orderid'");
    target.tv_orderid = finder.castView(view, R.id.tv_orderid, "field 'tv_orderid'");
    view = finder.findRequiredView(source, R.id.img_distance, "field 'img_distance'");
    target.img_distance = finder.castView(view, R.id.img_distance, "field 'img_distance'");
    view = finder.findRequiredView(source, R.id.line_two, "field 'line_two'");
    target.line_two = finder.castView(view, R.id.line_two, "field 'line_two'");
    // From here on the ids and field names differ entirely; for example, order_jigou_iv fills
    // iv_jigou. What must match the layout is the id argument, not the field name.
    view = finder.findRequiredView(source, R.id.item_make_appoint_service_specialtip, "field 'service_specialtip'");
    target.service_specialtip = finder.castView(view, R.id.item_make_appoint_service_specialtip, "field 'service_specialtip'");
    view = finder.findRequiredView(source, R.id.remark_tips, "field 'remarkTips'");
    target.remarkTips = finder.castView(view, R.id.remark_tips, "field 'remarkTips'");
    view = finder.findRequiredView(source, R.id.order_jigou_iv, "field 'iv_jigou'");
    target.iv_jigou = finder.castView(view, R.id.order_jigou_iv, "field 'iv_jigou'");
    view = finder.findRequiredView(source, R.id.orderlist_mechanism_tv, "field 'mechaismTv'");
    target.mechaismTv = finder.castView(view, R.id.orderlist_mechanism_tv, "field 'mechaismTv'");
    view = finder.findRequiredView(source, R.id.orderlist_price_rl, "field 'orderlistPriceRl'");
    target.orderlistPriceRl = finder.castView(view, R.id.orderlist_price_rl, "field 'orderlistPriceRl'");
    view = finder.findRequiredView(source, R.id.service_qiye_tip_nurse, "field 'tvQiyeTip'");
    target.tvQiyeTip = finder.castView(view, R.id.service_qiye_tip_nurse, "field 'tvQiyeTip'");
    view = finder.findRequiredView(source, R.id.report_tv, "field 'reportTv'");
    target.reportTv = finder.castView(view, R.id.report_tv, "field 'reportTv'");
    view = finder.findRequiredView(source, R.id.tv_help_tips, "field 'tv_help_tips'");
    target.tv_help_tips = finder.castView(view, R.id.tv_help_tips, "field 'tv_help_tips'");
  }

  /**
   * Nulls exactly the fields that bind filled, so the holder no longer references the row's views.
   * Any use of these fields on the target after this call dereferences null.
   */
  @Override
  public void unbind(T target) {
    target.img_dashang = null;
    target.ll3 = null;
    target.tv_qiangyue_select = null;
    target.make_appointment_tv_service_type = null;
    target.make_appointment_tv_service_price = null;
    target.make_appointment_tv_create_time = null;
    target.service_time = null;
    target.item_make_appoint_tv_service_time = null;
    target.item_make_appoint_tv_distance = null;
    target.item_make_appoint_tv_service_content = null;
    target.item_make_appoint_tv_service_remarks = null;
    target.item_make_appoint_tv_user_cancled = null;
    target.department1 = null;
    target.department2 = null;
    target.doctor_name = null;
    target.tv_orderid = null;
    target.img_distance = null;
    target.line_two = null;
    target.service_specialtip = null;
    target.remarkTips = null;
    target.iv_jigou = null;
    target.mechaismTv = null;
    target.orderlistPriceRl = null;
    target.tvQiyeTip = null;
    target.reportTv = null;
    target.tv_help_tips = null;
  }
}
