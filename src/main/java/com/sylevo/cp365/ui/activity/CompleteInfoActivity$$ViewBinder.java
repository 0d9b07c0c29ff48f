/*
 * Binds the views of the info-completion screen to the activity after the base class has bound its
 * own fields. Four display views and the next-step button are looked up by id and cast, and a
 * click on the button calls onStep. unbind clears the same five fields, so the activity keeps no
 * view references after teardown.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class CompleteInfoActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.CompleteInfoActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
  	// The parent binding runs first, so fields declared in the base activity are ready before
  	// these are assigned.
  	super.bind(finder, target, source);
    target.completeinfocitytv = finder.castView(finder.<TextView>findRequiredView(source, R.id.completeinfo_city, "field 'completeinfocitytv'"), R.id.completeinfo_city, "field 'completeinfocitytv'");
    target.completeinfotitletv = finder.castView(finder.<TextView>findRequiredView(source, R.id.completeinfo_title, "field 'completeinfotitletv'"), R.id.completeinfo_title, "field 'completeinfotitletv'");
    target.tvproject = finder.castView(finder.<TextView>findRequiredView(source, R.id.completeinfo_project_tv, "field 'tvproject'"), R.id.completeinfo_project_tv, "field 'tvproject'");
    target.mProgressBar = finder.castView(finder.<ProgressBar>findRequiredView(source, R.id.progressBar, "field 'mProgressBar'"), R.id.progressBar, "field 'mProgressBar'");
    View view;
    // findRequiredView fails with an error naming both the field and the onStep method when the id
    // is absent from the layout, instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.completeInfo_btn_nextstep, "field 'nextstep' and method 'onStep'");
    target.nextstep = finder.<Button>castView(view, R.id.completeInfo_btn_nextstep, "field 'nextstep'");
    // The debouncing listener drops a repeat click that arrives before the first one is handled,
    // so one double tap does not run onStep twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onStep();
      }
    });
  }

  @Override
  public void unbind(T target) {
  	super.unbind(target);
    target.completeinfocitytv = null;
    target.completeinfotitletv = null;
    target.tvproject = null;
    target.mProgressBar = null;
    target.nextstep = null;
  }
}
