/*
 * Binds the view with id accompanying_recyclerview to the fragment's accompanyingRecyclerview
 * field after the base fragment's bindings, and on unbind clears that field after the base unbind
 * runs.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ServiceSettingAccompanyingFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.ServiceSettingAccompanyingFragment> extends com.sylevo.cp365.ui.fragment.BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails at bind time with the quoted field description if the inflated layout
    // lacks this id.
    view = finder.findRequiredView(source, R.id.accompanying_recyclerview, "field 'accompanyingRecyclerview'");
    target.accompanyingRecyclerview = finder.castView(view, R.id.accompanying_recyclerview, "field 'accompanyingRecyclerview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.accompanyingRecyclerview = null;
  }
}
