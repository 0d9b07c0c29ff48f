/*
 * Binds four image views from SelecteAgeDialog's layout into its fields and clears them again on
 * unbind; bind needs a view tree that contains all four ids.
 */
package com.sylevo.cp365.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class SelecteAgeDialog$$ViewBinder<T extends com.sylevo.cp365.dialog.SelecteAgeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing and names the field in its message; castView
    // then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.sex_selected_iv_male, "field 'sexSelectedIvMale'");
    target.sexSelectedIvMale = finder.castView(view, R.id.sex_selected_iv_male, "field 'sexSelectedIvMale'");
    view = finder.findRequiredView(source, R.id.sex_selected_iv_check_male, "field 'sexSelectedIvCheckMale'");
    target.sexSelectedIvCheckMale = finder.castView(view, R.id.sex_selected_iv_check_male, "field 'sexSelectedIvCheckMale'");
    view = finder.findRequiredView(source, R.id.sex_selected_iv_female, "field 'sexSelectedIvFemale'");
    target.sexSelectedIvFemale = finder.castView(view, R.id.sex_selected_iv_female, "field 'sexSelectedIvFemale'");
    view = finder.findRequiredView(source, R.id.sex_selected_iv_check_female, "field 'sexSelectedIvCheckFemale'");
    target.sexSelectedIvCheckFemale = finder.castView(view, R.id.sex_selected_iv_check_female, "field 'sexSelectedIvCheckFemale'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the dialog's references to the views once it is unbound.
    target.sexSelectedIvMale = null;
    target.sexSelectedIvCheckMale = null;
    target.sexSelectedIvFemale = null;
    target.sexSelectedIvCheckFemale = null;
  }
}
