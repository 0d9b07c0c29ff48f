/*
 * Connects TzHomeSaveLianxiActivity's view fields to the views in its layout and routes clicks
 * back to it. bind looks up each view by id, casts it to the field's type and stores it on the
 * target. The edit label and the add row also get click listeners that forward to target.onClick,
 * which tells them apart by view id. unbind runs the superclass step first and then clears the
 * same six fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class TzHomeSaveLianxiActivity$$ViewBinder<T extends TzHomeSaveLianxiActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description instead of returning null when the id is
    // absent from the layout, so every field is non-null after bind.
    view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    target.toolbarActionbar = finder.castView(view, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    view = finder.findRequiredView(source, R.id.savelianxi_topline_tv, "field 'savelianxiToplineTv'");
    target.savelianxiToplineTv = finder.castView(view, R.id.savelianxi_topline_tv, "field 'savelianxiToplineTv'");
    view = finder.findRequiredView(source, R.id.savelianxi_add_tv, "field 'savelianxiAddTv'");
    target.savelianxiAddTv = finder.castView(view, R.id.savelianxi_add_tv, "field 'savelianxiAddTv'");
    view = finder.findRequiredView(source, R.id.savelianxi_phonename_tv, "field 'savelianxiPhonenameTv'");
    target.savelianxiPhonenameTv = finder.castView(view, R.id.savelianxi_phonename_tv, "field 'savelianxiPhonenameTv'");
    view = finder.findRequiredView(source, R.id.savelianxi_edit_tv, "field 'savelianxiEditTv' and method 'onClick'");
    target.savelianxiEditTv = finder.castView(view, R.id.savelianxi_edit_tv, "field 'savelianxiEditTv'");
    // DebouncingOnClickListener drops a second click that arrives before the first has finished
    // dispatching, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.savelianxi_add_rl, "field 'savelianxiAddRl' and method 'onClick'");
    target.savelianxiAddRl = finder.castView(view, R.id.savelianxi_add_rl, "field 'savelianxiAddRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.toolbarActionbar = null;
    target.savelianxiToplineTv = null;
    target.savelianxiAddTv = null;
    target.savelianxiPhonenameTv = null;
    target.savelianxiEditTv = null;
    target.savelianxiAddRl = null;
  }
}
