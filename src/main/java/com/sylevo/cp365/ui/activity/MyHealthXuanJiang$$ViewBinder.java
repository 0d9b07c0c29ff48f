/*
 * Binds the health-talk screen's views to MyHealthXuanJiang. bind looks up the web view and bottom
 * bar by id, casts them into the activity's fields, and routes both bottom buttons to the
 * activity's single onClick; unbind clears the two fields after the base binder's own unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class MyHealthXuanJiang$$ViewBinder<T extends MyHealthXuanJiang> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so layout
    // ids and field names must stay in step.
    view = finder.findRequiredView(source, R.id.healthxj_webview, "field 'healthxjWebview'");
    target.healthxjWebview = finder.castView(view, R.id.healthxj_webview, "field 'healthxjWebview'");
    view = finder.findRequiredView(source, R.id.healthxj_bottom_ll, "field 'bottomLl'");
    target.bottomLl = finder.castView(view, R.id.healthxj_bottom_ll, "field 'bottomLl'");
    view = finder.findRequiredView(source, R.id.healthxj_noread_btn, "method 'onClick'");
    // The debouncing listener lets one click through and swallows repeats until it re-arms, so a
    // fast double tap calls onClick once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.healthxj_read_btn, "method 'onClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.healthxjWebview = null;
    target.bottomLl = null;
  }
}
