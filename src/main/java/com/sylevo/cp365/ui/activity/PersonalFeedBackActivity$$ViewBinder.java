/*
 * Binds the feedback screen's text input, tip label and commit button to fields of the activity,
 * all as required views, and unbind clears these three fields after the base class unbinds.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class PersonalFeedBackActivity$$ViewBinder<T extends PersonalFeedBackActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.my_feedback_edit, "field 'myFeedbackEdit'");
    target.myFeedbackEdit = finder.castView(view, R.id.my_feedback_edit, "field 'myFeedbackEdit'");
    // The layout id and the field name differ; the description string names the field feedtipTv.
    view = finder.findRequiredView(source, R.id.personal_feedtip, "field 'feedtipTv'");
    target.feedtipTv = finder.castView(view, R.id.personal_feedtip, "field 'feedtipTv'");
    view = finder.findRequiredView(source, R.id.my_feedback_commit_btn, "field 'myFeedbackCommitBtn'");
    target.myFeedbackCommitBtn = finder.castView(view, R.id.my_feedback_commit_btn, "field 'myFeedbackCommitBtn'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.myFeedbackEdit = null;
    target.feedtipTv = null;
    target.myFeedbackCommitBtn = null;
  }
}
