/*
 * Binds a message row holder's contentTv and timeTv by id, and nulls both on unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class DossierDoctorMessageActivity$MyAdapter$ViewHolders$$ViewBinder<T extends DossierDoctorMessageActivity.MyAdapter.ViewHolders> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup throws when the id is absent from source, naming the field in the message.
        target.contentTv = finder.castView((View) finder.findRequiredView(source, R.id.contentTv, "field 'contentTv'"), R.id.contentTv, "field 'contentTv'");
        target.timeTv = finder.castView((View) finder.findRequiredView(source, R.id.timeTv, "field 'timeTv'"), R.id.timeTv, "field 'timeTv'");
    }

    @Override
    public void unbind(T target) {
        target.contentTv = null;
        target.timeTv = null;
    }
}
