/*
 * Binds the love-value screen's views into the activity's fields. bind looks up each required view
 * by resource id in source, casts it to the field's type and stores it on the target. It also puts
 * a debounced click listener on the exchange button that calls doExchage. In both bind and unbind
 * the superclass binder runs first, and unbind clears every field that bind set.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.CircleImageView;

public class PersonalMyloveActivity$$ViewBinder<T extends PersonalMyloveActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails, using the quoted description in its message, if the layout has no
    // view with this id, so every id bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    target.toolbarActionbar = finder.castView(view, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    view = finder.findRequiredView(source, R.id.personal_img, "field 'personalImg'");
    target.personalImg = finder.castView(view, R.id.personal_img, "field 'personalImg'");
    view = finder.findRequiredView(source, R.id.mylove_num, "field 'myloveNum'");
    target.myloveNum = finder.castView(view, R.id.mylove_num, "field 'myloveNum'");
    view = finder.findRequiredView(source, R.id.personal_exchagebtn, "field 'personalExchagebtn' and method 'doExchage'");
    target.personalExchagebtn = finder.castView(view, R.id.personal_exchagebtn, "field 'personalExchagebtn'");
    // The listener goes on the button view found just above; the debouncing base drops clicks that
    // come in quick succession, so a double tap runs doExchage once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.doExchage();
        }
      });
    view = finder.findRequiredView(source, R.id.getlovenum, "field 'getlovenum'");
    target.getlovenum = finder.castView(view, R.id.getlovenum, "field 'getlovenum'");
    view = finder.findRequiredView(source, R.id.exchangenum, "field 'exchangenum'");
    target.exchangenum = finder.castView(view, R.id.exchangenum, "field 'exchangenum'");
    view = finder.findRequiredView(source, R.id.mylovedetail_list, "field 'mylovedetailList'");
    target.mylovedetailList = finder.castView(view, R.id.mylovedetail_list, "field 'mylovedetailList'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared here; the click listener set in bind is not removed from the
    // button view.
    target.toolbarActionbar = null;
    target.personalImg = null;
    target.myloveNum = null;
    target.personalExchagebtn = null;
    target.getlovenum = null;
    target.exchangenum = null;
    target.mylovedetailList = null;
  }
}
