/*
 * Binds the order-detail activity's views and one click handler, as ButterKnife's generated binder
 * would. bind first lets the parent binder attach the base-class views, then looks up each view by
 * resource id in the given source, casts it to the target field's declared type, and assigns it.
 * The one click handler calls the activity's patient-info toggle. unbind first runs the parent's
 * unbind, then clears every field that bind set, so the activity keeps no view references after
 * unbinding.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class HyOrderDetailNewActivity$$ViewBinder<T extends HyOrderDetailNewActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Each field needs its view to be in the inflated layout: findRequiredView throws if the id is
   * absent, and the quoted text names the field or method in that error. castView then casts the
   * view to the field's type, so a layout widget of a different class also fails here rather than
   * later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs before any assignment below, so base-class fields are set first and a failure there
    // stops this class's binding too.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_fee_number, "field 'tv_fee_number'");
    target.tv_fee_number = finder.castView(view, R.id.tv_fee_number, "field 'tv_fee_number'");
    view = finder.findRequiredView(source, R.id.tv_fee_status, "field 'tv_fee_status'");
    target.tv_fee_status = finder.castView(view, R.id.tv_fee_status, "field 'tv_fee_status'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_name = finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
    view = finder.findRequiredView(source, R.id.tv_make_appointment_content, "field 'tv_make_appointment_content'");
    target.tv_make_appointment_content = finder.castView(view, R.id.tv_make_appointment_content, "field 'tv_make_appointment_content'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.img_dial, "field 'img_dial'");
    target.img_dial = finder.castView(view, R.id.img_dial, "field 'img_dial'");
    view = finder.findRequiredView(source, R.id.tv_server_address, "field 'tv_server_address'");
    target.tv_server_address = finder.castView(view, R.id.tv_server_address, "field 'tv_server_address'");
    view = finder.findRequiredView(source, R.id.iv_position, "field 'iv_position'");
    target.iv_position = finder.castView(view, R.id.iv_position, "field 'iv_position'");
    // The resource id and the field name differ here, and likewise for the start-time and
    // patient-info bindings below. The error text uses the field name, so a lookup failure names
    // the field, not the id.
    view = finder.findRequiredView(source, R.id.user_date_service_time, "field 'user_service_time'");
    target.user_service_time = finder.castView(view, R.id.user_date_service_time, "field 'user_service_time'");
    view = finder.findRequiredView(source, R.id.user_date_starttime, "field 'user_start_time'");
    target.user_start_time = finder.castView(view, R.id.user_date_starttime, "field 'user_start_time'");
    view = finder.findRequiredView(source, R.id.tv_user_relationship, "field 'tv_user_relationship'");
    target.tv_user_relationship = finder.castView(view, R.id.tv_user_relationship, "field 'tv_user_relationship'");
    view = finder.findRequiredView(source, R.id.ill_detail_ll, "field 'ill_detail_ll'");
    target.ill_detail_ll = finder.castView(view, R.id.ill_detail_ll, "field 'ill_detail_ll'");
    view = finder.findRequiredView(source, R.id.desc_tv, "field 'desc_tv'");
    target.desc_tv = finder.castView(view, R.id.desc_tv, "field 'desc_tv'");
    view = finder.findRequiredView(source, R.id.voice_content_ll, "field 'voice_content_ll'");
    target.voice_content_ll = finder.castView(view, R.id.voice_content_ll, "field 'voice_content_ll'");
    view = finder.findRequiredView(source, R.id.evaluation, "field 'evaluation'");
    target.evaluation = finder.castView(view, R.id.evaluation, "field 'evaluation'");
    view = finder.findRequiredView(source, R.id.rb_patient_evaluation, "field 'rb_patient_evaluation'");
    target.rb_patient_evaluation = finder.castView(view, R.id.rb_patient_evaluation, "field 'rb_patient_evaluation'");
    view = finder.findRequiredView(source, R.id.ll_publicEvalution, "field 'll_publicEvalution'");
    target.ll_publicEvalution = finder.castView(view, R.id.ll_publicEvalution, "field 'll_publicEvalution'");
    view = finder.findRequiredView(source, R.id.tv_user_evaluation, "field 'tv_user_evaluation'");
    target.tv_user_evaluation = finder.castView(view, R.id.tv_user_evaluation, "field 'tv_user_evaluation'");
    view = finder.findRequiredView(source, R.id.tv_hulue, "field 'tv_hulue'");
    target.tv_hulue = finder.castView(view, R.id.tv_hulue, "field 'tv_hulue'");
    view = finder.findRequiredView(source, R.id.tv_user_chat, "field 'tv_user_chat'");
    target.tv_user_chat = finder.castView(view, R.id.tv_user_chat, "field 'tv_user_chat'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tv_order_id'");
    target.tv_order_id = finder.castView(view, R.id.tv_order_id, "field 'tv_order_id'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tv_create_time'");
    target.tv_create_time = finder.castView(view, R.id.tv_create_time, "field 'tv_create_time'");
    view = finder.findRequiredView(source, R.id.order_detail_patient_info_tv, "field 'tv_order_detail_patient_info'");
    target.tv_order_detail_patient_info = finder.castView(view, R.id.order_detail_patient_info_tv, "field 'tv_order_detail_patient_info'");
    view = finder.findRequiredView(source, R.id.order_detail_patient_info_ll, "field 'll_order_detail_patient_info'");
    target.ll_order_detail_patient_info = finder.castView(view, R.id.order_detail_patient_info_ll, "field 'll_order_detail_patient_info'");
    view = finder.findRequiredView(source, R.id.tv_user_pzidcard, "field 'tvUserPzidcard'");
    target.tvUserPzidcard = finder.castView(view, R.id.tv_user_pzidcard, "field 'tvUserPzidcard'");
    // This view has no field of its own; it is looked up only to attach the listener. The
    // description says "method" because a missing view here breaks the click binding rather than a
    // field.
    view = finder.findRequiredView(source, R.id.order_detail_info_rl, "method 'showPtientInfo'");
    // The debouncing listener ignores a rapid second tap, so one quick double tap can't toggle the
    // patient panel open and shut again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.showPtientInfo();
      }
    });
  }

  /**
   * The parent's unbind runs first. Then every field that bind assigned is set back to null, in
   * the same order. The click listener set in bind isn't touched here.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tv_fee_number = null;
    target.tv_fee_status = null;
    target.tv_user_name = null;
    target.tv_make_appointment_content = null;
    target.tv_phone = null;
    target.img_dial = null;
    target.tv_server_address = null;
    target.iv_position = null;
    target.user_service_time = null;
    target.user_start_time = null;
    target.tv_user_relationship = null;
    target.ill_detail_ll = null;
    target.desc_tv = null;
    target.voice_content_ll = null;
    target.evaluation = null;
    target.rb_patient_evaluation = null;
    target.ll_publicEvalution = null;
    target.tv_user_evaluation = null;
    target.tv_hulue = null;
    target.tv_user_chat = null;
    target.tv_order_id = null;
    target.tv_create_time = null;
    target.tv_order_detail_patient_info = null;
    target.ll_order_detail_patient_info = null;
    target.tvUserPzidcard = null;
  }
}
