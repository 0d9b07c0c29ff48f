/*
 * Binds the home fragment's banner view holder to a single view. bind casts the iv_banner view to
 * ImageView and stores it in ivBanner, throwing if the view is missing or of another type, and
 * unbind clears that field back to null.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class TzHomeFragment$MyBannerViewHolder$$ViewBinder<T extends TzHomeFragment.MyBannerViewHolder> implements ButterKnife.ViewBinder<T> {
   public TzHomeFragment$MyBannerViewHolder$$ViewBinder() {
   }

   public void bind(ButterKnife.Finder finder, T target, Object source) {
      target.ivBanner = (ImageView)finder.<ImageView>castView((View)finder.<ImageView>findRequiredView(source, R.id.iv_banner, "field \'ivBanner\'"), R.id.iv_banner, "field \'ivBanner\'");
   }

   public void unbind(T target) {
      target.ivBanner = null;
   }
}
