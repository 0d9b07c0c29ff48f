/*
 * Connects TzPzServiceOrderDetailActivity to its layout. bind looks up each view by resource id
 * through the ButterKnife Finder, casts it to the declared widget type and stores it in the
 * matching field of the target. It also wires seven of those views to click handlers on the
 * activity. The superclass binding runs first in both bind and unbind, so BaseActivity's own
 * fields are handled before these. unbind undoes bind by nulling the same 47 fields, so the
 * activity no longer holds its views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class TzPzServiceOrderDetailActivity$$ViewBinder<T extends TzPzServiceOrderDetailActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Delegates to the parent binder first, so any views BaseActivity declares are bound
        // before this subclass's fields.
        super.bind(finder, target, source);
        // findRequiredView throws, naming the quoted description, when the id is absent from
        // source, so every id listed here must exist in the inflated layout. castView fails the
        // same way when the view is not the declared widget type. For example, a layout that
        // turned nursepz_alarm_img into a TextView would fail here at bind time rather than at
        // first use.
        target.nursepzAlarmImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.nursepz_alarm_img, "field 'nursepzAlarmImg'"), R.id.nursepz_alarm_img, "field 'nursepzAlarmImg'");
        target.nursepzTitleTop = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nursepz_title_top, "field 'nursepzTitleTop'"), R.id.nursepz_title_top, "field 'nursepzTitleTop'");
        target.nursepzTitleTopBig = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nursepz_title_top_big, "field 'nursepzTitleTopBig'"), R.id.nursepz_title_top_big, "field 'nursepzTitleTopBig'");
        target.nursepzTitleBelow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nursepz_title_below, "field 'nursepzTitleBelow'"), R.id.nursepz_title_below, "field 'nursepzTitleBelow'");
        target.nursepzTitleLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.nursepz_title_ll, "field 'nursepzTitleLl'"), R.id.nursepz_title_ll, "field 'nursepzTitleLl'");
        target.nursepzNoticeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nursepz_notice_tv, "field 'nursepzNoticeTv'"), R.id.nursepz_notice_tv, "field 'nursepzNoticeTv'");
        target.nursepzGetmonryType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nursepz_getmonry_type, "field 'nursepzGetmonryType'"), R.id.nursepz_getmonry_type, "field 'nursepzGetmonryType'");
        target.nursepzGetmonryTypeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nursepz_getmonry_type_tv, "field 'nursepzGetmonryTypeTv'"), R.id.nursepz_getmonry_type_tv, "field 'nursepzGetmonryTypeTv'");
        target.nursepzServiceNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nursepz_service_name_tv, "field 'nursepzServiceNameTv'"), R.id.nursepz_service_name_tv, "field 'nursepzServiceNameTv'");
        target.nursepzServiceTypeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nursepz_service_type_tv, "field 'nursepzServiceTypeTv'"), R.id.nursepz_service_type_tv, "field 'nursepzServiceTypeTv'");
        target.nursepzStateTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nursepz_state_tv, "field 'nursepzStateTv'"), R.id.nursepz_state_tv, "field 'nursepzStateTv'");
        target.nursepzTimeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nursepz_time_tv, "field 'nursepzTimeTv'"), R.id.nursepz_time_tv, "field 'nursepzTimeTv'");
        target.nursepzHospitalTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nursepz_hospital_tv, "field 'nursepzHospitalTv'"), R.id.nursepz_hospital_tv, "field 'nursepzHospitalTv'");
        target.addressLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.address_ll, "field 'addressLl'"), R.id.address_ll, "field 'addressLl'");
        target.nursepzAddressTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nursepz_address_tv, "field 'nursepzAddressTv'"), R.id.nursepz_address_tv, "field 'nursepzAddressTv'");
        target.nursepzOrderRemarkTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nursepz_order_remark_tv, "field 'nursepzOrderRemarkTv'"), R.id.nursepz_order_remark_tv, "field 'nursepzOrderRemarkTv'");
        // Reused for each view that has both a field and a click handler, so the looked-up view
        // can be cast into the field and also receive a listener without a second lookup.
        View view;
        // The description names both the field and the handler, so a missing id reports which
        // click binding depends on it.
        view = (View) finder.findRequiredView(source, R.id.nursepz_addservice_topll, "field 'nursepzAddserviceTopLl' and method 'doClickMethod'");
        target .nursepzAddserviceTopLl = (LinearLayout) finder.castView(view, R.id.nursepz_addservice_topll, "field 'nursepzAddserviceTopLl'");
        // DebouncingOnClickListener ignores further clicks on any debounced view until the
        // re-enable it posts to the main thread has run. This keeps a fast double tap from firing
        // the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view so doClickMethod can switch on its id; the same handler
                // serves four of the views bound here.
                target.doClickMethod(p0);
            }
        });
        // nursepzAddserviceLl is the container that AddNewServiceView empties and refills with one
        // inflated row per add-on service. Unlike the header above it, it gets no listener.
        target.nursepzAddserviceLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.nursepz_addservice_ll, "field 'nursepzAddserviceLl'"), R.id.nursepz_addservice_ll, "field 'nursepzAddserviceLl'");
        target.nursepzOrderDetailInfoRl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.nursepz_order_detail_info_rl, "field 'nursepzOrderDetailInfoRl'"), R.id.nursepz_order_detail_info_rl, "field 'nursepzOrderDetailInfoRl'");
        target.nursepzPatientPhoneTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nursepz_patient_phone_tv, "field 'nursepzPatientPhoneTv'"), R.id.nursepz_patient_phone_tv, "field 'nursepzPatientPhoneTv'");
        target.nursepzPatientNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nursepz_patient_name_tv, "field 'nursepzPatientNameTv'"), R.id.nursepz_patient_name_tv, "field 'nursepzPatientNameTv'");
        target.nursepzPatientCardTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nursepz_patient_card_tv, "field 'nursepzPatientCardTv'"), R.id.nursepz_patient_card_tv, "field 'nursepzPatientCardTv'");
        target.nursepzOrderDetailPatientInfoLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.nursepz_order_detail_patient_info_ll, "field 'nursepzOrderDetailPatientInfoLl'"), R.id.nursepz_order_detail_patient_info_ll, "field 'nursepzOrderDetailPatientInfoLl'");
        target.orderDetailSixinNumTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.order_detail_sixin_num_tv, "field 'orderDetailSixinNumTv'"), R.id.order_detail_sixin_num_tv, "field 'orderDetailSixinNumTv'");
        view = (View) finder.findRequiredView(source, R.id.order_detail_sixin_fl, "field 'orderDetailSixinFl' and method 'jumpToSiXin'");
        target .orderDetailSixinFl = (FrameLayout) finder.castView(view, R.id.order_detail_sixin_fl, "field 'orderDetailSixinFl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // jumpToSiXin takes no parameters, so the clicked view is not forwarded.
                target.jumpToSiXin();
            }
        });
        target.nursepzOrderDetailSixinLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.nursepz_order_detail_sixin_ll, "field 'nursepzOrderDetailSixinLl'"), R.id.nursepz_order_detail_sixin_ll, "field 'nursepzOrderDetailSixinLl'");
        // imgDial gets no listener here. The activity attaches its own View.OnClickListener after
        // each load, and only when the order's communicateFlag allows calls.
        target.imgDial = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_dial, "field 'imgDial'"), R.id.img_dial, "field 'imgDial'");
        target.nursepzPingzhengImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.nursepz_pingzheng_img, "field 'nursepzPingzhengImg'"), R.id.nursepz_pingzheng_img, "field 'nursepzPingzhengImg'");
        target.nursepzOrderDetailPingzhengLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.nursepz_order_detail_pingzheng_ll, "field 'nursepzOrderDetailPingzhengLl'"), R.id.nursepz_order_detail_pingzheng_ll, "field 'nursepzOrderDetailPingzhengLl'");
        target.nursepzCreateTimeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nursepz_create_time_tv, "field 'nursepzCreateTimeTv'"), R.id.nursepz_create_time_tv, "field 'nursepzCreateTimeTv'");
        target.nursepzOrderidTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nursepz_orderid_tv, "field 'nursepzOrderidTv'"), R.id.nursepz_orderid_tv, "field 'nursepzOrderidTv'");
        // nursepzQiangyueTv routes to doClickMethod, which calls initOrderGrabOrIgnore with type
        // "0". The debouncing adds to the activity's own clickedFlag check against a second
        // request.
        view = (View) finder.findRequiredView(source, R.id.nursepz_qiangyue_tv, "field 'nursepzQiangyueTv' and method 'doClickMethod'");
        target .nursepzQiangyueTv = (TextView) finder.castView(view, R.id.nursepz_qiangyue_tv, "field 'nursepzQiangyueTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClickMethod(p0);
            }
        });
        // nursepzServiceInTv also goes to doClickMethod, which reads the current label to choose
        // between starting and ending service. The label text the activity sets is therefore part
        // of how this click behaves.
        view = (View) finder.findRequiredView(source, R.id.nursepz_servicein_tv, "field 'nursepzServiceInTv' and method 'doClickMethod'");
        target .nursepzServiceInTv = (TextView) finder.castView(view, R.id.nursepz_servicein_tv, "field 'nursepzServiceInTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClickMethod(p0);
            }
        });
        target.nursepzBottomRl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.nursepz_bottom_rl, "field 'nursepzBottomRl'"), R.id.nursepz_bottom_rl, "field 'nursepzBottomRl'");
        // remarkRl, remarkEt and mechaismTv use ids whose names differ from their field names, for
        // example rl_remark_peizhen. The description string therefore carries the field name shown
        // in error messages.
        target.remarkRl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_remark_peizhen, "field 'remarkRl'"), R.id.rl_remark_peizhen, "field 'remarkRl'");
        target.remarkEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.remark_et, "field 'remarkEt'"), R.id.remark_et, "field 'remarkEt'");
        // The listener stays attached while the activity sets the view to GONE. A view with GONE
        // visibility receives no taps, so no extra check is needed here.
        view = (View) finder.findRequiredView(source, R.id.nursepz_hospital_map_tv, "field 'nursepzHospitalMapTv' and method 'doClickMethod'");
        target .nursepzHospitalMapTv = (TextView) finder.castView(view, R.id.nursepz_hospital_map_tv, "field 'nursepzHospitalMapTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClickMethod(p0);
            }
        });
        target.includeServerLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.include_server_ll, "field 'includeServerLl'"), R.id.include_server_ll, "field 'includeServerLl'");
        target.includeServerNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.include_server_name_tv, "field 'includeServerNameTv'"), R.id.include_server_name_tv, "field 'includeServerNameTv'");
        target.includeServerPhoneTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.include_server_phone_tv, "field 'includeServerPhoneTv'"), R.id.include_server_phone_tv, "field 'includeServerPhoneTv'");
        // Bound to callServerPhone, which reads includeServerPhoneStr and callerMobileStr as
        // filled in by the last order-detail response.
        view = (View) finder.findRequiredView(source, R.id.include_server_phone_img, "field 'includeServerPhoneImg' and method 'callServerPhone'");
        target .includeServerPhoneImg = (ImageView) finder.castView(view, R.id.include_server_phone_img, "field 'includeServerPhoneImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callServerPhone();
            }
        });
        target.includeServerTypeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.include_server_type_tv, "field 'includeServerTypeTv'"), R.id.include_server_type_tv, "field 'includeServerTypeTv'");
        target.mechaismTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.make_appointment_mechanism_tv, "field 'mechaismTv'"), R.id.make_appointment_mechanism_tv, "field 'mechaismTv'");
        target.priceRl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.make_appointment_price_rl, "field 'priceRl'"), R.id.make_appointment_price_rl, "field 'priceRl'");
        target.llPatientPhone = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_patient_phone, "field 'llPatientPhone'"), R.id.ll_patient_phone, "field 'llPatientPhone'");
        target.tvPatientPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_patient_phone, "field 'tvPatientPhone'"), R.id.tv_patient_phone, "field 'tvPatientPhone'");
        // callPatientDial reads the activity's data field, so a tap only has an order to dial for
        // after a detail response has been stored.
        view = (View) finder.findRequiredView(source, R.id.img_patient_dial, "field 'img_patient_dial' and method 'callPatientDial'");
        target .img_patient_dial = (ImageView) finder.castView(view, R.id.img_patient_dial, "field 'img_patient_dial'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callPatientDial();
            }
        });
    }

    /**
     * Clears each field set in bind so the views are no longer reachable through the activity.
     * Click listeners set on those views are left in place and still capture target.
     */
    @Override
    public void unbind(T target) {
        // Parent fields are cleared first, matching the order in bind.
        super.unbind(target);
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
        target.addressLl = null;
        target.nursepzAddressTv = null;
        target.nursepzOrderRemarkTv = null;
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
        target.nursepzServiceInTv = null;
        target.nursepzBottomRl = null;
        target.remarkRl = null;
        target.remarkEt = null;
        target.nursepzHospitalMapTv = null;
        target.includeServerLl = null;
        target.includeServerNameTv = null;
        target.includeServerPhoneTv = null;
        target.includeServerPhoneImg = null;
        target.includeServerTypeTv = null;
        target.mechaismTv = null;
        target.priceRl = null;
        target.llPatientPhone = null;
        target.tvPatientPhone = null;
        // Last of the 47 fields. A new @Bind field in the activity needs a line both in bind and
        // here.
        target.img_patient_dial = null;
    }
}
