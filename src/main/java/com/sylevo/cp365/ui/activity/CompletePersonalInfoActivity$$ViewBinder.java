/*
 * Connects a CompletePersonalInfoActivity to its inflated layout through ButterKnife. bind looks
 * up each required view by resource id, casts it to the field's declared type and stores it on the
 * target, then sends clicks from eleven views to the target's single goSelect(View) method, which
 * tells them apart by id. The parent binder's part runs first in both bind and unbind, so
 * base-class views are bound before these fields. unbind only releases the field references.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * T may be the activity or any subtype of it, and extending the base binder means one bind call
 * also covers the fields the parent activity declares.
 */
public class CompletePersonalInfoActivity$$ViewBinder<T extends CompletePersonalInfoActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Calling super first binds the fields declared on the base activity, so this method only
        // handles fields of this class.
        super.bind(finder, target, source);
        // One local is reused for each view that gets both a field and a listener, so a single
        // lookup serves both the cast and setOnClickListener.
        View view;
        // findRequiredView throws if the id is missing from source, and the quoted description
        // names the field in that error. castView does the same for a type mismatch, so a layout
        // change that drops or retypes a view fails here at bind time rather than later as a null
        // or cast error.
        target.nurse_name_et = finder.castView(finder.findRequiredView(source, R.id.nurse_name_et, "field 'nurse_name_et'"), R.id.nurse_name_et, "field 'nurse_name_et'");
        target.nurse_name_tv = finder.castView(finder.findRequiredView(source, R.id.nurse_name_tv, "field 'nurse_name_tv'"), R.id.nurse_name_tv, "field 'nurse_name_tv'");
        // The description names both the field and the method because this one lookup backs both
        // bindings.
        view = finder.findRequiredView(source, R.id.nurse_sex_rl, "field 'nurse_sex_rl' and method 'goSelect'");
        target.nurse_sex_rl = finder.castView(view, R.id.nurse_sex_rl, "field 'nurse_sex_rl'");
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a
        // double tap does not start the same action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view itself. goSelect switches on its id, which is why every
                // listener here can call the same method.
                target.goSelect(p0);
            }
        });
        target.nurse_sex_iv = finder.castView(finder.findRequiredView(source, R.id.nurse_sex_iv, "field 'nurse_sex_iv'"), R.id.nurse_sex_iv, "field 'nurse_sex_iv'");
        target.nurse_sex_tv = finder.castView(finder.findRequiredView(source, R.id.nurse_sex_tv, "field 'nurse_sex_tv'"), R.id.nurse_sex_tv, "field 'nurse_sex_tv'");
        target.nurse_idcard_et = finder.castView(finder.findRequiredView(source, R.id.nurse_idcard_et, "field 'nurse_idcard_et'"), R.id.nurse_idcard_et, "field 'nurse_idcard_et'");
        target.nurse_idcard_tv = finder.castView(finder.findRequiredView(source, R.id.nurse_idcard_tv, "field 'nurse_idcard_tv'"), R.id.nurse_idcard_tv, "field 'nurse_idcard_tv'");
        target.nurse_age_et = finder.castView(finder.findRequiredView(source, R.id.nurse_age_et, "field 'nurse_age_et'"), R.id.nurse_age_et, "field 'nurse_age_et'");
        target.tv_nurse_age = finder.castView(finder.findRequiredView(source, R.id.tv_nurse_age, "field 'tv_nurse_age'"), R.id.tv_nurse_age, "field 'tv_nurse_age'");
        target.llFloatSelectPhoto = finder.castView(finder.findRequiredView(source, R.id.ll_float_select_photo, "field 'llFloatSelectPhoto'"), R.id.ll_float_select_photo, "field 'llFloatSelectPhoto'");
        target.tvFlotTitle = finder.castView(finder.findRequiredView(source, R.id.tv_flot_title, "field 'tvFlotTitle'"), R.id.tv_flot_title, "field 'tvFlotTitle'");
        target.imgFloatEgPhoto = finder.castView(finder.findRequiredView(source, R.id.img_float_eg_photo, "field 'imgFloatEgPhoto'"), R.id.img_float_eg_photo, "field 'imgFloatEgPhoto'");
        // Tapping the front ID photo also reaches goSelect, which decides there which image, if
        // any, to open for viewing.
        view = finder.findRequiredView(source, R.id.img_id_card_photo, "field 'imgIdCardPhoto' and method 'goSelect'");
        target.imgIdCardPhoto = finder.castView(view, R.id.img_id_card_photo, "field 'imgIdCardPhoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSelect(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_id_card_photo_hold, "field 'imgIdCardPhotoHold' and method 'goSelect'");
        target.imgIdCardPhotoHold = finder.castView(view, R.id.img_id_card_photo_hold, "field 'imgIdCardPhotoHold'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSelect(p0);
            }
        });
        // svCamera and svIdInfo are declared as plain View, so the found view is stored without a
        // cast.
        target.svCamera = finder.findRequiredView(source, R.id.sv_camera, "field 'svCamera'");
        target.svIdInfo = finder.findRequiredView(source, R.id.sv_id_info, "field 'svIdInfo'");
        target.rlBottomBtn = finder.castView(finder.findRequiredView(source, R.id.ll_complete_btn, "field 'rlBottomBtn'"), R.id.ll_complete_btn, "field 'rlBottomBtn'");
        target.llCameraHold = finder.castView(finder.findRequiredView(source, R.id.ll_camera_hold, "field 'llCameraHold'"), R.id.ll_camera_hold, "field 'llCameraHold'");
        target.rlPhotoHold = finder.castView(finder.findRequiredView(source, R.id.rl_photo_hold, "field 'rlPhotoHold'"), R.id.rl_photo_hold, "field 'rlPhotoHold'");
        view = finder.findRequiredView(source, R.id.tv_re_camera, "field 'recameraTv' and method 'goSelect'");
        target.recameraTv = finder.castView(view, R.id.tv_re_camera, "field 'recameraTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSelect(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_re_camera_hold, "field 'recameraHoldTv' and method 'goSelect'");
        target.recameraHoldTv = finder.castView(view, R.id.tv_re_camera_hold, "field 'recameraHoldTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSelect(p0);
            }
        });
        // alertView is bound only as a field; no click handler is attached to it.
        target.alertView = finder.findRequiredView(source, R.id.ll_complete_personal_info_alert, "field 'alertView'");
        // From here on the views get a listener but no field, so the activity can reach them only
        // through the click callback.
        view = finder.findRequiredView(source, R.id.img_camera, "method 'goSelect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSelect(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_camera_hold, "method 'goSelect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSelect(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.completeInfo_btn_nextstep, "method 'goSelect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSelect(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cancel, "method 'goSelect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSelect(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_camera, "method 'goSelect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSelect(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_album, "method 'goSelect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSelect(p0);
            }
        });
    }

    /**
     * Drops the view references stored by bind so the target no longer holds its views. Listeners
     * already set on those views are not removed here.
     */
    @Override
    public void unbind(T target) {
        // As in bind, the parent's part runs before this class's fields are handled.
        super.unbind(target);
        target.nurse_name_et = null;
        target.nurse_name_tv = null;
        target.nurse_sex_rl = null;
        target.nurse_sex_iv = null;
        target.nurse_sex_tv = null;
        target.nurse_idcard_et = null;
        target.nurse_idcard_tv = null;
        target.nurse_age_et = null;
        target.tv_nurse_age = null;
        target.llFloatSelectPhoto = null;
        target.tvFlotTitle = null;
        target.imgFloatEgPhoto = null;
        target.imgIdCardPhoto = null;
        target.imgIdCardPhotoHold = null;
        target.svCamera = null;
        target.svIdInfo = null;
        target.rlBottomBtn = null;
        target.llCameraHold = null;
        target.rlPhotoHold = null;
        target.recameraTv = null;
        target.recameraHoldTv = null;
        target.alertView = null;
    }
}
