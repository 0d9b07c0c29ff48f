/*
 * Connects the activity's view fields and click handlers to its inflated layout through
 * ButterKnife. bind looks up each view by id in source, casts it to the field's type and stores it
 * on the target. For the receive button, the four prescription images and two field-less buttons,
 * it also installs a DebouncingOnClickListener that forwards to the matching activity method.
 * unbind undoes the field part by nulling every field that bind assigned, after the superclass has
 * done the same for its own fields. bind must run before any of these fields is read.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.util.MyMeasureListView;

/**
 * Extends the base activity's binder so the fields declared in BaseActivity are bound through the
 * same call chain. The type parameter lets a subclass of the activity reuse this binder with its
 * own target type.
 */
public class MedicineShopAndDeliverDetailActivity$$ViewBinder<T extends MedicineShopAndDeliverDetailActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * Runs super.bind first so the base fields are set before these. Each findRequiredView call
     * throws if the id is missing from source, and puts the quoted description in the message.
     * castView fails if the found view does not match the field's declared type. A layout change
     * that drops or retypes any of these ids therefore breaks binding at once instead of leaving a
     * null field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // Fields are assigned directly on target, so each bound field in the activity must stay
        // non-private; making one private stops this class from compiling.
        target.orderDetailsDeliveryName = finder.castView((View) finder.findRequiredView(source, R.id.order_details_delivery_name, "field 'orderDetailsDeliveryName'"), R.id.order_details_delivery_name, "field 'orderDetailsDeliveryName'");
        target.orderDetailsLL = finder.castView((View) finder.findRequiredView(source, R.id.medical_detail_ll, "field 'orderDetailsLL'"), R.id.medical_detail_ll, "field 'orderDetailsLL'");
        target.orderDetailsDeliveryPhone = finder.castView((View) finder.findRequiredView(source, R.id.order_details_delivery_phone, "field 'orderDetailsDeliveryPhone'"), R.id.order_details_delivery_phone, "field 'orderDetailsDeliveryPhone'");
        target.orderDetailDelieryPhoneIv = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_phone_iv, "field 'orderDetailDelieryPhoneIv'"), R.id.order_detail_phone_iv, "field 'orderDetailDelieryPhoneIv'");
        target.orderDetailsMedeicalshopAddess = finder.castView((View) finder.findRequiredView(source, R.id.order_details_medicalshop_addess, "field 'orderDetailsMedeicalshopAddess'"), R.id.order_details_medicalshop_addess, "field 'orderDetailsMedeicalshopAddess'");
        target.orderDetailMedLocationIv = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_location_iv, "field 'orderDetailMedLocationIv'"), R.id.order_detail_location_iv, "field 'orderDetailMedLocationIv'");
        target.orderDetailDeliveryInfo = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_delivery_info, "field 'orderDetailDeliveryInfo'"), R.id.order_detail_delivery_info, "field 'orderDetailDeliveryInfo'");
        target.orderDetailDeliveryRl = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_delivery_rl, "field 'orderDetailDeliveryRl'"), R.id.order_detail_delivery_rl, "field 'orderDetailDeliveryRl'");
        target.orderDetailGoodsAllmoneyTip = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_goods_allmoney_tip, "field 'orderDetailGoodsAllmoneyTip'"), R.id.order_detail_goods_allmoney_tip, "field 'orderDetailGoodsAllmoneyTip'");
        target.orderDetailGoodsAllmoney = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_goods_allmoney, "field 'orderDetailGoodsAllmoney'"), R.id.order_detail_goods_allmoney, "field 'orderDetailGoodsAllmoney'");
        target.orderDetailStatus = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_status, "field 'orderDetailStatus'"), R.id.order_detail_status, "field 'orderDetailStatus'");
        target.orderDetailReacher = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_reacher, "field 'orderDetailReacher'"), R.id.order_detail_reacher, "field 'orderDetailReacher'");
        target.orderDetailReachPhone = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_reach_phone, "field 'orderDetailReachPhone'"), R.id.order_detail_reach_phone, "field 'orderDetailReachPhone'");
        target.orderDetailReachPhoneIv = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_reach_phone_iv, "field 'orderDetailReachPhoneIv'"), R.id.order_detail_reach_phone_iv, "field 'orderDetailReachPhoneIv'");
        target.orderDetailReachAddress = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_reach_address, "field 'orderDetailReachAddress'"), R.id.order_detail_reach_address, "field 'orderDetailReachAddress'");
        target.orderDetailReachLocationIv = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_reach_location_iv, "field 'orderDetailReachLocationIv'"), R.id.order_detail_reach_location_iv, "field 'orderDetailReachLocationIv'");
        target.orderDetailDeliveryInfoLl = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_delivery_info_ll, "field 'orderDetailDeliveryInfoLl'"), R.id.order_detail_delivery_info_ll, "field 'orderDetailDeliveryInfoLl'");
        target.orderDetailMedicalNum = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_medical_num, "field 'orderDetailMedicalNum'"), R.id.order_detail_medical_num, "field 'orderDetailMedicalNum'");
        target.orderDetailMedicalTotalprice = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_medical_totalprice, "field 'orderDetailMedicalTotalprice'"), R.id.order_detail_medical_totalprice, "field 'orderDetailMedicalTotalprice'");
        target.orderDetailMedicalArrow = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_medical_arrow, "field 'orderDetailMedicalArrow'"), R.id.order_detail_medical_arrow, "field 'orderDetailMedicalArrow'");
        target.orderDetailListshow = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_listshow, "field 'orderDetailListshow'"), R.id.order_detail_listshow, "field 'orderDetailListshow'");
        target.orderDetailMedicalListLl = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_medical_list_ll, "field 'orderDetailMedicalListLl'"), R.id.order_detail_medical_list_ll, "field 'orderDetailMedicalListLl'");
        target.tvCreateTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'"), R.id.tv_create_time, "field 'tvCreateTime'");
        target.tvOrderId = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'"), R.id.tv_order_id, "field 'tvOrderId'");
        // Clickable views are looked up once into the local view, which is both stored on the
        // field and given a listener. The description names both the field and the method, so a
        // missing id reports both.
        View view = (View) finder.findRequiredView(source, R.id.order_detail_receive_btn, "field 'orderDetailReceiveBtn' and method 'ClickReceiveBtn'");
        target.orderDetailReceiveBtn = finder.castView(view, R.id.order_detail_receive_btn, "field 'orderDetailReceiveBtn'");
        // DebouncingOnClickListener collapses a burst of taps into one call, so a double tap does
        // not run ClickReceiveBtn twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is final so the anonymous listener can reach it. The clicked view p0 is
                // not passed on, which is why the activity handlers take no arguments and must not
                // be private.
                target.ClickReceiveBtn();
            }
        });
        // tvMemo and llButtonsForDelivery are plain lookups with no listener, bound in the same
        // order as the activity declares them.
        target.tvMemo = finder.castView((View) finder.findRequiredView(source, R.id.tv_memo, "field 'tvMemo'"), R.id.tv_memo, "field 'tvMemo'");
        target.llButtonsForDelivery = finder.castView((View) finder.findRequiredView(source, R.id.ll_bt_for_delivery, "field 'llButtonsForDelivery'"), R.id.ll_bt_for_delivery, "field 'llButtonsForDelivery'");
        // The view local is reused for each prescription image. Each listener calls the handler
        // for its own image number, so im_chufang_1 to im_chufang_4 must stay paired in order with
        // onChufang1Click to onChufang4Click.
        view = (View) finder.findRequiredView(source, R.id.im_chufang_1, "field 'imChufang1' and method 'onChufang1Click'");
        target.imChufang1 = finder.castView(view, R.id.im_chufang_1, "field 'imChufang1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChufang1Click();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.im_chufang_2, "field 'imChufang2' and method 'onChufang2Click'");
        target.imChufang2 = finder.castView(view, R.id.im_chufang_2, "field 'imChufang2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChufang2Click();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.im_chufang_3, "field 'imChufang3' and method 'onChufang3Click'");
        target.imChufang3 = finder.castView(view, R.id.im_chufang_3, "field 'imChufang3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChufang3Click();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.im_chufang_4, "field 'imChufang4' and method 'onChufang4Click'");
        target.imChufang4 = finder.castView(view, R.id.im_chufang_4, "field 'imChufang4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChufang4Click();
            }
        });
        // The two buttons after llChufang, bt_delivery and bt_user_refuse, have no field. They are
        // found only to attach listeners for onDelivery and onUserRefuse, so unbind has nothing of
        // theirs to clear.
        target.llChufang = finder.castView((View) finder.findRequiredView(source, R.id.ll_chufang, "field 'llChufang'"), R.id.ll_chufang, "field 'llChufang'");
        ((View) finder.findRequiredView(source, R.id.bt_delivery, "method 'onDelivery'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDelivery();
            }
        });
        ((View) finder.findRequiredView(source, R.id.bt_user_refuse, "method 'onUserRefuse'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserRefuse();
            }
        });
    }

    /**
     * Nulls every field that bind assigned, so the activity stops referencing these views once
     * unbound; the listeners set in bind stay on the views themselves. super.unbind runs first and
     * clears the base class fields.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.orderDetailsDeliveryName = null;
        target.orderDetailsLL = null;
        target.orderDetailsDeliveryPhone = null;
        target.orderDetailDelieryPhoneIv = null;
        target.orderDetailsMedeicalshopAddess = null;
        target.orderDetailMedLocationIv = null;
        target.orderDetailDeliveryInfo = null;
        target.orderDetailDeliveryRl = null;
        target.orderDetailGoodsAllmoneyTip = null;
        target.orderDetailGoodsAllmoney = null;
        target.orderDetailStatus = null;
        target.orderDetailReacher = null;
        target.orderDetailReachPhone = null;
        target.orderDetailReachPhoneIv = null;
        target.orderDetailReachAddress = null;
        target.orderDetailReachLocationIv = null;
        target.orderDetailDeliveryInfoLl = null;
        target.orderDetailMedicalNum = null;
        target.orderDetailMedicalTotalprice = null;
        target.orderDetailMedicalArrow = null;
        target.orderDetailListshow = null;
        target.orderDetailMedicalListLl = null;
        target.tvCreateTime = null;
        target.tvOrderId = null;
        target.orderDetailReceiveBtn = null;
        target.tvMemo = null;
        target.llButtonsForDelivery = null;
        target.imChufang1 = null;
        target.imChufang2 = null;
        target.imChufang3 = null;
        target.imChufang4 = null;
        target.llChufang = null;
    }
}
