/*
 * Connects a detail activity's fields to the views of its layout and wires three of those views to
 * activity methods. bind lets the parent binder fill inherited fields first, then for each id
 * finds the view in source, casts it to the field's type and stores it on target. Two lookups are
 * optional and may leave their field null; all others throw when the view is absent. Three views
 * also get debounced click listeners that call jumpToSiXin, jumpToPiccWeb and showOrHideView on
 * the same target, and unbind, after the parent's unbind, sets each field that bind filled back to
 * null.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.customview.FlowLayout;

/**
 * The type bound lets bind and unbind read and write the activity's fields directly, so each of
 * those fields must stay visible from this package (not private) and keep a type that the cast on
 * its line accepts; renaming a field or changing its type means changing both the assignment in
 * bind and the matching null-out in unbind.
 */
public class MakeAppointmentDetailActivity$$ViewBinder<T extends MakeAppointmentDetailActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * Fills the view fields on target from source in a fixed order; a lookup failure partway stops
     * the method with an exception, leaving earlier fields set and later ones still null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Runs before any lookup here so the base activity's own views are bound first; skipping
        // it would leave the inherited fields unset.
        super.bind(finder, target, source);
        // Each line follows the same two steps: findRequiredView searches source for the id and
        // throws if it is absent, then castView converts the result to the field's type and throws
        // if the view is of another class. The quoted description goes into the error text, so a
        // missing tv_fee_type reports "field 'tvFeeType'". Changing the view in the layout from
        // TextView to EditText still passes because EditText is a TextView, but changing it to an
        // ImageView fails here.
        target.tvFeeType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_fee_type, "field 'tvFeeType'"), R.id.tv_fee_type, "field 'tvFeeType'");
        target.tvFeeNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_fee_number, "field 'tvFeeNumber'"), R.id.tv_fee_number, "field 'tvFeeNumber'");
        target.tvFeeStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_fee_status, "field 'tvFeeStatus'"), R.id.tv_fee_status, "field 'tvFeeStatus'");
        target.llVisitdoorPay = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.make_appointment_ll_visitdoor_pay, "field 'llVisitdoorPay'"), R.id.make_appointment_ll_visitdoor_pay, "field 'llVisitdoorPay'");
        target.phone_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.phone_ll, "field 'phone_ll'"), R.id.phone_ll, "field 'phone_ll'");
        target.rl_reward = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_reward, "field 'rl_reward'"), R.id.rl_reward, "field 'rl_reward'");
        target.ivReward = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_make_appoint_iv_reward, "field 'ivReward'"), R.id.item_make_appoint_iv_reward, "field 'ivReward'");
        target.tvUserTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_tips, "field 'tvUserTips'"), R.id.tv_user_tips, "field 'tvUserTips'");
        // Cast to the app's CircleImageView, so the layout must use that class for iv_user_head; a
        // plain ImageView there would fail the cast.
        target.ivUserHead = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead'"), R.id.iv_user_head, "field 'ivUserHead'");
        target.tvUserName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserSexAge = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_sex_age, "field 'tvUserSexAge'"), R.id.tv_user_sex_age, "field 'tvUserSexAge'");
        target.tvMakeAppointmentType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_make_appointment_type, "field 'tvMakeAppointmentType'"), R.id.tv_make_appointment_type, "field 'tvMakeAppointmentType'");
        target.tvMakeAppointmentContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_make_appointment_content, "field 'tvMakeAppointmentContent'"), R.id.tv_make_appointment_content, "field 'tvMakeAppointmentContent'");
        target.tvUserPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'"), R.id.tv_user_phone, "field 'tvUserPhone'");
        target.tvUserAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_address, "field 'tvUserAddress'"), R.id.tv_user_address, "field 'tvUserAddress'");
        target.tvUserDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_date, "field 'tvUserDate'"), R.id.tv_user_date, "field 'tvUserDate'");
        target.tvUserTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_time, "field 'tvUserTime'"), R.id.tv_user_time, "field 'tvUserTime'");
        target.llAddress = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'"), R.id.ll_address, "field 'llAddress'");
        target.ivPosition = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_position, "field 'ivPosition'"), R.id.iv_position, "field 'ivPosition'");
        target.tvUserDiseaseExplain = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_disease_explain, "field 'tvUserDiseaseExplain'"), R.id.tv_user_disease_explain, "field 'tvUserDiseaseExplain'");
        // The id and the field name differ here (evaluation against llEvaluation); the id is what
        // gets searched, while the field name is what appears in the error message.
        target.llEvaluation = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.evaluation, "field 'llEvaluation'"), R.id.evaluation, "field 'llEvaluation'");
        target.rbPatientEvaluation = (RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.rb_patient_evaluation, "field 'rbPatientEvaluation'"), R.id.rb_patient_evaluation, "field 'rbPatientEvaluation'");
        target.tvUserEvaluation = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_evaluation, "field 'tvUserEvaluation'"), R.id.tv_user_evaluation, "field 'tvUserEvaluation'");
        target.llPictures = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_pictures, "field 'llPictures'"), R.id.ll_pictures, "field 'llPictures'");
        // img_default is filled from the view with id insert_pic_default, so field and id names do
        // not match one to one; trace a field to its view by the R.id on its line, not by its
        // name.
        target.img_default = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.insert_pic_default, "field 'img_default'"), R.id.insert_pic_default, "field 'img_default'");
        target.insert_sign_pic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.insert_sign_pic, "field 'insert_sign_pic'"), R.id.insert_sign_pic, "field 'insert_sign_pic'");
        // The four picture slots come in matching sets of image, delete icon and frame (img_one,
        // img_delete_one, img_one_fl, and so on); all twelve must exist in the layout or bind
        // throws at the first missing one.
        target.img_one = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.insert_pic_one, "field 'img_one'"), R.id.insert_pic_one, "field 'img_one'");
        target.img_two = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.insert_pic_two, "field 'img_two'"), R.id.insert_pic_two, "field 'img_two'");
        target.img_three = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.insert_pic_three, "field 'img_three'"), R.id.insert_pic_three, "field 'img_three'");
        target.img_four = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.insert_pic_four, "field 'img_four'"), R.id.insert_pic_four, "field 'img_four'");
        target.img_delete_one = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.insert_pic_delete_one, "field 'img_delete_one'"), R.id.insert_pic_delete_one, "field 'img_delete_one'");
        target.img_delete_two = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.insert_pic_delete_two, "field 'img_delete_two'"), R.id.insert_pic_delete_two, "field 'img_delete_two'");
        target.img_delete_three = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.insert_pic_delete_three, "field 'img_delete_three'"), R.id.insert_pic_delete_three, "field 'img_delete_three'");
        target.img_delete_four = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.insert_pic_delete_four, "field 'img_delete_four'"), R.id.insert_pic_delete_four, "field 'img_delete_four'");
        target.img_one_fl = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.insert_pic_fram_one, "field 'img_one_fl'"), R.id.insert_pic_fram_one, "field 'img_one_fl'");
        target.img_two_fl = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.insert_pic_fram_two, "field 'img_two_fl'"), R.id.insert_pic_fram_two, "field 'img_two_fl'");
        target.img_three_fl = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.insert_pic_fram_three, "field 'img_three_fl'"), R.id.insert_pic_fram_three, "field 'img_three_fl'");
        target.img_four_fl = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.insert_pic_fram_four, "field 'img_four_fl'"), R.id.insert_pic_fram_four, "field 'img_four_fl'");
        target.llCheckData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_check_data, "field 'llCheckData'"), R.id.ll_check_data, "field 'llCheckData'");
        target.ll_user_status = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_user_status, "field 'll_user_status'"), R.id.ll_user_status, "field 'll_user_status'");
        target.ll_voice = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_voice, "field 'll_voice'"), R.id.ll_voice, "field 'll_voice'");
        // Cast to the app's FlowLayout rather than a platform layout, so the view with id
        // ll_publicEvalution must keep that class in the layout.
        target.ll_publicEvalution = (FlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_publicEvalution, "field 'll_publicEvalution'"), R.id.ll_publicEvalution, "field 'll_publicEvalution'");
        target.tv_user_relationship = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_relationship, "field 'tv_user_relationship'"), R.id.tv_user_relationship, "field 'tv_user_relationship'");
        target.tv_user_remarks = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_remarks, "field 'tv_user_remarks'"), R.id.tv_user_remarks, "field 'tv_user_remarks'");
        target.tv_user_chat = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_chat, "field 'tv_user_chat'"), R.id.tv_user_chat, "field 'tv_user_chat'");
        target.tvHulue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_hulue, "field 'tvHulue'"), R.id.tv_hulue, "field 'tvHulue'");
        target.tvPzHospital = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_pzhospital, "field 'tvPzHospital'"), R.id.tv_user_pzhospital, "field 'tvPzHospital'");
        target.tvPzDepartment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_pzdepartment, "field 'tvPzDepartment'"), R.id.tv_user_pzdepartment, "field 'tvPzDepartment'");
        target.tvPzDoctorName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_pzdoctorname, "field 'tvPzDoctorName'"), R.id.tv_user_pzdoctorname, "field 'tvPzDoctorName'");
        target.tvPzIdcard = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_pzidcard, "field 'tvPzIdcard'"), R.id.tv_user_pzidcard, "field 'tvPzIdcard'");
        target.tvPzName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pz_name, "field 'tvPzName'"), R.id.tv_pz_name, "field 'tvPzName'");
        target.ill_detail_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ill_detail_ll, "field 'ill_detail_ll'"), R.id.ill_detail_ll, "field 'ill_detail_ll'");
        target.ll_sign_pic = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_sign_pic, "field 'll_sign_pic'"), R.id.ll_sign_pic, "field 'll_sign_pic'");
        target.img_dial = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_dial, "field 'img_dial'"), R.id.img_dial, "field 'img_dial'");
        // Unlike the lookups above, this one is optional: findOptionalView returns null when the
        // id is missing, and casting null yields null, so sixinLl is null in a layout without
        // order_detail_sixin_ll and any code that reads it must check for that.
        target.sixinLl = (LinearLayout) finder.castView((View) finder.findOptionalView(source, R.id.order_detail_sixin_ll, null), R.id.order_detail_sixin_ll, "field 'sixinLl'");
        // The view is kept in a local so it can be both stored in sixinFl and given a click
        // listener; the description names only the method, so a missing order_detail_sixin_fl
        // reports "method 'jumpToSiXin'" rather than the field.
        View view = (View) finder.findRequiredView(source, R.id.order_detail_sixin_fl, "method 'jumpToSiXin'");
        target.sixinFl = (FrameLayout) finder.castView(view, R.id.order_detail_sixin_fl, "field 'sixinFl'");
        // DebouncingOnClickListener drops a click that arrives before the previous one has
        // finished being handled, so a fast double tap calls jumpToSiXin once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listener captures target, which is why the parameter is final; it
                // calls the activity method and ignores the clicked view p0.
                target.jumpToSiXin();
            }
        });

        // Also optional: sixinNumTv is null whenever the layout lacks order_detail_sixin_num_tv,
        // even when order_detail_sixin_fl above is present.
        target.sixinNumTv = (TextView) finder.castView((View) finder.findOptionalView(source, R.id.order_detail_sixin_num_tv, null), R.id.order_detail_sixin_num_tv, "field 'sixinNumTv'");
        // Reuses the local view for the next clickable view; this description names both the field
        // and the method, and appears in the error if tv_order_insurance1 is missing.
        view = (View) finder.findRequiredView(source, R.id.tv_order_insurance1, "field 'tv_order_insurance1' and method 'jumpToPiccWeb'");
        target.tv_order_insurance1 = (TextView) finder.castView(view, R.id.tv_order_insurance1, "field 'tv_order_insurance1'");
        // Same debouncing as above; a click on tv_order_insurance1 calls target.jumpToPiccWeb.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToPiccWeb();
            }
        });
        target.ll_order_insurance = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_order_insurance, "field 'll_order_insurance'"), R.id.ll_order_insurance, "field 'll_order_insurance'");
        target.tvCreateTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'"), R.id.tv_create_time, "field 'tvCreateTime'");
        target.tvOrderId = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'"), R.id.tv_order_id, "field 'tvOrderId'");
        target.voice_1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.voice_1, "field 'voice_1'"), R.id.voice_1, "field 'voice_1'");
        target.voice_2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.voice_2, "field 'voice_2'"), R.id.voice_2, "field 'voice_2'");
        target.voice_3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.voice_3, "field 'voice_3'"), R.id.voice_3, "field 'voice_3'");
        target.voice_4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.voice_4, "field 'voice_4'"), R.id.voice_4, "field 'voice_4'");
        target.voice_1_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.voice_1_time, "field 'voice_1_time'"), R.id.voice_1_time, "field 'voice_1_time'");
        target.voice_2_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.voice_2_time, "field 'voice_2_time'"), R.id.voice_2_time, "field 'voice_2_time'");
        target.voice_3_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.voice_3_time, "field 'voice_3_time'"), R.id.voice_3_time, "field 'voice_3_time'");
        target.voice_4_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.voice_4_time, "field 'voice_4_time'"), R.id.voice_4_time, "field 'voice_4_time'");
        target.tv_dot_status = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dot_status, "field 'tv_dot_status'"), R.id.tv_dot_status, "field 'tv_dot_status'");
        // exlv is only looked up and cast here; this method sets no adapter or listener on it, so
        // it has none until the activity sets them.
        target.exlv = (ExpandableListView) finder.castView((View) finder.findRequiredView(source, R.id.detail_expandlv, "field 'exlv'"), R.id.detail_expandlv, "field 'exlv'");
        // Third and last clickable view: nurse_service_record_basell is stored in baseLl and,
        // through the listener below, calls target.showOrHideView on each accepted click.
        view = (View) finder.findRequiredView(source, R.id.nurse_service_record_basell, "field 'baseLl' and method 'showOrHideView'");
        target.baseLl = (LinearLayout) finder.castView(view, R.id.nurse_service_record_basell, "field 'baseLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showOrHideView();
            }
        });
        // recordLl, remainTv, usedTv and rightImg are plain required lookups; nothing in this
        // method links them to baseL l's click.
        target.recordLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.nurse_service_list_ll, "field 'recordLl'"), R.id.nurse_service_list_ll, "field 'recordLl'");
        target.remainTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.myremain_times_tv, "field 'remainTv'"), R.id.myremain_times_tv, "field 'remainTv'");
        target.usedTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.myused_times_tv, "field 'usedTv'"), R.id.myused_times_tv, "field 'usedTv'");
        target.rightImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.right_img, "field 'rightImg'"), R.id.right_img, "field 'rightImg'");

        target.confirmInfo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.confirm_info, "field 'confirmInfo'"), R.id.confirm_info, "field 'confirmInfo'");
        target.tvConfirmInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_confirm_info, "field 'tvConfirmInfo'"), R.id.tv_confirm_info, "field 'tvConfirmInfo'");
        // The field type is the androidx Toolbar, so the layout must use that class or a subclass
        // for toolbar_actionbar_detail; the platform android.widget.Toolbar is an unrelated class
        // and would fail the cast.
        target.mActionBarToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_actionbar_detail, "field 'mActionBarToolbar'"), R.id.toolbar_actionbar_detail, "field 'mActionBarToolbar'");

        target.remarkRl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_remark_peizhen, "field 'remarkRl'"), R.id.rl_remark_peizhen, "field 'remarkRl'");
        // Cast to EditText, so the view with id remark_et must be an editable text view in the
        // layout; a plain TextView there would fail the cast.
        target.remarkEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.remark_et, "field 'remarkEt'"), R.id.remark_et, "field 'remarkEt'");
    }

    /**
     * Releases the activity's view references: after the parent clears its fields, each field bind
     * set is assigned null so the activity object no longer points into the view tree.
     */
    @Override
    public void unbind(T target) {
        // Parent fields are cleared first, in the same order bind used.
        super.unbind(target);
        // The fields set to null here match the assignments in bind one for one; a view added to
        // bind without a line here would stay referenced after unbind.
        target.tvFeeType = null;
        target.tvFeeNumber = null;
        target.tvFeeStatus = null;
        target.llVisitdoorPay = null;
        target.phone_ll = null;
        target.rl_reward = null;
        target.ivReward = null;
        target.tvUserTips = null;
        target.ivUserHead = null;
        target.tvUserName = null;
        target.tvUserSexAge = null;
        target.tvMakeAppointmentType = null;
        target.tvMakeAppointmentContent = null;
        target.tvUserPhone = null;
        target.tvUserAddress = null;
        target.tvUserDate = null;
        target.tvUserTime = null;
        target.llAddress = null;
        target.ivPosition = null;
        target.tvUserDiseaseExplain = null;
        target.llEvaluation = null;
        target.rbPatientEvaluation = null;
        target.tvUserEvaluation = null;
        target.llPictures = null;
        target.img_default = null;
        target.insert_sign_pic = null;
        target.img_one = null;
        target.img_two = null;
        target.img_three = null;
        target.img_four = null;
        target.img_delete_one = null;
        target.img_delete_two = null;
        target.img_delete_three = null;
        target.img_delete_four = null;
        target.img_one_fl = null;
        target.img_two_fl = null;
        target.img_three_fl = null;
        target.img_four_fl = null;
        target.llCheckData = null;
        target.ll_user_status = null;
        target.ll_voice = null;
        target.ll_publicEvalution = null;
        target.tv_user_relationship = null;
        target.tv_user_remarks = null;
        target.tv_user_chat = null;
        target.tvHulue = null;
        target.tvPzHospital = null;
        target.tvPzDepartment = null;
        target.tvPzDoctorName = null;
        target.tvPzIdcard = null;
        target.tvPzName = null;
        target.ill_detail_ll = null;
        target.ll_sign_pic = null;
        target.img_dial = null;
        // sixinLl and sixinNumTv may already be null from the optional lookups; assigning null
        // again has no effect.
        target.sixinLl = null;
        target.sixinFl = null;
        target.sixinNumTv = null;
        target.tv_order_insurance1 = null;
        target.ll_order_insurance = null;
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
        target.exlv = null;
        target.baseLl = null;
        target.recordLl = null;
        target.remainTv = null;
        target.usedTv = null;
        target.rightImg = null;
        target.confirmInfo = null;
        target.tvConfirmInfo = null;
        target.mActionBarToolbar = null;
        target.remarkRl = null;
        // After this line any code in the activity that touches these fields reads null, so view
        // access must not happen once unbind has run.
        target.remarkEt = null;

    }
}
