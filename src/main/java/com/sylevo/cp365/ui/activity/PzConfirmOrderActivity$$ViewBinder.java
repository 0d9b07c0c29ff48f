/*
 * Connects the view fields and click handlers of PzConfirmOrderActivity to the views of its layout
 * through ButterKnife's Finder, and clears those fields again on unbind. bind lets the
 * BaseActivity binder run first, then looks up each view by resource id and casts it into the
 * matching field of the target. For five of those views it also attaches a
 * DebouncingOnClickListener that forwards the click to a method on the target. unbind runs the
 * base unbind and then nulls every field that bind assigned, so the fields are usable only between
 * the two calls.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class PzConfirmOrderActivity$$ViewBinder<T extends PzConfirmOrderActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Runs once per binding. Any missing view or wrong view type stops binding with an exception
   * that quotes the description string passed alongside the id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder must run first so inherited fields are set before this activity's own
    // fields.
    super.bind(finder, target, source);

    // One local is reused for every lookup. Each pair of lines finds a view and then stores it, so
    // the order among pairs does not matter.
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout. The
    // quoted text only feeds that error message.
    view = finder.findRequiredView(source, R.id.service_fee_tab_tv, "field 'tv_service_fee_tab'");
    // castView converts the View to the declared field type, here a TextView, and fails with the
    // same description if the layout uses another widget class.
    target.tv_service_fee_tab = finder.castView(view, R.id.service_fee_tab_tv, "field 'tv_service_fee_tab'");
    view = finder.findRequiredView(source, R.id.service_fee_tv, "field 'tv_service_fee'");
    target.tv_service_fee = finder.castView(view, R.id.service_fee_tv, "field 'tv_service_fee'");
    view = finder.findRequiredView(source, R.id.order_time_tv, "field 'tv_order_time'");
    target.tv_order_time = finder.castView(view, R.id.order_time_tv, "field 'tv_order_time'");
    view = finder.findRequiredView(source, R.id.tv_user_pzhospital, "field 'tv_user_pzhospital'");
    target.tv_user_pzhospital = finder.castView(view, R.id.tv_user_pzhospital, "field 'tv_user_pzhospital'");
    view = finder.findRequiredView(source, R.id.tv_user_pzdepartment, "field 'tv_user_pzdepartment'");
    target.tv_user_pzdepartment = finder.castView(view, R.id.tv_user_pzdepartment, "field 'tv_user_pzdepartment'");
    view = finder.findRequiredView(source, R.id.tv_user_pzdoctorname, "field 'tv_user_pzdoctorname'");
    target.tv_user_pzdoctorname = finder.castView(view, R.id.tv_user_pzdoctorname, "field 'tv_user_pzdoctorname'");
    // The id modify_time_rl is stored in tv_user_date_rl, a RelativeLayout, so the field name does
    // not follow the id.
    view = finder.findRequiredView(source, R.id.modify_time_rl, "field 'tv_user_date_rl'");
    target.tv_user_date_rl = finder.castView(view, R.id.modify_time_rl, "field 'tv_user_date_rl'");
    view = finder.findRequiredView(source, R.id.tv_user_date_old_rl, "field 'tvUserDateOldRl'");
    target.tvUserDateOldRl = finder.castView(view, R.id.tv_user_date_old_rl, "field 'tvUserDateOldRl'");
    view = finder.findRequiredView(source, R.id.tv_user_date_old, "field 'tvUserDateOld'");
    target.tvUserDateOld = finder.castView(view, R.id.tv_user_date_old, "field 'tvUserDateOld'");
    view = finder.findRequiredView(source, R.id.tv_user_date, "field 'tv_user_date'");
    target.tv_user_date = finder.castView(view, R.id.tv_user_date, "field 'tv_user_date'");
    view = finder.findRequiredView(source, R.id.order_detail_patient_info_tv, "field 'tv_order_detail_patient_info'");
    target.tv_order_detail_patient_info = finder.castView(view, R.id.order_detail_patient_info_tv, "field 'tv_order_detail_patient_info'");
    view = finder.findRequiredView(source, R.id.tv_user_orderforwho, "field 'tv_user_orderforwho'");
    target.tv_user_orderforwho = finder.castView(view, R.id.tv_user_orderforwho, "field 'tv_user_orderforwho'");
    // The patient-name id fills the field tv_user_name, which the activity later fills with the
    // composed name line.
    view = finder.findRequiredView(source, R.id.tv_patient_name, "field 'tv_user_name'");
    target.tv_user_name = finder.castView(view, R.id.tv_patient_name, "field 'tv_user_name'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tv_user_phone'");
    target.tv_user_phone = finder.castView(view, R.id.tv_user_phone, "field 'tv_user_phone'");
    view = finder.findRequiredView(source, R.id.tv_user_pzidcard, "field 'tv_user_pzidcard'");
    target.tv_user_pzidcard = finder.castView(view, R.id.tv_user_pzidcard, "field 'tv_user_pzidcard'");
    view = finder.findRequiredView(source, R.id.order_detail_patient_info_ll, "field 'll_order_detail_patient_info'");
    target.ll_order_detail_patient_info = finder.castView(view, R.id.order_detail_patient_info_ll, "field 'll_order_detail_patient_info'");
    view = finder.findRequiredView(source, R.id.tv_make_appointment_content, "field 'tv_gh_type'");
    target.tv_gh_type = finder.castView(view, R.id.tv_make_appointment_content, "field 'tv_gh_type'");
    view = finder.findRequiredView(source, R.id.offer_pz_createtime, "field 'createTimeTv'");
    target.createTimeTv = finder.castView(view, R.id.offer_pz_createtime, "field 'createTimeTv'");
    view = finder.findRequiredView(source, R.id.offer_pz_orderid, "field 'orderIdTv'");
    target.orderIdTv = finder.castView(view, R.id.offer_pz_orderid, "field 'orderIdTv'");
    view = finder.findRequiredView(source, R.id.tv_order_remark, "field 'orderRemark'");
    target.orderRemark = finder.castView(view, R.id.tv_order_remark, "field 'orderRemark'");
    view = finder.findRequiredView(source, R.id.ll_order_remark, "field 'LLorderRemark'");
    target.LLorderRemark = finder.castView(view, R.id.ll_order_remark, "field 'LLorderRemark'");
    view = finder.findRequiredView(source, R.id.tv_user_pzdisease, "field 'tv_user_pzdisease'");
    target.tv_user_pzdisease = finder.castView(view, R.id.tv_user_pzdisease, "field 'tv_user_pzdisease'");
    view = finder.findRequiredView(source, R.id.guahao_type_old_tv, "field 'guahaoTypeOldTv'");
    target.guahaoTypeOldTv = finder.castView(view, R.id.guahao_type_old_tv, "field 'guahaoTypeOldTv'");
    view = finder.findRequiredView(source, R.id.guahao_type_new_tv, "field 'guahaoTypeNewTv'");
    target.guahaoTypeNewTv = finder.castView(view, R.id.guahao_type_new_tv, "field 'guahaoTypeNewTv'");
    view = finder.findRequiredView(source, R.id.new_addservice_ll, "field 'newAddserviceLl'");
    target.newAddserviceLl = finder.castView(view, R.id.new_addservice_ll, "field 'newAddserviceLl'");
    view = finder.findRequiredView(source, R.id.nursepz_addservice_ll, "field 'nursepzAddserviceLl'");
    target.nursepzAddserviceLl = finder.castView(view, R.id.nursepz_addservice_ll, "field 'nursepzAddserviceLl'");
    // The description names both the field and the method because this one view is stored and also
    // made clickable.
    view = finder.findRequiredView(source, R.id.nursepz_addservice_topll, "field 'nursepzAddserviceTopLl' and method 'jumpToSHuoMing'");
    target.nursepzAddserviceTopLl = finder.castView(view, R.id.nursepz_addservice_topll, "field 'nursepzAddserviceTopLl'");
    // The debouncing listener drops rapid repeat taps, so one burst of taps reaches jumpToSHuoMing
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The clicked view p0 is ignored. The handler always calls the method on the captured final
      // target.
      @Override public void doClick(View p0) {
        target.jumpToSHuoMing();
      }
    });
    view = finder.findRequiredView(source, R.id.guahao_type_modify_tv, "field 'guahaoTypeModifyTv' and method 'clickToModifyType'");
    target.guahaoTypeModifyTv = finder.castView(view, R.id.guahao_type_modify_tv, "field 'guahaoTypeModifyTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickToModifyType();
      }
    });
    // The ignore button is both stored, so its visibility can be toggled, and wired to hulueData.
    view = finder.findRequiredView(source, R.id.hulue_btn, "field 'btn_hulue' and method 'hulueData'");
    target.btn_hulue = finder.castView(view, R.id.hulue_btn, "field 'btn_hulue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.hulueData();
      }
    });
    // The submit button is stored so its label can be set, and it starts the price-rate and offer
    // flow through submitData.
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'btn_submit' and method 'submitData'");
    target.btn_submit = finder.castView(view, R.id.submit_btn, "field 'btn_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submitData();
      }
    });
    // This view gets only a click handler and no field, so it needs no cast here and has nothing
    // to null in unbind.
    view = finder.findRequiredView(source, R.id.modify_time, "method 'clickModifyTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickModifyTime();
      }
    });
  }

  /**
   * Undoes bind for the same target. It must not be followed by any use of the fields until bind
   * runs again.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling each field lets the views be collected while the activity object still exists. The
    // listeners stay on the views themselves.
    target.tv_service_fee_tab = null;
    target.tv_service_fee = null;
    target.tv_order_time = null;
    target.tv_user_pzhospital = null;
    target.tv_user_pzdepartment = null;
    target.tv_user_pzdoctorname = null;
    target.tv_user_date_rl = null;
    target.tvUserDateOldRl = null;
    target.tvUserDateOld = null;
    target.tv_user_date = null;
    target.tv_order_detail_patient_info = null;
    target.tv_user_orderforwho = null;
    target.tv_user_name = null;
    target.tv_user_phone = null;
    target.tv_user_pzidcard = null;
    target.ll_order_detail_patient_info = null;
    target.tv_gh_type = null;
    target.createTimeTv = null;
    target.orderIdTv = null;
    target.orderRemark = null;
    target.LLorderRemark = null;
    target.tv_user_pzdisease = null;
    target.guahaoTypeOldTv = null;
    target.guahaoTypeNewTv = null;
    target.newAddserviceLl = null;
    target.nursepzAddserviceLl = null;
    target.nursepzAddserviceTopLl = null;
    target.guahaoTypeModifyTv = null;
    target.btn_hulue = null;
    target.btn_submit = null;
  }
}
