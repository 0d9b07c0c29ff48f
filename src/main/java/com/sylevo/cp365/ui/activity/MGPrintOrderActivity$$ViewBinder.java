/*
 * Binds the Bluetooth printer screen onto an MGPrintOrderActivity: the device list and the search
 * progress bar are stored in the target's fields, and the confirm button is wired to onConfirm
 * through a debouncing listener. unbind clears the two stored fields after the base binder clears
 * its own.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class MGPrintOrderActivity$$ViewBinder<T extends MGPrintOrderActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rv_device_list, "field 'rvDeviceList'");
    target.rvDeviceList = finder.castView(view, R.id.rv_device_list, "field 'rvDeviceList'");
    view = finder.findRequiredView(source, R.id.pb_finding, "field 'pbFinding'");
    target.pbFinding = finder.castView(view, R.id.pb_finding, "field 'pbFinding'");
    // The confirm button is wired only, not stored, so unbind leaves it alone.
    view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rvDeviceList = null;
    target.pbFinding = null;
  }
}
