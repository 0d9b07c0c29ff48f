/*
 * Binds the three views of an item_my_member row into MyTeamMemberAdapter.ViewHolder, and clears
 * them. bind finds each view by id, casts it to its field type and assigns it. unbind sets all
 * three fields to null.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MyTeamMemberAdapter$ViewHolder$$ViewBinder<T extends MyTeamMemberAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.timeTV = finder.castView((View) finder.findRequiredView(source, R.id.timeTV, "field 'timeTV'"), R.id.timeTV, "field 'timeTV'");
        target.nameTV = finder.castView((View) finder.findRequiredView(source, R.id.nameTV, "field 'nameTV'"), R.id.nameTV, "field 'nameTV'");
        // headTV is cast to ImageView, the type its field declares.
        target.headTV = finder.castView((View) finder.findRequiredView(source, R.id.headTV, "field 'headTV'"), R.id.headTV, "field 'headTV'");
    }

    @Override
    public void unbind(T target) {
        target.timeTV = null;
        target.nameTV = null;
        target.headTV = null;
    }
}
