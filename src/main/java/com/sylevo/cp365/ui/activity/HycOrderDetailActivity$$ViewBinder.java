/*
 * Binds the order detail screen's views into a HycOrderDetailActivity and clears them again, on
 * top of the base activity's binding. bind first lets the parent binder fill the inherited fields,
 * then looks up each view by id in source, casts it to the field's type and stores it. The one
 * view with a tap handler, order_detail_sixin_fl, also gets a click listener that forwards to the
 * activity's jumpToSiXin. unbind reverses this by nulling every field bound here, after the parent
 * clears its own.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.FlowLayout;

/**
 * The type bound keeps target a HycOrderDetailActivity, so the package-private fields and
 * jumpToSiXin can be reached directly.
 */
public class HycOrderDetailActivity$$ViewBinder<T extends HycOrderDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs before the lookups below so the fields declared in BaseActivity are bound first.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws with the quoted description if the id is not in the layout, and
    // castView throws if the found view is not the field's type. So a layout change that drops or
    // retypes any required view fails here at bind time, not later at first use.
    target.tv_fee_number = finder.castView((View) finder.findRequiredView(source, R.id.tv_fee_number, "field 'tv_fee_number'"), R.id.tv_fee_number, "field 'tv_fee_number'");
    target.tv_fee_status = finder.castView((View) finder.findRequiredView(source, R.id.tv_fee_status, "field 'tv_fee_status'"), R.id.tv_fee_status, "field 'tv_fee_status'");
    target.iv_user_head = finder.castView((View) finder.findRequiredView(source, R.id.iv_user_head, "field 'iv_user_head'"), R.id.iv_user_head, "field 'iv_user_head'");
    target.tv_user_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'"), R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_sex_age = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_sex_age, "field 'tv_user_sex_age'"), R.id.tv_user_sex_age, "field 'tv_user_sex_age'");
    target.tv_make_appointment_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_make_appointment_content, "field 'tv_make_appointment_content'"), R.id.tv_make_appointment_content, "field 'tv_make_appointment_content'");
    target.tv_make_appointment_type = finder.castView((View) finder.findRequiredView(source, R.id.tv_make_appointment_type, "field 'tv_make_appointment_type'"), R.id.tv_make_appointment_type, "field 'tv_make_appointment_type'");
    target.tv_phone = finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'"), R.id.tv_phone, "field 'tv_phone'");
    target.img_dial = finder.castView((View) finder.findRequiredView(source, R.id.img_dial, "field 'img_dial'"), R.id.img_dial, "field 'img_dial'");
    // findOptionalView with a null description returns null when the id is absent, and that null
    // is stored as is. sixinLl, and sixinNumTv below, may therefore be null after binding.
    target.sixinLl = finder.castView((View) finder.findOptionalView(source, R.id.order_detail_sixin_ll, null), R.id.order_detail_sixin_ll, "field 'sixinLl'");
    // The single lookup serves both the field and the click listener. Its description names the
    // method, so a missing view is reported against jumpToSiXin.
    view = (View) finder.findRequiredView(source, R.id.order_detail_sixin_fl, "method 'jumpToSiXin'");
    target.sixinFl = finder.castView(view, R.id.order_detail_sixin_fl, "field 'sixinFl'"
    );
    // Butter Knife's DebouncingOnClickListener ignores further taps until its posted re-enable
    // runs. A quick double tap therefore calls jumpToSiXin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The call goes through target as captured at bind time; unbind does not remove this
        // listener.
        target.jumpToSiXin(
          
        );
      }
    });
    target.sixinNumTv = finder.castView((View) finder.findOptionalView(source, R.id.order_detail_sixin_num_tv, null), R.id.order_detail_sixin_num_tv, "field 'sixinNumTv'");
    target.tv_server_time = finder.castView((View) finder.findRequiredView(source, R.id.tv_server_time, "field 'tv_server_time'"), R.id.tv_server_time, "field 'tv_server_time'");
    target.tv_start_time = finder.castView((View) finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'"), R.id.tv_start_time, "field 'tv_start_time'");
    target.ll_address = finder.castView((View) finder.findRequiredView(source, R.id.ll_address, "field 'll_address'"), R.id.ll_address, "field 'll_address'");
    target.tv_server_address = finder.castView((View) finder.findRequiredView(source, R.id.tv_server_address, "field 'tv_server_address'"), R.id.tv_server_address, "field 'tv_server_address'");
    target.iv_position = finder.castView((View) finder.findRequiredView(source, R.id.iv_position, "field 'iv_position'"), R.id.iv_position, "field 'iv_position'");
    target.tv_user_relationship = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_relationship, "field 'tv_user_relationship'"), R.id.tv_user_relationship, "field 'tv_user_relationship'");
    target.ill_detail_ll = finder.castView((View) finder.findRequiredView(source, R.id.ill_detail_ll, "field 'ill_detail_ll'"), R.id.ill_detail_ll, "field 'ill_detail_ll'");
    target.tv_user_disease_explain = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_disease_explain, "field 'tv_user_disease_explain'"), R.id.tv_user_disease_explain, "field 'tv_user_disease_explain'");
    target.ll_voice = finder.castView((View) finder.findRequiredView(source, R.id.ll_voice, "field 'll_voice'"), R.id.ll_voice, "field 'll_voice'");
    target.voice_1 = finder.castView((View) finder.findRequiredView(source, R.id.voice_1, "field 'voice_1'"), R.id.voice_1, "field 'voice_1'");
    target.voice_1_time = finder.castView((View) finder.findRequiredView(source, R.id.voice_1_time, "field 'voice_1_time'"), R.id.voice_1_time, "field 'voice_1_time'");
    target.voice_2 = finder.castView((View) finder.findRequiredView(source, R.id.voice_2, "field 'voice_2'"), R.id.voice_2, "field 'voice_2'");
    target.voice_2_time = finder.castView((View) finder.findRequiredView(source, R.id.voice_2_time, "field 'voice_2_time'"), R.id.voice_2_time, "field 'voice_2_time'");
    target.voice_3 = finder.castView((View) finder.findRequiredView(source, R.id.voice_3, "field 'voice_3'"), R.id.voice_3, "field 'voice_3'");
    target.voice_3_time = finder.castView((View) finder.findRequiredView(source, R.id.voice_3_time, "field 'voice_3_time'"), R.id.voice_3_time, "field 'voice_3_time'");
    target.voice_4 = finder.castView((View) finder.findRequiredView(source, R.id.voice_4, "field 'voice_4'"), R.id.voice_4, "field 'voice_4'");
    target.voice_4_time = finder.castView((View) finder.findRequiredView(source, R.id.voice_4_time, "field 'voice_4_time'"), R.id.voice_4_time, "field 'voice_4_time'");
    target.evaluation = finder.castView((View) finder.findRequiredView(source, R.id.evaluation, "field 'evaluation'"), R.id.evaluation, "field 'evaluation'");
    target.rb_patient_evaluation = finder.castView((View) finder.findRequiredView(source, R.id.rb_patient_evaluation, "field 'rb_patient_evaluation'"), R.id.rb_patient_evaluation, "field 'rb_patient_evaluation'");
    target.ll_publicEvalution = finder.castView((View) finder.findRequiredView(source, R.id.ll_publicEvalution, "field 'll_publicEvalution'"), R.id.ll_publicEvalution, "field 'll_publicEvalution'");
    target.tv_user_evaluation = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_evaluation, "field 'tv_user_evaluation'"), R.id.tv_user_evaluation, "field 'tv_user_evaluation'");
    target.tv_hulue = finder.castView((View) finder.findRequiredView(source, R.id.tv_hulue, "field 'tv_hulue'"), R.id.tv_hulue, "field 'tv_hulue'");
    target.tv_user_chat = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_chat, "field 'tv_user_chat'"), R.id.tv_user_chat, "field 'tv_user_chat'");
    target.tv_order_id = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_id, "field 'tv_order_id'"), R.id.tv_order_id, "field 'tv_order_id'");
    target.tv_create_time = finder.castView((View) finder.findRequiredView(source, R.id.tv_create_time, "field 'tv_create_time'"), R.id.tv_create_time, "field 'tv_create_time'");
  }

  /**
   * Clears the same fields bind set, so the activity holds no view references after unbinding. The
   * parent's unbind runs first and clears the inherited fields.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tv_fee_number = null;
    target.tv_fee_status = null;
    target.iv_user_head = null;
    target.tv_user_name = null;
    target.tv_user_sex_age = null;
    target.tv_make_appointment_content = null;
    target.tv_make_appointment_type = null;
    target.tv_phone = null;
    target.img_dial = null;
    target.sixinLl = null;
    target.sixinFl = null;
    target.sixinNumTv = null;
    target.tv_server_time = null;
    target.tv_start_time = null;
    target.ll_address = null;
    target.tv_server_address = null;
    target.iv_position = null;
    target.tv_user_relationship = null;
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
    target.evaluation = null;
    target.rb_patient_evaluation = null;
    target.ll_publicEvalution = null;
    target.tv_user_evaluation = null;
    target.tv_hulue = null;
    target.tv_user_chat = null;
    target.tv_order_id = null;
    target.tv_create_time = null;
  }
}
