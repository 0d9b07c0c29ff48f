/*
 * Binds the single PhotoView with id img_photoview into LookPictureActivity.imgPhotoview, failing
 * when the layout lacks it, and nulls that field on unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class LookPictureActivity$$ViewBinder<T extends LookPictureActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.img_photoview, "field 'imgPhotoview'");
        target.imgPhotoview = finder.castView(view, R.id.img_photoview, "field 'imgPhotoview'");
    }

    @Override
    public void unbind(T target) {

        target.imgPhotoview = null;
    }
}
