/*
 * Looks up each required view of the nurse report exam screen in the source and stores it in the
 * matching field of the activity. It then routes clicks on the four selector text views and the
 * save button to the activity's single onClick method. bind runs after the base class binding and
 * must finish before the activity reads these fields; unbind later clears the same fields so the
 * activity stops holding the views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class NurseReportExamActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.NurseReportExamActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  /**
   * finder resolves each id against source. The description string passed with each id is used
   * only in the error ButterKnife raises when the view is missing (findRequiredView) or has the
   * wrong type (castView).
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base activity's fields are bound first, so anything it sets up is in place before this
    // screen's views are assigned.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_temperature, "field 'etTemperature'");
    target.etTemperature = finder.castView(view, R.id.et_temperature, "field 'etTemperature'");
    view = finder.findRequiredView(source, R.id.et_pulse, "field 'etPulse'");
    target.etPulse = finder.castView(view, R.id.et_pulse, "field 'etPulse'");
    view = finder.findRequiredView(source, R.id.et_breathe, "field 'etBreathe'");
    target.etBreathe = finder.castView(view, R.id.et_breathe, "field 'etBreathe'");
    view = finder.findRequiredView(source, R.id.et_high_tension, "field 'etHighTension'");
    target.etHighTension = finder.castView(view, R.id.et_high_tension, "field 'etHighTension'");
    view = finder.findRequiredView(source, R.id.et_low_tension, "field 'etLowTension'");
    target.etLowTension = finder.castView(view, R.id.et_low_tension, "field 'etLowTension'");
    // All five clickable views call the same target.onClick, which tells them apart by view id, so
    // each id bound here needs a matching case there.
    view = finder.findRequiredView(source, R.id.tv_consciousness, "field 'tvConsciousness' and method 'onClick'");
    target.tvConsciousness = finder.castView(view, R.id.tv_consciousness, "field 'tvConsciousness'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap opens the picker only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_spirit, "field 'tvSpirit' and method 'onClick'");
    target.tvSpirit = finder.castView(view, R.id.tv_spirit, "field 'tvSpirit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_selfcare, "field 'tvSelfcare' and method 'onClick'");
    target.tvSelfcare = finder.castView(view, R.id.tv_selfcare, "field 'tvSelfcare'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_skin, "field 'tvSkin' and method 'onClick'");
    target.tvSkin = finder.castView(view, R.id.tv_skin, "field 'tvSkin'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bottom_line_divide, "field 'bottomLineDivide'");
    // The divider is declared as a plain View, so it is stored without a cast.
    target.bottomLineDivide = view;
    view = finder.findRequiredView(source, R.id.et_skin, "field 'etSkin'");
    target.etSkin = finder.castView(view, R.id.et_skin, "field 'etSkin'");
    view = finder.findRequiredView(source, R.id.ll_skin, "field 'llSkin'");
    target.llSkin = finder.castView(view, R.id.ll_skin, "field 'llSkin'");
    view = finder.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = finder.castView(view, R.id.save_btn, "field 'saveBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears every field assigned in bind after the base class unbinds. A field added to bind but
   * left out here would keep its view referenced after unbinding.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.etTemperature = null;
    target.etPulse = null;
    target.etBreathe = null;
    target.etHighTension = null;
    target.etLowTension = null;
    target.tvConsciousness = null;
    target.tvSpirit = null;
    target.tvSelfcare = null;
    target.tvSkin = null;
    target.bottomLineDivide = null;
    target.etSkin = null;
    target.llSkin = null;
    target.saveBtn = null;
  }
}
