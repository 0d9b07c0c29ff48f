/*
 * Binds the all-orders row views of AllRecyclerAdapter's ViewHolder by id and casts each to its
 * field's type. unbind nulls the same fields again. Many field names match HomeFragment's
 * online-appointment holder, but several ids differ: ll_line, service_type_tv, service_price_tv,
 * time_start_end_distance_ll and vh_serviceloction_distance_ll. The two row layouts therefore
 * cannot be swapped between the holders. This holder adds koudian_tv, special_tip, img_maked_logo
 * and right_arrow, and has no tv_voice.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * Binds the @Bind fields of AllRecyclerAdapter.ViewHolder by id.
 */
public class HomeFragments$AllRecyclerAdapter$ViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.HomeFragments.AllRecyclerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: any id missing from the row layout makes bind fail with the quoted
   * field name, so optional-looking views such as special_tip must still be present.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The ll_line id feeds llLine; the other home holder uses ll_vertical_line for the field of
    // the same name.
    view = finder.findRequiredView(source, R.id.ll_line, "field 'llLine'");
    target.llLine = finder.castView(view, R.id.ll_line, "field 'llLine'");
    view = finder.findRequiredView(source, R.id.koudian_tv, "field 'koudian_tv'");
    target.koudian_tv = finder.castView(view, R.id.koudian_tv, "field 'koudian_tv'");
    view = finder.findRequiredView(source, R.id.service_type_tv, "field 'serviceTypeTv'");
    target.serviceTypeTv = finder.castView(view, R.id.service_type_tv, "field 'serviceTypeTv'");
    // The id here is camel-case professionTv, unlike the profession_tv id in the other home
    // holder; the two are linked only through these strings.
    view = finder.findRequiredView(source, R.id.professionTv, "field 'professionTv'");
    target.professionTv = finder.castView(view, R.id.professionTv, "field 'professionTv'");
    view = finder.findRequiredView(source, R.id.service_price_tv, "field 'servicePriceTv'");
    target.servicePriceTv = finder.castView(view, R.id.service_price_tv, "field 'servicePriceTv'");
    view = finder.findRequiredView(source, R.id.special_tip, "field 'special_tip'");
    target.special_tip = finder.castView(view, R.id.special_tip, "field 'special_tip'");
    view = finder.findRequiredView(source, R.id.tv_qiangyue_select, "field 'tvQiangyueSelect'");
    target.tvQiangyueSelect = finder.castView(view, R.id.tv_qiangyue_select, "field 'tvQiangyueSelect'");
    view = finder.findRequiredView(source, R.id.tv_hulve_select, "field 'tvHulveSelect'");
    target.tvHulveSelect = finder.castView(view, R.id.tv_hulve_select, "field 'tvHulveSelect'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.service_time_tv, "field 'serviceTimeTv'");
    target.serviceTimeTv = finder.castView(view, R.id.service_time_tv, "field 'serviceTimeTv'");
    view = finder.findRequiredView(source, R.id.service_price_title_tv, "field 'servicePriceTitleTv'");
    target.servicePriceTitleTv = finder.castView(view, R.id.service_price_title_tv, "field 'servicePriceTitleTv'");
    view = finder.findRequiredView(source, R.id.service_time_title_tv, "field 'serviceTimeTitleTv'");
    target.serviceTimeTitleTv = finder.castView(view, R.id.service_time_title_tv, "field 'serviceTimeTitleTv'");
    view = finder.findRequiredView(source, R.id.tv_description_content, "field 'tvDescriptionContent'");
    target.tvDescriptionContent = finder.castView(view, R.id.tv_description_content, "field 'tvDescriptionContent'");
    // The img_maked_logo view is cast to whatever type the field declares, and a mismatch with the
    // layout fails at bind time.
    view = finder.findRequiredView(source, R.id.img_maked_logo, "field 'img_maked_logo'");
    target.img_maked_logo = finder.castView(view, R.id.img_maked_logo, "field 'img_maked_logo'");
    // The time_start_end_distance_ll id feeds timeStartEndDistanceLl, while the other holder binds
    // this field from time_start_end_ll.
    view = finder.findRequiredView(source, R.id.time_start_end_distance_ll, "field 'timeStartEndDistanceLl'");
    target.timeStartEndDistanceLl = finder.castView(view, R.id.time_start_end_distance_ll, "field 'timeStartEndDistanceLl'");
    view = finder.findRequiredView(source, R.id.tv_service_time_start, "field 'tvServiceTimeStart'");
    target.tvServiceTimeStart = finder.castView(view, R.id.tv_service_time_start, "field 'tvServiceTimeStart'");
    // The ll_title id feeds llTitle, whereas the online-appointment holder takes llTitle from
    // img_ll.
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.tv_orderid, "field 'tv_orderid'");
    target.tv_orderid = finder.castView(view, R.id.tv_orderid, "field 'tv_orderid'");
    view = finder.findRequiredView(source, R.id.img_distance, "field 'img_distance'");
    target.img_distance = finder.castView(view, R.id.img_distance, "field 'img_distance'");
    // The vh_serviceloction_distance_ll id is used exactly as spelled; renaming it in the layout
    // without changing it here breaks binding.
    view = finder.findRequiredView(source, R.id.vh_serviceloction_distance_ll, "field 'servicedistance_ll'");
    target.servicedistance_ll = finder.castView(view, R.id.vh_serviceloction_distance_ll, "field 'servicedistance_ll'");
    // Binds right_arrow, a field this holder has and the online-appointment holder lacks.
    view = finder.findRequiredView(source, R.id.right_arrow, "field 'right_arrow'");
    target.right_arrow = finder.castView(view, R.id.right_arrow, "field 'right_arrow'");
    view = finder.findRequiredView(source, R.id.tv_time_off, "field 'tv_time_off'");
    target.tv_time_off = finder.castView(view, R.id.tv_time_off, "field 'tv_time_off'");
  }

  /**
   * Nulls every field set in bind, in bind's order, so the holder drops its references to the
   * row's views; a new field bound above needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.llLine = null;
    target.koudian_tv = null;
    target.serviceTypeTv = null;
    target.professionTv = null;
    target.servicePriceTv = null;
    target.special_tip = null;
    target.tvQiangyueSelect = null;
    target.tvHulveSelect = null;
    target.tvDistance = null;
    target.serviceTimeTv = null;
    target.servicePriceTitleTv = null;
    target.serviceTimeTitleTv = null;
    target.tvDescriptionContent = null;
    target.img_maked_logo = null;
    target.timeStartEndDistanceLl = null;
    target.tvServiceTimeStart = null;
    target.llTitle = null;
    target.tv_orderid = null;
    target.img_distance = null;
    target.servicedistance_ll = null;
    target.right_arrow = null;
    target.tv_time_off = null;
  }
}
