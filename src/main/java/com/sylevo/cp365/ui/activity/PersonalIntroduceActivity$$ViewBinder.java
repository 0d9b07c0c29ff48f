/*
 * Binds the introduce screen's views. It casts the text field into the activity and gives the
 * next-step button a debounced click listener that passes the clicked view to the save method.
 * Unbinding clears the text field after the parent binder's own cleanup.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class PersonalIntroduceActivity$$ViewBinder<T extends PersonalIntroduceActivity> extends BaseActivity$$ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        target.nurse_introduce = finder.castView((View) finder.findRequiredView(source, R.id.nurse_introduce, "field 'nurse_introduce'"), R.id.nurse_introduce, "field 'nurse_introduce'");
        // The button is not stored in a field; only its click handler is attached, so unbind has
        // nothing to clear for it.
        View view = (View) finder.findRequiredView(source, R.id.completeInfo_btn_nextstep, "method 'saveSeivicesSettingInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.saveSeivicesSettingInfo(clicked);
            }
        });
    }

    public void unbind(T target) {
        super.unbind(target);

        target.nurse_introduce = null;
    }
}
