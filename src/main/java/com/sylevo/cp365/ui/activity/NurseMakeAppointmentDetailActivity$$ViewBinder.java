/*
 * Wires an activity's layout views to its fields and its click handlers, and releases those fields
 * again. bind runs the parent binder first, then looks up each view by resource id in the source,
 * casts it to the target field's type and stores it. For clickable views it also attaches a
 * listener that calls a no-argument method on the target. Most lookups are required and stop
 * binding if the view is absent; two lookups are optional. unbind clears the same fields after the
 * parent's unbind, and it should be paired with an earlier bind on the same target.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * The type bound T is the concrete activity, so target's fields and handler methods resolve at
 * compile time. Extending the base activity's binder lets both levels of fields be filled by a
 * single bind call.
 */
public class NurseMakeAppointmentDetailActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.NurseMakeAppointmentDetailActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  /**
   * The finder abstracts how views are located in source, so the same code can bind against
   * whatever source object the caller supplies. Each description string is used only in error
   * messages and does not affect which view is chosen.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so views declared on the base activity are bound before this class's fields. If
    // the parent throws on a missing view, none of the fields below are assigned.
    super.bind(finder, target, source);

    // A single variable is reused for every lookup, so each listener must be attached right after
    // its own lookup, before the next assignment replaces the variable.
    View view;
    // findRequiredView throws when the id is not in source; the message carries the description.
    // For example, a layout without tv_fee_type fails here with a message naming field
    // 'tvFeeType'. Any field assigned on earlier lines stays set.
    view = finder.findRequiredView(source, R.id.tv_fee_type, "field 'tvFeeType'");
    // The cast to the field's type happens on assignment, so a view of another class makes bind
    // fail here and not later at first use.
    target.tvFeeType = finder.castView(view, R.id.tv_fee_type, "field 'tvFeeType'");
    view = finder.findRequiredView(source, R.id.tv_fee_number, "field 'tvFeeNumber'");
    target.tvFeeNumber = finder.castView(view, R.id.tv_fee_number, "field 'tvFeeNumber'");
    // The field and the id use different names here (tvFeeStatus and order_detail_status).
    // Renaming the id in the layout means changing both arguments on both lines.
    view = finder.findRequiredView(source, R.id.order_detail_status, "field 'tvFeeStatus'");
    target.tvFeeStatus = finder.castView(view, R.id.order_detail_status, "field 'tvFeeStatus'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_make_appointment_type, "field 'tvMakeAppointmentType'");
    target.tvMakeAppointmentType = finder.castView(view, R.id.tv_make_appointment_type, "field 'tvMakeAppointmentType'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
    target.tvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
    view = finder.findRequiredView(source, R.id.tv_user_address, "field 'tvUserAddress'");
    target.tvUserAddress = finder.castView(view, R.id.tv_user_address, "field 'tvUserAddress'");
    view = finder.findRequiredView(source, R.id.tv_user_date, "field 'tvUserDate'");
    target.tvUserDate = finder.castView(view, R.id.tv_user_date, "field 'tvUserDate'");
    // Again the id go_to_map_tv differs from the field name tv_go_to_map. The description string
    // names the field, so error messages point to the Java side.
    view = finder.findRequiredView(source, R.id.go_to_map_tv, "field 'tv_go_to_map'");
    target.tv_go_to_map = finder.castView(view, R.id.go_to_map_tv, "field 'tv_go_to_map'");
    view = finder.findRequiredView(source, R.id.tv_user_disease_explain, "field 'tvUserDiseaseExplain'");
    target.tvUserDiseaseExplain = finder.castView(view, R.id.tv_user_disease_explain, "field 'tvUserDiseaseExplain'");
    view = finder.findRequiredView(source, R.id.ll_user_status, "field 'll_user_status'");
    target.ll_user_status = finder.castView(view, R.id.ll_user_status, "field 'll_user_status'");
    view = finder.findRequiredView(source, R.id.ll_voice, "field 'll_voice'");
    target.ll_voice = finder.castView(view, R.id.ll_voice, "field 'll_voice'");
    view = finder.findRequiredView(source, R.id.tv_user_relationship, "field 'tv_user_relationship'");
    target.tv_user_relationship = finder.castView(view, R.id.tv_user_relationship, "field 'tv_user_relationship'");
    view = finder.findRequiredView(source, R.id.relationship_ll, "field 'll_relationship'");
    target.ll_relationship = finder.castView(view, R.id.relationship_ll, "field 'll_relationship'");
    view = finder.findRequiredView(source, R.id.tv_user_relationship_ck, "field 'tvUserRelationshipCk'");
    target.tvUserRelationshipCk = finder.castView(view, R.id.tv_user_relationship_ck, "field 'tvUserRelationshipCk'");
    view = finder.findRequiredView(source, R.id.tv_user_remarks, "field 'tv_user_remarks'");
    target.tv_user_remarks = finder.castView(view, R.id.tv_user_remarks, "field 'tv_user_remarks'");
    view = finder.findRequiredView(source, R.id.no_tools_tips_tv, "field 'tv_no_tools_tips'");
    target.tv_no_tools_tips = finder.castView(view, R.id.no_tools_tips_tv, "field 'tv_no_tools_tips'");
    // This description names both the field and the method, so a missing view is reported for both
    // uses at once.
    view = finder.findRequiredView(source, R.id.nursing_report_tv, "field 'nursingReportTv' and method 'goToNursingReport'");
    // The field is assigned before the listener is attached, so a failed cast leaves the view
    // without a click handler.
    target.nursingReportTv = finder.castView(view, R.id.nursing_report_tv, "field 'nursingReportTv'");
    // DebouncingOnClickListener drops a click that arrives while its shared enabled flag is off.
    // The flag is reset on a later main-thread post, so two rapid taps on any debounced views in
    // this activity run at most one handler until then.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // The clicked view v is ignored; the handler always calls the same target method, which is
        // why target must be final for capture.
        @Override public void doClick(
          android.view.View v
        ) {
          // Calls the activity method on the main thread during the click. Any exception thrown
          // there comes out of the click dispatch, not out of bind.
          target.goToNursingReport();
        }
      });
    // No castView call here: the raw View is stored directly, so the field's declared type must be
    // View or a supertype of it.
    view = finder.findRequiredView(source, R.id.nursing_report_view, "field 'nursingReportVeiw'");
    target.nursingReportVeiw = view;
    view = finder.findRequiredView(source, R.id.ll_patient_phone, "field 'll_patient_phone'");
    target.ll_patient_phone = finder.castView(view, R.id.ll_patient_phone, "field 'll_patient_phone'");
    view = finder.findRequiredView(source, R.id.tv_patient_phone, "field 'tv_patient_phone'");
    target.tv_patient_phone = finder.castView(view, R.id.tv_patient_phone, "field 'tv_patient_phone'");
    // Another field-plus-method binding; the click goes to callPatientDial. img_dial, bound
    // further down, has no listener here.
    view = finder.findRequiredView(source, R.id.img_patient_dial, "field 'img_patient_dial' and method 'callPatientDial'");
    target.img_patient_dial = finder.castView(view, R.id.img_patient_dial, "field 'img_patient_dial'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.callPatientDial();
        }
      });
    view = finder.findRequiredView(source, R.id.nurse_haocaibao_ll, "field 'nurse_haocaibao_ll'");
    target.nurse_haocaibao_ll = finder.castView(view, R.id.nurse_haocaibao_ll, "field 'nurse_haocaibao_ll'");
    view = finder.findRequiredView(source, R.id.nurse_haocaibao_tv, "field 'nurse_haocaibao_tv'");
    target.nurse_haocaibao_tv = finder.castView(view, R.id.nurse_haocaibao_tv, "field 'nurse_haocaibao_tv'");
    view = finder.findRequiredView(source, R.id.tv_hulue, "field 'tv_hulue'");
    target.tv_hulue = finder.castView(view, R.id.tv_hulue, "field 'tv_hulue'");
    view = finder.findRequiredView(source, R.id.tv_user_chat, "field 'tv_user_chat'");
    target.tv_user_chat = finder.castView(view, R.id.tv_user_chat, "field 'tv_user_chat'");
    view = finder.findRequiredView(source, R.id.img_dial, "field 'img_dial'");
    target.img_dial = finder.castView(view, R.id.img_dial, "field 'img_dial'");
    // findOptionalView returns null instead of throwing, and passes null as the description
    // because there is no error to report. A layout without order_detail_sixin_ll still binds.
    view = finder.findOptionalView(source, R.id.order_detail_sixin_ll, null);
    // A null from the optional lookup passes through the cast unchanged, so sixinLl can be null
    // after bind and callers must check it before use.
    target.sixinLl = finder.castView(view, R.id.order_detail_sixin_ll, "field 'sixinLl'");
    // Although the description names only the method, the view is required and is also stored in
    // sixinFl on the next line. It is a required view inside what may be an optional parent, so a
    // layout that omits the parent must omit this id as well, or bind will throw.
    view = finder.findRequiredView(source, R.id.order_detail_sixin_fl, "method 'jumpToSiXin'");
    target.sixinFl = finder.castView(view, R.id.order_detail_sixin_fl, "field 'sixinFl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.jumpToSiXin();
        }
      });
    // Second optional lookup. Like sixinLl, sixinNumTv is null when the layout lacks the id, and
    // setting text on it then would throw a NullPointerException.
    view = finder.findOptionalView(source, R.id.order_detail_sixin_num_tv, null);
    target.sixinNumTv = finder.castView(view, R.id.order_detail_sixin_num_tv, "field 'sixinNumTv'");
    view = finder.findRequiredView(source, R.id.chufa_rl, "field 'chufaRl'");
    target.chufaRl = finder.castView(view, R.id.chufa_rl, "field 'chufaRl'");
    // chufaTv is both stored and made clickable; its click calls goDoor. Its container chufaRl,
    // bound just above, has no listener.
    view = finder.findRequiredView(source, R.id.chufa_tv, "field 'chufaTv' and method 'goDoor'");
    target.chufaTv = finder.castView(view, R.id.chufa_tv, "field 'chufaTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.goDoor();
        }
      });
    view = finder.findRequiredView(source, R.id.chufa_settime_ll, "field 'chufaSettimeLl'");
    target.chufaSettimeLl = finder.castView(view, R.id.chufa_settime_ll, "field 'chufaSettimeLl'");
    // The handler setNoticeTime takes no arguments, so any state it needs must come from fields on
    // the activity, not from the clicked view.
    view = finder.findRequiredView(source, R.id.chufa_settime_tv, "field 'chufaSettimeTv' and method 'setNoticeTime'");
    target.chufaSettimeTv = finder.castView(view, R.id.chufa_settime_tv, "field 'chufaSettimeTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.setNoticeTime();
        }
      });
    view = finder.findRequiredView(source, R.id.order_detail_waittingfor_ll, "field 'orderDetailWaittingforLl'");
    target.orderDetailWaittingforLl = finder.castView(view, R.id.order_detail_waittingfor_ll, "field 'orderDetailWaittingforLl'");
    view = finder.findRequiredView(source, R.id.order_detail_alarm_iv, "field 'iv_alarm'");
    target.iv_alarm = finder.castView(view, R.id.order_detail_alarm_iv, "field 'iv_alarm'");
    view = finder.findRequiredView(source, R.id.id_waittips, "field 'waitTips'");
    target.waitTips = finder.castView(view, R.id.id_waittips, "field 'waitTips'");
    view = finder.findRequiredView(source, R.id.id_reason, "field 'reason'");
    target.reason = finder.castView(view, R.id.id_reason, "field 'reason'");
    view = finder.findRequiredView(source, R.id.ll_consent_evaluation, "field 'll_consent_evaluation'");
    target.ll_consent_evaluation = finder.castView(view, R.id.ll_consent_evaluation, "field 'll_consent_evaluation'");
    // The whole ll_order_insurance container is clickable, so taps anywhere inside it reach
    // clickToBaoxianDesc unless a child consumes the touch.
    view = finder.findRequiredView(source, R.id.ll_order_insurance, "field 'll_order_insurance' and method 'clickToBaoxianDesc'");
    target.ll_order_insurance = finder.castView(view, R.id.ll_order_insurance, "field 'll_order_insurance'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.clickToBaoxianDesc();
        }
      });
    view = finder.findRequiredView(source, R.id.desc_toubao_tv, "field 'tvBaoxianDesc'");
    target.tvBaoxianDesc = finder.castView(view, R.id.desc_toubao_tv, "field 'tvBaoxianDesc'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    // Four numbered voice views and, below, four matching time views are bound as separate fields.
    // Adding a fifth means a new id, new lookup lines here and a new null line in unbind.
    view = finder.findRequiredView(source, R.id.voice_1, "field 'voice_1'");
    target.voice_1 = finder.castView(view, R.id.voice_1, "field 'voice_1'");
    view = finder.findRequiredView(source, R.id.voice_2, "field 'voice_2'");
    target.voice_2 = finder.castView(view, R.id.voice_2, "field 'voice_2'");
    view = finder.findRequiredView(source, R.id.voice_3, "field 'voice_3'");
    target.voice_3 = finder.castView(view, R.id.voice_3, "field 'voice_3'");
    view = finder.findRequiredView(source, R.id.voice_4, "field 'voice_4'");
    target.voice_4 = finder.castView(view, R.id.voice_4, "field 'voice_4'");
    // The time views pair with voice_1 to voice_4 by number only; nothing here links them, so the
    // activity must keep the pairing itself.
    view = finder.findRequiredView(source, R.id.voice_1_time, "field 'voice_1_time'");
    target.voice_1_time = finder.castView(view, R.id.voice_1_time, "field 'voice_1_time'");
    view = finder.findRequiredView(source, R.id.voice_2_time, "field 'voice_2_time'");
    target.voice_2_time = finder.castView(view, R.id.voice_2_time, "field 'voice_2_time'");
    view = finder.findRequiredView(source, R.id.voice_3_time, "field 'voice_3_time'");
    target.voice_3_time = finder.castView(view, R.id.voice_3_time, "field 'voice_3_time'");
    view = finder.findRequiredView(source, R.id.voice_4_time, "field 'voice_4_time'");
    target.voice_4_time = finder.castView(view, R.id.voice_4_time, "field 'voice_4_time'");
    view = finder.findRequiredView(source, R.id.tv_dot_status, "field 'tv_dot_status'");
    target.tv_dot_status = finder.castView(view, R.id.tv_dot_status, "field 'tv_dot_status'");
    view = finder.findRequiredView(source, R.id.tv_rwm_status, "field 'tv_rwm_status'");
    target.tv_rwm_status = finder.castView(view, R.id.tv_rwm_status, "field 'tv_rwm_status'");
    // baseLl is clickable and calls showOrHideView. recordLl, bound next, has no listener of its
    // own.
    view = finder.findRequiredView(source, R.id.nurse_service_record_basell, "field 'baseLl' and method 'showOrHideView'");
    target.baseLl = finder.castView(view, R.id.nurse_service_record_basell, "field 'baseLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.showOrHideView();
        }
      });
    view = finder.findRequiredView(source, R.id.nurse_service_list_ll, "field 'recordLl'");
    target.recordLl = finder.castView(view, R.id.nurse_service_list_ll, "field 'recordLl'");
    view = finder.findRequiredView(source, R.id.myremain_times_tv, "field 'remainTv'");
    target.remainTv = finder.castView(view, R.id.myremain_times_tv, "field 'remainTv'");
    view = finder.findRequiredView(source, R.id.myused_times_tv, "field 'usedTv'");
    target.usedTv = finder.castView(view, R.id.myused_times_tv, "field 'usedTv'");
    view = finder.findRequiredView(source, R.id.right_img, "field 'rightImg'");
    target.rightImg = finder.castView(view, R.id.right_img, "field 'rightImg'");
    view = finder.findRequiredView(source, R.id.ll_service_type, "field 'llServiceType'");
    target.llServiceType = finder.castView(view, R.id.ll_service_type, "field 'llServiceType'");
    view = finder.findRequiredView(source, R.id.tv_service_type, "field 'tvServiceType'");
    target.tvServiceType = finder.castView(view, R.id.tv_service_type, "field 'tvServiceType'");
    view = finder.findRequiredView(source, R.id.bottom_state_ll, "field 'bottomStateLl'");
    target.bottomStateLl = finder.castView(view, R.id.bottom_state_ll, "field 'bottomStateLl'");
    view = finder.findRequiredView(source, R.id.bottom_state_btn_tv, "field 'bottomStateTv'");
    target.bottomStateTv = finder.castView(view, R.id.bottom_state_btn_tv, "field 'bottomStateTv'");
    // The four bottom_state buttons each get their own listener and handler. Because the debounce
    // flag is shared, tapping two of them in quick succession runs only the first handler.
    view = finder.findRequiredView(source, R.id.bottom_state_btn_one, "field 'bottomStateBtnOne' and method 'jumpToZhiqing'");
    target.bottomStateBtnOne = finder.castView(view, R.id.bottom_state_btn_one, "field 'bottomStateBtnOne'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.jumpToZhiqing();
        }
      });
    view = finder.findRequiredView(source, R.id.bottom_state_btn_two, "field 'bottomStateBtnTwo' and method 'jumpToCareReport'");
    target.bottomStateBtnTwo = finder.castView(view, R.id.bottom_state_btn_two, "field 'bottomStateBtnTwo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.jumpToCareReport();
        }
      });
    // affirmDoor is reached only through bottomStateBtnThree. chufaTv calls the separate method
    // goDoor.
    view = finder.findRequiredView(source, R.id.bottom_state_btn_three, "field 'bottomStateBtnThree' and method 'affirmDoor'");
    target.bottomStateBtnThree = finder.castView(view, R.id.bottom_state_btn_three, "field 'bottomStateBtnThree'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.affirmDoor();
        }
      });
    // The fourth bottom button calls uploadMedicalWaste; like the others, it fires regardless of
    // the button's visibility state as long as the view receives the click.
    view = finder.findRequiredView(source, R.id.bottom_state_btn_four, "field 'bottomStateBtnFour' and method 'uploadMedicalWaste'");
    target.bottomStateBtnFour = finder.castView(view, R.id.bottom_state_btn_four, "field 'bottomStateBtnFour'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.uploadMedicalWaste();
        }
      });
    view = finder.findRequiredView(source, R.id.img_hulihistory, "field 'huliHistoryImg'");
    target.huliHistoryImg = finder.castView(view, R.id.img_hulihistory, "field 'huliHistoryImg'");
    // The click is bound to the container ll_hulihistory, not to huliHistoryImg inside it, so the
    // image needs no listener of its own.
    view = finder.findRequiredView(source, R.id.ll_hulihistory, "field 'huliHistoryLl' and method 'jumpToHuliHistory'");
    target.huliHistoryLl = finder.castView(view, R.id.ll_hulihistory, "field 'huliHistoryLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.jumpToHuliHistory();
        }
      });
    view = finder.findRequiredView(source, R.id.disease_ll, "field 'll_disease'");
    target.ll_disease = finder.castView(view, R.id.disease_ll, "field 'll_disease'");
    view = finder.findRequiredView(source, R.id.disease_tv, "field 'tv_disease'");
    target.tv_disease = finder.castView(view, R.id.disease_tv, "field 'tv_disease'");
    view = finder.findRequiredView(source, R.id.disease_tip_tv, "field 'tv_disease_tip'");
    target.tv_disease_tip = finder.castView(view, R.id.disease_tip_tv, "field 'tv_disease_tip'");
    // Only the icon iv_disease is clickable; ll_disease, tv_disease and tv_disease_tip are bound
    // as plain fields.
    view = finder.findRequiredView(source, R.id.disease_iv, "field 'iv_disease' and method 'clickToShowDisease'");
    target.iv_disease = finder.castView(view, R.id.disease_iv, "field 'iv_disease'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.clickToShowDisease();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_medical_certificate, "field 'll_medical_certificate'");
    target.ll_medical_certificate = finder.castView(view, R.id.ll_medical_certificate, "field 'll_medical_certificate'");
    // The four certificate image fields keep their own spelling, including cretificate_pic_tow.
    // Lookups, ids and null lines must match it exactly.
    view = finder.findRequiredView(source, R.id.iv_cretificate_pic_one, "field 'cretificate_pic_one'");
    target.cretificate_pic_one = finder.castView(view, R.id.iv_cretificate_pic_one, "field 'cretificate_pic_one'");
    view = finder.findRequiredView(source, R.id.iv_cretificate_pic_tow, "field 'cretificate_pic_tow'");
    target.cretificate_pic_tow = finder.castView(view, R.id.iv_cretificate_pic_tow, "field 'cretificate_pic_tow'");
    view = finder.findRequiredView(source, R.id.iv_cretificate_pic_three, "field 'cretificate_pic_three'");
    target.cretificate_pic_three = finder.castView(view, R.id.iv_cretificate_pic_three, "field 'cretificate_pic_three'");
    view = finder.findRequiredView(source, R.id.iv_cretificate_pic_four, "field 'cretificate_pic_four'");
    target.cretificate_pic_four = finder.castView(view, R.id.iv_cretificate_pic_four, "field 'cretificate_pic_four'");
    view = finder.findRequiredView(source, R.id.ll_user_name, "field 'll_user_name'");
    target.ll_user_name = finder.castView(view, R.id.ll_user_name, "field 'll_user_name'");
    view = finder.findRequiredView(source, R.id.service_special_night_tip_nurse, "field 'serviceSpecialNightTipNurseTv'");
    target.serviceSpecialNightTipNurseTv = finder.castView(view, R.id.service_special_night_tip_nurse, "field 'serviceSpecialNightTipNurseTv'");
    // The toolbar is looked up under toolbar_actionbar_detail and stored in mActionBarToolbar
    // after super.bind. If the base binder also assigns that field, this later assignment replaces
    // its value.
    view = finder.findRequiredView(source, R.id.toolbar_actionbar_detail, "field 'mActionBarToolbar'");
    target.mActionBarToolbar = finder.castView(view, R.id.toolbar_actionbar_detail, "field 'mActionBarToolbar'");
    view = finder.findRequiredView(source, R.id.make_appointment_ll_visitdoor_pay, "field 'priceLl'");
    target.priceLl = finder.castView(view, R.id.make_appointment_ll_visitdoor_pay, "field 'priceLl'");
    view = finder.findRequiredView(source, R.id.make_appointment_mechanism_tv, "field 'mechaismTv'");
    target.mechaismTv = finder.castView(view, R.id.make_appointment_mechanism_tv, "field 'mechaismTv'");
    // Click-only binding: no field is assigned, but the view is still required, so a layout
    // without consent_form fails bind even though no field refers to it.
    view = finder.findRequiredView(source, R.id.consent_form, "method 'goConsentForm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.goConsentForm();
        }
      });
    // Same pattern as consent_form: evaluation_form must exist, and it is wired only to
    // goEvaluationForm.
    view = finder.findRequiredView(source, R.id.evaluation_form, "method 'goEvaluationForm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.goEvaluationForm();
        }
      });
    // The handler named onClick takes no View, so it cannot tell which view was clicked; only
    // tv_haocai_detail is wired to it in this method.
    view = finder.findRequiredView(source, R.id.tv_haocai_detail, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Nulls each field that bind assigned, in the same order, so the activity holds no view
   * references after unbind. The listeners attached in bind are not removed, and the views keep
   * their references to target.
   */
  @Override public void unbind(T target) {
    // The parent runs first here too, so base-class fields are cleared before this class's fields.
    // Clearing does not depend on order, because no line reads a field.
    super.unbind(target);

    // Each line only writes null, so calling unbind twice, or after a bind that threw partway,
    // does not throw here.
    target.tvFeeType = null;
    target.tvFeeNumber = null;
    target.tvFeeStatus = null;
    target.tvUserName = null;
    target.tvMakeAppointmentType = null;
    target.tvUserPhone = null;
    target.tvUserAddress = null;
    target.tvUserDate = null;
    target.tv_go_to_map = null;
    target.tvUserDiseaseExplain = null;
    target.ll_user_status = null;
    target.ll_voice = null;
    target.tv_user_relationship = null;
    target.ll_relationship = null;
    target.tvUserRelationshipCk = null;
    target.tv_user_remarks = null;
    target.tv_no_tools_tips = null;
    target.nursingReportTv = null;
    target.nursingReportVeiw = null;
    target.ll_patient_phone = null;
    target.tv_patient_phone = null;
    target.img_patient_dial = null;
    target.nurse_haocaibao_ll = null;
    target.nurse_haocaibao_tv = null;
    target.tv_hulue = null;
    target.tv_user_chat = null;
    target.img_dial = null;
    // All three private-message fields are cleared alike, including the two that may already be
    // null after optional lookups.
    target.sixinLl = null;
    target.sixinFl = null;
    target.sixinNumTv = null;
    target.chufaRl = null;
    target.chufaTv = null;
    target.chufaSettimeLl = null;
    target.chufaSettimeTv = null;
    target.orderDetailWaittingforLl = null;
    target.iv_alarm = null;
    target.waitTips = null;
    target.reason = null;
    target.ll_consent_evaluation = null;
    target.ll_order_insurance = null;
    target.tvBaoxianDesc = null;
    target.tvCreateTime = null;
    target.tvOrderId = null;
    target.voice_1 = null;
    target.voice_2 = null;
    target.voice_3 = null;
    target.voice_4 = null;
    target.voice_1_time = null;
    target.voice_2_time = null;
    target.voice_3_time = null;
    target.voice_4_time = null;
    target.tv_dot_status = null;
    target.tv_rwm_status = null;
    target.baseLl = null;
    target.recordLl = null;
    target.remainTv = null;
    target.usedTv = null;
    target.rightImg = null;
    target.llServiceType = null;
    target.tvServiceType = null;
    target.bottomStateLl = null;
    target.bottomStateTv = null;
    target.bottomStateBtnOne = null;
    target.bottomStateBtnTwo = null;
    target.bottomStateBtnThree = null;
    target.bottomStateBtnFour = null;
    target.huliHistoryImg = null;
    target.huliHistoryLl = null;
    target.ll_disease = null;
    target.tv_disease = null;
    target.tv_disease_tip = null;
    target.iv_disease = null;
    target.ll_medical_certificate = null;
    target.cretificate_pic_one = null;
    target.cretificate_pic_tow = null;
    target.cretificate_pic_three = null;
    target.cretificate_pic_four = null;
    target.ll_user_name = null;
    target.serviceSpecialNightTipNurseTv = null;
    // The toolbar is cleared here as well, so code that runs after unbind must not reach
    // mActionBarToolbar without a null check.
    target.mActionBarToolbar = null;
    target.priceLl = null;
    target.mechaismTv = null;
  }
}
