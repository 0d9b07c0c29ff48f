/*
 * Generated ButterKnife binder that runs the base binder, then binds QrTuiGuangFragment's earnList
 * to the view with id include_recyclerview; unbind clears it after the base unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class QrTuiGuangFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.QrTuiGuangFragment> extends com.sylevo.cp365.ui.fragment.BaseFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws, naming field earnList, when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'earnList'");
    target.earnList = finder.castView(view, R.id.include_recyclerview, "field 'earnList'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.earnList = null;
  }
}
