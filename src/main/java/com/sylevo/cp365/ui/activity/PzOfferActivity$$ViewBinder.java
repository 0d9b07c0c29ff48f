/*
 * Connects the offer screen's layout views to PzOfferActivity's package-visible fields, attaches
 * three click handlers, and later clears those fields. bind first runs the superclass binder.
 * Then, for each field, it looks the view up by id in source through the finder, casts it to the
 * field's type and assigns it. unbind calls the superclass and then sets each of those fields back
 * to null. Every lookup is required, so the layout searched must contain all of these ids. Binding
 * stops with an error at the first missing or mistyped one.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * The generic bound lets this binder serve PzOfferActivity or any subclass of it. Extending the
 * base activity's binder keeps the parent's bindings in the same call chain.
 */
public class PzOfferActivity$$ViewBinder<T extends PzOfferActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * source is whatever the finder searches. The layout holding these ids must already be
     * inflated into it before this runs, or the first required lookup fails.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Binds the fields declared on the base activity before any of the fields below are
        // assigned.
        super.bind(finder, target, source);

        // One scratch reference is reused for every lookup. The quoted text passed with each id
        // only labels the field in the error message when the view is absent or has the wrong
        // type.
        View view;
        // The service-content text view; its field is a TextView, so castView must succeed for
        // that type.
        view = finder.findRequiredView(source, R.id.tv_make_appointment_content, "field 'tvMakeAppointmentContent'");
        target.tvMakeAppointmentContent = finder.castView(view, R.id.tv_make_appointment_content, "field 'tvMakeAppointmentContent'");
        view = finder.findRequiredView(source, R.id.tv_user_pzdepartment_ll, "field 'llUserPzdepartmentl'");
        target.llUserPzdepartmentl = finder.castView(view, R.id.tv_user_pzdepartment_ll, "field 'llUserPzdepartmentl'");
        view = finder.findRequiredView(source, R.id.tv_user_pzdepartment, "field 'tvUserPzdepartment'");
        target.tvUserPzdepartment = finder.castView(view, R.id.tv_user_pzdepartment, "field 'tvUserPzdepartment'");
        view = finder.findRequiredView(source, R.id.tv_user_pzdoctorname_ll, "field 'llUserPzdoctorname'");
        target.llUserPzdoctorname = finder.castView(view, R.id.tv_user_pzdoctorname_ll, "field 'llUserPzdoctorname'");
        view = finder.findRequiredView(source, R.id.tv_user_pzdoctorname, "field 'tvUserPzdoctorname'");
        target.tvUserPzdoctorname = finder.castView(view, R.id.tv_user_pzdoctorname, "field 'tvUserPzdoctorname'");
        view = finder.findRequiredView(source, R.id.tv_user_address_ll, "field 'llUserAddress'");
        target.llUserAddress = finder.castView(view, R.id.tv_user_address_ll, "field 'llUserAddress'");
        view = finder.findRequiredView(source, R.id.tv_user_address, "field 'tvUserAddress'");
        target.tvUserAddress = finder.castView(view, R.id.tv_user_address, "field 'tvUserAddress'");
        view = finder.findRequiredView(source, R.id.tv_user_date_ll, "field 'llUserDate'");
        target.llUserDate = finder.castView(view, R.id.tv_user_date_ll, "field 'llUserDate'");
        // This id is bound into a RelativeLayout field even though its field name reads like a
        // text view. The cast follows the declared field type, not the name.
        view = finder.findRequiredView(source, R.id.tv_user_date_old_rl, "field 'tvUserDateOldRl'");
        target.tvUserDateOldRl = finder.castView(view, R.id.tv_user_date_old_rl, "field 'tvUserDateOldRl'");
        view = finder.findRequiredView(source, R.id.tv_user_date_old, "field 'tvUserDateOld'");
        target.tvUserDateOld = finder.castView(view, R.id.tv_user_date_old, "field 'tvUserDateOld'");
        view = finder.findRequiredView(source, R.id.tv_user_date, "field 'tvUserDate'");
        target.tvUserDate = finder.castView(view, R.id.tv_user_date, "field 'tvUserDate'");
        // viewLine is declared as a plain View, so the found view is stored directly with no
        // castView step.
        view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.viewLine = view;
        view = finder.findRequiredView(source, R.id.tv_user_relationship, "field 'tvUserRelationship'");
        target.tvUserRelationship = finder.castView(view, R.id.tv_user_relationship, "field 'tvUserRelationship'");
        view = finder.findRequiredView(source, R.id.offer_time, "field 'oferrTime'");
        target.oferrTime = finder.castView(view, R.id.offer_time, "field 'oferrTime'");
        view = finder.findRequiredView(source, R.id.offer_head_time, "field 'oferrTimeHeadTv'");
        target.oferrTimeHeadTv = finder.castView(view, R.id.offer_head_time, "field 'oferrTimeHeadTv'");
        // The hunlue field is bound from the hulu id. The activity attaches its own ignore handler
        // to it in onCreate rather than here.
        view = finder.findRequiredView(source, R.id.hulu, "field 'hunlue'");
        target.hunlue = finder.castView(view, R.id.hulu, "field 'hunlue'");
        // qiangyue receives its click handler in initPriceView, not through this binder, so only
        // the view reference is set here.
        view = finder.findRequiredView(source, R.id.qiangyue, "field 'qiangyue'");
        target.qiangyue = finder.castView(view, R.id.qiangyue, "field 'qiangyue'");
        // The price input the activity reads when the submit button is pressed.
        view = finder.findRequiredView(source, R.id.offer_edit, "field 'offerEdit'");
        target.offerEdit = finder.castView(view, R.id.offer_edit, "field 'offerEdit'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
        target.tv_user_name = finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
        view = finder.findRequiredView(source, R.id.tv_user_sex_age, "field 'tv_user_sex_age'");
        target.tv_user_sex_age = finder.castView(view, R.id.tv_user_sex_age, "field 'tv_user_sex_age'");
        view = finder.findRequiredView(source, R.id.iv_user_head, "field 'iv_user_head'");
        target.iv_user_head = finder.castView(view, R.id.iv_user_head, "field 'iv_user_head'");
        view = finder.findRequiredView(source, R.id.ill_detail_ll, "field 'ill_detail_ll'");
        target.ill_detail_ll = finder.castView(view, R.id.ill_detail_ll, "field 'ill_detail_ll'");
        view = finder.findRequiredView(source, R.id.tv_user_disease_explain, "field 'tv_user_disease_explain'");
        target.tv_user_disease_explain = finder.castView(view, R.id.tv_user_disease_explain, "field 'tv_user_disease_explain'");
        // ll_voice's first four children are addressed by index in the activity, so the layout
        // must keep the four voice rows in that order inside this container.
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
        view = finder.findRequiredView(source, R.id.tv_offer_desc, "field 'tv_offer_desc'");
        target.tv_offer_desc = finder.castView(view, R.id.tv_offer_desc, "field 'tv_offer_desc'");
        view = finder.findRequiredView(source, R.id.offer_suggest, "field 'offer_suggest'");
        target.offer_suggest = finder.castView(view, R.id.offer_suggest, "field 'offer_suggest'");
        view = finder.findRequiredView(source, R.id.iv_position, "field 'iv_position'");
        target.iv_position = finder.castView(view, R.id.iv_position, "field 'iv_position'");
        view = finder.findRequiredView(source, R.id.nursepz_addservice_ll, "field 'nursepzAddserviceLl'");
        target.nursepzAddserviceLl = finder.castView(view, R.id.nursepz_addservice_ll, "field 'nursepzAddserviceLl'");
        // The description names both the field and a click method because this one view serves
        // both. The listener below is attached to the same view object that was just cast into
        // nursepzAddserviceTopLl.
        view = finder.findRequiredView(source, R.id.nursepz_addservice_topll, "field 'nursepzAddserviceTopLl' and method 'jumpToSHuoMing'");
        target.nursepzAddserviceTopLl = finder.castView(view, R.id.nursepz_addservice_topll, "field 'nursepzAddserviceTopLl'");
        // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap does not
        // open the introduction page twice. target is final so this anonymous class can capture
        // it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToSHuoMing();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_make_appointment_type, "field 'tv_make_appointment_type'");
        target.tv_make_appointment_type = finder.castView(view, R.id.tv_make_appointment_type, "field 'tv_make_appointment_type'");
        view = finder.findRequiredView(source, R.id.tv_order_remark, "field 'orderRemark'");
        target.orderRemark = finder.castView(view, R.id.tv_order_remark, "field 'orderRemark'");
        view = finder.findRequiredView(source, R.id.ll_order_remark, "field 'LLorderRemark'");
        target.LLorderRemark = finder.castView(view, R.id.ll_order_remark, "field 'LLorderRemark'");
        view = finder.findRequiredView(source, R.id.tv_user_pzdisease_ll, "field 'll_user_pzdisease'");
        target.ll_user_pzdisease = finder.castView(view, R.id.tv_user_pzdisease_ll, "field 'll_user_pzdisease'");
        view = finder.findRequiredView(source, R.id.tv_user_pzdisease, "field 'tv_user_pzdisease'");
        target.tv_user_pzdisease = finder.castView(view, R.id.tv_user_pzdisease, "field 'tv_user_pzdisease'");
        view = finder.findRequiredView(source, R.id.guahao_type_old_tv, "field 'guahaoTypeOldTv'");
        target.guahaoTypeOldTv = finder.castView(view, R.id.guahao_type_old_tv, "field 'guahaoTypeOldTv'");
        view = finder.findRequiredView(source, R.id.guahao_type_new_tv, "field 'guahaoTypeNewTv'");
        target.guahaoTypeNewTv = finder.castView(view, R.id.guahao_type_new_tv, "field 'guahaoTypeNewTv'");
        view = finder.findRequiredView(source, R.id.modify_time_rl, "field 'modify_time_rl'");
        target.modify_time_rl = finder.castView(view, R.id.modify_time_rl, "field 'modify_time_rl'");
        // The same field-plus-method pattern. A tap on the modify_time view calls clickModifyTime,
        // which opens the time picker and waits for its result.
        view = finder.findRequiredView(source, R.id.modify_time, "field 'modify_time' and method 'clickModifyTime'");
        target.modify_time = finder.castView(view, R.id.modify_time, "field 'modify_time'");
        // This listener is set on the modify_time view itself. The surrounding modify_time_rl row
        // only controls whether it is visible.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickModifyTime();
            }
        });
        view = finder.findRequiredView(source, R.id.new_addservice_ll, "field 'newAddserviceLl'");
        target.newAddserviceLl = finder.castView(view, R.id.new_addservice_ll, "field 'newAddserviceLl'");
        view = finder.findRequiredView(source, R.id.tv_patient_name, "field 'patientNameTv'");
        target.patientNameTv = finder.castView(view, R.id.tv_patient_name, "field 'patientNameTv'");
        view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'patientPhoneTv'");
        target.patientPhoneTv = finder.castView(view, R.id.tv_user_phone, "field 'patientPhoneTv'");
        view = finder.findRequiredView(source, R.id.tv_user_pzidcard, "field 'patientIdCardTv'");
        target.patientIdCardTv = finder.castView(view, R.id.tv_user_pzidcard, "field 'patientIdCardTv'");
        view = finder.findRequiredView(source, R.id.offer_pz_createtime, "field 'createTimeTv'");
        target.createTimeTv = finder.castView(view, R.id.offer_pz_createtime, "field 'createTimeTv'");
        view = finder.findRequiredView(source, R.id.offer_pz_orderid, "field 'orderIdTv'");
        target.orderIdTv = finder.castView(view, R.id.offer_pz_orderid, "field 'orderIdTv'");
        view = finder.findRequiredView(source, R.id.tv_username_name, "field 'tv_username_name'");
        target.tv_username_name = finder.castView(view, R.id.tv_username_name, "field 'tv_username_name'");
        // The last binding: a tap calls clickToModifyType. The activity hides this view in
        // onCreate and shows it again only when the order detail allows the type to change.
        view = finder.findRequiredView(source, R.id.guahao_type_modify_tv, "field 'guahaoTypeModifyTv' and method 'clickToModifyType'");
        target.guahaoTypeModifyTv = finder.castView(view, R.id.guahao_type_modify_tv, "field 'guahaoTypeModifyTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickToModifyType();
            }
        });
    }

    /**
     * Reverses this class's part of bind after the parent's unbind. Every field assigned above is
     * set to null, so the activity stops holding those views. The click listeners stay attached to
     * the views themselves.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);

        // The fields are cleared in the same order as bind assigns them, which makes it easy to
        // check that a field added to bind is also cleared here.
        target.tvMakeAppointmentContent = null;
        target.llUserPzdepartmentl = null;
        target.tvUserPzdepartment = null;
        target.llUserPzdoctorname = null;
        target.tvUserPzdoctorname = null;
        target.llUserAddress = null;
        target.tvUserAddress = null;
        target.llUserDate = null;
        target.tvUserDateOldRl = null;
        target.tvUserDateOld = null;
        target.tvUserDate = null;
        target.viewLine = null;
        target.tvUserRelationship = null;
        target.oferrTime = null;
        target.oferrTimeHeadTv = null;
        target.hunlue = null;
        target.qiangyue = null;
        target.offerEdit = null;
        target.tv_user_name = null;
        target.tv_user_sex_age = null;
        target.iv_user_head = null;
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
        target.tv_offer_desc = null;
        target.offer_suggest = null;
        target.iv_position = null;
        target.nursepzAddserviceLl = null;
        target.nursepzAddserviceTopLl = null;
        target.tv_make_appointment_type = null;
        target.orderRemark = null;
        target.LLorderRemark = null;
        target.ll_user_pzdisease = null;
        target.tv_user_pzdisease = null;
        target.guahaoTypeOldTv = null;
        target.guahaoTypeNewTv = null;
        target.modify_time_rl = null;
        target.modify_time = null;
        target.newAddserviceLl = null;
        target.patientNameTv = null;
        target.patientPhoneTv = null;
        target.patientIdCardTv = null;
        target.createTimeTv = null;
        target.orderIdTv = null;
        target.tv_username_name = null;
        target.guahaoTypeModifyTv = null;
    }
}
