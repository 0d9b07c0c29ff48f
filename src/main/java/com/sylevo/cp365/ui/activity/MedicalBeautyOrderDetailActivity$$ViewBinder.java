/*
 * Binds the views of MedicalBeautyOrderDetailActivity's layout to the activity's fields and
 * connects click handlers to its methods, on top of what BaseActivity$$ViewBinder binds. bind
 * looks up each id in the source through the ButterKnife Finder, casts the view to the field's
 * declared type and stores it on the target. unbind later clears those same fields. Most ids are
 * required, so a layout that lacks one fails at bind time with the quoted field or method
 * description in the error. Two ids are optional and may leave their fields null.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * Generic over T so subclasses of the activity can reuse this binder; the unchecked warnings come
 * from Finder.castView, which infers the field type at each call.
 */
@SuppressWarnings("unchecked")
public class MedicalBeautyOrderDetailActivity$$ViewBinder<T extends MedicalBeautyOrderDetailActivity> extends BaseActivity$$ViewBinder<T> {
	/**
	 * Runs top to bottom and reuses the single local view for every lookup, so a click listener
	 * has to be attached before the next lookup reassigns view.
	 */
	@Override 
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// The base binder runs first, so the fields it owns are set before the ones bound here.
		super.bind(finder, target, source);

		View view;
		// findRequiredView throws when the id is absent from the source and names the field in the
		// message; castView then checks the view against the field's type.
		view = finder.findRequiredView(source, R.id.tv_fee_type, "field 'tvFeeType'");
		target.tvFeeType = finder.castView(view, R.id.tv_fee_type, "field 'tvFeeType'");
		view = finder.findRequiredView(source, R.id.tv_fee_number, "field 'tvFeeNumber'");
		target.tvFeeNumber = finder.castView(view, R.id.tv_fee_number, "field 'tvFeeNumber'");
		// The field named for the fee status is bound from the order_detail_status id, not from an
		// id with a fee prefix.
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
		view = finder.findRequiredView(source, R.id.tv_user_remarks, "field 'tv_user_remarks'");
		target.tv_user_remarks = finder.castView(view, R.id.tv_user_remarks, "field 'tv_user_remarks'");
		view = finder.findRequiredView(source, R.id.tv_hulue, "field 'tv_hulue'");
		target.tv_hulue = finder.castView(view, R.id.tv_hulue, "field 'tv_hulue'");
		view = finder.findRequiredView(source, R.id.tv_user_chat, "field 'tv_user_chat'");
		target.tv_user_chat = finder.castView(view, R.id.tv_user_chat, "field 'tv_user_chat'");
		view = finder.findRequiredView(source, R.id.img_dial, "field 'img_dial'");
		target.img_dial = finder.castView(view, R.id.img_dial, "field 'img_dial'");
		// findOptionalView may return null when the layout has no order_detail_sixin_ll, so
		// sixinLl can be null after binding.
		target.sixinLl = finder.castView(finder.findOptionalView(source, R.id.order_detail_sixin_ll, null), R.id.order_detail_sixin_ll, "field 'sixinLl'");
		// The description names only the method, so a missing id reports the jumpToSiXin handler
		// even though the sixinFl field is also bound from this view.
		view = finder.findRequiredView(source, R.id.order_detail_sixin_fl, "method 'jumpToSiXin'");
		target.sixinFl = finder.castView(view, R.id.order_detail_sixin_fl, "field 'sixinFl'");
		// DebouncingOnClickListener drops a second click that arrives before the first has been
		// let through on the next frame, so a double tap runs jumpToSiXin once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.jumpToSiXin();
			}
		});
		// sixinNumTv is optional too, yet the activity's unread count callback writes to it, so
		// that code relies on the layout providing this id.
		target.sixinNumTv = finder.castView(finder.findOptionalView(source, R.id.order_detail_sixin_num_tv, null), R.id.order_detail_sixin_num_tv, "field 'sixinNumTv'");
		view = finder.findRequiredView(source, R.id.chufa_rl, "field 'chufaRl'");
		target.chufaRl = finder.castView(view, R.id.chufa_rl, "field 'chufaRl'");
		// One view serves both as the chufaTv field and as the trigger for goDoor, which is why
		// the description mentions both.
		view = finder.findRequiredView(source, R.id.chufa_tv, "field 'chufaTv' and method 'goDoor'");
		target.chufaTv = finder.castView(view, R.id.chufa_tv, "field 'chufaTv'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.goDoor();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_order_insurance1, "field 'tv_order_insurance1'");
		target.tv_order_insurance1 = finder.castView(view, R.id.tv_order_insurance1, "field 'tv_order_insurance1'");
		view = finder.findRequiredView(source, R.id.ll_order_insurance, "field 'll_order_insurance'");
		target.ll_order_insurance = finder.castView(view, R.id.ll_order_insurance, "field 'll_order_insurance'");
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
		view = finder.findRequiredView(source, R.id.detail_expandlv, "field 'exlv'");
		target.exlv = finder.castView(view, R.id.detail_expandlv, "field 'exlv'");
		// Tapping the service record header calls showOrHideView, which flips the record list
		// between shown and hidden.
		view = finder.findRequiredView(source, R.id.nurse_service_record_basell, "field 'baseLl' and method 'showOrHideView'");
		target.baseLl = finder.castView(view, R.id.nurse_service_record_basell, "field 'baseLl'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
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
		// The activity configures this toolbar right after setContentView, so it has to be bound
		// by the time that call returns.
		view = finder.findRequiredView(source, R.id.toolbar_actionbar_detail, "field 'mActionBarToolbar'");
		target.mActionBarToolbar = finder.castView(view, R.id.toolbar_actionbar_detail, "field 'mActionBarToolbar'");
		// The two insurance icons are bound only for their click handlers; no field keeps them, so
		// unbind has nothing to clear for them.
		view = finder.findRequiredView(source, R.id.renbao_iv, "method 'clickRenbao'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.clickRenbao();
			}
		});
		view = finder.findRequiredView(source, R.id.pingan_iv, "method 'clickPingan'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.clickPingan();
			}
		});
	}

	/**
	 * Clears the fields this binder set, after the base binder has cleared its own; the click
	 * listeners attached in bind are not removed here.
	 */
	@Override public void unbind(T target) {
		super.unbind(target);

		// Nulling drops the activity's references to its views so they can be collected together
		// with the view hierarchy.
		target.tvFeeType = null;
		target.tvFeeNumber = null;
		target.tvFeeStatus = null;
		target.tvUserName = null;
		target.tvMakeAppointmentType = null;
		target.tvUserPhone = null;
		target.tvUserAddress = null;
		target.tvUserDate = null;
		target.ivPosition = null;
		target.tvUserDiseaseExplain = null;
		target.ll_user_status = null;
		target.ll_voice = null;
		target.tv_user_relationship = null;
		target.ll_relationship = null;
		target.tv_user_remarks = null;
		target.tv_hulue = null;
		target.tv_user_chat = null;
		target.img_dial = null;
		target.sixinLl = null;
		target.sixinFl = null;
		target.sixinNumTv = null;
		target.chufaRl = null;
		target.chufaTv = null;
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
		target.mActionBarToolbar = null;
	}
}
