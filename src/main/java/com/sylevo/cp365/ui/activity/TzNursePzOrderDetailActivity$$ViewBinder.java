/*
 * Connects each view field of the order-detail screen to its layout view by resource id and
 * attaches debounced click listeners that pass taps to the screen's handler methods. bind first
 * lets the parent binder fill the base screen's fields. It then looks up each required view
 * through the Finder, casts it to the field's declared type and stores it on the target. Four ids
 * route to doClickMethod, and jumpToSiXin, callPatientDial and callServerPhone get one id each.
 * unbind runs the parent's unbind and then clears every field this binder set.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * T is bounded by the activity type, so the same binder also serves subclasses of it. Extending
 * the base binder lets super.bind and super.unbind handle the fields declared in BaseActivity.
 */
public class TzNursePzOrderDetailActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.TzNursePzOrderDetailActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {

  /**
   * Each lookup uses findRequiredView, so a layout missing any listed id fails binding at that
   * lookup with an error naming the quoted field. The views found after that id are then never
   * assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent runs first, so fields and behaviour from BaseActivity are in place before this
    // class's views are attached.
    super.bind(finder, target, source);

    // One local is reused for every lookup. Each setOnClickListener call applies to whichever view
    // was found just before it, so a lookup, its cast and its listener must stay together in that
    // order.
    View view;
    view = finder.findRequiredView(source, R.id.nursepz_alarm_img,
        "field 'nursepzAlarmImg'");
    // castView converts the found View to the field's declared type. If the layout uses an
    // incompatible widget for this id, the failure message names the quoted field.
    target.nursepzAlarmImg = finder.castView(view,
        R.id.nursepz_alarm_img, "field 'nursepzAlarmImg'");
    view = finder.findRequiredView(source, R.id.nursepz_title_top,
        "field 'nursepzTitleTop'");
    target.nursepzTitleTop = finder.castView(view,
        R.id.nursepz_title_top, "field 'nursepzTitleTop'");
    view = finder.findRequiredView(source, R.id.nursepz_title_top_big,
        "field 'nursepzTitleTopBig'");
    target.nursepzTitleTopBig = finder.castView(view,
        R.id.nursepz_title_top_big, "field 'nursepzTitleTopBig'");
    view = finder.findRequiredView(source, R.id.nursepz_title_below,
        "field 'nursepzTitleBelow'");
    target.nursepzTitleBelow = finder.castView(view,
        R.id.nursepz_title_below, "field 'nursepzTitleBelow'");
    view = finder.findRequiredView(source, R.id.nursepz_title_ll,
        "field 'nursepzTitleLl'");
    target.nursepzTitleLl = finder.castView(view,
        R.id.nursepz_title_ll, "field 'nursepzTitleLl'");
    view = finder.findRequiredView(source, R.id.nursepz_notice_tv,
        "field 'nursepzNoticeTv'");
    target.nursepzNoticeTv = finder.castView(view,
        R.id.nursepz_notice_tv, "field 'nursepzNoticeTv'");
    view = finder.findRequiredView(source, R.id.nursepz_getmonry_type,
        "field 'nursepzGetmonryType'");
    target.nursepzGetmonryType = finder.castView(view,
        R.id.nursepz_getmonry_type, "field 'nursepzGetmonryType'");
    view = finder.findRequiredView(source, R.id.nursepz_getmonry_type_tv,
        "field 'nursepzGetmonryTypeTv'");
    target.nursepzGetmonryTypeTv = finder.castView(view,
        R.id.nursepz_getmonry_type_tv, "field 'nursepzGetmonryTypeTv'");
    view = finder.findRequiredView(source, R.id.nursepz_service_name_tv,
        "field 'nursepzServiceNameTv'");
    target.nursepzServiceNameTv = finder.castView(view,
        R.id.nursepz_service_name_tv, "field 'nursepzServiceNameTv'");
    view = finder.findRequiredView(source, R.id.nursepz_service_type_tv,
        "field 'nursepzServiceTypeTv'");
    target.nursepzServiceTypeTv = finder.castView(view,
        R.id.nursepz_service_type_tv, "field 'nursepzServiceTypeTv'");
    view = finder.findRequiredView(source, R.id.nursepz_state_tv,
        "field 'nursepzStateTv'");
    target.nursepzStateTv = finder.castView(view,
        R.id.nursepz_state_tv, "field 'nursepzStateTv'");
    view = finder.findRequiredView(source, R.id.nursepz_time_tv,
        "field 'nursepzTimeTv'");
    target.nursepzTimeTv = finder.castView(view,
        R.id.nursepz_time_tv, "field 'nursepzTimeTv'");
    view = finder.findRequiredView(source, R.id.nursepz_hospital_tv,
        "field 'nursepzHospitalTv'");
    target.nursepzHospitalTv = finder.castView(view,
        R.id.nursepz_hospital_tv, "field 'nursepzHospitalTv'");
    view = finder.findRequiredView(source, R.id.nursepz_department_tv,
        "field 'nursepzDepartmentTv'");
    target.nursepzDepartmentTv = finder.castView(view,
        R.id.nursepz_department_tv, "field 'nursepzDepartmentTv'");
    view = finder.findRequiredView(source, R.id.nursepz_doctorname_tv,
        "field 'nursepzDoctornameTv'");
    target.nursepzDoctornameTv = finder.castView(view,
        R.id.nursepz_doctorname_tv, "field 'nursepzDoctornameTv'");
    view = finder.findRequiredView(source, R.id.nursepz_order_remark_tv,
        "field 'nursepzOrderRemarkTv'");
    target.nursepzOrderRemarkTv = finder.castView(view,
        R.id.nursepz_order_remark_tv, "field 'nursepzOrderRemarkTv'");
    view = finder.findRequiredView(source, R.id.nursepz_order_remark_ll,
        "field 'nursepzOrderRemarkLl'");
    target.nursepzOrderRemarkLl = finder.castView(view,
        R.id.nursepz_order_remark_ll, "field 'nursepzOrderRemarkLl'");
    // The description names both the field and the method, so a failed lookup reports that a click
    // binding depends on this view too.
    view = finder.findRequiredView(source, R.id.nursepz_addservice_topll,
        "field 'nursepzAddserviceTopLl' and method 'doClickMethod'");
    target.nursepzAddserviceTopLl = finder.castView(view,
        R.id.nursepz_addservice_topll, "field 'nursepzAddserviceTopLl'");
    // DebouncingOnClickListener ignores further taps on any debounced view until the current tap
    // has been handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The tapped view is passed on so doClickMethod can branch on its id.
        target.doClickMethod(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nursepz_addservice_ll,
        "field 'nursepzAddserviceLl'");
    target.nursepzAddserviceLl = finder.castView(view,
        R.id.nursepz_addservice_ll, "field 'nursepzAddserviceLl'");
    view = finder.findRequiredView(source, R.id.nursepz_order_detail_info_rl,
        "field 'nursepzOrderDetailInfoRl'");
    target.nursepzOrderDetailInfoRl = finder.castView(view,
        R.id.nursepz_order_detail_info_rl, "field 'nursepzOrderDetailInfoRl'");
    view = finder.findRequiredView(source, R.id.nursepz_patient_phone_tv,
        "field 'nursepzPatientPhoneTv'");
    target.nursepzPatientPhoneTv = finder.castView(view,
        R.id.nursepz_patient_phone_tv, "field 'nursepzPatientPhoneTv'");
    view = finder.findRequiredView(source, R.id.nursepz_patient_name_tv,
        "field 'nursepzPatientNameTv'");
    target.nursepzPatientNameTv = finder.castView(view,
        R.id.nursepz_patient_name_tv, "field 'nursepzPatientNameTv'");
    view = finder.findRequiredView(source, R.id.nursepz_patient_card_tv,
        "field 'nursepzPatientCardTv'");
    target.nursepzPatientCardTv = finder.castView(view,
        R.id.nursepz_patient_card_tv, "field 'nursepzPatientCardTv'");
    view = finder.findRequiredView(source, R.id.nursepz_order_detail_patient_info_ll,
        "field 'nursepzOrderDetailPatientInfoLl'");
    target.nursepzOrderDetailPatientInfoLl = finder.castView(view,
        R.id.nursepz_order_detail_patient_info_ll, "field 'nursepzOrderDetailPatientInfoLl'");
    view = finder.findRequiredView(source, R.id.order_detail_sixin_num_tv,
        "field 'orderDetailSixinNumTv'");
    target.orderDetailSixinNumTv = finder.castView(view,
        R.id.order_detail_sixin_num_tv, "field 'orderDetailSixinNumTv'");
    // This frame's listener calls jumpToSiXin, which takes no argument, so the tapped view is not
    // passed on.
    view = finder.findRequiredView(source, R.id.order_detail_sixin_fl,
        "field 'orderDetailSixinFl' and method 'jumpToSiXin'");
    target.orderDetailSixinFl = finder.castView(view,
        R.id.order_detail_sixin_fl, "field 'orderDetailSixinFl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.jumpToSiXin();
      }
    });
    view = finder.findRequiredView(source, R.id.nursepz_order_detail_sixin_ll,
        "field 'nursepzOrderDetailSixinLl'");
    target.nursepzOrderDetailSixinLl = finder.castView(view,
        R.id.nursepz_order_detail_sixin_ll, "field 'nursepzOrderDetailSixinLl'");
    view = finder.findRequiredView(source, R.id.img_dial,
        "field 'imgDial'");
    target.imgDial = finder.castView(view,
        R.id.img_dial, "field 'imgDial'");
    view = finder.findRequiredView(source, R.id.nursepz_pingzheng_img,
        "field 'nursepzPingzhengImg'");
    target.nursepzPingzhengImg = finder.castView(view,
        R.id.nursepz_pingzheng_img, "field 'nursepzPingzhengImg'");
    view = finder.findRequiredView(source, R.id.nursepz_order_detail_pingzheng_ll,
        "field 'nursepzOrderDetailPingzhengLl'");
    target.nursepzOrderDetailPingzhengLl = finder.castView(view,
        R.id.nursepz_order_detail_pingzheng_ll, "field 'nursepzOrderDetailPingzhengLl'");
    view = finder.findRequiredView(source, R.id.nursepz_create_time_tv,
        "field 'nursepzCreateTimeTv'");
    target.nursepzCreateTimeTv = finder.castView(view,
        R.id.nursepz_create_time_tv, "field 'nursepzCreateTimeTv'");
    view = finder.findRequiredView(source, R.id.nursepz_orderid_tv,
        "field 'nursepzOrderidTv'");
    target.nursepzOrderidTv = finder.castView(view,
        R.id.nursepz_orderid_tv, "field 'nursepzOrderidTv'");
    // The grab button shares doClickMethod with the upload, intro and added-service views; the
    // handler tells them apart by id.
    view = finder.findRequiredView(source, R.id.nursepz_qiangyue_tv,
        "field 'nursepzQiangyueTv' and method 'doClickMethod'");
    target.nursepzQiangyueTv = finder.castView(view,
        R.id.nursepz_qiangyue_tv, "field 'nursepzQiangyueTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.doClickMethod(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nursepz_upload_tv,
        "field 'nursepzUploadTv' and method 'doClickMethod'");
    target.nursepzUploadTv = finder.castView(view,
        R.id.nursepz_upload_tv, "field 'nursepzUploadTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.doClickMethod(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nursepz_jumptolc_tv,
        "field 'nursepzJumptolcTv' and method 'doClickMethod'");
    target.nursepzJumptolcTv = finder.castView(view,
        R.id.nursepz_jumptolc_tv, "field 'nursepzJumptolcTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.doClickMethod(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nursepz_bottom_rl,
        "field 'nursepzBottomRl'");
    target.nursepzBottomRl = finder.castView(view,
        R.id.nursepz_bottom_rl, "field 'nursepzBottomRl'");
    // The field name differs from the id: rl_remark_peizhen is stored in remarkRl.
    view = finder.findRequiredView(source, R.id.rl_remark_peizhen,
        "field 'remarkRl'");
    target.remarkRl = finder.castView(view,
        R.id.rl_remark_peizhen, "field 'remarkRl'");
    view = finder.findRequiredView(source, R.id.remark_et,
        "field 'remarkEt'");
    target.remarkEt = finder.castView(view,
        R.id.remark_et, "field 'remarkEt'");
    view = finder.findRequiredView(source, R.id.rl_ghremark_peizhen,
        "field 'ghRemarkRl'");
    target.ghRemarkRl = finder.castView(view,
        R.id.rl_ghremark_peizhen, "field 'ghRemarkRl'");
    // The id ghremark_et is bound to the TextView field ghRemarkTv. The activity's onTouch checks
    // for this same id before blocking the parent's touch interception.
    view = finder.findRequiredView(source, R.id.ghremark_et,
        "field 'ghRemarkTv'");
    target.ghRemarkTv = finder.castView(view,
        R.id.ghremark_et, "field 'ghRemarkTv'");
    view = finder.findRequiredView(source, R.id.ll_patient_phone,
        "field 'll_patient_phone'");
    target.ll_patient_phone = finder.castView(view,
        R.id.ll_patient_phone, "field 'll_patient_phone'");
    view = finder.findRequiredView(source, R.id.tv_patient_phone,
        "field 'tv_patient_phone'");
    target.tv_patient_phone = finder.castView(view,
        R.id.tv_patient_phone, "field 'tv_patient_phone'");
    // This dial icon calls callPatientDial, which reads the loaded order data, so it only works
    // after a successful load.
    view = finder.findRequiredView(source, R.id.img_patient_dial,
        "field 'img_patient_dial' and method 'callPatientDial'");
    target.img_patient_dial = finder.castView(view,
        R.id.img_patient_dial, "field 'img_patient_dial'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.callPatientDial();
      }
    });
    view = finder.findRequiredView(source, R.id.include_server_ll,
        "field 'includeServerLl'");
    target.includeServerLl = finder.castView(view,
        R.id.include_server_ll, "field 'includeServerLl'");
    view = finder.findRequiredView(source, R.id.include_server_name_tv,
        "field 'includeServerNameTv'");
    target.includeServerNameTv = finder.castView(view,
        R.id.include_server_name_tv, "field 'includeServerNameTv'");
    view = finder.findRequiredView(source, R.id.include_server_phone_tv,
        "field 'includeServerPhoneTv'");
    target.includeServerPhoneTv = finder.castView(view,
        R.id.include_server_phone_tv, "field 'includeServerPhoneTv'");
    // The server phone icon calls callServerPhone, which uses the contact strings the activity
    // stores during loading.
    view = finder.findRequiredView(source, R.id.include_server_phone_img,
        "field 'includeServerPhoneImg' and method 'callServerPhone'");
    target.includeServerPhoneImg = finder.castView(view,
        R.id.include_server_phone_img, "field 'includeServerPhoneImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.callServerPhone();
      }
    });
    view = finder.findRequiredView(source, R.id.include_server_type_tv,
        "field 'includeServerTypeTv'");
    target.includeServerTypeTv = finder.castView(view,
        R.id.include_server_type_tv, "field 'includeServerTypeTv'");
    // The field name mechaismTv is kept as spelled, because the activity refers to it under that
    // name.
    view = finder.findRequiredView(source, R.id.make_appointment_mechanism_tv,
        "field 'mechaismTv'");
    target.mechaismTv = finder.castView(view,
        R.id.make_appointment_mechanism_tv, "field 'mechaismTv'");
    view = finder.findRequiredView(source, R.id.make_appointment_price_rl,
        "field 'priceRl'");
    target.priceRl = finder.castView(view,
        R.id.make_appointment_price_rl, "field 'priceRl'");
  }

  /**
   * Clearing the fields drops the activity's references to its views. The click listeners stay
   * attached to the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // Each field is nulled on its own, so the order of these assignments does not matter.
    target.nursepzAlarmImg = null;
    target.nursepzTitleTop = null;
    target.nursepzTitleTopBig = null;
    target.nursepzTitleBelow = null;
    target.nursepzTitleLl = null;
    target.nursepzNoticeTv = null;
    target.nursepzGetmonryType = null;
    target.nursepzGetmonryTypeTv = null;
    target.nursepzServiceNameTv = null;
    target.nursepzServiceTypeTv = null;
    target.nursepzStateTv = null;
    target.nursepzTimeTv = null;
    target.nursepzHospitalTv = null;
    target.nursepzDepartmentTv = null;
    target.nursepzDoctornameTv = null;
    target.nursepzOrderRemarkTv = null;
    target.nursepzOrderRemarkLl = null;
    target.nursepzAddserviceTopLl = null;
    target.nursepzAddserviceLl = null;
    target.nursepzOrderDetailInfoRl = null;
    target.nursepzPatientPhoneTv = null;
    target.nursepzPatientNameTv = null;
    target.nursepzPatientCardTv = null;
    target.nursepzOrderDetailPatientInfoLl = null;
    target.orderDetailSixinNumTv = null;
    target.orderDetailSixinFl = null;
    target.nursepzOrderDetailSixinLl = null;
    target.imgDial = null;
    target.nursepzPingzhengImg = null;
    target.nursepzOrderDetailPingzhengLl = null;
    target.nursepzCreateTimeTv = null;
    target.nursepzOrderidTv = null;
    target.nursepzQiangyueTv = null;
    target.nursepzUploadTv = null;
    target.nursepzJumptolcTv = null;
    target.nursepzBottomRl = null;
    target.remarkRl = null;
    target.remarkEt = null;
    target.ghRemarkRl = null;
    target.ghRemarkTv = null;
    target.ll_patient_phone = null;
    target.tv_patient_phone = null;
    target.img_patient_dial = null;
    target.includeServerLl = null;
    target.includeServerNameTv = null;
    target.includeServerPhoneTv = null;
    target.includeServerPhoneImg = null;
    target.includeServerTypeTv = null;
    target.mechaismTv = null;
    target.priceRl = null;
  }
}
