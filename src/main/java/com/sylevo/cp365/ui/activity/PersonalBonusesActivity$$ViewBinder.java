/*
 * Binds the bonuses screen. After the superclass binder, it stores four views and sends clicks on
 * how_toget_binuses to goTOBonusesDesc. unbind nulls the four fields after the superclass unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class PersonalBonusesActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.PersonalBonusesActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // toolbar_actionbar is stored in this activity's own toolbarActionbar field, separately from
    // anything the superclass binder sets.
    view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    target.toolbarActionbar = finder.castView(view, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    view = finder.findRequiredView(source, R.id.bonuses_number, "field 'bonuses_number'");
    target.bonuses_number = finder.castView(view, R.id.bonuses_number, "field 'bonuses_number'");
    view = finder.findRequiredView(source, R.id.how_toget_binuses, "field 'how_toget_binuses' and method 'goTOBonusesDesc'");
    target.how_toget_binuses = finder.castView(view, R.id.how_toget_binuses, "field 'how_toget_binuses'");
    // The debounced listener calls the final target directly and ignores a repeated tap that
    // arrives before the first is handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goTOBonusesDesc();
        }
      });
    // mine_qrearn is bound as a field only, with no click handler from this binder.
    view = finder.findRequiredView(source, R.id.mine_qrearn, "field 'mine_qrearn'");
    target.mine_qrearn = finder.castView(view, R.id.mine_qrearn, "field 'mine_qrearn'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.toolbarActionbar = null;
    target.bonuses_number = null;
    target.how_toget_binuses = null;
    target.mine_qrearn = null;
  }
}
