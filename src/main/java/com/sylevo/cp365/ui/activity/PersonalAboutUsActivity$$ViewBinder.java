/*
 * Binds the about screen's views and its update button to a PersonalAboutUsActivity after the base
 * class has bound its own views. bind looks up each view by its resource ID, casts it to the
 * field's type and stores it on the target. The check-update button gets a debouncing listener
 * that calls doClickUpdate. unbind clears the same fields after the base class does.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class PersonalAboutUsActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.PersonalAboutUsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the inherited views are set before these fields are filled.
    super.bind(finder, target, source);
    View view;
    // findRequiredView makes every listed ID mandatory, so the inflated layout must contain all of
    // them. The quoted names only label the field in the library's error message.
    view = finder.findRequiredView(source, R.id.version_id_new, "field 'versionIdNew'");
    target.versionIdNew = (TextView) finder.castView(view, R.id.version_id_new, "field 'versionIdNew'");
    view = finder.findRequiredView(source, R.id.person_about_img, "field 'person_about_img'");
    target.person_about_img = (ImageView) finder.castView(view, R.id.person_about_img, "field 'person_about_img'");
    view = finder.findRequiredView(source, R.id.person_about_tv, "field 'person_about_tv'");
    target.person_about_tv = (TextView) finder.castView(view, R.id.person_about_tv, "field 'person_about_tv'");
    view = finder.findRequiredView(source, R.id.person_about_ll, "field 'person_about_ll'");
    target.person_about_ll = (LinearLayout) finder.castView(view, R.id.person_about_ll, "field 'person_about_ll'");
    view = finder.findRequiredView(source, R.id.person_aboutrongyu_ll, "field 'person_aboutrongyu_ll'");
    target.person_aboutrongyu_ll = (LinearLayout) finder.castView(view, R.id.person_aboutrongyu_ll, "field 'person_aboutrongyu_ll'");
    view = finder.findRequiredView(source, R.id.session_id_new, "field 'sessionIdNew'");
    target.sessionIdNew = (TextView) finder.castView(view, R.id.session_id_new, "field 'sessionIdNew'");
    view = finder.findRequiredView(source, R.id.check_update_btn, "method 'doClickUpdate'");
    // DebouncingOnClickListener drops rapid repeat taps, which keeps a double tap from starting
    // two update checks.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClickUpdate();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    // Only the view fields are nulled. The click listener set in bind stays attached to its view.
    target.versionIdNew = null;
    target.person_about_img = null;
    target.person_about_tv = null;
    target.person_about_ll = null;
    target.person_aboutrongyu_ll = null;
    target.sessionIdNew = null;
  }
}
