/*
 * Connects the views of the appointment detail layout to HomeetMakeAppointmentDetailActivity. bind
 * first lets BaseActivity$$ViewBinder fill the inherited fields. It then looks up each id in
 * source, casts the view to the declared field type, stores it on target, and wires click handlers
 * that forward to the activity's methods. unbind mirrors this: the superclass clears its fields,
 * then every field set here is nulled. bind must run once the layout is in place, because required
 * lookups fail when an id is absent.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * The bound on T lets the same binder fill the package-visible fields of the activity or of any
 * subclass of it.
 */
public class HomeetMakeAppointmentDetailActivity$$ViewBinder<T extends HomeetMakeAppointmentDetailActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Fills target's view fields from source and attaches the click forwarders. target is final so
   * the anonymous listeners below can capture it and call its methods later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the inherited fields are set before this class's own lookups, matching the
    // order unbind clears them in.
    super.bind(finder, target, source);

    // One local is reused for every lookup, because each view is needed only long enough to cast
    // it or attach a listener.
    View view;
    // findRequiredView throws when the id is missing from source. Its message quotes the
    // description string, so a missing service_fee_tv reports "field 'tvFeeNumber'".
    view = finder.findRequiredView(source, R.id.service_fee_tv, "field 'tvFeeNumber'");
    // castView casts to the field's declared type. A layout that uses a different widget class for
    // this id fails here with the same description.
    target.tvFeeNumber = finder.castView(view, R.id.service_fee_tv, "field 'tvFeeNumber'");
    view = finder.findRequiredView(source, R.id.order_detail_status, "field 'tvFeeStatus'");
    target.tvFeeStatus = finder.castView(view, R.id.order_detail_status, "field 'tvFeeStatus'");
    view = finder.findRequiredView(source, R.id.tv_make_appointment_type, "field 'tvMakeAppointmentType'");
    target.tvMakeAppointmentType = finder.castView(view, R.id.tv_make_appointment_type, "field 'tvMakeAppointmentType'");
    view = finder.findRequiredView(source, R.id.order_payment_status, "field 'payTv'");
    target.payTv = finder.castView(view, R.id.order_payment_status, "field 'payTv'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
    target.tvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
    view = finder.findRequiredView(source, R.id.tv_user_address, "field 'tvUserAddress'");
    target.tvUserAddress = finder.castView(view, R.id.tv_user_address, "field 'tvUserAddress'");
    view = finder.findRequiredView(source, R.id.iv_position, "field 'ivPosition'");
    target.ivPosition = finder.castView(view, R.id.iv_position, "field 'ivPosition'");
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
    view = finder.findRequiredView(source, R.id.tv_user_chat, "field 'tv_user_chat'");
    target.tv_user_chat = finder.castView(view, R.id.tv_user_chat, "field 'tv_user_chat'");
    // The description names both the field and the callMethod target, so a missing img_dial in the
    // layout reports that both depend on it.
    view = finder.findRequiredView(source, R.id.img_dial, "field 'img_dial' and method 'callPhone'");
    target.img_dial = finder.castView(view, R.id.img_dial, "field 'img_dial'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled on the
    // main thread, so a fast double tap calls callPhone once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // Calls straight into the activity. callPhone must stay visible to this package for the
          // binder to reach it.
          target.callPhone();
        }
      });
    // Optional lookup: when order_detail_sixin_ll is absent, view is null and castView passes the
    // null through, leaving sixinLl null for the activity to cope with.
    view = finder.findOptionalView(source, R.id.order_detail_sixin_ll, null);
    target.sixinLl = finder.castView(view, R.id.order_detail_sixin_ll, "field 'sixinLl'");
    // This required lookup both stores sixinFl and attaches the jumpToSiXin forwarder, so the
    // frame must exist in every layout this binder is used with.
    view = finder.findRequiredView(source, R.id.order_detail_sixin_fl, "method 'jumpToSiXin'");
    target.sixinFl = finder.castView(view, R.id.order_detail_sixin_fl, "field 'sixinFl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.jumpToSiXin();
        }
      });
    // Also optional, like sixinLl, so sixinNumTv may be null when the layout lacks the unread
    // badge.
    view = finder.findOptionalView(source, R.id.order_detail_sixin_num_tv, null);
    target.sixinNumTv = finder.castView(view, R.id.order_detail_sixin_num_tv, "field 'sixinNumTv'");
    view = finder.findRequiredView(source, R.id.tv_order_insurance1, "field 'tv_order_insurance1'");
    target.tv_order_insurance1 = finder.castView(view, R.id.tv_order_insurance1, "field 'tv_order_insurance1'");
    view = finder.findRequiredView(source, R.id.ll_order_insurance, "field 'll_order_insurance'");
    target.ll_order_insurance = finder.castView(view, R.id.ll_order_insurance, "field 'll_order_insurance'");
    view = finder.findRequiredView(source, R.id.tv_order_name, "field 'tvOrderName'");
    target.tvOrderName = finder.castView(view, R.id.tv_order_name, "field 'tvOrderName'");
    view = finder.findRequiredView(source, R.id.tv_order_content, "field 'tvOrderContent'");
    target.tvOrderContent = finder.castView(view, R.id.tv_order_content, "field 'tvOrderContent'");
    view = finder.findRequiredView(source, R.id.coupons_tv, "field 'couponsTv'");
    target.couponsTv = finder.castView(view, R.id.coupons_tv, "field 'couponsTv'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.voice_1, "field 'voice_1'");
    target.voice_1 = finder.castView(view, R.id.voice_1, "field 'voice_1'");
    view = finder.findRequiredView(source, R.id.voice_2, "field 'voice_2'");
    target.voice_2 = finder.castView(view, R.id.voice_2, "field 'voice_2'");
    view = finder.findRequiredView(source, R.id.voice_3, "field 'voice_3'");
    target.voice_3 = finder.castView(view, R.id.voice_3, "field 'voice_3'");
    view = finder.findRequiredView(source, R.id.voice_4, "field 'voice_4'");
    target.voice_4 = finder.castView(view, R.id.voice_4, "field 'voice_4'");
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
    // tv_user_dangan is both stored as tvDangan and made clickable, so hiding it in the activity
    // also hides the jumpToDangan entry point.
    view = finder.findRequiredView(source, R.id.tv_user_dangan, "field 'tvDangan' and method 'jumpToDangan'");
    target.tvDangan = finder.castView(view, R.id.tv_user_dangan, "field 'tvDangan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.jumpToDangan();
        }
      });
    view = finder.findRequiredView(source, R.id.detail_expandlv, "field 'exlv'");
    target.exlv = finder.castView(view, R.id.detail_expandlv, "field 'exlv'");
    // The whole record header row toggles the service list through showOrHideView, rather than
    // only the arrow image.
    view = finder.findRequiredView(source, R.id.nurse_service_record_basell, "field 'baseLl' and method 'showOrHideView'");
    target.baseLl = finder.castView(view, R.id.nurse_service_record_basell, "field 'baseLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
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
    view = finder.findRequiredView(source, R.id.toolbar_actionbar_detail, "field 'mActionBarToolbar'");
    target.mActionBarToolbar = finder.castView(view, R.id.toolbar_actionbar_detail, "field 'mActionBarToolbar'");
    view = finder.findRequiredView(source, R.id.order_detail_waittingfor_ll, "field 'statusLl'");
    target.statusLl = finder.castView(view, R.id.order_detail_waittingfor_ll, "field 'statusLl'");
    view = finder.findRequiredView(source, R.id.order_detail_alarm_iv, "field 'alarmImg'");
    target.alarmImg = finder.castView(view, R.id.order_detail_alarm_iv, "field 'alarmImg'");
    view = finder.findRequiredView(source, R.id.id_waittips, "field 'tipsTv'");
    target.tipsTv = finder.castView(view, R.id.id_waittips, "field 'tipsTv'");
    // renbao_iv, pingan_iv and tv_kefu are only given click handlers and are never stored, so
    // unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.renbao_iv, "method 'clickRenbao'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.clickRenbao();
        }
      });
    view = finder.findRequiredView(source, R.id.pingan_iv, "method 'clickPingan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.clickPingan();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_kefu, "method 'callKefu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.callKefu();
        }
      });
  }

  /**
   * Clears every view field this binder set, after the superclass clears its own. After this, any
   * activity code that reads these fields sees null.
   */
  @Override
  public void unbind(T target) {
    super.unbind(target);

    // The order of the assignments does not matter. Each field set in bind has a matching null
    // here, which must be kept when a binding is added or removed.
    target.tvFeeNumber = null;
    target.tvFeeStatus = null;
    target.tvMakeAppointmentType = null;
    target.payTv = null;
    target.tvUserPhone = null;
    target.tvUserAddress = null;
    target.ivPosition = null;
    target.tvUserDiseaseExplain = null;
    target.ll_user_status = null;
    target.ll_voice = null;
    target.tv_user_relationship = null;
    target.ll_relationship = null;
    target.tv_user_chat = null;
    target.img_dial = null;
    target.sixinLl = null;
    target.sixinFl = null;
    target.sixinNumTv = null;
    target.tv_order_insurance1 = null;
    target.ll_order_insurance = null;
    target.tvOrderName = null;
    target.tvOrderContent = null;
    target.couponsTv = null;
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
    target.tvDangan = null;
    target.exlv = null;
    target.baseLl = null;
    target.recordLl = null;
    target.remainTv = null;
    target.usedTv = null;
    target.rightImg = null;
    target.mActionBarToolbar = null;
    target.statusLl = null;
    target.alarmImg = null;
    target.tipsTv = null;
  }
}
