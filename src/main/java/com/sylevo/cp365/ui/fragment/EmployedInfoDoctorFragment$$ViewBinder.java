/*
 * Binds the views of EmployedInfoDoctorFragment with Butter Knife, storing each found view in a
 * field of the fragment and attaching click handlers that call the fragment's methods. bind first
 * lets the base fragment's binder bind its own views, then looks up each view by resource id in a
 * fixed order, casts it to its field's type, and for clickable views installs a
 * DebouncingOnClickListener that forwards to the fragment. unbind runs the base unbind and then
 * clears every field this class filled, so calls to it must follow a successful bind on the same
 * target.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * The type parameter lets the same binder serve EmployedInfoDoctorFragment and its subclasses, and
 * extending the base fragment's binder keeps the fields declared there bound through the super
 * calls.
 */
public class EmployedInfoDoctorFragment$$ViewBinder<T extends EmployedInfoDoctorFragment> extends BaseFragment$$ViewBinder<T> {
    /**
     * Each lookup is required, so if any listed id is absent from the inflated layout under
     * source, Butter Knife throws while binding instead of leaving a null field. Views bound
     * before the failing one stay assigned on the target.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Runs before any lookup here so the base fragment's fields are set first; dropping it
        // would leave those fields null.
        super.bind(finder, target, source);
        // One local is reused for every lookup. Each listener captures only target and receives
        // the clicked view as v, so reassigning this local later does not change which handler
        // fires.
        View view;
        // The quoted text is only used in the exception message when the view is missing, naming
        // the field that could not be bound.
        view = finder.findRequiredView(source, R.id.service_setting_ll_department, "field 'serviceSettingLlDepartment'");
        // castView casts to the declared type of the target field, inferred from the assignment; a
        // layout view of another type makes it throw with the same description.
        target.serviceSettingLlDepartment = finder.castView(view, R.id.service_setting_ll_department, "field 'serviceSettingLlDepartment'");
        view = finder.findRequiredView(source, R.id.employed_doctor_scrollview, "field 'mScrollView'");
        target.mScrollView = finder.castView(view,R.id.employed_doctor_scrollview, "field 'mScrollView'");
        view = finder.findRequiredView(source, R.id.employed_docor_tv_hospital, "field 'employedDocorTvHospital'");
        target.employedDocorTvHospital = finder.castView(view, R.id.employed_docor_tv_hospital, "field 'employedDocorTvHospital'");
        view = finder.findRequiredView(source, R.id.employed_addpicture_ll, "field 'employedAddpicll'");
        target.employedAddpicll = finder.castView(view, R.id.employed_addpicture_ll, "field 'employedAddpicll'");
        view = finder.findRequiredView(source, R.id.employed_docor_tv_department, "field 'employedDocorTvDepartment'");
        target.employedDocorTvDepartment = finder.castView(view, R.id.employed_docor_tv_department, "field 'employedDocorTvDepartment'");
        view = finder.findRequiredView(source, R.id.employed_docor_tv_symptom, "field 'employedDocorTvSymptom'");
        target.employedDocorTvSymptom = finder.castView(view, R.id.employed_docor_tv_symptom, "field 'employedDocorTvSymptom'");
        // The two checked views and the three select text views are plain field bindings; any
        // checked-state or selection logic is left to the fragment.
        view = finder.findRequiredView(source, R.id.employed_doctor_checkedone, "field 'employedDoctorCheckedone'");
        target.employedDoctorCheckedone = finder.castView(view, R.id.employed_doctor_checkedone, "field 'employedDoctorCheckedone'");
        view = finder.findRequiredView(source, R.id.employed_doctor_checkedtwo, "field 'employedDoctorCheckedtwo'");
        target.employedDoctorCheckedtwo = finder.castView(view, R.id.employed_doctor_checkedtwo, "field 'employedDoctorCheckedtwo'");
        view = finder.findRequiredView(source, R.id.employed_doctor_tv_selectone, "field 'employedDoctorTvSelectone'");
        target.employedDoctorTvSelectone = finder.castView(view, R.id.employed_doctor_tv_selectone, "field 'employedDoctorTvSelectone'");
        view = finder.findRequiredView(source, R.id.employed_doctor_tv_selecttwo, "field 'employedDoctorTvSelecttwo'");
        target.employedDoctorTvSelecttwo = finder.castView(view, R.id.employed_doctor_tv_selecttwo, "field 'employedDoctorTvSelecttwo'");
        view = finder.findRequiredView(source, R.id.employed_doctor_tv_selectthree, "field 'employedDoctorTvSelectthree'");
        target.employedDoctorTvSelectthree = finder.castView(view, R.id.employed_doctor_tv_selectthree, "field 'employedDoctorTvSelectthree'");
        // The description mentions both the field and addPicture because this one view is stored
        // and also given a click handler below.
        view = finder.findRequiredView(source, R.id.employed_doctor_iv_selectpictures, "field 'employedDoctorIvSelectpictures' and method 'addPicture'");
        target.employedDoctorIvSelectpictures = finder.castView(view, R.id.employed_doctor_iv_selectpictures, "field 'employedDoctorIvSelectpictures'");
        // The debouncing listener filters rapid repeated taps so that a burst of clicks does not
        // run addPicture several times over.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addPicture(v);
            }
        });
        // The hospital, department and symptom rows follow the same pattern: store the row, then
        // forward its clicks, with the clicked view, to a select method of the same name.
        view = finder.findRequiredView(source, R.id.employed_doctor_rl_hospital, "field 'employedDoctorRlHospital' and method 'selectHospital'");
        target.employedDoctorRlHospital = finder.castView(view, R.id.employed_doctor_rl_hospital, "field 'employedDoctorRlHospital'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectHospital(v);
            }
        });
        view = finder.findRequiredView(source, R.id.employed_doctor_rl_department, "field 'employedDoctorRlDepartment' and method 'selectDepartment'");
        target.employedDoctorRlDepartment = finder.castView(view, R.id.employed_doctor_rl_department, "field 'employedDoctorRlDepartment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectDepartment(v);
            }
        });
        view = finder.findRequiredView(source, R.id.employed_doctor_rl_symptom, "field 'employedDoctorRlSymptom' and method 'selectSymptom'");
        target.employedDoctorRlSymptom = finder.castView(view, R.id.employed_doctor_rl_symptom, "field 'employedDoctorRlSymptom'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectSymptom(v);
            }
        });
        // The education and result containers and their edit texts are bound as fields only; the
        // rows that open them are bound further down as method-only bindings.
        view = finder.findRequiredView(source, R.id.employed_doctor_ll_edu, "field 'employedDoctorLlEdu'");
        target.employedDoctorLlEdu = finder.castView(view, R.id.employed_doctor_ll_edu, "field 'employedDoctorLlEdu'");
        view = finder.findRequiredView(source, R.id.employed_doctor_ll_res, "field 'employedDoctorLlRes'");
        target.employedDoctorLlRes = finder.castView(view, R.id.employed_doctor_ll_res, "field 'employedDoctorLlRes'");
        view = finder.findRequiredView(source, R.id.employed_doctor_et_goodat, "field 'employedDoctorEtGoodat'");
        target.employedDoctorEtGoodat = finder.castView(view, R.id.employed_doctor_et_goodat, "field 'employedDoctorEtGoodat'");
        view = finder.findRequiredView(source, R.id.employed_doctor_et_edu, "field 'employedDoctorEtEdu'");
        target.employedDoctorEtEdu = finder.castView(view, R.id.employed_doctor_et_edu, "field 'employedDoctorEtEdu'");
        view = finder.findRequiredView(source, R.id.employed_info_tv_searchresult, "field 'employedInfoTvSearchresult'");
        target.employedInfoTvSearchresult = finder.castView(view, R.id.employed_info_tv_searchresult, "field 'employedInfoTvSearchresult'");
        view = finder.findRequiredView(source, R.id.employed_doctor_et_res, "field 'employedDoctorEtRes'");
        target.employedDoctorEtRes = finder.castView(view, R.id.employed_doctor_et_res, "field 'employedDoctorEtRes'");
        // employed_doctor_tv_work_time and employed_docor_tv_work_time are distinct ids, each
        // required and each stored in its own field, so both must exist in the layout.
        view = finder.findRequiredView(source, R.id.employed_doctor_tv_work_time, "field 'employedDoctorTVWorktime'");
        target.employedDoctorTVWorktime = finder.castView(view, R.id.employed_doctor_tv_work_time, "field 'employedDoctorTVWorktime'");
        view = finder.findRequiredView(source, R.id.employed_docor_tv_work_time, "field 'employedDocorTVWorktime'");
        target.employedDocorTVWorktime = finder.castView(view, R.id.employed_docor_tv_work_time, "field 'employedDocorTVWorktime'");
        view = finder.findRequiredView(source, R.id.employed_doctor_rl_work_time, "field 'employedDoctorRlWorktime' and method 'selectWorktime'");
        target.employedDoctorRlWorktime = finder.castView(view, R.id.employed_doctor_rl_work_time, "field 'employedDoctorRlWorktime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectWorktime(v);
            }
        });
        // The level ids come in the same doctor/docor pair as the work-time ids, followed by the
        // row whose clicks go to selectLevel.
        view = finder.findRequiredView(source, R.id.employed_doctor_tv_level, "field 'employedDoctorTVLevel'");
        target.employedDoctorTVLevel = finder.castView(view, R.id.employed_doctor_tv_level, "field 'employedDoctorTVLevel'");
        view = finder.findRequiredView(source, R.id.employed_docor_tv_level, "field 'employedDocorTVLevel'");
        target.employedDocorTVLevel = finder.castView(view, R.id.employed_docor_tv_level, "field 'employedDocorTVLevel'");
        view = finder.findRequiredView(source, R.id.employed_doctor_rl_level, "field 'employedDoctorRlLevel' and method 'selectLevel'");
        target.employedDoctorRlLevel = finder.castView(view, R.id.employed_doctor_rl_level, "field 'employedDoctorRlLevel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectLevel(v);
            }
        });
        // From here the picture area is bound: a container, a default image that opens the picker,
        // four image slots and four frames around them.
        view = finder.findRequiredView(source, R.id.employed_clickAddPic_ll, "field 'employedClickaddpicll'");
        target.employedClickaddpicll = finder.castView(view, R.id.employed_clickAddPic_ll, "field 'employedClickaddpicll'");
        // img_default is the only picture view with a handler attached here; its clicks call
        // choosePic with no argument, so the clicked view is not passed on.
        view = finder.findRequiredView(source, R.id.insert_pic_default, "field 'img_default' and method 'choosePic'");
        target.img_default = finder.castView(view, R.id.insert_pic_default, "field 'img_default'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.choosePic();
            }
        });
        // The four image slots and four frames are bound as fields only; slot one pairs with frame
        // one and delete button one, and so on up to four.
        view = finder.findRequiredView(source, R.id.insert_pic_one, "field 'img_one'");
        target.img_one = finder.castView(view, R.id.insert_pic_one, "field 'img_one'");
        view = finder.findRequiredView(source, R.id.insert_pic_two, "field 'img_two'");
        target.img_two = finder.castView(view, R.id.insert_pic_two, "field 'img_two'");
        view = finder.findRequiredView(source, R.id.insert_pic_three, "field 'img_three'");
        target.img_three = finder.castView(view, R.id.insert_pic_three, "field 'img_three'");
        view = finder.findRequiredView(source, R.id.insert_pic_four, "field 'img_four'");
        target.img_four = finder.castView(view, R.id.insert_pic_four, "field 'img_four'");
        // The frames come after the images, and each is a separate required id, so removing a
        // frame from the layout fails the bind even if its image is present.
        view = finder.findRequiredView(source, R.id.insert_pic_fram_one, "field 'fr_one'");
        target.fr_one = finder.castView(view, R.id.insert_pic_fram_one, "field 'fr_one'");
        view = finder.findRequiredView(source, R.id.insert_pic_fram_two, "field 'fr_two'");
        target.fr_two = finder.castView(view, R.id.insert_pic_fram_two, "field 'fr_two'");
        view = finder.findRequiredView(source, R.id.insert_pic_fram_three, "field 'fr_three'");
        target.fr_three = finder.castView(view, R.id.insert_pic_fram_three, "field 'fr_three'");
        view = finder.findRequiredView(source, R.id.insert_pic_fram_four, "field 'fr_four'");
        target.fr_four = finder.castView(view, R.id.insert_pic_fram_four, "field 'fr_four'");
        // Method-only binding: the view is found and given a listener but stored in no field,
        // which is why unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.employed_doctor_rl_education, "method 'eduContent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.eduContent(v);
            }
        });
        // The result row works like the education row, forwarding its clicked view to resContent.
        view = finder.findRequiredView(source, R.id.employed_doctor_rl_result, "method 'resContent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.resContent(v);
            }
        });
        // The four delete buttons are also method-only bindings, each tied to its own
        // argument-free method.
        view = finder.findRequiredView(source, R.id.insert_pic_delete_one, "method 'deletePicOne'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // deletePicOne receives no view, so the fragment must know which slot to clear
                // from the method alone.
                target.deletePicOne();
            }
        });
        view = finder.findRequiredView(source, R.id.insert_pic_delete_two, "method 'deletePicTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.deletePicTwo();
            }
        });
        view = finder.findRequiredView(source, R.id.insert_pic_delete_three, "method 'deletePicThree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.deletePicThree();
            }
        });
        view = finder.findRequiredView(source, R.id.insert_pic_delete_four, "method 'deletePicFour'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.deletePicFour();
            }
        });
    }

    /**
     * Clears the references stored in bind so the target no longer holds the views; listeners set
     * on the views are not removed here.
     */
    @Override
    public void unbind(T target) {
        // Lets the base binder clear its own fields as well; skipping it would leave the base
        // fragment's view references in place.
        super.unbind(target);
        // Fields are cleared in the same order in which bind assigned them, which makes it easier
        // to check that every stored field has a matching null.
        target.serviceSettingLlDepartment = null;
        target.mScrollView=null;
        target.employedDocorTvHospital = null;
        target.employedAddpicll = null;
        target.employedDocorTvDepartment = null;
        target.employedDocorTvSymptom = null;
        target.employedDoctorCheckedone = null;
        target.employedDoctorCheckedtwo = null;
        target.employedDoctorTvSelectone = null;
        target.employedDoctorTvSelecttwo = null;
        target.employedDoctorTvSelectthree = null;
        target.employedDoctorIvSelectpictures = null;
        target.employedDoctorRlHospital = null;
        target.employedDoctorRlDepartment = null;
        target.employedDoctorRlSymptom = null;
        target.employedDoctorLlEdu = null;
        target.employedDoctorLlRes = null;
        target.employedDoctorEtGoodat = null;
        target.employedDoctorEtEdu = null;
        target.employedInfoTvSearchresult = null;
        target.employedDoctorEtRes = null;
        target.employedDoctorTVWorktime = null;
        target.employedDocorTVWorktime = null;
        target.employedDoctorRlWorktime = null;
        target.employedDoctorTVLevel = null;
        target.employedDocorTVLevel = null;
        target.employedDoctorRlLevel = null;
        target.employedClickaddpicll = null;
        // img_default is cleared like the other fields, though its click listener stays on the
        // view and still refers to the target.
        target.img_default = null;
        target.img_one = null;
        target.img_two = null;
        target.img_three = null;
        target.img_four = null;
        // The four frame fields are cleared last, matching their place at the end of the field
        // bindings.
        target.fr_one = null;
        target.fr_two = null;
        target.fr_three = null;
        target.fr_four = null;
    }
}
