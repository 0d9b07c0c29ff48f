/*
 * Binds the report list screen. After the superclass binder, it stores mRecyclerView, noMessageLl
 * and the bottom button, and routes a click on that button to addData. unbind clears the three
 * fields after the superclass unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class NursingReportListActivity$$ViewBinder<T extends NursingReportListActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.noMessageLl, "field 'noMessageLl'");
        target.noMessageLl = finder.castView(view, R.id.noMessageLl, "field 'noMessageLl'");
        view = finder.findRequiredView(source, R.id.llBottomBtn, "field 'llBottomBtn' and method 'addData'");
        target.llBottomBtn = finder.castView(view, R.id.llBottomBtn, "field 'llBottomBtn'");
        // The click calls target.addData() through a debounced listener, so a double tap within
        // the same handling pass triggers it only once. Clearing llBottomBtn in unbind leaves this
        // listener in place.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addData();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mRecyclerView = null;
        target.noMessageLl = null;
        target.llBottomBtn = null;
    }
}
