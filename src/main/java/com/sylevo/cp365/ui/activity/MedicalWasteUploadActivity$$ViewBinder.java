/*
 * Generated Butter Knife binder that runs the base activity's binding first, then stores the
 * grid's recycler view on the activity and sends save-button clicks to its onClick; unbind drops
 * the recycler view reference after the base unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class MedicalWasteUploadActivity$$ViewBinder<T extends MedicalWasteUploadActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    // The save button is looked up but not stored; a debouncing listener drops taps that come too
    // close together before they reach onClick.
    view = finder.findRequiredView(source, R.id.save_sure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recycleView = null;
  }
}
