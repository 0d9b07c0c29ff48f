/*
 * Binds the three views of BackInfoActivity on top of the base class binding. Each view is looked
 * up by id, cast into the activity's field, and given a debouncing click listener that calls the
 * matching activity method. unbind undoes this by clearing the same fields after the base class
 * has cleared its own. bind must run after the layout is set, because findRequiredView throws when
 * an id is not in the view tree.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class BackInfoActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.BackInfoActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Base bindings run first, so fields bound by BaseActivity$$ViewBinder are ready before
        // these three.
        super.bind(finder, target, source);

        View view;
        // The description string is only used in the exception message when the id is missing.
        view = finder.findRequiredView(source, R.id.backinfo_img, "field 'backinfoImg' and method 'jumpToBackInfo'");
        target.backinfoImg = finder.castView(view, R.id.backinfo_img, "field 'backinfoImg'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.jumpToBackInfo();
            }
        });
        view = finder.findRequiredView(source, R.id.backinfo_btn, "field 'backinfoBtn' and method 'uploadImg'");
        target.backinfoBtn = finder.castView(view, R.id.backinfo_btn, "field 'backinfoBtn'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.uploadImg();
            }
        });
        view = finder.findRequiredView(source, R.id.backinfo_delete, "field 'backinfoDelete' and method 'delete'");
        target.backinfoDelete = finder.castView(view, R.id.backinfo_delete, "field 'backinfoDelete'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.delete();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Clearing the fields stops the activity from holding views after unbinding.
        target.backinfoImg = null;
        target.backinfoBtn = null;
        target.backinfoDelete = null;
    }
}
