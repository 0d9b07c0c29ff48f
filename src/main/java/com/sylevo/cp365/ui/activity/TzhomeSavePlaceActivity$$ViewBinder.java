/*
 * Connects the views of TzhomeSavePlaceActivity's layout to its fields and routes taps on the
 * checkbox and the text link to the activity's onClick(View). bind must run before the activity
 * touches those fields, and unbind clears them so the activity no longer holds the views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class TzhomeSavePlaceActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.TzhomeSavePlaceActivity> extends  com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {

  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first so fields declared in BaseActivity are filled before this
    // class's own.
    super.bind(finder, target, source);


    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, so a
    // renamed or removed view shows up here rather than as a later null field.
    view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    target.toolbarActionbar = finder.castView(view, R.id.toolbar_actionbar, "field 'toolbarActionbar'");

    view = finder.findRequiredView(source, R.id.saveplace_check_cb, "field 'saveplaceCheckCb' and method 'onClick'");
    target.saveplaceCheckCb = finder.castView(view, R.id.saveplace_check_cb, "field 'saveplaceCheckCb'");
    // Both click handlers pass the tapped view so onClick can switch on its id; the debouncing
    // listener drops repeated taps arriving in quick succession.
    view.setOnClickListener(
              new DebouncingOnClickListener() {
            public void doClick(
            android.view.View p0
            ) {

               target.onClick(p0);



            }
          });


    view = finder.findRequiredView(source, R.id.saveplace_more_tv, "field 'saveplaceMoreTv' and method 'onClick'");
    target.saveplaceMoreTv = finder.castView(view, R.id.saveplace_more_tv, "field 'saveplaceMoreTv'");
    view.setOnClickListener(
              new DebouncingOnClickListener() {
            public void doClick(
            android.view.View p0
            ) {

               target.onClick(p0);



            }
          });


  }

  public void unbind(T target) {
    super.unbind(target);



    target.toolbarActionbar = null;

    target.saveplaceCheckCb = null;

    target.saveplaceMoreTv = null;




  }

}
