/*
 * Sets BaseFragment's two refresh-layout fields from the fragment's view. A field becomes null
 * when the layout has no view with that id, and unbind clears both fields.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * Binds the views of BaseFragment itself: the optional refresh frames.
 */
public class BaseFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.BaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findOptionalView gives null instead of failing when the id is absent, so subclasses must
    // null-check these fields.
    view = finder.findOptionalView(source, R.id.ptrframelayout, "field 'mPtrFrameLayout'");
    target.mPtrFrameLayout = finder.castView(view, R.id.ptrframelayout, "field 'mPtrFrameLayout'");
    view = finder.findOptionalView(source, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.mPtrFrameLayout = null;
    target.mSwipeRefreshLayout = null;
  }
}
