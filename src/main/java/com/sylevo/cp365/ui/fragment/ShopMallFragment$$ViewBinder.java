/*
 * Connects seven view fields of the mall fragment to their layout ids after the base class's
 * bindings, and routes clicks on the share image and the refresh text to the fragment's single
 * onClick(View). Unbind nulls the same seven fields, so code that runs after unbind must check
 * them for null.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class ShopMallFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.ShopMallFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws an exception naming the field when the id is absent, and castView
    // throws when the found view does not match the field's type.
    view = finder.findRequiredView(source, R.id.mall_title_img, "field 'mallTitleImg'");
    target.mallTitleImg = finder.castView(view, R.id.mall_title_img, "field 'mallTitleImg'");
    view = finder.findRequiredView(source, R.id.mall_title_tv, "field 'mallTitleTv'");
    target.mallTitleTv = finder.castView(view, R.id.mall_title_tv, "field 'mallTitleTv'");
    view = finder.findRequiredView(source, R.id.mall_share_img, "field 'mallShareImg' and method 'onClick'");
    target.mallShareImg = finder.castView(view, R.id.mall_share_img, "field 'mallShareImg'");
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first,
    // so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // Both listeners pass the clicked view, and onClick tells the two sources apart by its id.
    view = finder.findRequiredView(source, R.id.network_error_refresh, "field 'networkErrorRefresh' and method 'onClick'");
    target.networkErrorRefresh = finder.castView(view, R.id.network_error_refresh, "field 'networkErrorRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.include_ll_network_error_webview, "field 'includeLlNetworkErrorWebview'");
    target.includeLlNetworkErrorWebview = finder.castView(view, R.id.include_ll_network_error_webview, "field 'includeLlNetworkErrorWebview'");
    view = finder.findRequiredView(source, R.id.mall_webview, "field 'mallWebview'");
    target.mallWebview = finder.castView(view, R.id.mall_webview, "field 'mallWebview'");
    view = finder.findRequiredView(source, R.id.img_loading, "field 'imgLoading'");
    target.imgLoading = finder.castView(view, R.id.img_loading, "field 'imgLoading'");
  }

  @Override public void unbind(T target) {
    // Reached through ButterKnife.unbind in the fragment's onDestroyView; the base class's fields
    // are cleared first.
    super.unbind(target);

    target.mallTitleImg = null;
    target.mallTitleTv = null;
    target.mallShareImg = null;
    target.networkErrorRefresh = null;
    target.includeLlNetworkErrorWebview = null;
    target.mallWebview = null;
    target.imgLoading = null;
  }
}
