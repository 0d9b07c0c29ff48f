/*
 * Binds the views of EmployIdCardActivity's layout to its fields through ButterKnife and routes
 * every clickable view to the activity's single onClick handler. bind must run after the layout is
 * set, because each lookup requires its view to be present. unbind clears those fields again.
 * Fields inherited from BaseActivity are bound and cleared by the superclass binder, which each
 * method calls first.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * T is the activity type being bound, so the same binder also serves subclasses of
 * EmployIdCardActivity.
 */
public class EmployIdCardActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.EmployIdCardActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
    /**
     * Looks up each view once by resource id and stores it in the matching field on target. The
     * description string passed with each lookup appears in the exception thrown when that id is
     * missing from source, or when castView finds a view of the wrong type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so the superclass's fields are set before any click handlers
        // below can run.
        super.bind(finder, target, source);
        // This variable is reused for every view that needs both a field and a click listener, so
        // the listener is attached to the same instance that was stored.
        View view;
        // This lookup is required, so the whole bind fails with this description if tv_exit is
        // absent rather than leaving tvExit null.
        view = (View) finder.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onClick'");
        target.tvExit = (TextView) finder.castView(view, R.id.tv_exit, "field 'tvExit'");
        // The debouncing listener drops repeated clicks that arrive before the previous one has
        // been dispatched, so a double tap reaches onClick only once. The activity's onClick then
        // branches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Separator views are stored as plain View, so they need no castView step.
        target.viewZero = (View) finder.findRequiredView(source, R.id.view_zero, "field 'viewZero'");
        // castView's return type is inferred from the field being assigned, so this single call
        // also checks that the view really is a TextView.
        target.tvOne = finder.castView((View) finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'"), R.id.tv_one, "field 'tvOne'");
        target.tvRegister = finder.castView((View) finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister'"), R.id.tv_register, "field 'tvRegister'");
        target.viewOne = (View) finder.findRequiredView(source, R.id.view_one, "field 'viewOne'");
        target.viewTwo = (View) finder.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
        target.tvTwo = finder.castView((View) finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'"), R.id.tv_two, "field 'tvTwo'");
        target.tvEmployCard = finder.castView((View) finder.findRequiredView(source, R.id.tv_employ_card, "field 'tvEmployCard'"), R.id.tv_employ_card, "field 'tvEmployCard'");
        target.viewThree = (View) finder.findRequiredView(source, R.id.view_three, "field 'viewThree'");
        target.viewFour = (View) finder.findRequiredView(source, R.id.view_four, "field 'viewFour'");
        target.tvThree = finder.castView((View) finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'"), R.id.tv_three, "field 'tvThree'");
        target.tvPraticeCard = finder.castView((View) finder.findRequiredView(source, R.id.tv_pratice_card, "field 'tvPraticeCard'"), R.id.tv_pratice_card, "field 'tvPraticeCard'");
        target.viewFive = (View) finder.findRequiredView(source, R.id.view_five, "field 'viewFive'");
        target.viewSix = (View) finder.findRequiredView(source, R.id.view_six, "field 'viewSix'");
        target.tvFour = finder.castView((View) finder.findRequiredView(source, R.id.tv_four, "field 'tvFour'"), R.id.tv_four, "field 'tvFour'");
        target.tvIdCard = finder.castView((View) finder.findRequiredView(source, R.id.tv_id_card, "field 'tvIdCard'"), R.id.tv_id_card, "field 'tvIdCard'");
        target.llProcess = finder.castView((View) finder.findRequiredView(source, R.id.ll_process, "field 'llProcess'"), R.id.ll_process, "field 'llProcess'");
        // The camera placeholder for the front photo both fills a field and receives clicks, which
        // open the photo source sheet.
        view = (View) finder.findRequiredView(source, R.id.img_camera, "field 'imgCamera' and method 'onClick'");
        target.imgCamera = (ImageView) finder.castView(view, R.id.img_camera, "field 'imgCamera'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // svCamera and svIdInfo are the two panels whose visibility the activity switches between
        // when no front photo exists and when it does.
        target.svCamera = finder.castView((View) finder.findRequiredView(source, R.id.sv_camera, "field 'svCamera'"), R.id.sv_camera, "field 'svCamera'");
        view = (View) finder.findRequiredView(source, R.id.img_id_card_photo, "field 'imgIdCardPhoto' and method 'onClick'");
        target.imgIdCardPhoto = (ImageView) finder.castView(view, R.id.img_id_card_photo, "field 'imgIdCardPhoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_re_camera, "field 'tvReCamera' and method 'onClick'");
        target.tvReCamera = (TextView) finder.castView(view, R.id.tv_re_camera, "field 'tvReCamera'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two EditTexts are where OCR results or saved user details are written and where the
        // submit step reads the name and ID number.
        target.etRealName = finder.castView((View) finder.findRequiredView(source, R.id.et_real_name, "field 'etRealName'"), R.id.et_real_name, "field 'etRealName'");
        target.etIdCardNum = finder.castView((View) finder.findRequiredView(source, R.id.et_id_card_num, "field 'etIdCardNum'"), R.id.et_id_card_num, "field 'etIdCardNum'");
        view = (View) finder.findRequiredView(source, R.id.img_camera_hold, "field 'imgCameraHold' and method 'onClick'");
        target.imgCameraHold = (ImageView) finder.castView(view, R.id.img_camera_hold, "field 'imgCameraHold'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llCameraHold = finder.castView((View) finder.findRequiredView(source, R.id.ll_camera_hold, "field 'llCameraHold'"), R.id.ll_camera_hold, "field 'llCameraHold'");
        view = (View) finder.findRequiredView(source, R.id.img_id_card_photo_hold, "field 'imgIdCardPhotoHold' and method 'onClick'");
        target.imgIdCardPhotoHold = (ImageView) finder.castView(view, R.id.img_id_card_photo_hold, "field 'imgIdCardPhotoHold'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_re_camera_hold, "field 'tvReCameraHold' and method 'onClick'");
        target.tvReCameraHold = (TextView) finder.castView(view, R.id.tv_re_camera_hold, "field 'tvReCameraHold'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rlPhotoHold holds the hand-held preview and is shown in place of llCameraHold once that
        // photo exists.
        target.rlPhotoHold = finder.castView((View) finder.findRequiredView(source, R.id.rl_photo_hold, "field 'rlPhotoHold'"), R.id.rl_photo_hold, "field 'rlPhotoHold'");
        target.llCameraBack = finder.castView((View) finder.findRequiredView(source, R.id.ll_camera_back, "field 'llCameraBack'"), R.id.ll_camera_back, "field 'llCameraBack'");
        view = (View) finder.findRequiredView(source, R.id.img_id_card_photo_back, "field 'imgIdCardPhotoBack' and method 'onClick'");
        target.imgIdCardPhotoBack = (ImageView) finder.castView(view, R.id.img_id_card_photo_back, "field 'imgIdCardPhotoBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_re_camera_back, "field 'tvReCameraBack' and method 'onClick'");
        target.tvReCameraBack = (TextView) finder.castView(view, R.id.tv_re_camera_back, "field 'tvReCameraBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.svIdInfo = finder.castView((View) finder.findRequiredView(source, R.id.sv_id_info, "field 'svIdInfo'"), R.id.sv_id_info, "field 'svIdInfo'");
        // The view with id tv_next is stored in the field tvBtnRegister. onClick still branches on
        // R.id.tv_next, so renaming either side must keep this pairing.
        view = (View) finder.findRequiredView(source, R.id.tv_next, "field 'tvBtnRegister' and method 'onClick'");
        target.tvBtnRegister = (TextView) finder.castView(view, R.id.tv_next, "field 'tvBtnRegister'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rlBottomBtn wraps the submit button. The activity hides it until a front photo exists.
        target.rlBottomBtn = finder.castView((View) finder.findRequiredView(source, R.id.rl_bottom_btn, "field 'rlBottomBtn'"), R.id.rl_bottom_btn, "field 'rlBottomBtn'");
        // tvFlotTitle's text is later compared against fixed strings to decide which photo slot a
        // camera or gallery result belongs to.
        target.tvFlotTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_flot_title, "field 'tvFlotTitle'"), R.id.tv_flot_title, "field 'tvFlotTitle'");
        target.imgFloatEgPhoto = finder.castView((View) finder.findRequiredView(source, R.id.img_float_eg_photo, "field 'imgFloatEgPhoto'"), R.id.img_float_eg_photo, "field 'imgFloatEgPhoto'");
        view = (View) finder.findRequiredView(source, R.id.tv_camera, "field 'tvCamera' and method 'onClick'");
        target.tvCamera = (TextView) finder.castView(view, R.id.tv_camera, "field 'tvCamera'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_album, "field 'tvAlbum' and method 'onClick'");
        target.tvAlbum = (TextView) finder.castView(view, R.id.tv_album, "field 'tvAlbum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llFloatSelectPhoto is the overlay sheet offering camera, album and cancel. The activity
        // shows and hides it rather than creating a dialog.
        target.llFloatSelectPhoto = finder.castView((View) finder.findRequiredView(source, R.id.ll_float_select_photo, "field 'llFloatSelectPhoto'"), R.id.ll_float_select_photo, "field 'llFloatSelectPhoto'");
        (view = (View) finder.findRequiredView(source, R.id.img_camera_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // img_camera_back has a click listener but no field, so the activity reaches this view
            // only through the id in onClick.
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        (view = (View) finder.findRequiredView(source, R.id.img_idcard_eg, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // img_idcard_eg is likewise listener-only. Its click opens the example photo viewer.
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears every field that bind set, so the activity stops referencing its views after
     * unbinding. Listeners stay attached to the views themselves. The field-less views need no
     * clearing because no field refers to them.
     */
    @Override
    public void unbind(T target) {
        // The superclass clears its own fields first, mirroring the order in bind.
        super.unbind(target);
        // Fields are nulled in the same order they were bound. A field added to bind must also be
        // added here, or it will keep its view after unbind.
        target.tvExit = null;
        target.viewZero = null;
        target.tvOne = null;
        target.tvRegister = null;
        target.viewOne = null;
        target.viewTwo = null;
        target.tvTwo = null;
        target.tvEmployCard = null;
        target.viewThree = null;
        target.viewFour = null;
        target.tvThree = null;
        target.tvPraticeCard = null;
        target.viewFive = null;
        target.viewSix = null;
        target.tvFour = null;
        target.tvIdCard = null;
        target.llProcess = null;
        target.imgCamera = null;
        target.svCamera = null;
        target.imgIdCardPhoto = null;
        target.tvReCamera = null;
        target.etRealName = null;
        target.etIdCardNum = null;
        target.imgCameraHold = null;
        target.llCameraHold = null;
        target.imgIdCardPhotoHold = null;
        target.tvReCameraHold = null;
        target.rlPhotoHold = null;
        target.llCameraBack = null;
        target.imgIdCardPhotoBack = null;
        target.tvReCameraBack = null;
        target.svIdInfo = null;
        target.tvBtnRegister = null;
        target.rlBottomBtn = null;
        target.tvFlotTitle = null;
        target.imgFloatEgPhoto = null;
        target.tvCamera = null;
        target.tvAlbum = null;
        target.tvCancel = null;
        target.llFloatSelectPhoto = null;
    }
}
