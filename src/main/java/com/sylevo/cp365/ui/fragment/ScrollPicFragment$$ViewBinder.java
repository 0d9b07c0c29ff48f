/*
 * Binds the fragment's pic_url image view after the base class's bindings and nulls it on unbind;
 * findRequiredView throws when the layout lacks that id.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ScrollPicFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.ScrollPicFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.pic_url, "field 'pic_url'");
    target.pic_url = finder.castView(view, R.id.pic_url, "field 'pic_url'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.pic_url = null;
  }
}
