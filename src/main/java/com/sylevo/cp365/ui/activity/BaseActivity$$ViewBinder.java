/*
 * ButterKnife binder of BaseActivity: bind sets mPtrFrameLayout from R.id.ptrframelayout, or to
 * null when the layout lacks that view, and unbind clears it; subclass binders reach both through
 * super.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * Binds the views of BaseActivity itself: the optional pull-to-refresh frame.
 */
public class BaseActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.ptrframelayout, "field 'mPtrFrameLayout'");
    target.mPtrFrameLayout = finder.castView(view, R.id.ptrframelayout, "field 'mPtrFrameLayout'");
  }

  @Override public void unbind(T target) {
    target.mPtrFrameLayout = null;
  }
}
