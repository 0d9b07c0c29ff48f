/*
 * Looks up the tv_good_at_service_item view in a service row, casts it to TextView and stores it
 * in MyViewHolder.mTextView. unbind clears that field.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class PersonalGoodAtServiceAdapter$MyViewHolder$$ViewBinder<T extends PersonalGoodAtServiceAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Fails with an error naming mTextView if the row has no view with this id.
        target.mTextView = finder.castView((View) finder.findRequiredView(source, R.id.tv_good_at_service_item, "field 'mTextView'"), R.id.tv_good_at_service_item, "field 'mTextView'");
    }

    @Override
    public void unbind(T target) {
        target.mTextView = null;
    }
}
