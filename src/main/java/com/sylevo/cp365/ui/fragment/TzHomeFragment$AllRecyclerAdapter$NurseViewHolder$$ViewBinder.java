/*
 * Connects the nurse item view holder of the home fragment's list adapter to the views of its item
 * layout. bind looks up twenty-eight views by resource id through the supplied ButterKnife Finder,
 * casts each one to the declared type of its field and stores it on the holder. unbind sets the
 * same twenty-eight fields back to null. The fields and ids listed here must stay in step with
 * both the holder class and the layout, because a view that the layout lacks, or that has a
 * different widget type, makes bind fail at run time.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.TextView45;

/**
 * The binder is generic in T, so it also serves subclasses of the nurse holder. ButterKnife finds
 * it by appending $$ViewBinder to the holder's binary class name, so if the holder class is
 * renamed or moved, this class has to follow it.
 */
public class TzHomeFragment$AllRecyclerAdapter$NurseViewHolder$$ViewBinder<T extends TzHomeFragment.AllRecyclerAdapter.NurseViewHolder> implements ButterKnife.ViewBinder<T> {
   /**
    * ButterKnife creates the binder reflectively through this public no-argument constructor. The
    * binder holds no state of its own, and everything it writes goes onto target.
    */
   public TzHomeFragment$AllRecyclerAdapter$NurseViewHolder$$ViewBinder() {
   }

