/*
 * Binds the carousel row holder's tvCarousel field to the view with id tvCarousel inside source,
 * and clears it again on unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class CarouselListActivity$CarouselAdapter$ViewHolder$$ViewBinder<T extends CarouselListActivity.CarouselAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when source has no such id, naming the field in the message;
        // castView then casts the view to the field's type.
        target.tvCarousel = finder.castView((View) finder.findRequiredView(source, R.id.tvCarousel, "field 'tvCarousel'"), R.id.tvCarousel, "field 'tvCarousel'");
    }

    @Override
    public void unbind(T target) {
        target.tvCarousel = null;
    }
}
