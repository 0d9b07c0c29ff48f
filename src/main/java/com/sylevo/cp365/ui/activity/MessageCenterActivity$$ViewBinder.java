/*
 * Binds the message center's list view and right-hand text button from the layout by id, on top of
 * what the base binder binds. It also attaches a debounced click listener that calls
 * removeUnreadM. unbind clears both fields after the base unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class MessageCenterActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MessageCenterActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.messagecenter_list_recyclerview, "field 'mrecyclerView'");
    target.mrecyclerView = finder.castView(view, R.id.messagecenter_list_recyclerview, "field 'mrecyclerView'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'removeUnreadM'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    // The listener goes on the same view stored in right_tv, so taps on that button reach
    // removeUnreadM.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View view) {
            target.removeUnreadM();
          }
        });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mrecyclerView = null;
    target.right_tv = null;
  }
}
