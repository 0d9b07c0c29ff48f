/*
 * Wires EmployedInfoNurseFragment's views and click handlers with ButterKnife. bind runs the base
 * binder first. It then looks up each layout id in the source, casts the view to the target
 * field's type and stores it, and attaches debouncing click listeners that forward to the
 * fragment's handler methods. unbind undoes the field assignments so the fragment keeps no view
 * references. bind must run before any field or handler is used, and unbind only after bind.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * The type bound T lets one binder serve subclasses of the fragment, and extending the base binder
 * keeps inherited fields bound through the super calls.
 */
public class EmployedInfoNurseFragment$$ViewBinder<T extends EmployedInfoNurseFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Calling the base binder first fills any fields declared in the base fragment before this
        // class's own lookups; without it those fields would stay null.
        super.bind(finder, target, source);

        // findRequiredView throws when the id is absent from the source, and castView throws when
        // the view found is not of the field's type; the quoted description names the field, so
        // either failure points at it.
        target.mScrollView = finder.castView((View) finder.findRequiredView(source, R.id.employed_nurse_scrollview, "field 'mScrollView'"), R.id.employed_nurse_scrollview, "field 'mScrollView'");
        target.employedNurseTvHospital = finder.castView((View) finder.findRequiredView(source, R.id.employed_nurse_tv_hospital, "field 'employedNurseTvHospital'"), R.id.employed_nurse_tv_hospital, "field 'employedNurseTvHospital'");
        target.employedNurseTvDepartment = finder.castView((View) finder.findRequiredView(source, R.id.employed_nurse_tv_department, "field 'employedNurseTvDepartment'"), R.id.employed_nurse_tv_department, "field 'employedNurseTvDepartment'");
        target.employedNurseEtGoodat = finder.castView((View) finder.findRequiredView(source, R.id.employed_nurse_et_goodat, "field 'employedNurseEtGoodat'"), R.id.employed_nurse_et_goodat, "field 'employedNurseEtGoodat'");
        target.employedNurseEtEdu = finder.castView((View) finder.findRequiredView(source, R.id.employed_nurse_et_edu, "field 'employedNurseEtEdu'"), R.id.employed_nurse_et_edu, "field 'employedNurseEtEdu'");
        target.employedNurseEtRes = finder.castView((View) finder.findRequiredView(source, R.id.employed_nurse_et_res, "field 'employedNurseEtRes'"), R.id.employed_nurse_et_res, "field 'employedNurseEtRes'");
        target.employedNurseLlEdu = finder.castView((View) finder.findRequiredView(source, R.id.employed_nurse_ll_edu, "field 'employedNurseLlEdu'"), R.id.employed_nurse_ll_edu, "field 'employedNurseLlEdu'");
        target.employedNurseLlRes = finder.castView((View) finder.findRequiredView(source, R.id.employed_nurse_ll_res, "field 'employedNurseLlRes'"), R.id.employed_nurse_ll_res, "field 'employedNurseLlRes'");
        target.employedNurseCheckedone = finder.castView((View) finder.findRequiredView(source, R.id.employed_nurse_checkedone, "field 'employedNurseCheckedone'"), R.id.employed_nurse_checkedone, "field 'employedNurseCheckedone'");
        target.employedNurseCheckedtwo = finder.castView((View) finder.findRequiredView(source, R.id.employed_nurse_checkedtwo, "field 'employedNurseCheckedtwo'"), R.id.employed_nurse_checkedtwo, "field 'employedNurseCheckedtwo'");
        target.employedNurseSelectone = finder.castView((View) finder.findRequiredView(source, R.id.employed_nurse_selectone_tv, "field 'employedNurseSelectone'"), R.id.employed_nurse_selectone_tv, "field 'employedNurseSelectone'");
        target.employedNurseSelectTwo = finder.castView((View) finder.findRequiredView(source, R.id.employed_nurse_selecttwo_tv, "field 'employedNurseSelectTwo'"), R.id.employed_nurse_selecttwo_tv, "field 'employedNurseSelectTwo'");
        target.employedNurseTVWorktime = finder.castView((View) finder.findRequiredView(source, R.id.employed_nurse_tv_work_time, "field 'employedNurseTVWorktime'"), R.id.employed_nurse_tv_work_time, "field 'employedNurseTVWorktime'");
        target.employedNursesTVWorktime = finder.castView((View) finder.findRequiredView(source, R.id.employed_nurses_tv_work_time, "field 'employedNursesTVWorktime'"), R.id.employed_nurses_tv_work_time, "field 'employedNursesTVWorktime'");
        // One local is reused for every view that needs a listener, with or without a field, so it
        // is reassigned before each use.
        View view;
        // The description names both the field and the handler because this single view feeds
        // both; a missing id breaks both bindings at once.
        view = (View) finder.findRequiredView(source, R.id.employed_nurse_rl_work_time, "field 'employedNurseRlWorktime' and method 'selectWorktime'");
        target.employedNurseRlWorktime = finder.castView(view, R.id.employed_nurse_rl_work_time, "field 'employedNurseRlWorktime'");
        // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself on
        // the main thread, so a fast double tap calls selectWorktime once; the clicked view is
        // passed through as p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectWorktime(p0);
            }
        });
        // This view is both stored as img_default and made clickable; its handler takes no
        // argument, so the clicked view is not forwarded.
        view = (View) finder.findRequiredView(source, R.id.insert_pic_default, "field 'img_default' and method 'choosePic'");
        target.img_default = finder.castView(view, R.id.insert_pic_default, "field 'img_default'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choosePic();
            }
        });
        // The four image slots and their four frames are only stored; this binder attaches no
        // listener to any of them.
        target.img_one = finder.castView((View) finder.findRequiredView(source, R.id.insert_pic_one, "field 'img_one'"), R.id.insert_pic_one, "field 'img_one'");
        target.img_two = finder.castView((View) finder.findRequiredView(source, R.id.insert_pic_two, "field 'img_two'"), R.id.insert_pic_two, "field 'img_two'");
        target.img_three = finder.castView((View) finder.findRequiredView(source, R.id.insert_pic_three, "field 'img_three'"), R.id.insert_pic_three, "field 'img_three'");
        target.img_four = finder.castView((View) finder.findRequiredView(source, R.id.insert_pic_four, "field 'img_four'"), R.id.insert_pic_four, "field 'img_four'");
        target.fr_one = finder.castView((View) finder.findRequiredView(source, R.id.insert_pic_fram_one, "field 'fr_one'"), R.id.insert_pic_fram_one, "field 'fr_one'");
        target.fr_two = finder.castView((View) finder.findRequiredView(source, R.id.insert_pic_fram_two, "field 'fr_two'"), R.id.insert_pic_fram_two, "field 'fr_two'");
        target.fr_three = finder.castView((View) finder.findRequiredView(source, R.id.insert_pic_fram_three, "field 'fr_three'"), R.id.insert_pic_fram_three, "field 'fr_three'");
        target.fr_four = finder.castView((View) finder.findRequiredView(source, R.id.insert_pic_fram_four, "field 'fr_four'"), R.id.insert_pic_fram_four, "field 'fr_four'");
        target.employedAddpicll = finder.castView((View) finder.findRequiredView(source, R.id.employed_addpicture_ll, "field 'employedAddpicll'"), R.id.employed_addpicture_ll, "field 'employedAddpicll'");
        target.employedClickaddpicll = finder.castView((View) finder.findRequiredView(source, R.id.employed_clickAddPic_ll, "field 'employedClickaddpicll'"), R.id.employed_clickAddPic_ll, "field 'employedClickaddpicll'");
        // From here on, views are bound only for clicks: the description mentions just the method
        // and no field is set, so unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.employed_nurse_rl_hospital, "method 'selectHospital'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectHospital(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.employed_nurse_rl_department, "method 'selectDepartment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectDepartment(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.employed_nurse_rl_edu, "method 'eduContent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.eduContent(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.employed_nurse_rl_res, "method 'resContent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.resContent(p0);
            }
        });
        // Each of the four delete views maps one-to-one to its own no-argument handler,
        // deletePicOne through deletePicFour, matched by id rather than by position.
        view = (View) finder.findRequiredView(source, R.id.insert_pic_delete_one, "method 'deletePicOne'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deletePicOne();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.insert_pic_delete_two, "method 'deletePicTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deletePicTwo();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.insert_pic_delete_three, "method 'deletePicThree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deletePicThree();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.insert_pic_delete_four, "method 'deletePicFour'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deletePicFour();
            }
        });
        // Unlike the delete handlers, addPicture receives the tapped view as its argument.
        view = (View) finder.findRequiredView(source, R.id.employed_nurse_iv_selectpictures, "method 'addPicture'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addPicture(p0);
            }
        });
    }

    /**
     * unbind nulls exactly the fields that bind assigned; the click listeners set in bind stay
     * attached to their views.
     */
    @Override
    public void unbind(T target) {
        // The base binder clears its own fields first, mirroring the order used in bind.
        super.unbind(target);

        target.mScrollView = null;
        target.employedNurseTvHospital = null;
        target.employedNurseTvDepartment = null;
        target.employedNurseEtGoodat = null;
        target.employedNurseEtEdu = null;
        target.employedNurseEtRes = null;
        target.employedNurseLlEdu = null;
        target.employedNurseLlRes = null;
        target.employedNurseCheckedone = null;
        target.employedNurseCheckedtwo = null;
        target.employedNurseSelectone = null;
        target.employedNurseSelectTwo = null;
        target.employedNurseTVWorktime = null;
        target.employedNursesTVWorktime = null;
        // These two fields were set by the bindings that also attach listeners. Views bound only
        // for clicks were never stored, so they do not appear here.
        target.employedNurseRlWorktime = null;
        target.img_default = null;
        target.img_one = null;
        target.img_two = null;
        target.img_three = null;
        target.img_four = null;
        target.fr_one = null;
        target.fr_two = null;
        target.fr_three = null;
        target.fr_four = null;
        target.employedAddpicll = null;
        target.employedClickaddpicll = null;
    }
}
