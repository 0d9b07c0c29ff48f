/*
 * Connects the service item view holder of the home fragment's list adapter to its layout. bind
 * finds nineteen views by resource id through the ButterKnife Finder, casts each to its field's
 * type and assigns it to the holder. unbind nulls those same nineteen fields. The ids are the
 * unsuffixed counterparts of the nurse holder's ids, so the two item layouts must keep their ids
 * distinct and consistent with these lines.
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
 * ButterKnife locates this binder from the holder's class name plus $$ViewBinder. Because the
 * binder is generic in T, a subclass of the holder can reuse it.
 */
public class TzHomeFragment$AllRecyclerAdapter$PzViewHolder$$ViewBinder<T extends TzHomeFragment.AllRecyclerAdapter.PzViewHolder> implements ButterKnife.ViewBinder<T> {
   public TzHomeFragment$AllRecyclerAdapter$PzViewHolder$$ViewBinder() {
   }

   /**
    * Each line fetches the view with the given id from source and throws if it is missing. It then
    * casts the view and throws if the type differs, naming the field in the error. Since the
    * fields are assigned one by one, an exception partway through leaves only the earlier fields
    * set.
    */
   public void bind(ButterKnife.Finder finder, T target, Object source) {
      target.rl_item = (RelativeLayout)finder.<RelativeLayout>castView((View)finder.<RelativeLayout>findRequiredView(source, R.id.rl_item, "field \'rl_item\'"), R.id.rl_item, "field \'rl_item\'");
      target.serviceTypeTv = (TextView)finder.<TextView>castView((View)finder.<TextView>findRequiredView(source, R.id.service_type_tv, "field \'serviceTypeTv\'"), R.id.service_type_tv, "field \'serviceTypeTv\'");
      target.servicePriceTitleTv = (TextView)finder.<TextView>castView((View)finder.<TextView>findRequiredView(source, R.id.service_price_title_tv, "field \'servicePriceTitleTv\'"), R.id.service_price_title_tv, "field \'servicePriceTitleTv\'");
      target.special_tip = (TextView)finder.<TextView>castView((View)finder.<TextView>findRequiredView(source, R.id.service_special_tip, "field \'special_tip\'"), R.id.service_special_tip, "field \'special_tip\'");
      target.serviceTimeTv = (TextView)finder.<TextView>castView((View)finder.<TextView>findRequiredView(source, R.id.service_time_tv, "field \'serviceTimeTv\'"), R.id.service_time_tv, "field \'serviceTimeTv\'");
      // llLine is typed as an ImageView, so the ll_line element must be an ImageView or a subclass
      // of it.
      target.llLine = (ImageView)finder.<ImageView>castView((View)finder.<ImageView>findRequiredView(source, R.id.ll_line, "field \'llLine\'"), R.id.ll_line, "field \'llLine\'");
      target.timeStartEndDistanceLl = (LinearLayout)finder.<LinearLayout>castView((View)finder.<LinearLayout>findRequiredView(source, R.id.time_start_end_distance_ll, "field \'timeStartEndDistanceLl\'"), R.id.time_start_end_distance_ll, "field \'timeStartEndDistanceLl\'");
      // serviceTimeTitleTv reads the id service_time_tip_tv, not an id derived from the field
      // name, so keep this pairing in mind when renaming either one.
      target.serviceTimeTitleTv = (TextView)finder.<TextView>castView((View)finder.<TextView>findRequiredView(source, R.id.service_time_tip_tv, "field \'serviceTimeTitleTv\'"), R.id.service_time_tip_tv, "field \'serviceTimeTitleTv\'");
      target.tvServiceTimeStart = (TextView)finder.<TextView>castView((View)finder.<TextView>findRequiredView(source, R.id.tv_service_time_start, "field \'tvServiceTimeStart\'"), R.id.tv_service_time_start, "field \'tvServiceTimeStart\'");
      target.tvDistance = (TextView)finder.<TextView>castView((View)finder.<TextView>findRequiredView(source, R.id.tv_distance, "field \'tvDistance\'"), R.id.tv_distance, "field \'tvDistance\'");
      // The tv_koudian element must be declared as the custom TextView45 class, because castView
      // rejects any other type.
      target.koudian_tv = (TextView45)finder.<TextView45>castView((View)finder.<TextView45>findRequiredView(source, R.id.tv_koudian, "field \'koudian_tv\'"), R.id.tv_koudian, "field \'koudian_tv\'");
      target.tvDescriptionContent = (TextView)finder.<TextView>castView((View)finder.<TextView>findRequiredView(source, R.id.tv_description_content, "field \'tvDescriptionContent\'"), R.id.tv_description_content, "field \'tvDescriptionContent\'");
      target.right_arrow = (ImageView)finder.<ImageView>castView((View)finder.<ImageView>findRequiredView(source, R.id.right_arrow, "field \'right_arrow\'"), R.id.right_arrow, "field \'right_arrow\'");
      target.servicePriceTv = (TextView)finder.<TextView>castView((View)finder.<TextView>findRequiredView(source, R.id.service_price_tv, "field \'servicePriceTv\'"), R.id.service_price_tv, "field \'servicePriceTv\'");
      target.tvServiceGetMoney = (TextView)finder.<TextView>castView((View)finder.<TextView>findRequiredView(source, R.id.service_get_money_tv, "field \'tvServiceGetMoney\'"), R.id.service_get_money_tv, "field \'tvServiceGetMoney\'");
      target.tv_time_off = (TextView)finder.<TextView>castView((View)finder.<TextView>findRequiredView(source, R.id.tv_time_off, "field \'tv_time_off\'"), R.id.tv_time_off, "field \'tv_time_off\'");
      target.img_maked_logo = (ImageView)finder.<ImageView>castView((View)finder.<ImageView>findRequiredView(source, R.id.img_maked_logo, "field \'img_maked_logo\'"), R.id.img_maked_logo, "field \'img_maked_logo\'");
      target.tvHulveSelect = (TextView)finder.<TextView>castView((View)finder.<TextView>findRequiredView(source, R.id.tv_hulve_select, "field \'tvHulveSelect\'"), R.id.tv_hulve_select, "field \'tvHulveSelect\'");
      target.tvQiangyueSelect = (TextView)finder.<TextView>castView((View)finder.<TextView>findRequiredView(source, R.id.tv_qiangyue_select, "field \'tvQiangyueSelect\'"), R.id.tv_qiangyue_select, "field \'tvQiangyueSelect\'");
   }

   /**
    * Nulls every field that bind assigns, all nineteen of them, so the holder drops its references
    * to the item's views. Any field added to bind needs a matching null assignment here.
    */
   public void unbind(T target) {
      target.rl_item = null;
      target.serviceTypeTv = null;
      target.servicePriceTitleTv = null;
      target.special_tip = null;
      target.serviceTimeTv = null;
      target.llLine = null;
      target.timeStartEndDistanceLl = null;
      target.serviceTimeTitleTv = null;
      target.tvServiceTimeStart = null;
      target.tvDistance = null;
      target.koudian_tv = null;
      target.tvDescriptionContent = null;
      target.right_arrow = null;
      target.servicePriceTv = null;
      target.tvServiceGetMoney = null;
      target.tv_time_off = null;
      target.img_maked_logo = null;
      target.tvHulveSelect = null;
      target.tvQiangyueSelect = null;
   }
}
