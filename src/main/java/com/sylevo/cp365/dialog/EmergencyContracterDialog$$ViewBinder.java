/*
 * ButterKnife binder for EmergencyContracterDialog: bind finds the name and phone fields and the
 * confirm button, and sends the button's clicks to the dialog's no-argument onClick. unbind nulls
 * all three fields.
 */
package com.sylevo.cp365.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class EmergencyContracterDialog$$ViewBinder<T extends EmergencyContracterDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.emergency_name, "field 'emergencyName'");
        target.emergencyName = (EditText) finder.castView(view, R.id.emergency_name, "field 'emergencyName'");
        view = (View) finder.findRequiredView(source, R.id.emergency_phone, "field 'emergencyPhone'");
        target.emergencyPhone = (EditText) finder.castView(view, R.id.emergency_phone, "field 'emergencyPhone'");
        // The description mentions both the field and the method, so a missing btn_confirm is
        // reported with both.
        view = (View) finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = (Button) finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is not passed on, because the dialog's handler takes no
                // arguments.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the dialog's references to the views.
        target.emergencyName = null;
        target.emergencyPhone = null;
        target.btnConfirm = null;
    }
}