   /**
    * For each field, findRequiredView searches source for the id and throws if the view is absent.
    * castView then casts the view to the field's type and throws on a mismatch. The quoted field
    * string only names the field in those error messages. The steps run top to bottom, so a
    * failure leaves the earlier fields set and the later ones untouched.
    */
   public void bind(ButterKnife.Finder finder, T target, Object source) {
      target.rl_item_nurse = (RelativeLayout)finder.<RelativeLayout>castView((View)finder.<RelativeLayout>findRequiredView(source, R.id.rl_item_nurse, "field \'rl_item_nurse\'"), R.id.rl_item_nurse, "field \'rl_item_nurse\'");
      // Field names and ids do not always match: llTitle_nurse reads ll_title_nurse. If a layout
      // id is renamed, the change must be made here too.
      target.llTitle_nurse = (LinearLayout)finder.<LinearLayout>castView((View)finder.<LinearLayout>findRequiredView(source, R.id.ll_title_nurse, "field \'llTitle_nurse\'"), R.id.ll_title_nurse, "field \'llTitle_nurse\'");
      target.serviceTypeTv_nurse = (TextView)finder.<TextView>castView((View)finder.<TextView>findRequiredView(source, R.id.service_type_tv_nurse, "field \'serviceTypeTv_nurse\'"), R.id.service_type_tv_nurse, "field \'serviceTypeTv_nurse\'");
      target.servicePriceTitleTv_nurse = (TextView)finder.<TextView>castView((View)finder.<TextView>findRequiredView(source, R.id.service_price_title_tv_nurse, "field \'servicePriceTitleTv_nurse\'"), R.id.service_price_title_tv_nurse, "field \'servicePriceTitleTv_nurse\'");
      target.special_tip_nurse = (TextView)finder.<TextView>castView((View)finder.<TextView>findRequiredView(source, R.id.service_special_tip_nurse, "field \'special_tip_nurse\'"), R.id.service_special_tip_nurse, "field \'special_tip_nurse\'");
      target.serviceTitleNurseTv = (TextView)finder.<TextView>castView((View)finder.<TextView>findRequiredView(source, R.id.service_title_nurse_tv, "field \'serviceTitleNurseTv\'"), R.id.service_title_nurse_tv, "field \'serviceTitleNurseTv\'");
      target.right_arrow_nurse = (ImageView)finder.<ImageView>castView((View)finder.<ImageView>findRequiredView(source, R.id.right_arrow_nurse, "field \'right_arrow_nurse\'"), R.id.right_arrow_nurse, "field \'right_arrow_nurse\'");
      // llLine_nurse is declared as an ImageView, so the ll_line_nurse element in the layout must
      // be an ImageView or a subclass of it, or castView throws.
      target.llLine_nurse = (ImageView)finder.<ImageView>castView((View)finder.<ImageView>findRequiredView(source, R.id.ll_line_nurse, "field \'llLine_nurse\'"), R.id.ll_line_nurse, "field \'llLine_nurse\'");
      // nurseDistanceLl is bound to distance_start_end_address_ll_nurse, an id that does not
      // follow the field name. When tracing this view, search by the id rather than by the field.
      target.nurseDistanceLl = (LinearLayout)finder.<LinearLayout>castView((View)finder.<LinearLayout>findRequiredView(source, R.id.distance_start_end_address_ll_nurse, "field \'nurseDistanceLl\'"), R.id.distance_start_end_address_ll_nurse, "field \'nurseDistanceLl\'");
      target.tvDistance_nurse = (TextView)finder.<TextView>castView((View)finder.<TextView>findRequiredView(source, R.id.tv_distance_nurse, "field \'tvDistance_nurse\'"), R.id.tv_distance_nurse, "field \'tvDistance_nurse\'");
      target.tvAddress_nurse = (TextView)finder.<TextView>castView((View)finder.<TextView>findRequiredView(source, R.id.tv_address_nurse, "field \'tvAddress_nurse\'"), R.id.tv_address_nurse, "field \'tvAddress_nurse\'");
      target.timeStartEndDistanceLl_nurse = (LinearLayout)finder.<LinearLayout>castView((View)finder.<LinearLayout>findRequiredView(source, R.id.time_start_end_distance_ll_nurse, "field \'timeStartEndDistanceLl_nurse\'"), R.id.time_start_end_distance_ll_nurse, "field \'timeStartEndDistanceLl_nurse\'");
      target.tvServiceTimeStart_nurse = (TextView)finder.<TextView>castView((View)finder.<TextView>findRequiredView(source, R.id.tv_service_time_start_nurse, "field \'tvServiceTimeStart_nurse\'"), R.id.tv_service_time_start_nurse, "field \'tvServiceTimeStart_nurse\'");
      target.descriptionImg = (ImageView)finder.<ImageView>castView((View)finder.<ImageView>findRequiredView(source, R.id.description_img, "field \'descriptionImg\'"), R.id.description_img, "field \'descriptionImg\'");
      target.tv_description_nurse = (TextView)finder.<TextView>castView((View)finder.<TextView>findRequiredView(source, R.id.tv_description_nurse, "field \'tv_description_nurse\'"), R.id.tv_description_nurse, "field \'tv_description_nurse\'");
      target.departmentLl = (LinearLayout)finder.<LinearLayout>castView((View)finder.<LinearLayout>findRequiredView(source, R.id.department_ll, "field \'departmentLl\'"), R.id.department_ll, "field \'departmentLl\'");
      target.departmentNurseTv = (TextView)finder.<TextView>castView((View)finder.<TextView>findRequiredView(source, R.id.tv_department_nurse, "field \'departmentNurseTv\'"), R.id.tv_department_nurse, "field \'departmentNurseTv\'");
      // This field has the custom TextView45 type, so the tv_koudian_nurse element must be
      // declared as that class in the layout; a plain TextView there fails the cast.
      target.koudian_tv_nurse = (TextView45)finder.<TextView45>castView((View)finder.<TextView45>findRequiredView(source, R.id.tv_koudian_nurse, "field \'koudian_tv_nurse\'"), R.id.tv_koudian_nurse, "field \'koudian_tv_nurse\'");
      target.servicePriceTv_nurse = (TextView)finder.<TextView>castView((View)finder.<TextView>findRequiredView(source, R.id.service_price_tv_nurse, "field \'servicePriceTv_nurse\'"), R.id.service_price_tv_nurse, "field \'servicePriceTv_nurse\'");
      target.tvNurseServiceGetMoney = (TextView)finder.<TextView>castView((View)finder.<TextView>findRequiredView(source, R.id.service_get_money_tv_nurse, "field \'tvNurseServiceGetMoney\'"), R.id.service_get_money_tv_nurse, "field \'tvNurseServiceGetMoney\'");
      target.tv_time_off_nurse = (TextView)finder.<TextView>castView((View)finder.<TextView>findRequiredView(source, R.id.tv_time_off_nurse, "field \'tv_time_off_nurse\'"), R.id.tv_time_off_nurse, "field \'tv_time_off_nurse\'");
      target.tvHulveSelect_nurse = (TextView)finder.<TextView>castView((View)finder.<TextView>findRequiredView(source, R.id.tv_hulve_select_nurse, "field \'tvHulveSelect_nurse\'"), R.id.tv_hulve_select_nurse, "field \'tvHulveSelect_nurse\'");
      target.tvQiangyueSelect_nurse = (TextView)finder.<TextView>castView((View)finder.<TextView>findRequiredView(source, R.id.tv_qiangyue_select_nurse, "field \'tvQiangyueSelect_nurse\'"), R.id.tv_qiangyue_select_nurse, "field \'tvQiangyueSelect_nurse\'");
      target.img_maked_logo_nurse = (ImageView)finder.<ImageView>castView((View)finder.<ImageView>findRequiredView(source, R.id.img_maked_logo_nurse, "field \'img_maked_logo_nurse\'"), R.id.img_maked_logo_nurse, "field \'img_maked_logo_nurse\'");
      target.serviceSpecialNightTipNurse = (TextView)finder.<TextView>castView((View)finder.<TextView>findRequiredView(source, R.id.service_special_night_tip_nurse, "field \'serviceSpecialNightTipNurse\'"), R.id.service_special_night_tip_nurse, "field \'serviceSpecialNightTipNurse\'");
      target.tvJigouTips = (TextView)finder.<TextView>castView((View)finder.<TextView>findRequiredView(source, R.id.tv_jigou_tips, "field \'tvJigouTips\'"), R.id.tv_jigou_tips, "field \'tvJigouTips\'");
      target.tvQiyeTip = (TextView)finder.<TextView>castView((View)finder.<TextView>findRequiredView(source, R.id.service_qiye_tip_nurse, "field \'tvQiyeTip\'"), R.id.service_qiye_tip_nurse, "field \'tvQiyeTip\'");
      target.tv_help_tips = (TextView)finder.<TextView>castView((View)finder.<TextView>findRequiredView(source, R.id.tv_help_tips, "field \'tv_help_tips\'"), R.id.tv_help_tips, "field \'tv_help_tips\'");
   }

