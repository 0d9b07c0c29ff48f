/*
 * Attaches MessageFragment's message list and empty-message layout to views found under the given
 * root, after the base binder has run, and clears both on unbind. The fragment must not use these
 * fields between unbind and the next bind.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class MessageFragment$$ViewBinder<T extends MessageFragment>
    extends
      BaseFragment$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    target.mrecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.messagecenter_list_recyclerview, "field 'mrecyclerView'"), R.id.messagecenter_list_recyclerview, "field 'mrecyclerView'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_none_message, "field 'noneMessage' and method 'refresh'");
    target.noneMessage = finder.castView(view, R.id.ll_none_message, "field 'noneMessage'");
    // A tap on the empty-message layout calls the fragment's refresh, which reloads page one; the
    // debouncing listener drops repeat taps that come in quick succession.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.refresh();
        }
      });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.mrecyclerView = null;
    target.noneMessage = null;
  }
}
