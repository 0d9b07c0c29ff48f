/*
 * Wires the views of EmployInfoActivity's layout into the activity's fields and routes their
 * clicks back to the activity, then clears those fields on unbind. bind lets the BaseActivity
 * binder run first. It then looks up each view by id in source through the Finder, casts it to the
 * field's type, and attaches a DebouncingOnClickListener to each clickable one. Every listener but
 * one forwards the clicked view to target.onClick(View), which switches on the view id; the
 * emergency contact row calls the no-argument onClick() instead. unbind calls the parent first and
 * then nulls all 19 fields that bind assigned.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * Generic over T so the same binding serves any subclass of EmployInfoActivity; both bind and
 * unbind delegate to the parent binder before touching this activity's own fields.
 */
public class EmployInfoActivity$$ViewBinder<T extends EmployInfoActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent binding runs before any of this activity's views are looked up, and unbind
        // keeps the same order.
        super.bind(finder, target, source);
        // One variable is reused for every lookup, so each setOnClickListener below must come
        // right after its own lookup and before the next reassignment, or it would land on the
        // wrong view.
        View view;
        // findRequiredView fails when the id is not found in source, and the quoted text names the
        // field in that failure, so a layout lacking any of these ids stops binding here.
        view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
        // castView casts to the field's declared type, Toolbar here; a view of another type in the
        // layout fails at binding time instead of at first use.
        target.toolbarActionbar = finder.castView(view, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
        view = finder.findRequiredView(source, R.id.view_one, "field 'viewOne'");
        // viewOne, viewTwo and viewThree are plain View fields, so they are stored without a cast.
        target.viewOne = view;
        view = finder.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
        target.viewTwo = view;
        view = finder.findRequiredView(source, R.id.view_three, "field 'viewThree'");
        target.viewThree = view;
        view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
        target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
        view = finder.findRequiredView(source, R.id.tv_employ_card, "field 'tvEmployCard'");
        target.tvEmployCard = finder.castView(view, R.id.tv_employ_card, "field 'tvEmployCard'");
        view = finder.findRequiredView(source, R.id.tv_department, "field 'tvDepartment'");
        target.tvDepartment = finder.castView(view, R.id.tv_department, "field 'tvDepartment'");
        // The description names both the field and the method because this view is stored in
        // llDepartment and also gets a click listener below.
        view = finder.findRequiredView(source, R.id.ll_department, "field 'llDepartment' and method 'onClick'");
        target.llDepartment = finder.castView(view, R.id.ll_department, "field 'llDepartment'");
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // dispatched, so a quick double tap does not open the department chooser twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view; the activity's onClick switches on its id, which lets
                // all these listeners share one target method.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_profession, "field 'tvProfession'");
        target.tvProfession = finder.castView(view, R.id.tv_profession, "field 'tvProfession'");
        view = finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'");
        target.tvJob = finder.castView(view, R.id.tv_job, "field 'tvJob'");
        view = finder.findRequiredView(source, R.id.ll_profession, "field 'llProfession' and method 'onClick'");
        target.llProfession = finder.castView(view, R.id.ll_profession, "field 'llProfession'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_profile, "field 'etProfile'");
        target.etProfile = finder.castView(view, R.id.et_profile, "field 'etProfile'");
        view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_auth_state_detail, "field 'tvAuthStateDetail'");
        target.tvAuthStateDetail = finder.castView(view, R.id.tv_auth_state_detail, "field 'tvAuthStateDetail'");
        view = finder.findRequiredView(source, R.id.tv_serice_phone, "field 'tvSericePhone' and method 'onClick'");
        target.tvSericePhone = finder.castView(view, R.id.tv_serice_phone, "field 'tvSericePhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_auth_state, "field 'rlAuthState'");
        target.rlAuthState = finder.castView(view, R.id.rl_auth_state, "field 'rlAuthState'");
        view = finder.findRequiredView(source, R.id.tv_hospital, "field 'tvHospital'");
        target.tvHospital = finder.castView(view, R.id.tv_hospital, "field 'tvHospital'");
        view = finder.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onClick'");
        target.tvExit = finder.castView(view, R.id.tv_exit, "field 'tvExit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only the text view is kept as a field; the emergency_rl row around it gets a listener
        // below but no field.
        view = finder.findRequiredView(source, R.id.emergency_tv, "field 'emergencyTv'");
        target.emergencyTv = finder.castView(view, R.id.emergency_tv, "field 'emergencyTv'");
        ((View) finder.findRequiredView(source, R.id.tv_logout, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_state, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_hospital, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_job, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.emergency_rl, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The one listener that calls the no-argument onClick(), which opens the emergency
                // contact picker instead of switching on a view id.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Nulling the fields drops the activity's references to its views; the ten click listeners
        // set in bind are not removed here and still hold target.
        target.toolbarActionbar = null;
        target.viewOne = null;
        target.viewTwo = null;
        target.viewThree = null;
        target.tvTwo = null;
        target.tvEmployCard = null;
        target.tvDepartment = null;
        target.llDepartment = null;
        target.tvProfession = null;
        target.tvJob = null;
        target.llProfession = null;
        target.etProfile = null;
        target.tvNext = null;
        target.tvAuthStateDetail = null;
        target.tvSericePhone = null;
        target.rlAuthState = null;
        target.tvHospital = null;
        target.tvExit = null;
        target.emergencyTv = null;
    }
}
