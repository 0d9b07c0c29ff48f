/*
 * Attaches the fragment's swipe-menu list to its chatListView field on bind and drops it on
 * unbind, after the base class's own binding in each case.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.swipemenulistview.SwipeMenuListView;

/**
 * Binds this fragment's view fields; base-class fields are bound first by super.bind.
 */
public class PatientFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.PatientFragment> extends com.sylevo.cp365.ui.fragment.BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.patient_listview, "field 'chatListView'");
    // The field comes from the id patient_listview and is cast to SwipeMenuListView, so that
    // layout entry must be that widget.
    target.chatListView = (SwipeMenuListView) finder.castView(view, R.id.patient_listview, "field 'chatListView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.chatListView = null;
  }
}
