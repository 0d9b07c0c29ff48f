/*
 * Fills WebViewKnowledgeBaseListActivity's web view and refresh icon fields from its layout and
 * sends taps on the icon to the activity's no-argument onClick. unbind clears both fields after
 * the parent binder's own unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class WebViewKnowledgeBaseListActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.WebViewKnowledgeBaseListActivity> extends  com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {

  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);


    View view;
    view = finder.findRequiredView(source, R.id.baseweb_webview, "field 'basewebWebview'");
    target.basewebWebview = finder.castView(view, R.id.baseweb_webview, "field 'basewebWebview'");

    view = finder.findRequiredView(source, R.id.img_refresh, "field 'imgRefresh' and method 'onClick'");
    target.imgRefresh = finder.castView(view, R.id.img_refresh, "field 'imgRefresh'");
    view.setOnClickListener(
              new DebouncingOnClickListener() {
            public void doClick(
            android.view.View p0
            ) {

              // The tapped view is dropped because the activity's handler takes no argument and
              // only reloads the page.
              target.onClick();



            }
          });


  }

  public void unbind(T target) {
    super.unbind(target);



    target.basewebWebview = null;

    target.imgRefresh = null;




  }

}
