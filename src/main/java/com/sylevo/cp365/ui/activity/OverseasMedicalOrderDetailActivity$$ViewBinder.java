/*
 * Copies view references from the order-detail layout into the activity's bound fields, and wires
 * two click handlers. bind looks up each required view by resource id and casts it to the field's
 * type. It also attaches debounced click listeners that call showOrHideView and onChat on the
 * target. unbind clears the same fields, so the activity holds no views after it runs. The
 * superclass binder handles BaseActivity's own fields before this class touches the subclass's
 * fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class OverseasMedicalOrderDetailActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.OverseasMedicalOrderDetailActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  /**
   * Runs once per inflated layout, with source being the object whose views are searched. On
   * return every field listed below is non-null and of its declared type, or the call has already
   * failed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so BaseActivity's bound fields are ready before any subclass
    // view is looked up.
    super.bind(finder, target, source);

    // One local is reused for every lookup; it only carries each found view into the castView call
    // that follows it.
    View view;
    // findRequiredView fails instead of returning null when the id is not in the layout, and uses
    // the quoted description to name the missing field in that error.
    view = finder.findRequiredView(source, R.id.order_door_fee, "field 'order_door_fee'");
    target.order_door_fee = finder.castView(view, R.id.order_door_fee, "field 'order_door_fee'");
    view = finder.findRequiredView(source, R.id.order_detail_status, "field 'order_detail_status'");
    target.order_detail_status = finder.castView(view, R.id.order_detail_status, "field 'order_detail_status'");
    view = finder.findRequiredView(source, R.id.overseas_medical_tv, "field 'overseas_medical_tv'");
    target.overseas_medical_tv = finder.castView(view, R.id.overseas_medical_tv, "field 'overseas_medical_tv'");
    view = finder.findRequiredView(source, R.id.order_detail_service_price, "field 'order_detail_service_price'");
    target.order_detail_service_price = finder.castView(view, R.id.order_detail_service_price, "field 'order_detail_service_price'");
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'user_name_tv'");
    target.user_name_tv = finder.castView(view, R.id.user_name_tv, "field 'user_name_tv'");
    // The field name differs from the id here: the view with id user_phone_tv lands in tv_phone.
    view = finder.findRequiredView(source, R.id.user_phone_tv, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.user_phone_tv, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.img_dial, "field 'img_dial'");
    target.img_dial = finder.castView(view, R.id.img_dial, "field 'img_dial'");
    // The id user_orderforwho_tv fills the field tv_user_relationship, so searches by id will not
    // match the field name.
    view = finder.findRequiredView(source, R.id.user_orderforwho_tv, "field 'tv_user_relationship'");
    target.tv_user_relationship = finder.castView(view, R.id.user_orderforwho_tv, "field 'tv_user_relationship'");
    view = finder.findRequiredView(source, R.id.tv_service_price, "field 'tv_service_price'");
    target.tv_service_price = finder.castView(view, R.id.tv_service_price, "field 'tv_service_price'");
    view = finder.findRequiredView(source, R.id.order_detail_other_service, "field 'order_detail_other_service'");
    target.order_detail_other_service = finder.castView(view, R.id.order_detail_other_service, "field 'order_detail_other_service'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tv_order_id'");
    target.tv_order_id = finder.castView(view, R.id.tv_order_id, "field 'tv_order_id'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tv_create_time'");
    target.tv_create_time = finder.castView(view, R.id.tv_create_time, "field 'tv_create_time'");
    view = finder.findRequiredView(source, R.id.ill_detail_ll, "field 'ill_detail_ll'");
    target.ill_detail_ll = finder.castView(view, R.id.ill_detail_ll, "field 'ill_detail_ll'");
    view = finder.findRequiredView(source, R.id.tv_user_disease_explain, "field 'tv_user_disease_explain'");
    target.tv_user_disease_explain = finder.castView(view, R.id.tv_user_disease_explain, "field 'tv_user_disease_explain'");
    view = finder.findRequiredView(source, R.id.ll_voice, "field 'll_voice'");
    target.ll_voice = finder.castView(view, R.id.ll_voice, "field 'll_voice'");
    view = finder.findRequiredView(source, R.id.voice_1, "field 'voice_1'");
    target.voice_1 = finder.castView(view, R.id.voice_1, "field 'voice_1'");
    view = finder.findRequiredView(source, R.id.voice_1_time, "field 'voice_1_time'");
    target.voice_1_time = finder.castView(view, R.id.voice_1_time, "field 'voice_1_time'");
    view = finder.findRequiredView(source, R.id.voice_2, "field 'voice_2'");
    target.voice_2 = finder.castView(view, R.id.voice_2, "field 'voice_2'");
    view = finder.findRequiredView(source, R.id.voice_2_time, "field 'voice_2_time'");
    target.voice_2_time = finder.castView(view, R.id.voice_2_time, "field 'voice_2_time'");
    view = finder.findRequiredView(source, R.id.voice_3, "field 'voice_3'");
    target.voice_3 = finder.castView(view, R.id.voice_3, "field 'voice_3'");
    view = finder.findRequiredView(source, R.id.voice_3_time, "field 'voice_3_time'");
    target.voice_3_time = finder.castView(view, R.id.voice_3_time, "field 'voice_3_time'");
    view = finder.findRequiredView(source, R.id.voice_4, "field 'voice_4'");
    target.voice_4 = finder.castView(view, R.id.voice_4, "field 'voice_4'");
    view = finder.findRequiredView(source, R.id.voice_4_time, "field 'voice_4_time'");
    target.voice_4_time = finder.castView(view, R.id.voice_4_time, "field 'voice_4_time'");
    view = finder.findRequiredView(source, R.id.order_detail_confirm_btn, "field 'order_detail_confirm_btn'");
    target.order_detail_confirm_btn = finder.castView(view, R.id.order_detail_confirm_btn, "field 'order_detail_confirm_btn'");
    view = finder.findRequiredView(source, R.id.evaluation, "field 'evaluation'");
    target.evaluation = finder.castView(view, R.id.evaluation, "field 'evaluation'");
    view = finder.findRequiredView(source, R.id.rb_patient_evaluation, "field 'rb_patient_evaluation'");
    target.rb_patient_evaluation = finder.castView(view, R.id.rb_patient_evaluation, "field 'rb_patient_evaluation'");
    view = finder.findRequiredView(source, R.id.ll_publicEvalution, "field 'll_publicEvalution'");
    target.ll_publicEvalution = finder.castView(view, R.id.ll_publicEvalution, "field 'll_publicEvalution'");
    view = finder.findRequiredView(source, R.id.tv_user_evaluation, "field 'tv_user_evaluation'");
    target.tv_user_evaluation = finder.castView(view, R.id.tv_user_evaluation, "field 'tv_user_evaluation'");
    // The id other_service_iv fills rightImg, the arrow icon that showOrHideView swaps.
    view = finder.findRequiredView(source, R.id.other_service_iv, "field 'rightImg'");
    target.rightImg = finder.castView(view, R.id.other_service_iv, "field 'rightImg'");
    // This view is both stored in a field and given a click handler, which is why its description
    // names a method as well.
    view = finder.findRequiredView(source, R.id.service_number_rl, "field 'service_number_rl' and method 'showOrHideView'");
    target.service_number_rl = finder.castView(view, R.id.service_number_rl, "field 'service_number_rl'");
    // The debouncing listener collapses rapid repeated taps into one doClick, so the list is not
    // toggled twice by a double tap.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showOrHideView();
        }
      });
    // The chat icon gets the same debounced treatment; its handler reads the patient fields that
    // the detail load fills in.
    view = finder.findRequiredView(source, R.id.order_detail_msg_iv, "field 'chatImage' and method 'onChat'");
    target.chatImage = finder.castView(view, R.id.order_detail_msg_iv, "field 'chatImage'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onChat();
        }
      });
  }

  /**
   * Call this when the views go away. After it runs, every field set in bind is null, so later
   * code in the activity must not touch them.
   */
  @Override public void unbind(T target) {
    // The parent binder clears BaseActivity's fields first; the lines below clear the fields that
    // bind filled, in the same order.
    super.unbind(target);

    target.order_door_fee = null;
    target.order_detail_status = null;
    target.overseas_medical_tv = null;
    target.order_detail_service_price = null;
    target.user_name_tv = null;
    target.tv_phone = null;
    target.img_dial = null;
    target.tv_user_relationship = null;
    target.tv_service_price = null;
    target.order_detail_other_service = null;
    target.tv_order_id = null;
    target.tv_create_time = null;
    target.ill_detail_ll = null;
    target.tv_user_disease_explain = null;
    target.ll_voice = null;
    target.voice_1 = null;
    target.voice_1_time = null;
    target.voice_2 = null;
    target.voice_2_time = null;
    target.voice_3 = null;
    target.voice_3_time = null;
    target.voice_4 = null;
    target.voice_4_time = null;
    target.order_detail_confirm_btn = null;
    target.evaluation = null;
    target.rb_patient_evaluation = null;
    target.ll_publicEvalution = null;
    target.tv_user_evaluation = null;
    target.rightImg = null;
    target.service_number_rl = null;
    target.chatImage = null;
  }
}