   /**
    * Clears all twenty-eight fields that bind sets, in the same order, so the holder no longer
    * keeps references to the item's views. Any field added to bind needs a matching null
    * assignment here.
    */
   public void unbind(T target) {
      target.rl_item_nurse = null;
      target.llTitle_nurse = null;
      target.serviceTypeTv_nurse = null;
      target.servicePriceTitleTv_nurse = null;
      target.special_tip_nurse = null;
      target.serviceTitleNurseTv = null;
      target.right_arrow_nurse = null;
      target.llLine_nurse = null;
      target.nurseDistanceLl = null;
      target.tvDistance_nurse = null;
      target.tvAddress_nurse = null;
      target.timeStartEndDistanceLl_nurse = null;
      target.tvServiceTimeStart_nurse = null;
      target.descriptionImg = null;
      target.tv_description_nurse = null;
      target.departmentLl = null;
      target.departmentNurseTv = null;
      target.koudian_tv_nurse = null;
      target.servicePriceTv_nurse = null;
      target.tvNurseServiceGetMoney = null;
      target.tv_time_off_nurse = null;
      target.tvHulveSelect_nurse = null;
      target.tvQiangyueSelect_nurse = null;
      target.img_maked_logo_nurse = null;
      target.serviceSpecialNightTipNurse = null;
      target.tvJigouTips = null;
      target.tvQiyeTip = null;
      target.tv_help_tips = null;
   }
}
