/*
 * Binds the views of the order-detail screen to the fields of PzOrderDetailActivity and wires four
 * click handlers, then clears those fields again. bind runs once after the content view exists; it
 * looks up each view id in source through the ButterKnife Finder, checks its type and stores it in
 * the matching field. Three fields are optional and may end up null. The other lookups are
 * required and abort binding with an error naming the field. unbind reverses bind by nulling the
 * same fields after the base class has released its own.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.FlowLayout;

/**
 * Extends the base activity's binder so that fields declared on BaseActivity are bound by the
 * superclass and only this screen's fields are handled here; T is bounded by PzOrderDetailActivity
 * so target exposes its package-private fields and click methods.
 */
public class PzOrderDetailActivity$$ViewBinder<T extends PzOrderDetailActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Base-class fields are bound first, so anything the activity inherits is ready before
        // these lookups run; skipping this would leave inherited views such as the refresh layout
        // unset.
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws if the id is absent from source, using the quoted text in the
        // message; castView then checks the found view against the field's declared type and fails
        // with the same text on a mismatch, so a layout change surfaces here rather than as a
        // later NullPointerException.
        target.tvFormerType = finder.castView((View) finder.findRequiredView(source, R.id.tv_former_type, "field 'tvFormerType'"), R.id.tv_former_type, "field 'tvFormerType'");
        // This field is declared as a plain View, so no cast step is needed and the raw lookup
        // result is assigned directly.
        target.lineSurfaceType = finder.findRequiredView(source, R.id.line_surface_type, "field 'lineSurfaceType'");
        target.tvCurrentType = finder.castView((View) finder.findRequiredView(source, R.id.tv_current_type, "field 'tvCurrentType'"), R.id.tv_current_type, "field 'tvCurrentType'");
        target.tvUserOldDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_old_date, "field 'tvUserOldDate'"), R.id.tv_user_old_date, "field 'tvUserOldDate'");
        target.tvNewDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_new_date, "field 'tvNewDate'"), R.id.tv_new_date, "field 'tvNewDate'");
        target.llModifydate = finder.castView((View) finder.findRequiredView(source, R.id.ll_modifydate, "field 'llModifydate'"), R.id.ll_modifydate, "field 'llModifydate'");
        target.tv_service_fee_tab = finder.castView((View) finder.findRequiredView(source, R.id.service_fee_tab_tv, "field 'tv_service_fee_tab'"), R.id.service_fee_tab_tv, "field 'tv_service_fee_tab'");
        target.tv_service_fee = finder.castView((View) finder.findRequiredView(source, R.id.service_fee_tv, "field 'tv_service_fee'"), R.id.service_fee_tv, "field 'tv_service_fee'");
        target.tv_user_pzhospital = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_pzhospital, "field 'tv_user_pzhospital'"), R.id.tv_user_pzhospital, "field 'tv_user_pzhospital'");
        target.tv_user_pzdepartment = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_pzdepartment, "field 'tv_user_pzdepartment'"), R.id.tv_user_pzdepartment, "field 'tv_user_pzdepartment'");
        target.tv_user_pzdoctorname = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_pzdoctorname, "field 'tv_user_pzdoctorname'"), R.id.tv_user_pzdoctorname, "field 'tv_user_pzdoctorname'");
        target.tv_user_date = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_date, "field 'tv_user_date'"), R.id.tv_user_date, "field 'tv_user_date'");
        target.tv_user_orderforwho = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_orderforwho, "field 'tv_user_orderforwho'"), R.id.tv_user_orderforwho, "field 'tv_user_orderforwho'");
        target.tv_user_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_patient_name, "field 'tv_user_name'"), R.id.tv_patient_name, "field 'tv_user_name'");
        target.tv_user_phone = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_phone, "field 'tv_user_phone'"), R.id.tv_user_phone, "field 'tv_user_phone'");
        target.tv_user_pzidcard = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_pzidcard, "field 'tv_user_pzidcard'"), R.id.tv_user_pzidcard, "field 'tv_user_pzidcard'");
        target.tv_create_time = finder.castView((View) finder.findRequiredView(source, R.id.tv_create_time, "field 'tv_create_time'"), R.id.tv_create_time, "field 'tv_create_time'");
        target.tv_order_id = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_id, "field 'tv_order_id'"), R.id.tv_order_id, "field 'tv_order_id'");
        target.tv_order_status = finder.castView((View) finder.findRequiredView(source, R.id.order_state_tv, "field 'tv_order_status'"), R.id.order_state_tv, "field 'tv_order_status'");
        target.iv_dial = finder.castView((View) finder.findRequiredView(source, R.id.img_dial, "field 'iv_dial'"), R.id.img_dial, "field 'iv_dial'");
        // findOptionalView returns null instead of failing when the id is missing, so sixinLl may
        // stay null and callers that touch it depend on the layout actually containing it.
        target.sixinLl = finder.castView((View) finder.findOptionalView(source, R.id.order_detail_sixin_ll, null), R.id.order_detail_sixin_ll, "field 'sixinLl'");
        // The view is kept in a local so one lookup serves both the field and the click listener;
        // the description mentions only the method, which is what appears in the error if the id
        // is missing.
        view = finder.findRequiredView(source, R.id.order_detail_sixin_fl, "method 'jumpToSiXin'");
        target.sixinFl = finder.castView(view, R.id.order_detail_sixin_fl, "field 'sixinFl'");
        // DebouncingOnClickListener ignores a second click arriving before the previous one has
        // been released, so a rapid double tap on the chat frame opens the chat only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToSiXin();
            }
        });
        // Also optional: the unread-count badge may be null if the layout lacks it, and
        // getUnReadSixinNum writes to it without a check.
        target.sixinNumTv = finder.castView((View) finder.findOptionalView(source, R.id.order_detail_sixin_num_tv, null), R.id.order_detail_sixin_num_tv, "field 'sixinNumTv'");
        target.tv_gh_type = finder.castView((View) finder.findRequiredView(source, R.id.tv_make_appointment_content, "field 'tv_gh_type'"), R.id.tv_make_appointment_content, "field 'tv_gh_type'");
        target.llEvaluation = finder.castView((View) finder.findRequiredView(source, R.id.evaluation, "field 'llEvaluation'"), R.id.evaluation, "field 'llEvaluation'");
        target.rbPatientEvaluation = finder.castView((View) finder.findRequiredView(source, R.id.rb_patient_evaluation, "field 'rbPatientEvaluation'"), R.id.rb_patient_evaluation, "field 'rbPatientEvaluation'");
        target.tvUserEvaluation = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_evaluation, "field 'tvUserEvaluation'"), R.id.tv_user_evaluation, "field 'tvUserEvaluation'");
        target.ll_publicEvalution = finder.castView((View) finder.findRequiredView(source, R.id.ll_publicEvalution, "field 'll_publicEvalution'"), R.id.ll_publicEvalution, "field 'll_publicEvalution'");
        target.confirmInfo = finder.castView((View) finder.findRequiredView(source, R.id.confirm_info, "field 'confirmInfo'"), R.id.confirm_info, "field 'confirmInfo'");
        target.tvConfirmInfo = finder.castView((View) finder.findRequiredView(source, R.id.tv_confirm_info, "field 'tvConfirmInfo'"), R.id.tv_confirm_info, "field 'tvConfirmInfo'");
        target.bottomLl = finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom_upload, "field 'bottomLl'"), R.id.ll_bottom_upload, "field 'bottomLl'");
        // This id is both a field and a click target, so the error text names both; the listener
        // below forwards taps to jumpToUpLoadPic on the activity.
        view = finder.findRequiredView(source, R.id.nursepz_upload_tv, "field 'nurseUploadTv' and method 'jumpToUpLoadPic'");
        target.nurseUploadTv = finder.castView(view, R.id.nursepz_upload_tv, "field 'nurseUploadTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToUpLoadPic();
            }
        });
        target.uploadPicImg = finder.castView((View) finder.findRequiredView(source, R.id.upload_pic_img, "field 'uploadPicImg'"), R.id.upload_pic_img, "field 'uploadPicImg'");
        target.tv_user_chat = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_chat, "field 'tv_user_chat'"), R.id.tv_user_chat, "field 'tv_user_chat'");
        target.remarkRl = finder.castView((View) finder.findRequiredView(source, R.id.rl_remark_peizhen, "field 'remarkRl'"), R.id.rl_remark_peizhen, "field 'remarkRl'");
        target.remarkEt = finder.castView((View) finder.findRequiredView(source, R.id.remark_et, "field 'remarkEt'"), R.id.remark_et, "field 'remarkEt'");
        target.orderRemark = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_remark, "field 'orderRemark'"), R.id.tv_order_remark, "field 'orderRemark'");
        target.LLorderRemark = finder.castView((View) finder.findRequiredView(source, R.id.ll_order_remark, "field 'LLorderRemark'"), R.id.ll_order_remark, "field 'LLorderRemark'");
        target.ll_reach_address = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_reach_address_ll, "field 'll_reach_address'"), R.id.order_detail_reach_address_ll, "field 'll_reach_address'");
        target.tv_user_pzdisease = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_pzdisease, "field 'tv_user_pzdisease'"), R.id.tv_user_pzdisease, "field 'tv_user_pzdisease'");
        // The add-service header is bound and made clickable in one lookup; taps go through the
        // debounced listener to jumpToSHuoMing.
        view = finder.findRequiredView(source, R.id.nursepz_addservice_topll, "field 'nursepzAddserviceTopLl' and method 'jumpToSHuoMing'");
        target.nursepzAddserviceTopLl = finder.castView(view, R.id.nursepz_addservice_topll, "field 'nursepzAddserviceTopLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToSHuoMing();
            }
        });
        target.nursepzAddserviceLl = finder.castView((View) finder.findRequiredView(source, R.id.nursepz_addservice_ll, "field 'nursepzAddserviceLl'"), R.id.nursepz_addservice_ll, "field 'nursepzAddserviceLl'");
        target.ghRemarkRl = finder.castView((View) finder.findRequiredView(source, R.id.rl_ghremark_peizhen, "field 'ghRemarkRl'"), R.id.rl_ghremark_peizhen, "field 'ghRemarkRl'");
        target.ghRemarkTv = finder.castView((View) finder.findRequiredView(source, R.id.ghremark_et, "field 'ghRemarkTv'"), R.id.ghremark_et, "field 'ghRemarkTv'");
        target.includeServerLl = finder.castView((View) finder.findRequiredView(source, R.id.include_server_ll, "field 'includeServerLl'"), R.id.include_server_ll, "field 'includeServerLl'");
        target.includeServerNameTv = finder.castView((View) finder.findRequiredView(source, R.id.include_server_name_tv, "field 'includeServerNameTv'"), R.id.include_server_name_tv, "field 'includeServerNameTv'");
        target.includeServerPhoneTv = finder.castView((View) finder.findRequiredView(source, R.id.include_server_phone_tv, "field 'includeServerPhoneTv'"), R.id.include_server_phone_tv, "field 'includeServerPhoneTv'");
        // The nurse phone icon is bound and made clickable; taps call callServerPhone, which reads
        // phone numbers stored by the last successful load.
        view = finder.findRequiredView(source, R.id.include_server_phone_img, "field 'includeServerPhoneImg' and method 'callServerPhone'");
        target.includeServerPhoneImg = finder.castView(view, R.id.include_server_phone_img, "field 'includeServerPhoneImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callServerPhone();
            }
        });
        target.includeServerTypeTv = finder.castView((View) finder.findRequiredView(source, R.id.include_server_type_tv, "field 'includeServerTypeTv'"), R.id.include_server_type_tv, "field 'includeServerTypeTv'");
        target.newAddserviceLl = finder.castView((View) finder.findRequiredView(source, R.id.new_addservice_ll, "field 'newAddserviceLl'"), R.id.new_addservice_ll, "field 'newAddserviceLl'");
        target.recherNameTv = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_reacher, "field 'recherNameTv'"), R.id.order_detail_reacher, "field 'recherNameTv'");
        target.recherPhoneTv = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_reach_phone, "field 'recherPhoneTv'"), R.id.order_detail_reach_phone, "field 'recherPhoneTv'");
        target.recherPlaceTv = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_reach_address, "field 'recherPlaceTv'"), R.id.order_detail_reach_address, "field 'recherPlaceTv'");
        target.recherPlaceLl = finder.castView((View) finder.findRequiredView(source, R.id.recher_place_ll, "field 'recherPlaceLl'"), R.id.recher_place_ll, "field 'recherPlaceLl'");
    }

    /**
     * Releases the views after the activity no longer needs them; it must mirror bind, so any
     * field added to bind needs a matching null here.
     */
    @Override
    public void unbind(T target) {
        // The superclass clears inherited fields first, matching the order used in bind.
        super.unbind(target);
        // Each bound field is set to null so the activity stops holding references to the view
        // hierarchy; the click listeners stay attached to the views themselves.
        target.tvFormerType = null;
        target.lineSurfaceType = null;
        target.tvCurrentType = null;
        target.tvUserOldDate = null;
        target.tvNewDate = null;
        target.llModifydate = null;
        target.tv_service_fee_tab = null;
        target.tv_service_fee = null;
        target.tv_user_pzhospital = null;
        target.tv_user_pzdepartment = null;
        target.tv_user_pzdoctorname = null;
        target.tv_user_date = null;
        target.tv_user_orderforwho = null;
        target.tv_user_name = null;
        target.tv_user_phone = null;
        target.tv_user_pzidcard = null;
        target.tv_create_time = null;
        target.tv_order_id = null;
        target.tv_order_status = null;
        target.iv_dial = null;
        target.sixinLl = null;
        target.sixinFl = null;
        target.sixinNumTv = null;
        target.tv_gh_type = null;
        target.llEvaluation = null;
        target.rbPatientEvaluation = null;
        target.tvUserEvaluation = null;
        target.ll_publicEvalution = null;
        target.confirmInfo = null;
        target.tvConfirmInfo = null;
        target.bottomLl = null;
        target.nurseUploadTv = null;
        target.uploadPicImg = null;
        target.tv_user_chat = null;
        target.remarkRl = null;
        target.remarkEt = null;
        target.orderRemark = null;
        target.LLorderRemark = null;
        target.ll_reach_address = null;
        target.tv_user_pzdisease = null;
        target.nursepzAddserviceTopLl = null;
        target.nursepzAddserviceLl = null;
        target.ghRemarkRl = null;
        target.ghRemarkTv = null;
        target.includeServerLl = null;
        target.includeServerNameTv = null;
        target.includeServerPhoneTv = null;
        target.includeServerPhoneImg = null;
        target.includeServerTypeTv = null;
        target.newAddserviceLl = null;
        target.recherNameTv = null;
        target.recherPhoneTv = null;
        target.recherPlaceTv = null;
        target.recherPlaceLl = null;
    }
}
