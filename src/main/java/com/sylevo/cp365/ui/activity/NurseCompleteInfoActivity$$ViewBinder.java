/*
 * Wires the nurse profile-completion screen to its layout: bind looks up each listed view by
 * resource id, stores it in a field of the activity and attaches debounced click listeners that
 * forward to the activity's handlers, while unbind clears those fields again. The base activity's
 * binder runs first in both directions, so inherited fields are handled before this screen's.
 * Every lookup is required, so a layout missing any listed id fails during binding. Binding runs
 * top to bottom, and a failure part-way leaves the fields bound so far set and the later ones
 * unassigned.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.CircleImageView;

/**
 * The type parameter lets this binder serve NurseCompleteInfoActivity or any subclass of it, since
 * every assignment goes through target and the fields keep their declared types.
 */
public class NurseCompleteInfoActivity$$ViewBinder<T extends NurseCompleteInfoActivity>
        extends BaseActivity$$ViewBinder<T> {
    public NurseCompleteInfoActivity$$ViewBinder() {
    }

    /**
     * source is the object the finder searches for views; target is final because each anonymous
     * listener below captures it and calls back into it on click.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView throws instead of returning null when the id is absent, and the quoted
        // description names both the field and the handler so the error message points at what
        // depends on this view; the same view object then serves as the stored field and the click
        // target.
        View view = (View) finder.findRequiredView(source, R.id.rl_personal_info_completed, "field 'rlPersonalInfoCompleted' and method 'goCompletePersonalInfo'");
        target.rlPersonalInfoCompleted = (RelativeLayout) finder.castView(view, R.id.rl_personal_info_completed, "field 'rlPersonalInfoCompleted'");
        // DebouncingOnClickListener drops a click that arrives before its shared re-enable has run
        // on the main thread, so a fast double tap calls goCompletePersonalInfo once rather than
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.goCompletePersonalInfo();
            }
        });
        // Same field-plus-handler pattern for the head-picture row: a tap calls showDialog, and
        // because the debounce flag is shared by all such listeners, a tap on any other bound view
        // inside that window is ignored too.
        view = (View) finder.findRequiredView(source, R.id.rl_personal_head_pic, "field 'rlPersonalHeadPic' and method 'showDialog'");
        target.rlPersonalHeadPic = (RelativeLayout) finder.castView(view, R.id.rl_personal_head_pic, "field 'rlPersonalHeadPic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.showDialog();
            }
        });
        // From here to employedDoctorTip the views are only stored, with no listener; if the
        // layout declares a different widget class for an id, the cast to the field's type fails
        // during bind.
        target.ciPersonalImg = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.ci_personal_img, "field \'ciPersonalImg\'"), R.id.ci_personal_img, "field \'ciPersonalImg\'");
        // Each section binds a pair, a RelativeLayout named *_completed_rl and a TextView named
        // *_not_completed, for personal_info, zhiye_info, seivices_setting, skill_service and
        // personal_introduce in that order.
        target.personal_info_completed_rl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.personal_info_completed_rl, "field \'personal_info_completed_rl\'"), R.id.personal_info_completed_rl, "field \'personal_info_completed_rl\'");
        target.personal_info_not_completed = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.personal_info_not_completed, "field \'personal_info_not_completed\'"), R.id.personal_info_not_completed, "field \'personal_info_not_completed\'");
        target.zhiye_info_completed_rl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.zhiye_info_completed_rl, "field \'zhiye_info_completed_rl\'"), R.id.zhiye_info_completed_rl, "field \'zhiye_info_completed_rl\'");
        target.zhiye_info_not_completed = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.zhiye_info_not_completed, "field \'zhiye_info_not_completed\'"), R.id.zhiye_info_not_completed, "field \'zhiye_info_not_completed\'");
        target.seivices_setting_completed_rl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.seivices_setting_completed_rl, "field \'seivices_setting_completed_rl\'"), R.id.seivices_setting_completed_rl, "field \'seivices_setting_completed_rl\'");
        target.seivices_setting_not_completed = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.seivices_setting_not_completed, "field \'seivices_setting_not_completed\'"), R.id.seivices_setting_not_completed, "field \'seivices_setting_not_completed\'");
        target.skill_service_completed_rl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.skill_service_completed_rl, "field \'skill_service_completed_rl\'"), R.id.skill_service_completed_rl, "field \'skill_service_completed_rl\'");
        target.skill_service_not_completed = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.skill_service_not_completed, "field \'skill_service_not_completed\'"), R.id.skill_service_not_completed, "field \'skill_service_not_completed\'");
        target.personal_introduce_completed_rl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.personal_introduce_completed_rl, "field \'personal_introduce_completed_rl\'"), R.id.personal_introduce_completed_rl, "field \'personal_introduce_completed_rl\'");
        target.personal_introduce_not_completed = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.personal_introduce_not_completed, "field \'personal_introduce_not_completed\'"), R.id.personal_introduce_not_completed, "field \'personal_introduce_not_completed\'");
        // ll_can_add and ll_certificate_show are LinearLayouts, and the four ImageViews after
        // them, certificate_one through certificate_four with the second spelled certificate_tow,
        // are plain fields.
        target.ll_can_add = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_can_add, "field \'ll_can_add\'"), R.id.ll_can_add, "field \'ll_can_add\'");
        target.ll_certificate_show = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_certificate_show, "field \'ll_certificate_show\'"), R.id.ll_certificate_show, "field \'ll_certificate_show\'");
        target.certificate_one = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.certificate_one, "field \'certificate_one\'"), R.id.certificate_one, "field \'certificate_one\'");
        target.certificate_tow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.certificate_tow, "field \'certificate_tow\'"), R.id.certificate_tow, "field \'certificate_tow\'");
        target.certificate_three = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.certificate_three, "field \'certificate_three\'"), R.id.certificate_three, "field \'certificate_three\'");
        target.certificate_four = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.certificate_four, "field \'certificate_four\'"), R.id.certificate_four, "field \'certificate_four\'");
        // These field names differ from their ids: nurseCertificationTv maps to
        // nurse_certification_not_completed and nurseCertificationIv to
        // iv_nurse_certification_not_completed_status, so searching the layout for the field name
        // will not find them.
        target.nurseCertificationTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nurse_certification_not_completed, "field \'nurseCertificationTv\'"), R.id.nurse_certification_not_completed, "field \'nurseCertificationTv\'");
        target.nurseCertificationIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_nurse_certification_not_completed_status, "field \'nurseCertificationIv\'"), R.id.iv_nurse_certification_not_completed_status, "field \'nurseCertificationIv\'");
        target.tvRole = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_role, "field \'tvRole\'"), R.id.tv_role, "field \'tvRole\'");
        target.employedDoctorTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.employed_doctor_tip, "field \'employedDoctorTip\'"), R.id.employed_doctor_tip, "field \'employedDoctorTip\'");
        // rlZhiyeInfoCompleted, id rl_zhiye_info_completed, is a separate view from
        // zhiye_info_completed_rl bound above; only this one gets a click listener, which calls
        // goCompleteZhiyeInfo.
        view = (View) finder.findRequiredView(source, R.id.rl_zhiye_info_completed, "field \'rlZhiyeInfoCompleted\' and method \'goCompleteZhiyeInfo\'");
        target.rlZhiyeInfoCompleted = (RelativeLayout) finder.castView(view, R.id.rl_zhiye_info_completed, "field \'rlZhiyeInfoCompleted\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.goCompleteZhiyeInfo();
            }
        });
        // The services row follows the same split: rl_seivices_setting_completed takes the click,
        // while seivices_setting_completed_rl bound earlier has no listener.
        view = (View) finder.findRequiredView(source, R.id.rl_seivices_setting_completed, "field \'rlSeivicesSettingCompleted\' and method \'goCompleteSeivicesSetting\'");
        target.rlSeivicesSettingCompleted = (RelativeLayout) finder.castView(view, R.id.rl_seivices_setting_completed, "field \'rlSeivicesSettingCompleted\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.goCompleteSeivicesSetting();
            }
        });
        // tvCertefication, certefication_add_rl and nurse_clickAddPic_ll are stored without
        // listeners; the tappable icon certefication_add_iv is bound further down with a listener
        // and no field.
        target.tvCertefication = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_certefication, "field \'tvCertefication\'"), R.id.tv_certefication, "field \'tvCertefication\'");
        target.certefication_add_rl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.certefication_add_rl, "field \'certefication_add_rl\'"), R.id.certefication_add_rl, "field \'certefication_add_rl\'");
        target.nurse_clickAddPic_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.nurse_clickAddPic_ll, "field \'nurse_clickAddPic_ll\'"), R.id.nurse_clickAddPic_ll, "field \'nurse_clickAddPic_ll\'");
        // Field img_default is bound to id insert_pic_default and a tap on it calls choosePic; the
        // numbered slots that follow use ids insert_pic_one to insert_pic_four.
        view = (View) finder.findRequiredView(source, R.id.insert_pic_default, "field \'img_default\' and method \'choosePic\'");
        target.img_default = (ImageView) finder.castView(view, R.id.insert_pic_default, "field \'img_default\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.choosePic();
            }
        });
        // img_one to img_four hold the slot images and fr_one to fr_four the FrameLayouts with
        // matching numbers, ids insert_pic_fram_one to insert_pic_fram_four; slot n's image, frame
        // and delete button share the same number word.
        target.img_one = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.insert_pic_one, "field \'img_one\'"), R.id.insert_pic_one, "field \'img_one\'");
        target.img_two = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.insert_pic_two, "field \'img_two\'"), R.id.insert_pic_two, "field \'img_two\'");
        target.img_three = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.insert_pic_three, "field \'img_three\'"), R.id.insert_pic_three, "field \'img_three\'");
        target.img_four = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.insert_pic_four, "field \'img_four\'"), R.id.insert_pic_four, "field \'img_four\'");
        target.fr_one = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.insert_pic_fram_one, "field \'fr_one\'"), R.id.insert_pic_fram_one, "field \'fr_one\'");
        target.fr_two = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.insert_pic_fram_two, "field \'fr_two\'"), R.id.insert_pic_fram_two, "field \'fr_two\'");
        target.fr_three = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.insert_pic_fram_three, "field \'fr_three\'"), R.id.insert_pic_fram_three, "field \'fr_three\'");
        target.fr_four = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.insert_pic_fram_four, "field \'fr_four\'"), R.id.insert_pic_fram_four, "field \'fr_four\'");
        ((View) finder.findRequiredView(source, R.id.rl_skill_service_completed, "method \'goCompleteSkillService\'")).setOnClickListener(new DebouncingOnClickListener() {
            // From here to the end of bind, views get only a listener and no field, so unbind has
            // nothing to clear for them; the skill_service and personal_introduce rows forward to
            // their goComplete handlers.
            public void doClick(View v) {
                target.goCompleteSkillService();
            }
        });

        ((View) finder.findRequiredView(source, R.id.rl_personal_introduce_completed, "method \'goCompletePersonalIntroduce\'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.goCompletePersonalIntroduce();
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_nurse_certification_completed, "method \'goCompleteNurseCertification\'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.goCompleteNurseCertification();
            }
        });
        ((View) finder.findRequiredView(source, R.id.completeInfo_btn_nextstep, "method \'uploadAllInfo\'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                // Unlike the other handlers, uploadAllInfo and addPicture receive the clicked
                // view, so doClick passes v straight through.
                target.uploadAllInfo(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.certefication_add_iv, "method \'addPicture\'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.addPicture(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.insert_pic_delete_one, "method \'deletePicOne\'")).setOnClickListener(new DebouncingOnClickListener() {
            // Each delete button calls a handler fixed to its slot number; deletePicOne to
            // deletePicFour take no arguments, so the slot is chosen by which listener fires, not
            // by the view.
            public void doClick(View v) {
                target.deletePicOne();
            }
        });
        ((View) finder.findRequiredView(source, R.id.insert_pic_delete_two, "method \'deletePicTwo\'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.deletePicTwo();
            }
        });
        ((View) finder.findRequiredView(source, R.id.insert_pic_delete_three, "method \'deletePicThree\'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.deletePicThree();
            }
        });
        ((View) finder.findRequiredView(source, R.id.insert_pic_delete_four, "method \'deletePicFour\'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.deletePicFour();
            }
        });
    }

    /**
     * Drops every field reference bind assigned, after the base binder clears its own; listeners
     * attached in bind stay on their views.
     */
    public void unbind(T target) {
        super.unbind(target);
        target.rlPersonalInfoCompleted = null;
        target.rlPersonalHeadPic = null;
        target.ciPersonalImg = null;
        target.personal_info_completed_rl = null;
        target.personal_info_not_completed = null;
        target.zhiye_info_completed_rl = null;
        target.zhiye_info_not_completed = null;
        target.seivices_setting_completed_rl = null;
        target.seivices_setting_not_completed = null;
        target.skill_service_completed_rl = null;
        target.skill_service_not_completed = null;
        target.personal_introduce_completed_rl = null;
        target.personal_introduce_not_completed = null;
        target.ll_can_add = null;
        target.ll_certificate_show = null;
        target.certificate_one = null;
        target.certificate_tow = null;
        target.certificate_three = null;
        target.certificate_four = null;
        target.nurseCertificationTv = null;
        target.nurseCertificationIv = null;
        target.tvRole = null;
        target.employedDoctorTip = null;
        target.rlZhiyeInfoCompleted = null;
        target.rlSeivicesSettingCompleted = null;
        target.tvCertefication = null;
        target.certefication_add_rl = null;
        target.nurse_clickAddPic_ll = null;
        target.img_default = null;
        target.img_one = null;
        target.img_two = null;
        target.img_three = null;
        target.img_four = null;
        target.fr_one = null;
        target.fr_two = null;
        target.fr_three = null;
        target.fr_four = null;
    }
}
