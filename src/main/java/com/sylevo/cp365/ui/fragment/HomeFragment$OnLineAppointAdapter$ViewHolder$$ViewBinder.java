/*
 * Finds each view of an online-appointment row by its id and assigns it to the matching ViewHolder
 * field, cast to that field's declared type. Several field names differ from their ids: img_ll
 * feeds llTitle, tv_content feeds tvDescriptionContent, time_start_end_ll feeds
 * timeStartEndDistanceLl and ll_vertical_line feeds llLine. Renaming an id or a field therefore
 * needs the change made here as well. unbind nulls every field that bind set, so the holder stops
 * referring to the row's views.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * Binds the @Bind fields of OnLineAppointAdapter.ViewHolder by id.
 */
public class HomeFragment$OnLineAppointAdapter$ViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.HomeFragment.OnLineAppointAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required: a row layout missing any of these ids makes bind fail with the quoted
   * field name instead of leaving the field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the found view to the field's type; a layout view of another type fails
    // here, at bind time, rather than later in the adapter.
    view = finder.findRequiredView(source, R.id.img_ll, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.img_ll, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.tv_service_type, "field 'serviceTypeTv'");
    target.serviceTypeTv = finder.castView(view, R.id.tv_service_type, "field 'serviceTypeTv'");
    view = finder.findRequiredView(source, R.id.tv_service_price, "field 'servicePriceTv'");
    target.servicePriceTv = finder.castView(view, R.id.tv_service_price, "field 'servicePriceTv'");
    view = finder.findRequiredView(source, R.id.tv_service_time, "field 'serviceTimeTv'");
    target.serviceTimeTv = finder.castView(view, R.id.tv_service_time, "field 'serviceTimeTv'");
    // The generic tv_content id feeds tvDescriptionContent, so a layout that reuses tv_content
    // elsewhere would bind whichever view the lookup finds.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvDescriptionContent'");
    target.tvDescriptionContent = finder.castView(view, R.id.tv_content, "field 'tvDescriptionContent'");
    view = finder.findRequiredView(source, R.id.tv_qiangyue_select, "field 'tvQiangyueSelect'");
    target.tvQiangyueSelect = finder.castView(view, R.id.tv_qiangyue_select, "field 'tvQiangyueSelect'");
    view = finder.findRequiredView(source, R.id.tv_hulve_select, "field 'tvHulveSelect'");
    target.tvHulveSelect = finder.castView(view, R.id.tv_hulve_select, "field 'tvHulveSelect'");
    view = finder.findRequiredView(source, R.id.tv_time_off, "field 'tv_time_off'");
    target.tv_time_off = finder.castView(view, R.id.tv_time_off, "field 'tv_time_off'");
    // The id lacks "distance" while the field name has it; they are linked only by this line.
    view = finder.findRequiredView(source, R.id.time_start_end_ll, "field 'timeStartEndDistanceLl'");
    target.timeStartEndDistanceLl = finder.castView(view, R.id.time_start_end_ll, "field 'timeStartEndDistanceLl'");
    view = finder.findRequiredView(source, R.id.profession_tv, "field 'professionTv'");
    target.professionTv = finder.castView(view, R.id.profession_tv, "field 'professionTv'");
    view = finder.findRequiredView(source, R.id.servicedistance_ll, "field 'servicedistance_ll'");
    target.servicedistance_ll = finder.castView(view, R.id.servicedistance_ll, "field 'servicedistance_ll'");
    // The ll_vertical_line id feeds llLine; HomeFragments' holder binds a field of the same name
    // from ll_line instead.
    view = finder.findRequiredView(source, R.id.ll_vertical_line, "field 'llLine'");
    target.llLine = finder.castView(view, R.id.ll_vertical_line, "field 'llLine'");
    view = finder.findRequiredView(source, R.id.tv_service_time_start, "field 'tvServiceTimeStart'");
    target.tvServiceTimeStart = finder.castView(view, R.id.tv_service_time_start, "field 'tvServiceTimeStart'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.img_distance, "field 'img_distance'");
    target.img_distance = finder.castView(view, R.id.img_distance, "field 'img_distance'");
    // Binds tv_voice the same way; HomeFragments' holder has no such field.
    view = finder.findRequiredView(source, R.id.tv_voice, "field 'tv_voice'");
    target.tv_voice = finder.castView(view, R.id.tv_voice, "field 'tv_voice'");
    view = finder.findRequiredView(source, R.id.tv_service_price_title, "field 'servicePriceTitleTv'");
    target.servicePriceTitleTv = finder.castView(view, R.id.tv_service_price_title, "field 'servicePriceTitleTv'");
    view = finder.findRequiredView(source, R.id.tv_service_time_title, "field 'serviceTimeTitleTv'");
    target.serviceTimeTitleTv = finder.castView(view, R.id.tv_service_time_title, "field 'serviceTimeTitleTv'");
    view = finder.findRequiredView(source, R.id.tv_orderid, "field 'tv_orderid'");
    target.tv_orderid = finder.castView(view, R.id.tv_orderid, "field 'tv_orderid'");
  }

  /**
   * Every field assigned in bind is cleared here; a field added to bind must also be cleared here,
   * or the holder keeps that view.
   */
  @Override public void unbind(T target) {
    target.llTitle = null;
    target.serviceTypeTv = null;
    target.servicePriceTv = null;
    target.serviceTimeTv = null;
    target.tvDescriptionContent = null;
    target.tvQiangyueSelect = null;
    target.tvHulveSelect = null;
    target.tv_time_off = null;
    target.timeStartEndDistanceLl = null;
    target.professionTv = null;
    target.servicedistance_ll = null;
    target.llLine = null;
    target.tvServiceTimeStart = null;
    target.tvDistance = null;
    target.img_distance = null;
    target.tv_voice = null;
    target.servicePriceTitleTv = null;
    target.serviceTimeTitleTv = null;
    target.tv_orderid = null;
  }
}
