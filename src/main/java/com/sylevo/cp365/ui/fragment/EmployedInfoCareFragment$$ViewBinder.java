/*
 * Finds each view of the care-info fragment's layout by resource id, stores it in the matching
 * field of the fragment, and wires ten views to the fragment's click handlers; unbind later clears
 * those fields. bind runs the base binder first, then for each id asks the Finder to locate the
 * view in source and cast it to the field's declared type. Views that carry a handler get a
 * DebouncingOnClickListener that forwards the click to the target. unbind also defers to the base
 * binder first and then sets every field bound here back to null, so bind must come before unbind
 * on the same target.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * The type bound T lets bind and unbind assign the fragment's fields and call its handler methods
 * directly; the view fields declared in BaseFragment are handled by the superclass binder.
 */
public class EmployedInfoCareFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.EmployedInfoCareFragment>
        extends com.sylevo.cp365.ui.fragment.BaseFragment$$ViewBinder<T> {
    /**
     * Every lookup here is required: ButterKnife's findRequiredView fails with an exception naming
     * the description string when the id is absent from source, so a layout missing any of these
     * ids makes binding fail instead of leaving a null field. castView likewise reports the
     * description when the view's class does not match the field's type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Binding the base fragment's fields first means they are already set before any field or
        // listener of this class is assigned.
        super . bind (finder, target, source);

        // The description string only feeds error messages; for example, if
        // employed_care_et_commpany were missing, the failure would cite field
        // 'employed_company_et'. The id is passed to castView again so a type mismatch can be
        // reported against it.
        target.employed_company_et = finder.castView(finder.findRequiredView(source, R.id.employed_care_et_commpany, "field 'employed_company_et'"), R.id.employed_care_et_commpany, "field 'employed_company_et'");
        // One local is reused for every view that needs both a field and a listener, so the lookup
        // happens once and the same instance is stored and given the listener.
        View view;
        // The description names both the field and the method because this single view serves
        // both; an error message then points to both uses.
        view = finder.findRequiredView(source, R.id.employed_care_rl_exp, "field 'employedCareRlExp' and method 'selectExperience'");
        target.employedCareRlExp = finder.castView(view, R.id.employed_care_rl_exp, "field 'employedCareRlExp'");
        // DebouncingOnClickListener drops a tap that arrives while an earlier tap is still
        // pending, so a quick double tap calls the handler only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // target is never reassigned in bind, so the anonymous listener can
                        // capture it; the clicked view is passed on, which selectExperience takes
                        // as its argument unlike the other handlers here.
                        target.selectExperience(p0);
                    }
                }
        );
        // The plain field bindings from here on have no listener; each is a single find-and-cast
        // whose order relative to the others does not change the result, since each touches only
        // its own field.
        target.employedCareEtGoodat = finder.castView(finder.findRequiredView(source, R.id.employed_care_et_goodat, "field 'employedCareEtGoodat'"), R.id.employed_care_et_goodat, "field 'employedCareEtGoodat'");
        target.employedCareCheckedone = finder.castView(finder.findRequiredView(source, R.id.employed_care_checkedone, "field 'employedCareCheckedone'"), R.id.employed_care_checkedone, "field 'employedCareCheckedone'");
        target.employedCareRlEdu = finder.castView(finder.findRequiredView(source, R.id.employed_care_rl_edu, "field 'employedCareRlEdu'"), R.id.employed_care_rl_edu, "field 'employedCareRlEdu'");
        target.employedCareLlEdu = finder.castView(finder.findRequiredView(source, R.id.employed_care_ll_edu, "field 'employedCareLlEdu'"), R.id.employed_care_ll_edu, "field 'employedCareLlEdu'");
        target.employedCareCheckedtwo = finder.castView(finder.findRequiredView(source, R.id.employed_care_checkedtwo, "field 'employedCareCheckedtwo'"), R.id.employed_care_checkedtwo, "field 'employedCareCheckedtwo'");
        target.employedCareRlRes = finder.castView(finder.findRequiredView(source, R.id.employed_care_rl_res, "field 'employedCareRlRes'"), R.id.employed_care_rl_res, "field 'employedCareRlRes'");
        target.employedCareEtRes = finder.castView(finder.findRequiredView(source, R.id.employed_care_et_res, "field 'employedCareEtRes'"), R.id.employed_care_et_res, "field 'employedCareEtRes'");
        target.employedCareLlRes = finder.castView(finder.findRequiredView(source, R.id.employed_care_ll_res, "field 'employedCareLlRes'"), R.id.employed_care_ll_res, "field 'employedCareLlRes'");
        target.employedCareEtEdu = finder.castView(finder.findRequiredView(source, R.id.employed_care_et_edu, "field 'employedCareEtEdu'"), R.id.employed_care_et_edu, "field 'employedCareEtEdu'");
        target.confirmBtn = finder.castView(finder.findRequiredView(source, R.id.confirm_care_dialog_btn, "field 'confirmBtn'"), R.id.confirm_care_dialog_btn, "field 'confirmBtn'");
        target.mHllist = finder.castView(finder.findRequiredView(source, R.id.care_list, "field 'mHllist'"), R.id.care_list, "field 'mHllist'");
        // The province row follows the same pattern as the experience row: one lookup, stored in a
        // field, then given a listener.
        view = finder.findRequiredView(source, R.id.employed_care_rl_province, "field 'employedCareRlProvince' and method 'selectProvince'");
        target.employedCareRlProvince = finder.castView(view, R.id.employed_care_rl_province, "field 'employedCareRlProvince'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // selectProvince takes no argument, so the clicked view p0 is not
                        // forwarded.
                        target.selectProvince();
                    }
                }
        );
        target.employedCareTvProvince = finder.castView(finder.findRequiredView(source, R.id.employed_tv_care_province, "field 'employedCareTvProvince'"), R.id.employed_tv_care_province, "field 'employedCareTvProvince'");
        target.employedCareTvNowaddress = finder.castView(finder.findRequiredView(source, R.id.employed_care_tv_nowaddress, "field 'employedCareTvNowaddress'"), R.id.employed_care_tv_nowaddress, "field 'employedCareTvNowaddress'");
        target.cuirutishitv = finder.castView(finder.findRequiredView(source, R.id.employed_info_tv_uploadpicture, "field 'cuirutishitv'"), R.id.employed_info_tv_uploadpicture, "field 'cuirutishitv'");
        target.employedTvExperience = finder.castView(finder.findRequiredView(source, R.id.employed_tv_care_exp, "field 'employedTvExperience'"), R.id.employed_tv_care_exp, "field 'employedTvExperience'");
        target.rl_employed_drugstore = finder.castView(finder.findRequiredView(source, R.id.employed_care_rl_drugstore, "field 'rl_employed_drugstore'"), R.id.employed_care_rl_drugstore, "field 'rl_employed_drugstore'");
        target.tv_employed_address = finder.castView(finder.findRequiredView(source, R.id.employed_address_tv, "field 'tv_employed_address'"), R.id.employed_address_tv, "field 'tv_employed_address'");
        target.rl_em_delivery_member = finder.castView(finder.findRequiredView(source, R.id.employed_delivery_member_rl, "field 'rl_em_delivery_member'"), R.id.employed_delivery_member_rl, "field 'rl_em_delivery_member'");
        target.ll_em_delivery_member = finder.castView(finder.findRequiredView(source, R.id.employed_delivery_member_ll, "field 'll_em_delivery_member'"), R.id.employed_delivery_member_ll, "field 'll_em_delivery_member'");
        target.et_em_drugstore = finder.castView(finder.findRequiredView(source, R.id.employed_et_drugstore, "field 'et_em_drugstore'"), R.id.employed_et_drugstore, "field 'et_em_drugstore'");
        // The row stored as ll_address opens the address selection through selectAddress when
        // tapped.
        view = finder.findRequiredView(source, R.id.employed_care_selectaddress_ll, "field 'll_address' and method 'selectAddress'");
        target.ll_address = finder.castView(view, R.id.employed_care_selectaddress_ll, "field 'll_address'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.selectAddress();
                    }
                }
        );
        target.tv_photo_tab = finder.castView(finder.findRequiredView(source, R.id.photo_tab_tv, "field 'tv_photo_tab'"), R.id.photo_tab_tv, "field 'tv_photo_tab'");
        target.ll_drugstore = finder.castView(finder.findRequiredView(source, R.id.drugstore_ll, "field 'll_drugstore'"), R.id.drugstore_ll, "field 'll_drugstore'");
        target.tv_drugstore_address = finder.castView(finder.findRequiredView(source, R.id.drugstore_address_tv, "field 'tv_drugstore_address'"), R.id.drugstore_address_tv, "field 'tv_drugstore_address'");
        target.ll_delivery_member = finder.castView(finder.findRequiredView(source, R.id.delivery_member_ll, "field 'll_delivery_member'"), R.id.delivery_member_ll, "field 'll_delivery_member'");
        target.ll_address_tab = finder.castView(finder.findRequiredView(source, R.id.address_ll_tab, "field 'll_address_tab'"), R.id.address_ll_tab, "field 'll_address_tab'");
        target.et_delivery_name = finder.castView(finder.findRequiredView(source, R.id.employed_et_delivery_name, "field 'et_delivery_name'"), R.id.employed_et_delivery_name, "field 'et_delivery_name'");
        target.et_delivery_idcard = finder.castView(finder.findRequiredView(source, R.id.employed_et_idcard, "field 'et_delivery_idcard'"), R.id.employed_et_idcard, "field 'et_delivery_idcard'");
        target.et_doornum = finder.castView(finder.findRequiredView(source, R.id.doornum_et, "field 'et_doornum'"), R.id.doornum_et, "field 'et_doornum'");
        target.mScrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'"), R.id.scrollView, "field 'mScrollView'");
        target.experiencecareLl = finder.castView(finder.findRequiredView(source, R.id.experience_care_Ll, "field 'experiencecareLl'"), R.id.experience_care_Ll, "field 'experiencecareLl'");
        target.employedAddpicll = finder.castView(finder.findRequiredView(source, R.id.employed_addpicture_ll, "field 'employedAddpicll'"), R.id.employed_addpicture_ll, "field 'employedAddpicll'");
        target.employedClickaddpicll = finder.castView(finder.findRequiredView(source, R.id.employed_clickAddPic_ll, "field 'employedClickaddpicll'"), R.id.employed_clickAddPic_ll, "field 'employedClickaddpicll'");
        // img_default is both stored and clickable, tapping it calls choosePic; the other four
        // images bound after it get no listener here.
        view = finder.findRequiredView(source, R.id.insert_pic_default, "field 'img_default' and method 'choosePic'");
        target.img_default = finder.castView(view, R.id.insert_pic_default, "field 'img_default'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.choosePic();
                    }
                }
        );
        // img_one through img_four and fr_one through fr_four are matched pairs by suffix, each
        // image paired with the frame of the same number in the layout ids.
        target.img_one = finder.castView(finder.findRequiredView(source, R.id.insert_pic_one, "field 'img_one'"), R.id.insert_pic_one, "field 'img_one'");
        target.img_two = finder.castView(finder.findRequiredView(source, R.id.insert_pic_two, "field 'img_two'"), R.id.insert_pic_two, "field 'img_two'");
        target.img_three = finder.castView(finder.findRequiredView(source, R.id.insert_pic_three, "field 'img_three'"), R.id.insert_pic_three, "field 'img_three'");
        target.img_four = finder.castView(finder.findRequiredView(source, R.id.insert_pic_four, "field 'img_four'"), R.id.insert_pic_four, "field 'img_four'");
        target.fr_one = finder.castView(finder.findRequiredView(source, R.id.insert_pic_fram_one, "field 'fr_one'"), R.id.insert_pic_fram_one, "field 'fr_one'");
        target.fr_two = finder.castView(finder.findRequiredView(source, R.id.insert_pic_fram_two, "field 'fr_two'"), R.id.insert_pic_fram_two, "field 'fr_two'");
        target.fr_three = finder.castView(finder.findRequiredView(source, R.id.insert_pic_fram_three, "field 'fr_three'"), R.id.insert_pic_fram_three, "field 'fr_three'");
        target.fr_four = finder.castView(finder.findRequiredView(source, R.id.insert_pic_fram_four, "field 'fr_four'"), R.id.insert_pic_fram_four, "field 'fr_four'");
        // This view and the ones after it are looked up only to attach a listener; no field
        // receives them, so unbind has nothing to clear for them. The description mentions just
        // the method for that reason.
        view = finder.findRequiredView(source, R.id.address_ll, "method 'selectDrugstoreAddress'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.selectDrugstoreAddress();
                    }
                }
        );
        // addPicture receives the clicked view, the same way selectExperience does.
        view = finder.findRequiredView(source, R.id.employed_care_iv_selectpictures, "method 'addPicture'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.addPicture(p0);
                    }
                }
        );
        // The four delete buttons each call their own handler, so delete_one always reaches
        // deletePicOne no matter which pictures are currently shown.
        view = finder.findRequiredView(source, R.id.insert_pic_delete_one, "method 'deletePicOne'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.deletePicOne();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.insert_pic_delete_two, "method 'deletePicTwo'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.deletePicTwo();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.insert_pic_delete_three, "method 'deletePicThree'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.deletePicThree();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.insert_pic_delete_four, "method 'deletePicFour'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.deletePicFour();
                    }
                }
        );
    }

    /**
     * Clearing the references releases the fragment's hold on the view hierarchy, so every field
     * bound in bind is set to null here; any later access to them before the next bind will find
     * null.
     */
    @Override
    public void unbind(T target) {
        // The base binder clears its own fields first, mirroring the order used in bind.
        super . unbind (target);

        // The order of these assignments follows bind field for field; a field added to bind
        // should also be cleared here so the fragment does not keep the view after unbinding.
        target.employed_company_et = null;
        target.employedCareRlExp = null;
        target.employedCareEtGoodat = null;
        target.employedCareCheckedone = null;
        target.employedCareRlEdu = null;
        target.employedCareLlEdu = null;
        target.employedCareCheckedtwo = null;
        target.employedCareRlRes = null;
        target.employedCareEtRes = null;
        target.employedCareLlRes = null;
        target.employedCareEtEdu = null;
        target.confirmBtn = null;
        target.mHllist = null;
        target.employedCareRlProvince = null;
        target.employedCareTvProvince = null;
        target.employedCareTvNowaddress = null;
        target.cuirutishitv = null;
        target.employedTvExperience = null;
        target.rl_employed_drugstore = null;
        target.tv_employed_address = null;
        target.rl_em_delivery_member = null;
        target.ll_em_delivery_member = null;
        target.et_em_drugstore = null;
        target.ll_address = null;
        target.tv_photo_tab = null;
        target.ll_drugstore = null;
        target.tv_drugstore_address = null;
        target.ll_delivery_member = null;
        target.ll_address_tab = null;
        target.et_delivery_name = null;
        target.et_delivery_idcard = null;
        target.et_doornum = null;
        target.mScrollView = null;
        target.experiencecareLl = null;
        target.employedAddpicll = null;
        target.employedClickaddpicll = null;
        // img_default is cleared like the others; the click listener set on that view in bind is
        // not removed here, only the field reference is dropped.
        target.img_default = null;
        target.img_one = null;
        target.img_two = null;
        target.img_three = null;
        target.img_four = null;
        // The frames fr_one through fr_four are the last fields cleared; the listener-only views
        // from bind have no entry in this list.
        target.fr_one = null;
        target.fr_two = null;
        target.fr_three = null;
        target.fr_four = null;
    }
}
