/*
 * ButterKnife binder that wires the withdrawal-progress screen's views into
 * ReflectProgressActivity fields and routes two clicks to its methods. bind calls super.bind first
 * so the base class's views are bound, then looks up each view by id and casts it to its field
 * type. unbind nulls the same fields after super.unbind, so the activity no longer holds the
 * views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class ReflectProgressActivity$$ViewBinder<T extends ReflectProgressActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * findRequiredView throws when an id is missing from the layout, so every view below must
     * exist; the quoted text names the field, and the method where one is bound, in that error.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.bank_reflect, "field 'bank_reflect'");
        target.bank_reflect = finder.castView(view, R.id.bank_reflect, "field 'bank_reflect'");
        view = finder.findRequiredView(source, R.id.number_reflect, "field 'number_reflect'");
        target.number_reflect = finder.castView(view, R.id.number_reflect, "field 'number_reflect'");
        view = finder.findRequiredView(source, R.id.status_reflect, "field 'status_reflect'");
        target.status_reflect = finder.castView(view, R.id.status_reflect, "field 'status_reflect'");
        view = finder.findRequiredView(source, R.id.reflect_to_bank_card, "field 'reflect_to_bank_card'");
        target.reflect_to_bank_card = finder.castView(view, R.id.reflect_to_bank_card, "field 'reflect_to_bank_card'");
        view = finder.findRequiredView(source, R.id.reflect_creat_time, "field 'reflect_creat_time'");
        target.reflect_creat_time = finder.castView(view, R.id.reflect_creat_time, "field 'reflect_creat_time'");
        view = finder.findRequiredView(source, R.id.bank_image_reflect, "field 'bank_image_reflect'");
        target.bank_image_reflect = finder.castView(view, R.id.bank_image_reflect, "field 'bank_image_reflect'");
        // This view is both stored in a field and given a click handler, so the lookup message
        // names both.
        view = finder.findRequiredView(source, R.id.reflect_fail_reason, "field 'reflect_fail_reason' and method 'ShowResonFailDialog'");
        target.reflect_fail_reason = finder.castView(view, R.id.reflect_fail_reason, "field 'reflect_fail_reason'");
        // DebouncingOnClickListener ignores further clicks until the first has been handled, so a
        // quick double tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.ShowResonFailDialog();
            }
        });
        view = finder.findRequiredView(source, R.id.recycleViewReflect, "field 'recycleViewReflect'");
        target.recycleViewReflect = finder.castView(view, R.id.recycleViewReflect, "field 'recycleViewReflect'");
        view = finder.findRequiredView(source, R.id.reflect_modify_bank, "field 'reflect_modify_bank' and method 'modifyBank'");
        target.reflect_modify_bank = finder.castView(view, R.id.reflect_modify_bank, "field 'reflect_modify_bank'");
        // Tapping the change-card row calls modifyBank, which needs the order data stored by a
        // successful progress response.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.modifyBank();
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Each field assigned in bind is cleared here, including the two with click handlers.
        target.bank_reflect = null;
        target.number_reflect = null;
        target.status_reflect = null;
        target.reflect_to_bank_card = null;
        target.reflect_creat_time = null;
        target.bank_image_reflect = null;
        target.reflect_fail_reason = null;
        target.recycleViewReflect = null;
        target.reflect_modify_bank = null;
    }
}
