/*
 * Binds the fragment's form views and click handlers from a layout, then clears them again. bind
 * first runs the base binder and then resolves each required view by id into a field of the
 * target, adding a debounced click listener wherever a click handler is needed. Some views get
 * both a field and a listener, and some only a listener. unbind nulls the same fields after the
 * base unbind, so no view references outlive the view hierarchy.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * Binder paired with the fragment; T is bounded to that fragment so the field assignments and
 * handler calls below compile against its package-private members.
 */
public class EmployedInfoMedicalBeautyFragment$$ViewBinder<T extends EmployedInfoMedicalBeautyFragment> extends BaseFragment$$ViewBinder<T> {
    /**
     * Views are looked up in source through finder, so the same code works whether source is an
     * activity, a dialog or a view.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first so the base fragment's own fields are bound before this
        // fragment's fields.
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with an exception when the id is absent from the layout; the
        // quoted text names the field in that error, so the layout must contain every id listed
        // here.
        view = finder.findRequiredView(source, R.id.confirm_care_dialog_btn, "field 'confirmBtn'");
        // castView converts the found view to the declared field type, and the description string
        // is used if that cast fails.
        target.confirmBtn = finder.castView(view, R.id.confirm_care_dialog_btn, "field 'confirmBtn'");
        view = finder.findRequiredView(source, R.id.employed_hospital_tv_selectone, "field 'tv_employed_hospital'");
        target.tv_employed_hospital = finder.castView(view, R.id.employed_hospital_tv_selectone, "field 'tv_employed_hospital'");
        view = finder.findRequiredView(source, R.id.employed_info_tv_uploadpicture, "field 'cuirutishitv'");
        target.cuirutishitv = finder.castView(view, R.id.employed_info_tv_uploadpicture, "field 'cuirutishitv'");
        view = finder.findRequiredView(source, R.id.employed_cb_beauty, "field 'mCbEmployed_beauty'");
        target.mCbEmployed_beauty = finder.castView(view, R.id.employed_cb_beauty, "field 'mCbEmployed_beauty'");
        // This view is needed both as a field and as a click target, which is why the description
        // names the field and the method together.
        view = finder.findRequiredView(source, R.id.employed_tv_protocal, "field 'mTvEmployed_protocal' and method 'checkProtocal'");
        target.mTvEmployed_protocal = finder.castView(view, R.id.employed_tv_protocal, "field 'mTvEmployed_protocal'");
        // The debouncing listener drops repeated taps that arrive before the first has been
        // handled, so checkProtocal is not run twice by a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.checkProtocal();
            }
        });
        view = finder.findRequiredView(source, R.id.employed_tv_care_exp, "field 'employedTvExperience'");
        target.employedTvExperience = finder.castView(view, R.id.employed_tv_care_exp, "field 'employedTvExperience'");
        view = finder.findRequiredView(source, R.id.employed_my_introduction_et, "field 'et_my_introduction'");
        target.et_my_introduction = finder.castView(view, R.id.employed_my_introduction_et, "field 'et_my_introduction'");
        view = finder.findRequiredView(source, R.id.experience_care_Ll, "field 'experiencecareLl'");
        target.experiencecareLl = finder.castView(view, R.id.experience_care_Ll, "field 'experiencecareLl'");
        view = finder.findRequiredView(source, R.id.employed_addpicture_ll, "field 'employedAddpicll'");
        target.employedAddpicll = finder.castView(view, R.id.employed_addpicture_ll, "field 'employedAddpicll'");
        view = finder.findRequiredView(source, R.id.employed_clickAddPic_ll, "field 'employedClickaddpicll'");
        target.employedClickaddpicll = finder.castView(view, R.id.employed_clickAddPic_ll, "field 'employedClickaddpicll'");
        // The default picture tile is both stored in a field, so updateImg can hide it, and made
        // clickable to open the picture-source dialog.
        view = finder.findRequiredView(source, R.id.insert_pic_default, "field 'img_default' and method 'choosePic'");
        target.img_default = finder.castView(view, R.id.insert_pic_default, "field 'img_default'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.choosePic();
            }
        });
        view = finder.findRequiredView(source, R.id.insert_pic_one, "field 'img_one'");
        target.img_one = finder.castView(view, R.id.insert_pic_one, "field 'img_one'");
        view = finder.findRequiredView(source, R.id.insert_pic_two, "field 'img_two'");
        target.img_two = finder.castView(view, R.id.insert_pic_two, "field 'img_two'");
        view = finder.findRequiredView(source, R.id.insert_pic_three, "field 'img_three'");
        target.img_three = finder.castView(view, R.id.insert_pic_three, "field 'img_three'");
        view = finder.findRequiredView(source, R.id.insert_pic_four, "field 'img_four'");
        target.img_four = finder.castView(view, R.id.insert_pic_four, "field 'img_four'");
        view = finder.findRequiredView(source, R.id.insert_pic_fram_one, "field 'fr_one'");
        target.fr_one = finder.castView(view, R.id.insert_pic_fram_one, "field 'fr_one'");
        view = finder.findRequiredView(source, R.id.insert_pic_fram_two, "field 'fr_two'");
        target.fr_two = finder.castView(view, R.id.insert_pic_fram_two, "field 'fr_two'");
        view = finder.findRequiredView(source, R.id.insert_pic_fram_three, "field 'fr_three'");
        target.fr_three = finder.castView(view, R.id.insert_pic_fram_three, "field 'fr_three'");
        view = finder.findRequiredView(source, R.id.insert_pic_fram_four, "field 'fr_four'");
        target.fr_four = finder.castView(view, R.id.insert_pic_fram_four, "field 'fr_four'");
        // The level row is only a click target, so no field is assigned; tapping it opens the
        // institution list.
        view = finder.findRequiredView(source, R.id.employed_level_rl, "method 'selectLevel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.selectLevel();
            }
        });
        // Unlike the other handlers, addPicture receives the clicked view as its argument.
        view = finder.findRequiredView(source, R.id.employed_care_iv_selectpictures, "method 'addPicture'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.addPicture(view);
            }
        });
        // The four delete buttons map to slot indices 0 to 3 through deletePicOne to
        // deletePicFour.
        view = finder.findRequiredView(source, R.id.insert_pic_delete_one, "method 'deletePicOne'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.deletePicOne();
            }
        });
        view = finder.findRequiredView(source, R.id.insert_pic_delete_two, "method 'deletePicTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.deletePicTwo();
            }
        });
        view = finder.findRequiredView(source, R.id.insert_pic_delete_three, "method 'deletePicThree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.deletePicThree();
            }
        });
        view = finder.findRequiredView(source, R.id.insert_pic_delete_four, "method 'deletePicFour'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.deletePicFour();
            }
        });
    }

    /**
     * Releases the view references after the base unbind, so the fragment holds no views once its
     * view is gone.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Each field assigned in bind is nulled here; a new bound field has to be added to both
        // methods.
        target.confirmBtn = null;
        target.tv_employed_hospital = null;
        target.cuirutishitv = null;
        target.mCbEmployed_beauty = null;
        target.mTvEmployed_protocal = null;
        target.employedTvExperience = null;
        target.et_my_introduction = null;
        target.experiencecareLl = null;
        target.employedAddpicll = null;
        target.employedClickaddpicll = null;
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
