/*
 * Wires each view field of the default list-item holder to a widget in the item layout, and
 * releases those fields again. bind looks up one id at a time through the finder in the given
 * source, casts the found view to the type of the field it fills, and stores it on the target.
 * unbind then sets the same fields back to null. Two parallel groups are wired, a plain set and a
 * set whose names end in _nurse, and both must exist in the one inflated layout because every
 * lookup is required. bind must run before the holder reads any of these fields.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * T is bounded by DefaultViewHolder so the binder can write that holder's view fields directly,
 * which means those fields cannot be private; any subclass of the holder can reuse this binder.
 */
public class TzHomeFragment$AllRecyclerAdapter$DefaultViewHolder$$ViewBinder<T extends TzHomeFragment.AllRecyclerAdapter.DefaultViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of lines does a required lookup by id in source and then a cast to the field's
     * declared type. The quoted text is only the label put into the exception when the view is
     * absent or of the wrong type, so it should keep naming the field it feeds. The lookups run in
     * order with no rollback: if one fails, the fields before it are already set and the rest keep
     * their old values.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused as a scratch slot for every lookup; only the cast result is kept on the
        // target.
        View view;
        // For example, if the inflated item lacks service_type_tv, this first call fails and no
        // field is assigned at all; if the view is present but does not match serviceTypeTv's
        // declared type, the failure comes from castView on the next line instead.
        view = finder.findRequiredView(source, R.id.service_type_tv, "field 'serviceTypeTv'");
        target.serviceTypeTv = finder.castView(view, R.id.service_type_tv, "field 'serviceTypeTv'");
        view = finder.findRequiredView(source, R.id.service_price_tv, "field 'servicePriceTv'");
        target.servicePriceTv = finder.castView(view, R.id.service_price_tv, "field 'servicePriceTv'");
        view = finder.findRequiredView(source, R.id.service_time_tv, "field 'serviceTimeTv'");
        target.serviceTimeTv = finder.castView(view, R.id.service_time_tv, "field 'serviceTimeTv'");
        view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
        target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
        view = finder.findRequiredView(source, R.id.ll_line, "field 'llLine'");
        target.llLine = finder.castView(view, R.id.ll_line, "field 'llLine'");
        view = finder.findRequiredView(source, R.id.tv_service_time_start, "field 'tvServiceTimeStart'");
        target.tvServiceTimeStart = finder.castView(view, R.id.tv_service_time_start, "field 'tvServiceTimeStart'");
        view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
        target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
        view = finder.findRequiredView(source, R.id.tv_description_content, "field 'tvDescriptionContent'");
        target.tvDescriptionContent = finder.castView(view, R.id.tv_description_content, "field 'tvDescriptionContent'");
        view = finder.findRequiredView(source, R.id.tv_hulve_select, "field 'tvHulveSelect'");
        target.tvHulveSelect = finder.castView(view, R.id.tv_hulve_select, "field 'tvHulveSelect'");
        view = finder.findRequiredView(source, R.id.tv_qiangyue_select, "field 'tvQiangyueSelect'");
        target.tvQiangyueSelect = finder.castView(view, R.id.tv_qiangyue_select, "field 'tvQiangyueSelect'");
        view = finder.findRequiredView(source, R.id.time_start_end_distance_ll, "field 'timeStartEndDistanceLl'");
        target.timeStartEndDistanceLl = finder.castView(view, R.id.time_start_end_distance_ll, "field 'timeStartEndDistanceLl'");
        view = finder.findRequiredView(source, R.id.service_price_title_tv, "field 'servicePriceTitleTv'");
        target.servicePriceTitleTv = finder.castView(view, R.id.service_price_title_tv, "field 'servicePriceTitleTv'");
        // Here the field name and the id differ: serviceTimeTitleTv is filled from
        // service_time_tip_tv, so renaming either side means updating the id constant and the
        // label string together.
        view = finder.findRequiredView(source, R.id.service_time_tip_tv, "field 'serviceTimeTitleTv'");
        target.serviceTimeTitleTv = finder.castView(view, R.id.service_time_tip_tv, "field 'serviceTimeTitleTv'");
        view = finder.findRequiredView(source, R.id.tv_time_off, "field 'tv_time_off'");
        target.tv_time_off = finder.castView(view, R.id.tv_time_off, "field 'tv_time_off'");
        view = finder.findRequiredView(source, R.id.img_maked_logo, "field 'img_maked_logo'");
        target.img_maked_logo = finder.castView(view, R.id.img_maked_logo, "field 'img_maked_logo'");
        view = finder.findRequiredView(source, R.id.right_arrow, "field 'right_arrow'");
        target.right_arrow = finder.castView(view, R.id.right_arrow, "field 'right_arrow'");
        // The same mismatch runs through the next few fields: koudian_tv reads tv_koudian,
        // special_tip reads service_special_tip, and nurseDistanceLl reads
        // distance_start_end_address_ll_nurse, which sits in the plain block even though its id
        // carries the _nurse suffix.
        view = finder.findRequiredView(source, R.id.tv_koudian, "field 'koudian_tv'");
        target.koudian_tv = finder.castView(view, R.id.tv_koudian, "field 'koudian_tv'");
        view = finder.findRequiredView(source, R.id.service_special_tip, "field 'special_tip'");
        target.special_tip = finder.castView(view, R.id.service_special_tip, "field 'special_tip'");
        view = finder.findRequiredView(source, R.id.distance_start_end_address_ll_nurse, "field 'nurseDistanceLl'");
        target.nurseDistanceLl = finder.castView(view, R.id.distance_start_end_address_ll_nurse, "field 'nurseDistanceLl'");
        view = finder.findRequiredView(source, R.id.department_ll, "field 'departmentLl'");
        target.departmentLl = finder.castView(view, R.id.department_ll, "field 'departmentLl'");
        view = finder.findRequiredView(source, R.id.tv_department_nurse, "field 'departmentNurseTv'");
        target.departmentNurseTv = finder.castView(view, R.id.tv_department_nurse, "field 'departmentNurseTv'");
        view = finder.findRequiredView(source, R.id.service_title_nurse_tv, "field 'serviceTitleNurseTv'");
        target.serviceTitleNurseTv = finder.castView(view, R.id.service_title_nurse_tv, "field 'serviceTitleNurseTv'");
        view = finder.findRequiredView(source, R.id.description_img, "field 'descriptionImg'");
        target.descriptionImg = finder.castView(view, R.id.description_img, "field 'descriptionImg'");
        // From here the _nurse group repeats the plain fields above with their own ids, and adds
        // tvAddress_nurse and tv_description_nurse, which have no plain twin. Because every lookup
        // is required, a layout used with this holder must carry both groups.
        view = finder.findRequiredView(source, R.id.service_type_tv_nurse, "field 'serviceTypeTv_nurse'");
        target.serviceTypeTv_nurse = finder.castView(view, R.id.service_type_tv_nurse, "field 'serviceTypeTv_nurse'");
        view = finder.findRequiredView(source, R.id.service_price_tv_nurse, "field 'servicePriceTv_nurse'");
        target.servicePriceTv_nurse = finder.castView(view, R.id.service_price_tv_nurse, "field 'servicePriceTv_nurse'");
        view = finder.findRequiredView(source, R.id.ll_title_nurse, "field 'llTitle_nurse'");
        target.llTitle_nurse = finder.castView(view, R.id.ll_title_nurse, "field 'llTitle_nurse'");
        view = finder.findRequiredView(source, R.id.ll_line_nurse, "field 'llLine_nurse'");
        target.llLine_nurse = finder.castView(view, R.id.ll_line_nurse, "field 'llLine_nurse'");
        view = finder.findRequiredView(source, R.id.tv_service_time_start_nurse, "field 'tvServiceTimeStart_nurse'");
        target.tvServiceTimeStart_nurse = finder.castView(view, R.id.tv_service_time_start_nurse, "field 'tvServiceTimeStart_nurse'");
        view = finder.findRequiredView(source, R.id.tv_distance_nurse, "field 'tvDistance_nurse'");
        target.tvDistance_nurse = finder.castView(view, R.id.tv_distance_nurse, "field 'tvDistance_nurse'");
        view = finder.findRequiredView(source, R.id.tv_description_content_nurse, "field 'tvDescriptionContent_nurse'");
        target.tvDescriptionContent_nurse = finder.castView(view, R.id.tv_description_content_nurse, "field 'tvDescriptionContent_nurse'");
        view = finder.findRequiredView(source, R.id.tv_hulve_select_nurse, "field 'tvHulveSelect_nurse'");
        target.tvHulveSelect_nurse = finder.castView(view, R.id.tv_hulve_select_nurse, "field 'tvHulveSelect_nurse'");
        view = finder.findRequiredView(source, R.id.tv_qiangyue_select_nurse, "field 'tvQiangyueSelect_nurse'");
        target.tvQiangyueSelect_nurse = finder.castView(view, R.id.tv_qiangyue_select_nurse, "field 'tvQiangyueSelect_nurse'");
        view = finder.findRequiredView(source, R.id.time_start_end_distance_ll_nurse, "field 'timeStartEndDistanceLl_nurse'");
        target.timeStartEndDistanceLl_nurse = finder.castView(view, R.id.time_start_end_distance_ll_nurse, "field 'timeStartEndDistanceLl_nurse'");
        view = finder.findRequiredView(source, R.id.service_price_title_tv_nurse, "field 'servicePriceTitleTv_nurse'");
        target.servicePriceTitleTv_nurse = finder.castView(view, R.id.service_price_title_tv_nurse, "field 'servicePriceTitleTv_nurse'");
        view = finder.findRequiredView(source, R.id.tv_address_nurse, "field 'tvAddress_nurse'");
        target.tvAddress_nurse = finder.castView(view, R.id.tv_address_nurse, "field 'tvAddress_nurse'");
        view = finder.findRequiredView(source, R.id.tv_time_off_nurse, "field 'tv_time_off_nurse'");
        target.tv_time_off_nurse = finder.castView(view, R.id.tv_time_off_nurse, "field 'tv_time_off_nurse'");
        view = finder.findRequiredView(source, R.id.img_maked_logo_nurse, "field 'img_maked_logo_nurse'");
        target.img_maked_logo_nurse = finder.castView(view, R.id.img_maked_logo_nurse, "field 'img_maked_logo_nurse'");
        view = finder.findRequiredView(source, R.id.right_arrow_nurse, "field 'right_arrow_nurse'");
        target.right_arrow_nurse = finder.castView(view, R.id.right_arrow_nurse, "field 'right_arrow_nurse'");
        view = finder.findRequiredView(source, R.id.tv_koudian_nurse, "field 'koudian_tv_nurse'");
        target.koudian_tv_nurse = finder.castView(view, R.id.tv_koudian_nurse, "field 'koudian_tv_nurse'");
        view = finder.findRequiredView(source, R.id.service_special_tip_nurse, "field 'special_tip_nurse'");
        target.special_tip_nurse = finder.castView(view, R.id.service_special_tip_nurse, "field 'special_tip_nurse'");
        view = finder.findRequiredView(source, R.id.tv_description_nurse, "field 'tv_description_nurse'");
        target.tv_description_nurse = finder.castView(view, R.id.tv_description_nurse, "field 'tv_description_nurse'");
        // The two item roots, rl_item and rl_item_nurse, are bound after both groups; their place
        // in the sequence matters only for which fields are already set if an earlier lookup
        // fails.
        view = finder.findRequiredView(source, R.id.rl_item, "field 'rl_item'");
        target.rl_item = finder.castView(view, R.id.rl_item, "field 'rl_item'");
        view = finder.findRequiredView(source, R.id.rl_item_nurse, "field 'rl_item_nurse'");
        target.rl_item_nurse = finder.castView(view, R.id.rl_item_nurse, "field 'rl_item_nurse'");
        // The get-money text fields close the sequence, the nurse one first; unbind clears them
        // last too.
        view = finder.findRequiredView(source, R.id.service_get_money_tv_nurse, "field 'tvNurseServiceGetMoney'");
        target.tvNurseServiceGetMoney = finder.castView(view, R.id.service_get_money_tv_nurse, "field 'tvNurseServiceGetMoney'");
        view = finder.findRequiredView(source, R.id.service_get_money_tv, "field 'tvServiceGetMoney'");
        target.tvServiceGetMoney = finder.castView(view, R.id.service_get_money_tv, "field 'tvServiceGetMoney'");
    }

    /**
     * Reverses bind by setting all 45 fields bound there back to null, in the same order, so the
     * holder drops its references to the item's views. It does no lookups and cannot fail on a
     * missing view. Any field added to bind must also be added here, or it keeps its view after
     * unbind.
     */
    @Override public void unbind(T target) {
        target.serviceTypeTv = null;
        target.servicePriceTv = null;
        target.serviceTimeTv = null;
        target.llTitle = null;
        target.llLine = null;
        target.tvServiceTimeStart = null;
        target.tvDistance = null;
        target.tvDescriptionContent = null;
        target.tvHulveSelect = null;
        target.tvQiangyueSelect = null;
        target.timeStartEndDistanceLl = null;
        target.servicePriceTitleTv = null;
        target.serviceTimeTitleTv = null;
        target.tv_time_off = null;
        target.img_maked_logo = null;
        target.right_arrow = null;
        target.koudian_tv = null;
        target.special_tip = null;
        target.nurseDistanceLl = null;
        target.departmentLl = null;
        target.departmentNurseTv = null;
        target.serviceTitleNurseTv = null;
        target.descriptionImg = null;
        // The _nurse group is cleared here, matching its block in bind.
        target.serviceTypeTv_nurse = null;
        target.servicePriceTv_nurse = null;
        target.llTitle_nurse = null;
        target.llLine_nurse = null;
        target.tvServiceTimeStart_nurse = null;
        target.tvDistance_nurse = null;
        target.tvDescriptionContent_nurse = null;
        target.tvHulveSelect_nurse = null;
        target.tvQiangyueSelect_nurse = null;
        target.timeStartEndDistanceLl_nurse = null;
        target.servicePriceTitleTv_nurse = null;
        target.tvAddress_nurse = null;
        target.tv_time_off_nurse = null;
        target.img_maked_logo_nurse = null;
        target.right_arrow_nurse = null;
        target.koudian_tv_nurse = null;
        target.special_tip_nurse = null;
        target.tv_description_nurse = null;
        // Item roots and money fields come last, mirroring the tail of bind.
        target.rl_item = null;
        target.rl_item_nurse = null;
        target.tvNurseServiceGetMoney = null;
        target.tvServiceGetMoney = null;
    }
}
