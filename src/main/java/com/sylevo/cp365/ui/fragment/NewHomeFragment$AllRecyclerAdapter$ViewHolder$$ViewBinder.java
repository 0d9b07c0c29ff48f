/*
 * Binds a list row holder by finding 45 views by id in the row's source and storing each in a
 * holder field, then nulls the same 45 fields in unbind. Most fields come in pairs: one plain view
 * and one with a _nurse suffix. The row layout must therefore contain both groups of views, even
 * when only one group is shown. Each lookup is required, so a missing id or a view of the wrong
 * type throws during bind and names the field in its message. This binder has no parent binder and
 * sets no listeners, so bind and unbind only copy and clear references.
 */
package com.sylevo.cp365.ui.fragment;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * The holder is a nested type of a nested adapter, so the binder uses the full
 * NewHomeFragment.AllRecyclerAdapter.ViewHolder bound.
 */
public class NewHomeFragment$AllRecyclerAdapter$ViewHolder$$ViewBinder<T extends NewHomeFragment.AllRecyclerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * The source is normally the row's root view. Bind runs once per holder, so the lookups happen
     * when the holder is created and not each time the row is reused.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // Each line follows the same pattern: findRequiredView fails if the id is absent, and
        // castView fails if the found view cannot be assigned to the field's declared type.
        target.serviceTypeTv = finder.castView(finder.findRequiredView(source, R.id.service_type_tv, "field 'serviceTypeTv'"), R.id.service_type_tv, "field 'serviceTypeTv'");
        target.servicePriceTv = finder.castView(finder.findRequiredView(source, R.id.service_price_tv, "field 'servicePriceTv'"), R.id.service_price_tv, "field 'servicePriceTv'");
        target.serviceTimeTv = finder.castView(finder.findRequiredView(source, R.id.service_time_tv, "field 'serviceTimeTv'"), R.id.service_time_tv, "field 'serviceTimeTv'");
        // The container fields such as llTitle and llLine are bound like the text fields. Their
        // declared types decide which cast castView performs.
        target.llTitle = finder.castView(finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'"), R.id.ll_title, "field 'llTitle'");
        target.llLine = finder.castView(finder.findRequiredView(source, R.id.ll_line, "field 'llLine'"), R.id.ll_line, "field 'llLine'");
        target.tvServiceTimeStart = finder.castView(finder.findRequiredView(source, R.id.tv_service_time_start, "field 'tvServiceTimeStart'"), R.id.tv_service_time_start, "field 'tvServiceTimeStart'");
        target.tvDistance = finder.castView(finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'"), R.id.tv_distance, "field 'tvDistance'");
        target.tvDescriptionContent = finder.castView(finder.findRequiredView(source, R.id.tv_description_content, "field 'tvDescriptionContent'"), R.id.tv_description_content, "field 'tvDescriptionContent'");
        target.tvHulveSelect = finder.castView(finder.findRequiredView(source, R.id.tv_hulve_select, "field 'tvHulveSelect'"), R.id.tv_hulve_select, "field 'tvHulveSelect'");
        target.tvQiangyueSelect = finder.castView(finder.findRequiredView(source, R.id.tv_qiangyue_select, "field 'tvQiangyueSelect'"), R.id.tv_qiangyue_select, "field 'tvQiangyueSelect'");
        target.timeStartEndDistanceLl = finder.castView(finder.findRequiredView(source, R.id.time_start_end_distance_ll, "field 'timeStartEndDistanceLl'"), R.id.time_start_end_distance_ll, "field 'timeStartEndDistanceLl'");
        target.servicePriceTitleTv = finder.castView(finder.findRequiredView(source, R.id.service_price_title_tv, "field 'servicePriceTitleTv'"), R.id.service_price_title_tv, "field 'servicePriceTitleTv'");
        // Here the id does not follow the field name, but the description string still uses the
        // field name, so an error report points at serviceTimeTitleTv rather than the id.
        target.serviceTimeTitleTv = finder.castView(finder.findRequiredView(source, R.id.service_time_tip_tv, "field 'serviceTimeTitleTv'"), R.id.service_time_tip_tv, "field 'serviceTimeTitleTv'");
        target.tv_time_off = finder.castView(finder.findRequiredView(source, R.id.tv_time_off, "field 'tv_time_off'"), R.id.tv_time_off, "field 'tv_time_off'");
        target.img_maked_logo = finder.castView(finder.findRequiredView(source, R.id.img_maked_logo, "field 'img_maked_logo'"), R.id.img_maked_logo, "field 'img_maked_logo'");
        target.right_arrow = finder.castView(finder.findRequiredView(source, R.id.right_arrow, "field 'right_arrow'"), R.id.right_arrow, "field 'right_arrow'");
        // The id and the field name are ordered differently here too. When you rename either one,
        // update the id argument and the description separately.
        target.koudian_tv = finder.castView(finder.findRequiredView(source, R.id.tv_koudian, "field 'koudian_tv'"), R.id.tv_koudian, "field 'koudian_tv'");
        target.special_tip = finder.castView(finder.findRequiredView(source, R.id.service_special_tip, "field 'special_tip'"), R.id.service_special_tip, "field 'special_tip'");
        // From here the holder also binds views for a second row variant. This field has no _nurse
        // suffix, yet its id belongs to that second group.
        target.nurseDistanceLl = finder.castView(finder.findRequiredView(source, R.id.distance_start_end_address_ll_nurse, "field 'nurseDistanceLl'"), R.id.distance_start_end_address_ll_nurse, "field 'nurseDistanceLl'");
        target.departmentLl = finder.castView(finder.findRequiredView(source, R.id.department_ll, "field 'departmentLl'"), R.id.department_ll, "field 'departmentLl'");
        target.departmentNurseTv = finder.castView(finder.findRequiredView(source, R.id.tv_department_nurse, "field 'departmentNurseTv'"), R.id.tv_department_nurse, "field 'departmentNurseTv'");
        target.serviceTitleNurseTv = finder.castView(finder.findRequiredView(source, R.id.service_title_nurse_tv, "field 'serviceTitleNurseTv'"), R.id.service_title_nurse_tv, "field 'serviceTitleNurseTv'");
        target.descriptionImg = finder.castView(finder.findRequiredView(source, R.id.description_img, "field 'descriptionImg'"), R.id.description_img, "field 'descriptionImg'");
        // Each _nurse field mirrors an earlier plain field with its own id. Adding a view to one
        // variant does not add it to the other.
        target.serviceTypeTv_nurse = finder.castView(finder.findRequiredView(source, R.id.service_type_tv_nurse, "field 'serviceTypeTv_nurse'"), R.id.service_type_tv_nurse, "field 'serviceTypeTv_nurse'");
        target.servicePriceTv_nurse = finder.castView(finder.findRequiredView(source, R.id.service_price_tv_nurse, "field 'servicePriceTv_nurse'"), R.id.service_price_tv_nurse, "field 'servicePriceTv_nurse'");
        target.llTitle_nurse = finder.castView(finder.findRequiredView(source, R.id.ll_title_nurse, "field 'llTitle_nurse'"), R.id.ll_title_nurse, "field 'llTitle_nurse'");
        target.llLine_nurse = finder.castView(finder.findRequiredView(source, R.id.ll_line_nurse, "field 'llLine_nurse'"), R.id.ll_line_nurse, "field 'llLine_nurse'");
        target.tvServiceTimeStart_nurse = finder.castView(finder.findRequiredView(source, R.id.tv_service_time_start_nurse, "field 'tvServiceTimeStart_nurse'"), R.id.tv_service_time_start_nurse, "field 'tvServiceTimeStart_nurse'");
        target.tvDistance_nurse = finder.castView(finder.findRequiredView(source, R.id.tv_distance_nurse, "field 'tvDistance_nurse'"), R.id.tv_distance_nurse, "field 'tvDistance_nurse'");
        target.tvDescriptionContent_nurse = finder.castView(finder.findRequiredView(source, R.id.tv_description_content_nurse, "field 'tvDescriptionContent_nurse'"), R.id.tv_description_content_nurse, "field 'tvDescriptionContent_nurse'");
        target.tvHulveSelect_nurse = finder.castView(finder.findRequiredView(source, R.id.tv_hulve_select_nurse, "field 'tvHulveSelect_nurse'"), R.id.tv_hulve_select_nurse, "field 'tvHulveSelect_nurse'");
        target.tvQiangyueSelect_nurse = finder.castView(finder.findRequiredView(source, R.id.tv_qiangyue_select_nurse, "field 'tvQiangyueSelect_nurse'"), R.id.tv_qiangyue_select_nurse, "field 'tvQiangyueSelect_nurse'");
        target.timeStartEndDistanceLl_nurse = finder.castView(finder.findRequiredView(source, R.id.time_start_end_distance_ll_nurse, "field 'timeStartEndDistanceLl_nurse'"), R.id.time_start_end_distance_ll_nurse, "field 'timeStartEndDistanceLl_nurse'");
        target.servicePriceTitleTv_nurse = finder.castView(finder.findRequiredView(source, R.id.service_price_title_tv_nurse, "field 'servicePriceTitleTv_nurse'"), R.id.service_price_title_tv_nurse, "field 'servicePriceTitleTv_nurse'");
        // tvAddress_nurse has no plain counterpart, so the plain group shows no address view.
        target.tvAddress_nurse = finder.castView(finder.findRequiredView(source, R.id.tv_address_nurse, "field 'tvAddress_nurse'"), R.id.tv_address_nurse, "field 'tvAddress_nurse'");
        target.tv_time_off_nurse = finder.castView(finder.findRequiredView(source, R.id.tv_time_off_nurse, "field 'tv_time_off_nurse'"), R.id.tv_time_off_nurse, "field 'tv_time_off_nurse'");
        target.img_maked_logo_nurse = finder.castView(finder.findRequiredView(source, R.id.img_maked_logo_nurse, "field 'img_maked_logo_nurse'"), R.id.img_maked_logo_nurse, "field 'img_maked_logo_nurse'");
        target.right_arrow_nurse = finder.castView(finder.findRequiredView(source, R.id.right_arrow_nurse, "field 'right_arrow_nurse'"), R.id.right_arrow_nurse, "field 'right_arrow_nurse'");
        target.koudian_tv_nurse = finder.castView(finder.findRequiredView(source, R.id.tv_koudian_nurse, "field 'koudian_tv_nurse'"), R.id.tv_koudian_nurse, "field 'koudian_tv_nurse'");
        target.special_tip_nurse = finder.castView(finder.findRequiredView(source, R.id.service_special_tip_nurse, "field 'special_tip_nurse'"), R.id.service_special_tip_nurse, "field 'special_tip_nurse'");
        target.tv_description_nurse = finder.castView(finder.findRequiredView(source, R.id.tv_description_nurse, "field 'tv_description_nurse'"), R.id.tv_description_nurse, "field 'tv_description_nurse'");
        // Both item containers are required together, so a row layout that holds only one of them
        // makes bind throw on the missing one.
        target.rl_item = finder.castView(finder.findRequiredView(source, R.id.rl_item, "field 'rl_item'"), R.id.rl_item, "field 'rl_item'");
        target.rl_item_nurse = finder.castView(finder.findRequiredView(source, R.id.rl_item_nurse, "field 'rl_item_nurse'"), R.id.rl_item_nurse, "field 'rl_item_nurse'");
        // These two fields are listed in the opposite order to their pairs above. The order does
        // not matter, because each lookup stands alone.
        target.tvNurseServiceGetMoney = finder.castView(finder.findRequiredView(source, R.id.service_get_money_tv_nurse, "field 'tvNurseServiceGetMoney'"), R.id.service_get_money_tv_nurse, "field 'tvNurseServiceGetMoney'");
        target.tvServiceGetMoney = finder.castView(finder.findRequiredView(source, R.id.service_get_money_tv, "field 'tvServiceGetMoney'"), R.id.service_get_money_tv, "field 'tvServiceGetMoney'");
    }

    /**
     * Unbind does not read the source and calls no parent binder. It only drops the holder's
     * references so the views can be released.
     */
    @Override
    public void unbind(T target) {

        // Each field set in bind is nulled here. A field added to bind needs a matching line here,
        // or its view stays referenced.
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
        // The _nurse fields are cleared in the same order they were bound, which makes missing
        // pairs easy to spot.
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
        // After unbind, any read of these fields yields null until bind runs again.
        target.rl_item = null;
        target.rl_item_nurse = null;
        target.tvNurseServiceGetMoney = null;
        target.tvServiceGetMoney = null;
    }
}
