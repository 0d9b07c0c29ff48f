/*
 * Binds SearchOrderFragment's recyclerView field through ButterKnife and clears it on unbind,
 * after the superclass binder has handled its own fields.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class SearchOrderFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.SearchOrderFragment> extends com.sylevo.cp365.ui.fragment.BaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description when the layout has no view with id
    // recyclerview_search_order.
    view = finder.findRequiredView(source, R.id.recyclerview_search_order, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerview_search_order, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Clearing the reference keeps the fragment from holding on to the view once unbound.
    target.recyclerView = null;
  }
}
