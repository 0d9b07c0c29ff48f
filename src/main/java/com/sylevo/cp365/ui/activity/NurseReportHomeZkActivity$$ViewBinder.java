/*
 * Connects the NurseReportHomeZkActivity form to its layout. bind looks up each radio button,
 * radio group, text field and the save button by resource id and stores it in the matching
 * activity field. It then routes save-button clicks to the activity's onClick. unbind clears those
 * same fields. Both methods call the parent binder first, so the fields that BaseActivity declares
 * are handled there rather than here. The field lists in bind and unbind must stay in step: a
 * field bound here but not cleared in unbind keeps its view referenced after unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class NurseReportHomeZkActivity$$ViewBinder<T extends NurseReportHomeZkActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Each findRequiredView call throws an exception naming the quoted field when the id is absent
   * from the source layout, so binding stops at that view instead of leaving a null field.
   * castView converts the found View to the declared field type: RadioButton, EditText, RadioGroup
   * or Button.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs before the activity's own views are looked up, so the parent's fields are set first.
    super.bind(finder, target, source);

    // Reused for every lookup; it holds only the view most recently found.
    View view;
    view = finder.findRequiredView(source, R.id.nursereport_home_live_duju_rbtn, "field 'nursereportHomeLiveDujuRbtn'");
    target.nursereportHomeLiveDujuRbtn = finder.castView(view, R.id.nursereport_home_live_duju_rbtn, "field 'nursereportHomeLiveDujuRbtn'");
    view = finder.findRequiredView(source, R.id.nursereport_home_live_zinvtong_rbtn, "field 'nursereportHomeLiveZinvtongRbtn'");
    target.nursereportHomeLiveZinvtongRbtn = finder.castView(view, R.id.nursereport_home_live_zinvtong_rbtn, "field 'nursereportHomeLiveZinvtongRbtn'");
    view = finder.findRequiredView(source, R.id.nursereport_home_live_other_rbtn, "field 'nursereportHomeLiveOtherRbtn'");
    target.nursereportHomeLiveOtherRbtn = finder.castView(view, R.id.nursereport_home_live_other_rbtn, "field 'nursereportHomeLiveOtherRbtn'");
    view = finder.findRequiredView(source, R.id.nursereport_home_live_et, "field 'nursereportHomeLiveEt'");
    target.nursereportHomeLiveEt = finder.castView(view, R.id.nursereport_home_live_et, "field 'nursereportHomeLiveEt'");
    view = finder.findRequiredView(source, R.id.nursereport_home_live_group, "field 'nursereportHomeLiveGroup'");
    target.nursereportHomeLiveGroup = finder.castView(view, R.id.nursereport_home_live_group, "field 'nursereportHomeLiveGroup'");
    view = finder.findRequiredView(source, R.id.nursereport_home_money_low_rbtn, "field 'nursereportHomeMoneyLowRbtn'");
    target.nursereportHomeMoneyLowRbtn = finder.castView(view, R.id.nursereport_home_money_low_rbtn, "field 'nursereportHomeMoneyLowRbtn'");
    view = finder.findRequiredView(source, R.id.nursereport_home_money_normal_rbtn, "field 'nursereportHomeMoneyNormalRbtn'");
    target.nursereportHomeMoneyNormalRbtn = finder.castView(view, R.id.nursereport_home_money_normal_rbtn, "field 'nursereportHomeMoneyNormalRbtn'");
    view = finder.findRequiredView(source, R.id.nursereport_home_money_middle_rbtn, "field 'nursereportHomeMoneyMiddleRbtn'");
    target.nursereportHomeMoneyMiddleRbtn = finder.castView(view, R.id.nursereport_home_money_middle_rbtn, "field 'nursereportHomeMoneyMiddleRbtn'");
    view = finder.findRequiredView(source, R.id.nursereport_home_money_high_rbtn, "field 'nursereportHomeMoneyHighRbtn'");
    target.nursereportHomeMoneyHighRbtn = finder.castView(view, R.id.nursereport_home_money_high_rbtn, "field 'nursereportHomeMoneyHighRbtn'");
    view = finder.findRequiredView(source, R.id.nursereport_home_money_group, "field 'nursereportHomeMoneyGroup'");
    target.nursereportHomeMoneyGroup = finder.castView(view, R.id.nursereport_home_money_group, "field 'nursereportHomeMoneyGroup'");
    view = finder.findRequiredView(source, R.id.nursereport_home_pet_none_rbtn, "field 'nursereportHomePetNoneRbtn'");
    target.nursereportHomePetNoneRbtn = finder.castView(view, R.id.nursereport_home_pet_none_rbtn, "field 'nursereportHomePetNoneRbtn'");
    view = finder.findRequiredView(source, R.id.nursereport_home_pet_cat_rbtn, "field 'nursereportHomePetCatRbtn'");
    target.nursereportHomePetCatRbtn = finder.castView(view, R.id.nursereport_home_pet_cat_rbtn, "field 'nursereportHomePetCatRbtn'");
    view = finder.findRequiredView(source, R.id.nursereport_home_pet_dog_rbtn, "field 'nursereportHomePetDogRbtn'");
    target.nursereportHomePetDogRbtn = finder.castView(view, R.id.nursereport_home_pet_dog_rbtn, "field 'nursereportHomePetDogRbtn'");
    view = finder.findRequiredView(source, R.id.nursereport_home_pet_other_rbtn, "field 'nursereportHomePetOtherRbtn'");
    target.nursereportHomePetOtherRbtn = finder.castView(view, R.id.nursereport_home_pet_other_rbtn, "field 'nursereportHomePetOtherRbtn'");
    view = finder.findRequiredView(source, R.id.nursereport_home_pet_et, "field 'nursereportHomePetEt'");
    target.nursereportHomePetEt = finder.castView(view, R.id.nursereport_home_pet_et, "field 'nursereportHomePetEt'");
    view = finder.findRequiredView(source, R.id.nursereport_home_pet_group, "field 'nursereportHomePetGroup'");
    target.nursereportHomePetGroup = finder.castView(view, R.id.nursereport_home_pet_group, "field 'nursereportHomePetGroup'");
    // The save button is the only view that gets a listener here. Its description text names both
    // the field and the onClick method, so a failure message points at both.
    view = finder.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = finder.castView(view, R.id.save_btn, "field 'saveBtn'");
    // The debouncing listener drops a click that arrives before the previous click has been reset,
    // so a rapid double tap calls onClick once. This matters because onClick may finish the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Mirrors bind: clears every field that bind assigned, after the parent clears its own. The
   * click listener is not removed here and stays on the save button view.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.nursereportHomeLiveDujuRbtn = null;
    target.nursereportHomeLiveZinvtongRbtn = null;
    target.nursereportHomeLiveOtherRbtn = null;
    target.nursereportHomeLiveEt = null;
    target.nursereportHomeLiveGroup = null;
    target.nursereportHomeMoneyLowRbtn = null;
    target.nursereportHomeMoneyNormalRbtn = null;
    target.nursereportHomeMoneyMiddleRbtn = null;
    target.nursereportHomeMoneyHighRbtn = null;
    target.nursereportHomeMoneyGroup = null;
    target.nursereportHomePetNoneRbtn = null;
    target.nursereportHomePetCatRbtn = null;
    target.nursereportHomePetDogRbtn = null;
    target.nursereportHomePetOtherRbtn = null;
    target.nursereportHomePetEt = null;
    target.nursereportHomePetGroup = null;
    target.saveBtn = null;
  }
}
