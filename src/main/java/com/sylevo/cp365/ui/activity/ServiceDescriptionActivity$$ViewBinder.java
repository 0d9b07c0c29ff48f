/*
 * Binds the help_description RecyclerView into a ServiceDescriptionActivity after the parent
 * binder has run, and nulls it on unbind; the layout must contain that id or findRequiredView
 * throws.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ServiceDescriptionActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.ServiceDescriptionActivity>
        extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        target.help_description = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.help_description, "field 'help_description'"), R.id.help_description, "field 'help_description'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Only this binder's field is cleared; the parent clears its own fields first.
        target.help_description = null;
    }

}
