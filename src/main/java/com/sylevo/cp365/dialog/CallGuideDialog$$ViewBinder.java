/*
 * ButterKnife binder for CallGuideDialog: bind looks up i_know_tv, stores it in tvIKnow and sends
 * its clicks to the dialog's onClick, and unbind clears that field.
 */
package com.sylevo.cp365.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class CallGuideDialog$$ViewBinder<T extends CallGuideDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent from the layout, and the description string
        // names the field and method in that error.
        view = (View) finder.findRequiredView(source, R.id.i_know_tv, "field 'tvIKnow' and method 'onClick'");
        target.tvIKnow = (TextView) finder.castView(view, R.id.i_know_tv, "field 'tvIKnow'");
        // The debouncing listener drops a repeat click that arrives before the first one is
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvIKnow = null;
    }
}
