/*
 * Fills a row holder's five view fields from its view tree and clears them in unbind. Each lookup
 * throws through findRequiredView or castView if the id is absent or the view has the wrong type.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * Binds the @Bind fields of AllRecyclerAdapter.ViewHolders by id.
 */
public class NewHomeFragment$AllRecyclerAdapter$ViewHolders$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.NewHomeFragment.AllRecyclerAdapter.ViewHolders> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The indexview field is looked up by the id firstline, not by an id of its own name, so the
    // row layout must carry firstline; the quoted text names the field in error messages.
    view = finder.findRequiredView(source, R.id.firstline, "field 'indexview'");
    target.indexview = finder.castView(view, R.id.firstline, "field 'indexview'");
    view = finder.findRequiredView(source, R.id.img_icon, "field 'img_icon'");
    target.img_icon = finder.castView(view, R.id.img_icon, "field 'img_icon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_remarks, "field 'tv_remarks'");
    target.tv_remarks = finder.castView(view, R.id.tv_remarks, "field 'tv_remarks'");
  }

  @Override public void unbind(T target) {
    target.indexview = null;
    target.img_icon = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_remarks = null;
  }
}
