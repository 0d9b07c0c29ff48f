/*
 * ButterKnife binder for CompleteSeivicesSettingActivity. bind first lets the base binder run,
 * then looks up six required views by id and casts each into the matching field of the target. It
 * also wires the next-step button to saveSeivicesSettingInfo through a debouncing click listener.
 * unbind clears the same six fields after the base unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class CompleteSeivicesSettingActivity$$ViewBinder<T extends CompleteSeivicesSettingActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails when the id is absent from the layout, and the quoted text names
        // the field in that error.
        view = finder.findRequiredView(source, R.id.nurse_services_rl, "field 'nurse_services_rl'");
        target.nurse_services_rl = finder.castView(view, R.id.nurse_services_rl, "field 'nurse_services_rl'");
        view = finder.findRequiredView(source, R.id.nurse_services_iv, "field 'nurse_services_iv'");
        target.nurse_services_iv = finder.castView(view, R.id.nurse_services_iv, "field 'nurse_services_iv'");
        view = finder.findRequiredView(source, R.id.nurse_services_tv, "field 'nurse_services_tv'");
        target.nurse_services_tv = finder.castView(view, R.id.nurse_services_tv, "field 'nurse_services_tv'");
        view = finder.findRequiredView(source, R.id.nurse_goodat_services_et, "field 'nurse_goodat_services_et'");
        target.nurse_goodat_services_et = finder.castView(view, R.id.nurse_goodat_services_et, "field 'nurse_goodat_services_et'");
        view = finder.findRequiredView(source, R.id.nurse_goodat_services_tv, "field 'nurse_goodat_services_tv'");
        target.nurse_goodat_services_tv = finder.castView(view, R.id.nurse_goodat_services_tv, "field 'nurse_goodat_services_tv'");
        view = finder.findRequiredView(source, R.id.nurse_introduce, "field 'nurse_introduce'");
        target.nurse_introduce = finder.castView(view, R.id.nurse_introduce, "field 'nurse_introduce'");
        // The button is looked up but not stored. target is final so that the listener can call
        // back into the activity.
        view = finder.findRequiredView(source, R.id.completeInfo_btn_nextstep, "method 'saveSeivicesSettingInfo'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
            target.saveSeivicesSettingInfo(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Only the six view fields are cleared; the click listener stays attached to the button
        // view.
        target.nurse_services_rl = null;
        target.nurse_services_iv = null;
        target.nurse_services_tv = null;
        target.nurse_goodat_services_et = null;
        target.nurse_goodat_services_tv = null;
        target.nurse_introduce = null;

    }
}
