/*
 * Connects the order detail layout to MedicallyExamOrderDetailActivity. bind finds each view by id
 * through the ButterKnife Finder, casts it to the target field's type and stores it. For clickable
 * views it also attaches a debouncing listener that calls one activity method. Base-class fields
 * are bound before this class's own. unbind likewise lets the base class clear its fields first,
 * then sets each field bound here to null, so after unbind those fields read as null.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * The type parameter T lets the same binder serve MedicallyExamOrderDetailActivity or a subclass
 * of it. Extending BaseActivity$$ViewBinder is what supplies the super.bind and super.unbind calls
 * below.
 */
public class MedicallyExamOrderDetailActivity$$ViewBinder<T extends MedicallyExamOrderDetailActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * Each required lookup throws if source has no view with that id, and each cast throws if the
     * found view is not of the field's declared type. The quoted string names the field or method,
     * so the error message points at it. Because assignments run in order, a failure part-way
     * leaves the fields before it set and the ones after it untouched.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base class binds first, so its fields are ready before any field here is set;
        // dropping this call would leave the inherited fields unbound.
        super.bind(finder, target, source);
        // findRequiredView returns a plain View and castView turns it into the type of
        // tvFeeNumber; every single-field line below works the same way.
        target.tvFeeNumber = finder.castView(finder.findRequiredView(source, R.id.service_fee_tv, "field 'tvFeeNumber'"), R.id.service_fee_tv, "field 'tvFeeNumber'");
        target.tvFeeStatus = finder.castView(finder.findRequiredView(source, R.id.order_detail_status, "field 'tvFeeStatus'"), R.id.order_detail_status, "field 'tvFeeStatus'");
        target.tvMakeAppointmentType = finder.castView(finder.findRequiredView(source, R.id.tv_make_appointment_type, "field 'tvMakeAppointmentType'"), R.id.tv_make_appointment_type, "field 'tvMakeAppointmentType'");
        target.payTv = finder.castView(finder.findRequiredView(source, R.id.order_payment_status, "field 'payTv'"), R.id.order_payment_status, "field 'payTv'");
        target.tvUserPhone = finder.castView(finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'"), R.id.tv_user_phone, "field 'tvUserPhone'");
        target.tvUserAddress = finder.castView(finder.findRequiredView(source, R.id.tv_user_address, "field 'tvUserAddress'"), R.id.tv_user_address, "field 'tvUserAddress'");
        target.ivPosition = finder.castView(finder.findRequiredView(source, R.id.iv_position, "field 'ivPosition'"), R.id.iv_position, "field 'ivPosition'");
        target.ll_exam_notice = finder.castView(finder.findRequiredView(source, R.id.ll_exam_notice, "field 'll_exam_notice'"), R.id.ll_exam_notice, "field 'll_exam_notice'");
        target.llPatientPhone = finder.castView(finder.findRequiredView(source, R.id.ll_patient_phone, "field 'llPatientPhone'"), R.id.ll_patient_phone, "field 'llPatientPhone'");
        target.tvPatientPhone = finder.castView(finder.findRequiredView(source, R.id.tv_patient_phone, "field 'tvPatientPhone'"), R.id.tv_patient_phone, "field 'tvPatientPhone'");
        // img_patient_dial needs both a field and a click handler, so the view is fetched once
        // into a local. It is then cast into the field and given its listener from that same
        // reference. The description names both, so a missing id reports both.
        View patientDialView = finder.findRequiredView(source, R.id.img_patient_dial, "field 'img_patient_dial' and method 'callPatientDial'");
        target.img_patient_dial = finder.castView(patientDialView, R.id.img_patient_dial, "field 'img_patient_dial'");
        // DebouncingOnClickListener routes clicks to doClick and drops a click that arrives before
        // it re-enables itself after the previous one, so a fast double tap does not call
        // callPatientDial twice.
        patientDialView.setOnClickListener(new DebouncingOnClickListener() {

            // target is declared final in bind so this anonymous listener can capture it; each
            // click calls the method on that same activity instance.
            public void doClick(View v) {
                target.callPatientDial();
            }
        });
        target.tvUserDiseaseExplain = finder.castView(finder.findRequiredView(source, R.id.tv_user_disease_explain, "field 'tvUserDiseaseExplain'"), R.id.tv_user_disease_explain, "field 'tvUserDiseaseExplain'");
        target.ll_user_status = finder.castView(finder.findRequiredView(source, R.id.ll_user_status, "field 'll_user_status'"), R.id.ll_user_status, "field 'll_user_status'");
        target.ll_voice = finder.castView(finder.findRequiredView(source, R.id.ll_voice, "field 'll_voice'"), R.id.ll_voice, "field 'll_voice'");
        target.tv_user_relationship = finder.castView(finder.findRequiredView(source, R.id.tv_user_relationship, "field 'tv_user_relationship'"), R.id.tv_user_relationship, "field 'tv_user_relationship'");
        target.ll_relationship = finder.castView(finder.findRequiredView(source, R.id.relationship_ll, "field 'll_relationship'"), R.id.relationship_ll, "field 'll_relationship'");
        target.tv_user_chat = finder.castView(finder.findRequiredView(source, R.id.tv_user_chat, "field 'tv_user_chat'"), R.id.tv_user_chat, "field 'tv_user_chat'");
        // Same pattern as img_patient_dial: the dial icon is kept as img_dial and its clicks go to
        // callPhone.
        View dialView = finder.findRequiredView(source, R.id.img_dial, "field 'img_dial' and method 'callPhone'");
        target.img_dial = finder.castView(dialView, R.id.img_dial, "field 'img_dial'");
        dialView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View v) {
                target.callPhone();
            }
        });
        // findOptionalView returns null instead of throwing when the layout has no
        // order_detail_sixin_ll, and castView passes that null through. So sixinLl may be null
        // after bind, and code using it must check.
        target.sixinLl = finder.castView(finder.findOptionalView(source, R.id.order_detail_sixin_ll, null), R.id.order_detail_sixin_ll, "field 'sixinLl'");
        // Unlike sixinLl, order_detail_sixin_fl is looked up as required because the jumpToSiXin
        // handler must be attached to it; a layout without this id fails here.
        View sixinFlView = finder.findRequiredView(source, R.id.order_detail_sixin_fl, "method 'jumpToSiXin'");
        target.sixinFl = finder.castView(sixinFlView, R.id.order_detail_sixin_fl, "field 'sixinFl'");
        sixinFlView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View v) {
                target.jumpToSiXin();
            }
        });
        // sixinNumTv is optional like sixinLl and can likewise be null after bind.
        target.sixinNumTv = finder.castView(finder.findOptionalView(source, R.id.order_detail_sixin_num_tv, null), R.id.order_detail_sixin_num_tv, "field 'sixinNumTv'");
        target.tv_order_insurance1 = finder.castView(finder.findRequiredView(source, R.id.tv_order_insurance1, "field 'tv_order_insurance1'"), R.id.tv_order_insurance1, "field 'tv_order_insurance1'");
        target.ll_order_insurance = finder.castView(finder.findRequiredView(source, R.id.ll_order_insurance, "field 'll_order_insurance'"), R.id.ll_order_insurance, "field 'll_order_insurance'");
        target.tvOrderName = finder.castView(finder.findRequiredView(source, R.id.tv_order_name, "field 'tvOrderName'"), R.id.tv_order_name, "field 'tvOrderName'");
        target.tvOrderContent = finder.castView(finder.findRequiredView(source, R.id.tv_order_content, "field 'tvOrderContent'"), R.id.tv_order_content, "field 'tvOrderContent'");
        target.couponsTv = finder.castView(finder.findRequiredView(source, R.id.coupons_tv, "field 'couponsTv'"), R.id.coupons_tv, "field 'couponsTv'");
        target.tvCreateTime = finder.castView(finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'"), R.id.tv_create_time, "field 'tvCreateTime'");
        target.tvOrderId = finder.castView(finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'"), R.id.tv_order_id, "field 'tvOrderId'");
        // The four voice views and the four voice_N_time views below are bound one by one by fixed
        // ids, and all eight are required.
        target.voice_1 = finder.castView(finder.findRequiredView(source, R.id.voice_1, "field 'voice_1'"), R.id.voice_1, "field 'voice_1'");
        target.voice_2 = finder.castView(finder.findRequiredView(source, R.id.voice_2, "field 'voice_2'"), R.id.voice_2, "field 'voice_2'");
        target.voice_3 = finder.castView(finder.findRequiredView(source, R.id.voice_3, "field 'voice_3'"), R.id.voice_3, "field 'voice_3'");
        target.voice_4 = finder.castView(finder.findRequiredView(source, R.id.voice_4, "field 'voice_4'"), R.id.voice_4, "field 'voice_4'");
        target.voice_1_time = finder.castView(finder.findRequiredView(source, R.id.voice_1_time, "field 'voice_1_time'"), R.id.voice_1_time, "field 'voice_1_time'");
        target.voice_2_time = finder.castView(finder.findRequiredView(source, R.id.voice_2_time, "field 'voice_2_time'"), R.id.voice_2_time, "field 'voice_2_time'");
        target.voice_3_time = finder.castView(finder.findRequiredView(source, R.id.voice_3_time, "field 'voice_3_time'"), R.id.voice_3_time, "field 'voice_3_time'");
        target.voice_4_time = finder.castView(finder.findRequiredView(source, R.id.voice_4_time, "field 'voice_4_time'"), R.id.voice_4_time, "field 'voice_4_time'");
        // Tapping tv_dot_status calls jumpToJieshao; the field and the handler share the one view
        // fetched here.
        View dotStatusView = finder.findRequiredView(source, R.id.tv_dot_status, "field 'tv_dot_status' and method 'jumpToJieshao'");
        target.tv_dot_status = finder.castView(dotStatusView, R.id.tv_dot_status, "field 'tv_dot_status'");
        dotStatusView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View v) {
                target.jumpToJieshao();
            }
        });
        // The view with id tv_user_dangan is stored in the field tvDangan, and its clicks go to
        // jumpToDangan.
        View danganView = finder.findRequiredView(source, R.id.tv_user_dangan, "field 'tvDangan' and method 'jumpToDangan'");
        target.tvDangan = finder.castView(danganView, R.id.tv_user_dangan, "field 'tvDangan'");
        danganView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View v) {
                target.jumpToDangan();
            }
        });
        // exlv comes from detail_expandlv; here and throughout, the id in each line, not the field
        // name, decides which view a field gets.
        target.exlv = finder.castView(finder.findRequiredView(source, R.id.detail_expandlv, "field 'exlv'"), R.id.detail_expandlv, "field 'exlv'");
        // nurse_service_record_basell is stored as baseLl and also made clickable, with each tap
        // calling showOrHideView.
        View baseLlView = finder.findRequiredView(source, R.id.nurse_service_record_basell, "field 'baseLl' and method 'showOrHideView'");
        target.baseLl = finder.castView(baseLlView, R.id.nurse_service_record_basell, "field 'baseLl'");
        baseLlView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View v) {
                target.showOrHideView();
            }
        });
        target.recordLl = finder.castView(finder.findRequiredView(source, R.id.nurse_service_list_ll, "field 'recordLl'"), R.id.nurse_service_list_ll, "field 'recordLl'");
        target.remainTv = finder.castView(finder.findRequiredView(source, R.id.myremain_times_tv, "field 'remainTv'"), R.id.myremain_times_tv, "field 'remainTv'");
        target.usedTv = finder.castView(finder.findRequiredView(source, R.id.myused_times_tv, "field 'usedTv'"), R.id.myused_times_tv, "field 'usedTv'");
        target.rightImg = finder.castView(finder.findRequiredView(source, R.id.right_img, "field 'rightImg'"), R.id.right_img, "field 'rightImg'");
        target.medicallyExamPostTopLl = finder.castView(finder.findRequiredView(source, R.id.medically_orderdetail_post_top_ll, "field 'medicallyExamPostTopLl'"), R.id.medically_orderdetail_post_top_ll, "field 'medicallyExamPostTopLl'");
        // The post-place row is clickable and leads to jumpToSelectPostPlace. The top row bound
        // just above and the text view bound just below are fields only.
        View postLlView = finder.findRequiredView(source, R.id.medically_orderdetail_post_ll, "field 'medicallyExamPostLl' and method 'jumpToSelectPostPlace'");
        target.medicallyExamPostLl = finder.castView(postLlView, R.id.medically_orderdetail_post_ll, "field 'medicallyExamPostLl'");
        postLlView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View v) {
                target.jumpToSelectPostPlace();
            }
        });
        target.meciallyExamPostTv = finder.castView(finder.findRequiredView(source, R.id.medically_orderdetail_post_tv, "field 'meciallyExamPostTv'"), R.id.medically_orderdetail_post_tv, "field 'meciallyExamPostTv'");
        // tv_jiaojie_btn is kept as JiaoJieTv, and its clicks call jumpToJiaoJie.
        View jiaoJieView = finder.findRequiredView(source, R.id.tv_jiaojie_btn, "field 'JiaoJieTv' and method 'jumpToJiaoJie'");
        target.JiaoJieTv = finder.castView(jiaoJieView, R.id.tv_jiaojie_btn, "field 'JiaoJieTv'");
        jiaoJieView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View v) {
                target.jumpToJiaoJie();
            }
        });
        target.waitConfirmTv = finder.castView(finder.findRequiredView(source, R.id.tv_wait_confirm, "field 'waitConfirmTv'"), R.id.tv_wait_confirm, "field 'waitConfirmTv'");
        target.medicallyBottomLl = finder.castView(finder.findRequiredView(source, R.id.medically_bottom_ll, "field 'medicallyBottomLl'"), R.id.medically_bottom_ll, "field 'medicallyBottomLl'");
        // The toolbar is found by toolbar_actionbar_detail and bound like any other view, stored
        // in mActionBarToolbar.
        target.mActionBarToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar_actionbar_detail, "field 'mActionBarToolbar'"), R.id.toolbar_actionbar_detail, "field 'mActionBarToolbar'");
        target.statusLl = finder.castView(finder.findRequiredView(source, R.id.order_detail_waittingfor_ll, "field 'statusLl'"), R.id.order_detail_waittingfor_ll, "field 'statusLl'");
        target.alarmImg = finder.castView(finder.findRequiredView(source, R.id.order_detail_alarm_iv, "field 'alarmImg'"), R.id.order_detail_alarm_iv, "field 'alarmImg'");
        target.tipsTv = finder.castView(finder.findRequiredView(source, R.id.id_waittips, "field 'tipsTv'"), R.id.id_waittips, "field 'tipsTv'");
        target.NoticeTv = finder.castView(finder.findRequiredView(source, R.id.medically_exam_notice_tv, "field 'NoticeTv'"), R.id.medically_exam_notice_tv, "field 'NoticeTv'");
        target.llUserEmail = finder.castView(finder.findRequiredView(source, R.id.ll_user_email, "field 'llUserEmail'"), R.id.ll_user_email, "field 'llUserEmail'");
        target.tvUserEmail = finder.castView(finder.findRequiredView(source, R.id.tv_user_email, "field 'tvUserEmail'"), R.id.tv_user_email, "field 'tvUserEmail'");
        ((View) finder.findRequiredView(source, R.id.renbao_iv, "method 'clickRenbao'")).setOnClickListener(new DebouncingOnClickListener() {

            // renbao_iv is looked up only to attach this handler. No field keeps the view, so the
            // activity reaches it only through the click that calls clickRenbao.
            public void doClick(View v) {
                target.clickRenbao();
            }
        });
        ((View) finder.findRequiredView(source, R.id.pingan_iv, "method 'clickPingan'")).setOnClickListener(new DebouncingOnClickListener() {

            // pingan_iv works the same way: it has a handler only and no field, and its clicks
            // call clickPingan.
            public void doClick(View v) {
                target.clickPingan();
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_kefu, "method 'callKefu'")).setOnClickListener(new DebouncingOnClickListener() {

            // tv_kefu is also bound for its click alone, which calls callKefu. It is the last
            // lookup, so if tv_kefu is missing, bind fails only after every field above has been
            // set.
            public void doClick(View v) {
                target.callKefu();
            }
        });

    }

    /**
     * unbind works on the fields alone; it does not touch the click listeners attached in bind.
     */
    @Override
    public void unbind(T target) {
        // The base class clears its own fields first. Then this class nulls every field it set in
        // bind, including sixinLl and sixinNumTv, which may already be null.
        super.unbind(target);
        // After these assignments each bound field reads as null, so any code that uses a view
        // field after unbind must check for null.
        target.tvFeeNumber = null;
        target.tvFeeStatus = null;
        target.tvMakeAppointmentType = null;
        target.payTv = null;
        target.tvUserPhone = null;
        target.tvUserAddress = null;
        target.ivPosition = null;
        target.ll_exam_notice = null;
        target.llPatientPhone = null;
        target.tvPatientPhone = null;
        target.img_patient_dial = null;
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
        target.medicallyExamPostTopLl = null;
        target.medicallyExamPostLl = null;
        target.meciallyExamPostTv = null;
        target.JiaoJieTv = null;
        target.waitConfirmTv = null;
        target.medicallyBottomLl = null;
        target.mActionBarToolbar = null;
        target.statusLl = null;
        target.alarmImg = null;
        target.tipsTv = null;
        target.NoticeTv = null;
        target.llUserEmail = null;
        // tvUserEmail is the last field set in bind and the last one cleared here. Any field added
        // to bind needs a matching line in this list.
        target.tvUserEmail = null;
    }
}
