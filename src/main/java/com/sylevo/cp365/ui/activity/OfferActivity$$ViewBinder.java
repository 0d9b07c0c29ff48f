/*
 * Binds the views of OfferActivity's layout to the activity's fields and clears them again. bind
 * first lets the base activity's binder handle its own fields. It then finds each view by ID in
 * source, casts it to the field's declared type and assigns it. The modify_time button also gets a
 * click listener that calls clickModifyTime. unbind nulls the same fields after the base binder
 * has cleared its own.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * The bound T lets this binder fill OfferActivity or any subclass of it. Extending the base
 * activity's binder means fields declared there are handled through the super calls.
 */
public class OfferActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.OfferActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  /**
   * source is the object searched for views. When ButterKnife.bind(this) is called from onCreate,
   * that is the activity itself.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so its fields are set before this class's. Each lookup below is
    // independent of the others, so their order does not matter.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the ID is not in the inflated layout, so every ID listed here
    // must exist in the layout given to setContentView. The quoted text only names the field in
    // that error message.
    view = finder.findRequiredView(source, R.id.tv_make_appointment_content, "field 'tvMakeAppointmentContent'");
    // castView converts the found view to the field's declared type, here a TextView. It fails
    // with the same description if the layout holds a view of another class under that ID.
    target.tvMakeAppointmentContent = finder.castView(view, R.id.tv_make_appointment_content, "field 'tvMakeAppointmentContent'");
    view = finder.findRequiredView(source, R.id.tv_user_pzdepartment, "field 'tvUserPzdepartment'");
    target.tvUserPzdepartment = finder.castView(view, R.id.tv_user_pzdepartment, "field 'tvUserPzdepartment'");
    view = finder.findRequiredView(source, R.id.tv_user_pzdoctorname, "field 'tvUserPzdoctorname'");
    target.tvUserPzdoctorname = finder.castView(view, R.id.tv_user_pzdoctorname, "field 'tvUserPzdoctorname'");
    view = finder.findRequiredView(source, R.id.tv_user_address, "field 'tvUserAddress'");
    target.tvUserAddress = finder.castView(view, R.id.tv_user_address, "field 'tvUserAddress'");
    view = finder.findRequiredView(source, R.id.tv_user_date, "field 'tvUserDate'");
    target.tvUserDate = finder.castView(view, R.id.tv_user_date, "field 'tvUserDate'");
    view = finder.findRequiredView(source, R.id.tv_user_relationship, "field 'tvUserRelationship'");
    target.tvUserRelationship = finder.castView(view, R.id.tv_user_relationship, "field 'tvUserRelationship'");
    view = finder.findRequiredView(source, R.id.offer_time, "field 'oferrTime'");
    target.oferrTime = finder.castView(view, R.id.offer_time, "field 'oferrTime'");
    view = finder.findRequiredView(source, R.id.hulu, "field 'hunlue'");
    target.hunlue = finder.castView(view, R.id.hulu, "field 'hunlue'");
    view = finder.findRequiredView(source, R.id.qiangyue, "field 'qiangyue'");
    target.qiangyue = finder.castView(view, R.id.qiangyue, "field 'qiangyue'");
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
    view = finder.findRequiredView(source, R.id.tv_make_appointment_type, "field 'tv_make_appointment_type'");
    target.tv_make_appointment_type = finder.castView(view, R.id.tv_make_appointment_type, "field 'tv_make_appointment_type'");
    // The description names both the field and the click method because this single view serves
    // both.
    view = finder.findRequiredView(source, R.id.modify_time, "field 'modify_time' and method 'clickModifyTime'");
    target.modify_time = finder.castView(view, R.id.modify_time, "field 'modify_time'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // dispatched, so a quick double tap opens the time picker only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          // clickModifyTime has package access in OfferActivity, which this binder can reach
          // because it sits in the same package.
          target.clickModifyTime();
        }
      });
    view = finder.findRequiredView(source, R.id.new_addservice_ll, "field 'newAddserviceLl'");
    target.newAddserviceLl = finder.castView(view, R.id.new_addservice_ll, "field 'newAddserviceLl'");
  }

  /**
   * Clears every field that bind set, after the base binder clears its own, so the activity holds
   * no view references once unbound. The click listener set in bind is left on the view.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvMakeAppointmentContent = null;
    target.tvUserPzdepartment = null;
    target.tvUserPzdoctorname = null;
    target.tvUserAddress = null;
    target.tvUserDate = null;
    target.tvUserRelationship = null;
    target.oferrTime = null;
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
    target.tv_make_appointment_type = null;
    target.modify_time = null;
    target.newAddserviceLl = null;
  }
}
