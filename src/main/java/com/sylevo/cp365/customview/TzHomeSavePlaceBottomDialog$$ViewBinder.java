/*
 * Connects the dialog to three views of its content: bind finds each view by id in the source,
 * stores it in the matching field of the target, and gives it a click listener that forwards to
 * the target's onClick. unbind clears those fields again. bind only works once the dialog's layout
 * has been set, because the lookups search that layout.
 */
package com.sylevo.cp365.customview;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class TzHomeSavePlaceBottomDialog$$ViewBinder<T extends com.sylevo.cp365.customview.TzHomeSavePlaceBottomDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if the id is absent from the layout; the text only names the field and method in that
    // error.
    view = (View) finder.findRequiredView(source, R.id.save_close_img, "field 'saveCloseImg' and method 'onClick'");
    target.saveCloseImg = (ImageView) finder.castView(view, R.id.save_close_img, "field 'saveCloseImg'");
    // A second click that arrives before the listener re-enables itself is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.saveplace_close_btn, "field 'saveplaceCloseBtn' and method 'onClick'");
    target.saveplaceCloseBtn = (Button) finder.castView(view, R.id.saveplace_close_btn, "field 'saveplaceCloseBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.saveplace_open_btn, "field 'saveplaceOpenBtn' and method 'onClick'");
    target.saveplaceOpenBtn = (Button) finder.castView(view, R.id.saveplace_open_btn, "field 'saveplaceOpenBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.saveCloseImg = null;
    target.saveplaceCloseBtn = null;
    target.saveplaceOpenBtn = null;
  }
}
