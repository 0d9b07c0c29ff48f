/*
 * Wires CompleteInfoStep1Fragment's view fields and click handlers to an inflated layout using
 * ButterKnife. bind looks up each view by resource id through the Finder, casts it to the field's
 * type, stores it on the target, and for tappable views attaches a listener that forwards the
 * click to a fragment method. unbind runs the base unbind and then nulls every field that bind
 * assigned. bind has to run before the fragment reads these fields, because onViewCreated uses
 * them straight away.
 */
package com.sylevo.cp365.ui.fragment;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * Extends the base fragment's binder so base-class views are bound by the superclass and only this
 * fragment's own fields are handled here. The type bound T lets the code assign the fragment's
 * fields directly, which works because those fields have no access modifier and sit in the same
 * package.
 */
public class CompleteInfoStep1Fragment$$ViewBinder<T extends CompleteInfoStep1Fragment> extends BaseFragment$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds first, so any views declared by BaseFragment are ready before this
    // fragment's fields are set.
    super.bind(finder, target, source);
    // findRequiredView throws an exception naming the quoted field when the id is missing from the
    // layout, and castView fails the same way when the view is not a Button. A layout change
    // therefore surfaces at bind time rather than as a later null or cast error in the fragment.
    target.completeinfoStep1MaleTv = (android.widget.Button) finder.castView((android.view.View) finder.findRequiredView(source, R.id.completeinfo_step1_male_tv, "field \'completeinfoStep1MaleTv\'"), R.id.completeinfo_step1_male_tv, "field \'completeinfoStep1MaleTv\'");
    target.completeinfoStep1FemaleTv = (android.widget.Button) finder.castView((android.view.View) finder.findRequiredView(source, R.id.completeinfo_step1_female_tv, "field \'completeinfoStep1FemaleTv\'"), R.id.completeinfo_step1_female_tv, "field \'completeinfoStep1FemaleTv\'");
    android.view.View view;
    // One lookup serves both the field and the click handler, which is why the description names
    // the field and the method together.
    view = (android.view.View) finder.findRequiredView(source, R.id.completeinfo_step1_iv_female, "field \'completeinfoStep1IvFemale\' and method \'selectPhoto\'");
    target.completeinfoStep1IvFemale = (com.sylevo.cp365.customview.CircleImageView) finder.castView(view, R.id.completeinfo_step1_iv_female, "field \'completeinfoStep1IvFemale\'");
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a double tap opens one photo dialog rather than two.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      )
      {
        target.selectPhoto();
      }
    });
    // Both text inputs use the project's MyAutoCompleteTextView, and the fragment reads their text
    // when it validates the step.
    target.completeInfoStep1EtUsername = (com.sylevo.cp365.customview.MyAutoCompleteTextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.completeInfo_step1_et_username, "field \'completeInfoStep1EtUsername\'"), R.id.completeInfo_step1_et_username, "field \'completeInfoStep1EtUsername\'");
    target.completeInfoStep1EtIdcard = (com.sylevo.cp365.customview.MyAutoCompleteTextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.completeInfo_step1_et_idcard, "field \'completeInfoStep1EtIdcard\'"), R.id.completeInfo_step1_et_idcard, "field \'completeInfoStep1EtIdcard\'");
    view = (android.view.View) finder.findRequiredView(source, R.id.male_tv, "field \'tv_male\' and method \'selectMale\'");
    target.tv_male = (android.widget.TextView) finder.castView(view, R.id.male_tv, "field \'tv_male\'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      )
      {
        // Only the two sex selectors pass the clicked view through; every other handler here calls
        // a no-argument fragment method.
        target.selectMale(p0);
      }
    });
    view = (android.view.View) finder.findRequiredView(source, R.id.female_tv, "field \'tv_female\' and method \'selectFemale\'");
    target.tv_female = (android.widget.TextView) finder.castView(view, R.id.female_tv, "field \'tv_female\'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      )
      {
        target.selectFemale(p0);
      }
    });
    target.tv_emergency_contract = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.emergency_contract_tv, "field \'tv_emergency_contract\'"), R.id.emergency_contract_tv, "field \'tv_emergency_contract\'");
    view = (android.view.View) finder.findRequiredView(source, R.id.id_card_iv, "field \'iv_id_card\' and method \'selectIdcardPhoto\'");
    target.iv_id_card = (android.widget.ImageView) finder.castView(view, R.id.id_card_iv, "field \'iv_id_card\'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      )
      {
        target.selectIdcardPhoto();
      }
    });
    view = (android.view.View) finder.findRequiredView(source, R.id.id_card_iv_left, "field \'iv_id_card_left\' and method \'selecIdCardPhotoLeft\'");
    target.iv_id_card_left = (android.widget.ImageView) finder.castView(view, R.id.id_card_iv_left, "field \'iv_id_card_left\'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      )
      {
        target.selecIdCardPhotoLeft();
      }
    });
    view = (android.view.View) finder.findRequiredView(source, R.id.id_card_back_iv, "field \'iv_id_card_back\' and method \'selecIdCardPhotoBack\'");
    target.iv_id_card_back = (android.widget.ImageView) finder.castView(view, R.id.id_card_back_iv, "field \'iv_id_card_back\'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      )
      {
        target.selecIdCardPhotoBack();
      }
    });
    view = (android.view.View) finder.findRequiredView(source, R.id.delete_iv, "field \'iv_delete\' and method \'deleteIdcardPhoto\'");
    target.iv_delete = (android.widget.ImageView) finder.castView(view, R.id.delete_iv, "field \'iv_delete\'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      )
      {
        target.deleteIdcardPhoto();
      }
    });
    view = (android.view.View) finder.findRequiredView(source, R.id.delete_iv_left, "field \'iv_delete_left\' and method \'deleteIdcardPhotoLeft\'");
    target.iv_delete_left = (android.widget.ImageView) finder.castView(view, R.id.delete_iv_left, "field \'iv_delete_left\'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      )
      {
        target.deleteIdcardPhotoLeft();
      }
    });
    view = (android.view.View) finder.findRequiredView(source, R.id.delete_back_iv, "field \'delete_back_iv\' and method \'deleteIdcardPhotoBack\'");
    target.delete_back_iv = (android.widget.ImageView) finder.castView(view, R.id.delete_back_iv, "field \'delete_back_iv\'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      )
      {
        target.deleteIdcardPhotoBack();
      }
    });
    target.tv_left_tips = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_left_tips, "field \'tv_left_tips\'"), R.id.tv_left_tips, "field \'tv_left_tips\'");
    target.tv_hand_tips = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_hand_tips, "field \'tv_hand_tips\'"), R.id.tv_hand_tips, "field \'tv_hand_tips\'");
    target.tv_back_tips = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_back_tips, "field \'tv_back_tips\'"), R.id.tv_back_tips, "field \'tv_back_tips\'");
    target.rl_idcard_back = (android.widget.RelativeLayout) finder.castView((android.view.View) finder.findRequiredView(source, R.id.rl_idcard_back, "field \'rl_idcard_back\'"), R.id.rl_idcard_back, "field \'rl_idcard_back\'");
    // This container is bound for its click only and gets no field, so unbind has nothing to clear
    // for it.
    view = (android.view.View) finder.findRequiredView(source, R.id.emergency_contract_rl, "method \'selectEmergencyContract\'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      )
      {
        target.selectEmergencyContract();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the references keeps the fragment from holding views after its layout is torn down;
    // the click listeners themselves are not removed here.
    super.unbind(target);
    target.completeinfoStep1MaleTv = null;
    target.completeinfoStep1FemaleTv = null;
    target.completeinfoStep1IvFemale = null;
    target.completeInfoStep1EtUsername = null;
    target.completeInfoStep1EtIdcard = null;
    target.tv_male = null;
    target.tv_female = null;
    target.tv_emergency_contract = null;
    target.iv_id_card = null;
    target.iv_id_card_left = null;
    target.iv_id_card_back = null;
    target.iv_delete = null;
    target.iv_delete_left = null;
    target.delete_back_iv = null;
    target.tv_left_tips = null;
    target.tv_hand_tips = null;
    target.tv_back_tips = null;
    target.rl_idcard_back = null;
  }
}
