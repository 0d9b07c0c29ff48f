/*
 * Binds each view field of ConsultationDetailActivity to its view in the layout by resource id,
 * and clears those fields again on unbind. bind lets the parent binder run first, then for every
 * field looks up the required view in source through the Finder and casts it to the field's
 * declared type; the quoted "field '...'" text only names the field in any failure message. unbind
 * runs the parent's unbind and then sets each field bound here back to null, so the activity no
 * longer holds its views after unbinding.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * The type bound T lets any subclass of ConsultationDetailActivity reuse this binder; the
 * activity's fields have no access modifier, which is what allows the direct assignments on target
 * from this same package.
 */
public class ConsultationDetailActivity$$ViewBinder<T extends ConsultationDetailActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The parent binder runs first and handles whatever BaseActivity itself declares; the
        // lines below touch only the fields of ConsultationDetailActivity.
        super.bind(finder, target, source);
        View view;
        // Each field takes two steps: findRequiredView looks the id up in source and fails with an
        // exception naming the field if the layout lacks it, and castView then casts to the
        // field's type, so a view of the wrong class under that id also fails here at bind time
        // rather than later.
        view = finder.findRequiredView(source, R.id.consultation_reply_rv_replys, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.consultation_reply_rv_replys, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead'");
        target.ivUserHead = finder.castView(view, R.id.iv_user_head, "field 'ivUserHead'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tv_user_sex, "field 'tvUserSex'");
        target.tvUserSex = finder.castView(view, R.id.tv_user_sex, "field 'tvUserSex'");
        view = finder.findRequiredView(source, R.id.tv_user_age, "field 'tvUserAge'");
        target.tvUserAge = finder.castView(view, R.id.tv_user_age, "field 'tvUserAge'");
        view = finder.findRequiredView(source, R.id.tv_patient_type, "field 'tvPatientType'");
        target.tvPatientType = finder.castView(view, R.id.tv_patient_type, "field 'tvPatientType'");
        view = finder.findRequiredView(source, R.id.tv_patient_content, "field 'tvPatientContent'");
        target.tvPatientContent = finder.castView(view, R.id.tv_patient_content, "field 'tvPatientContent'");
        view = finder.findRequiredView(source, R.id.tv_patient_sex, "field 'tvPatientSex'");
        target.tvPatientSex = finder.castView(view, R.id.tv_patient_sex, "field 'tvPatientSex'");
        view = finder.findRequiredView(source, R.id.tv_text_disease, "field 'tvTextDisease'");
        target.tvTextDisease = finder.castView(view, R.id.tv_text_disease, "field 'tvTextDisease'");
        // The field name need not echo the id: item_make_appoint_iv_reward fills
        // itemMakeAppointIvReward, and only the id decides which view is taken.
        view = finder.findRequiredView(source, R.id.item_make_appoint_iv_reward, "field 'itemMakeAppointIvReward'");
        target.itemMakeAppointIvReward = finder.castView(view, R.id.item_make_appoint_iv_reward, "field 'itemMakeAppointIvReward'");
        view = finder.findRequiredView(source, R.id.tv_user_tips, "field 'tvUserTips'");
        target.tvUserTips = finder.castView(view, R.id.tv_user_tips, "field 'tvUserTips'");
        view = finder.findRequiredView(source, R.id.rl_reward, "field 'rlReward'");
        target.rlReward = finder.castView(view, R.id.rl_reward, "field 'rlReward'");
        view = finder.findRequiredView(source, R.id.tv_disease_content, "field 'tvDiseaseContent'");
        target.tvDiseaseContent = finder.castView(view, R.id.tv_disease_content, "field 'tvDiseaseContent'");
        view = finder.findRequiredView(source, R.id.rb_patient_evaluation, "field 'rbPatientEvaluation'");
        target.rbPatientEvaluation = finder.castView(view, R.id.rb_patient_evaluation, "field 'rbPatientEvaluation'");
        view = finder.findRequiredView(source, R.id.tv_user_comment, "field 'tvUserComment'");
        target.tvUserComment = finder.castView(view, R.id.tv_user_comment, "field 'tvUserComment'");
        // The id consultation_evaluation feeds the field ll_evaluation, the evaluation block that
        // the activity shows or hides as a whole.
        view = finder.findRequiredView(source, R.id.consultation_evaluation, "field 'll_evaluation'");
        target.ll_evaluation = finder.castView(view, R.id.consultation_evaluation, "field 'll_evaluation'");
        view = finder.findRequiredView(source, R.id.ll_pictures, "field 'llPictures'");
        target.llPictures = finder.castView(view, R.id.ll_pictures, "field 'llPictures'");
        view = finder.findRequiredView(source, R.id.ll_check_data, "field 'll_check_data'");
        target.ll_check_data = finder.castView(view, R.id.ll_check_data, "field 'll_check_data'");
        view = finder.findRequiredView(source, R.id.tv_patient_age, "field 'tv_patient_age'");
        target.tv_patient_age = finder.castView(view, R.id.tv_patient_age, "field 'tv_patient_age'");
        view = finder.findRequiredView(source, R.id.ll_voice, "field 'll_voice'");
        target.ll_voice = finder.castView(view, R.id.ll_voice, "field 'll_voice'");
        view = finder.findRequiredView(source, R.id.tv_user_chat, "field 'tv_user_chat'");
        target.tv_user_chat = finder.castView(view, R.id.tv_user_chat, "field 'tv_user_chat'");
        view = finder.findRequiredView(source, R.id.ll_publicEvalution, "field 'll_publicEvalution'");
        target.ll_publicEvalution = finder.castView(view, R.id.ll_publicEvalution, "field 'll_publicEvalution'");
        // insert_pic_default fills img_default, which addPictures always hides.
        view = finder.findRequiredView(source, R.id.insert_pic_default, "field 'img_default'");
        target.img_default = finder.castView(view, R.id.insert_pic_default, "field 'img_default'");
        view = finder.findRequiredView(source, R.id.insert_pic_one, "field 'img_one'");
        target.img_one = finder.castView(view, R.id.insert_pic_one, "field 'img_one'");
        view = finder.findRequiredView(source, R.id.insert_pic_two, "field 'img_two'");
        target.img_two = finder.castView(view, R.id.insert_pic_two, "field 'img_two'");
        view = finder.findRequiredView(source, R.id.insert_pic_three, "field 'img_three'");
        target.img_three = finder.castView(view, R.id.insert_pic_three, "field 'img_three'");
        view = finder.findRequiredView(source, R.id.insert_pic_four, "field 'img_four'");
        target.img_four = finder.castView(view, R.id.insert_pic_four, "field 'img_four'");
        // The four delete icons are bound even though the activity only ever hides them, so the
        // layout must still contain all four ids.
        view = finder.findRequiredView(source, R.id.insert_pic_delete_one, "field 'img_delete_one'");
        target.img_delete_one = finder.castView(view, R.id.insert_pic_delete_one, "field 'img_delete_one'");
        view = finder.findRequiredView(source, R.id.insert_pic_delete_two, "field 'img_delete_two'");
        target.img_delete_two = finder.castView(view, R.id.insert_pic_delete_two, "field 'img_delete_two'");
        view = finder.findRequiredView(source, R.id.insert_pic_delete_three, "field 'img_delete_three'");
        target.img_delete_three = finder.castView(view, R.id.insert_pic_delete_three, "field 'img_delete_three'");
        view = finder.findRequiredView(source, R.id.insert_pic_delete_four, "field 'img_delete_four'");
        target.img_delete_four = finder.castView(view, R.id.insert_pic_delete_four, "field 'img_delete_four'");
        // These FrameLayouts wrap the four picture ImageViews; addPictures makes a frame visible
        // only when its picture URL is non-empty.
        view = finder.findRequiredView(source, R.id.insert_pic_fram_one, "field 'img_one_fl'");
        target.img_one_fl = finder.castView(view, R.id.insert_pic_fram_one, "field 'img_one_fl'");
        view = finder.findRequiredView(source, R.id.insert_pic_fram_two, "field 'img_two_fl'");
        target.img_two_fl = finder.castView(view, R.id.insert_pic_fram_two, "field 'img_two_fl'");
        view = finder.findRequiredView(source, R.id.insert_pic_fram_three, "field 'img_three_fl'");
        target.img_three_fl = finder.castView(view, R.id.insert_pic_fram_three, "field 'img_three_fl'");
        view = finder.findRequiredView(source, R.id.insert_pic_fram_four, "field 'img_four_fl'");
        target.img_four_fl = finder.castView(view, R.id.insert_pic_fram_four, "field 'img_four_fl'");
        // The four voice labels and the four duration labels after them are bound one by one,
        // while the activity reaches the clickable rows through ll_voice.getChildAt(i), so both
        // the ids and the child order inside ll_voice have to match.
        view = finder.findRequiredView(source, R.id.voice_1, "field 'voice_1'");
        target.voice_1 = finder.castView(view, R.id.voice_1, "field 'voice_1'");
        view = finder.findRequiredView(source, R.id.voice_2, "field 'voice_2'");
        target.voice_2 = finder.castView(view, R.id.voice_2, "field 'voice_2'");
        view = finder.findRequiredView(source, R.id.voice_3, "field 'voice_3'");
        target.voice_3 = finder.castView(view, R.id.voice_3, "field 'voice_3'");
        view = finder.findRequiredView(source, R.id.voice_4, "field 'voice_4'");
        target.voice_4 = finder.castView(view, R.id.voice_4, "field 'voice_4'");
        view = finder.findRequiredView(source, R.id.voice_1_time, "field 'voice_1_time'");
        target.voice_1_time = finder.castView(view, R.id.voice_1_time, "field 'voice_1_time'");
        view = finder.findRequiredView(source, R.id.voice_2_time, "field 'voice_2_time'");
        target.voice_2_time = finder.castView(view, R.id.voice_2_time, "field 'voice_2_time'");
        view = finder.findRequiredView(source, R.id.voice_3_time, "field 'voice_3_time'");
        target.voice_3_time = finder.castView(view, R.id.voice_3_time, "field 'voice_3_time'");
        view = finder.findRequiredView(source, R.id.voice_4_time, "field 'voice_4_time'");
        target.voice_4_time = finder.castView(view, R.id.voice_4_time, "field 'voice_4_time'");
        // The id tv_time fills tvPublishTime; the order of these lookups does not matter, because
        // each one is independent and all of them are required.
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvPublishTime'");
        target.tvPublishTime = finder.castView(view, R.id.tv_time, "field 'tvPublishTime'");
        view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
        target.tvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
    }

    @Override
    public void unbind(T target) {
        // Parent cleanup runs before this class clears its own fields, mirroring bind.
        super.unbind(target);

        // Only the fields assigned in bind are cleared here; a field added to bind without a
        // matching line here would keep its view referenced after unbind.
        target.mRecyclerView = null;
        target.ivUserHead = null;
        target.tvUserName = null;
        target.tvUserSex = null;
        target.tvUserAge = null;
        target.tvPatientType = null;
        target.tvPatientContent = null;
        target.tvPatientSex = null;
        target.tvTextDisease = null;
        target.itemMakeAppointIvReward = null;
        target.tvUserTips = null;
        target.rlReward = null;
        target.tvDiseaseContent = null;
        target.rbPatientEvaluation = null;
        target.tvUserComment = null;
        target.ll_evaluation = null;
        target.llPictures = null;
        target.ll_check_data = null;
        target.tv_patient_age = null;
        target.ll_voice = null;
        target.tv_user_chat = null;
        target.ll_publicEvalution = null;
        target.img_default = null;
        target.img_one = null;
        target.img_two = null;
        target.img_three = null;
        target.img_four = null;
        target.img_delete_one = null;
        target.img_delete_two = null;
        target.img_delete_three = null;
        target.img_delete_four = null;
        target.img_one_fl = null;
        target.img_two_fl = null;
        target.img_three_fl = null;
        target.img_four_fl = null;
        target.voice_1 = null;
        target.voice_2 = null;
        target.voice_3 = null;
        target.voice_4 = null;
        target.voice_1_time = null;
        target.voice_2_time = null;
        target.voice_3_time = null;
        target.voice_4_time = null;
        target.tvPublishTime = null;
        target.tvOrderNo = null;
    }
}
