/*
 * Connects the fragment's layout to its fields and click handlers. bind finds each required view
 * in source by resource id, casts it into the matching field of the target fragment, and attaches
 * click listeners that forward to the fragment's methods. unbind sets the same fields back to
 * null. Both methods call the superclass binder first, so its lookups and clearing happen before
 * the ones here. Code in the fragment may read these fields only between bind and unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * The type parameter lets this binder fill any subclass of the fragment. Extending the base binder
 * means the base binder's own lookups run as part of the same bind call.
 */
public class EmployedInfoHeathFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.EmployedInfoHeathFragment> extends com.sylevo.cp365.ui.fragment.BaseFragment$$ViewBinder<T> {
  /**
   * findRequiredView throws when source has no view with the given id, and the quoted text names
   * the field or method in that error. A layout missing any id listed here therefore stops binding
   * instead of leaving a null field. castView converts the found view to the field's declared
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so an error there stops binding before any field of this class
    // is set.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.confirm_care_dialog_btn, "field 'confirmBtn'");
    target.confirmBtn = finder.castView(view, R.id.confirm_care_dialog_btn, "field 'confirmBtn'");
    view = finder.findRequiredView(source, R.id.care_list, "field 'mHllist'");
    target.mHllist = finder.castView(view, R.id.care_list, "field 'mHllist'");
    view = finder.findRequiredView(source, R.id.employed_tv_level, "field 'tv_employed_level'");
    target.tv_employed_level = finder.castView(view, R.id.employed_tv_level, "field 'tv_employed_level'");
    view = finder.findRequiredView(source, R.id.employed_care_tv_nowaddress, "field 'employedCareTvNowaddress'");
    target.employedCareTvNowaddress = finder.castView(view, R.id.employed_care_tv_nowaddress, "field 'employedCareTvNowaddress'");
    view = finder.findRequiredView(source, R.id.employed_info_tv_uploadpicture, "field 'cuirutishitv'");
    target.cuirutishitv = finder.castView(view, R.id.employed_info_tv_uploadpicture, "field 'cuirutishitv'");
    view = finder.findRequiredView(source, R.id.employed_tv_care_exp, "field 'employedTvExperience'");
    target.employedTvExperience = finder.castView(view, R.id.employed_tv_care_exp, "field 'employedTvExperience'");
    view = finder.findRequiredView(source, R.id.employed_my_introduction_et, "field 'et_my_introduction'");
    target.et_my_introduction = finder.castView(view, R.id.employed_my_introduction_et, "field 'et_my_introduction'");
    view = finder.findRequiredView(source, R.id.experience_care_Ll, "field 'experiencecareLl'");
    target.experiencecareLl = finder.castView(view, R.id.experience_care_Ll, "field 'experiencecareLl'");
    view = finder.findRequiredView(source, R.id.employed_addpicture_ll, "field 'employedAddpicll'");
    target.employedAddpicll = finder.castView(view, R.id.employed_addpicture_ll, "field 'employedAddpicll'");
    view = finder.findRequiredView(source, R.id.employed_clickAddPic_ll, "field 'employedClickaddpicll'");
    target.employedClickaddpicll = finder.castView(view, R.id.employed_clickAddPic_ll, "field 'employedClickaddpicll'");
    // This view serves both as the img_default field and as the click target for choosePic. That
    // is why its lookup text names both, while the cast text names only the field.
    view = finder.findRequiredView(source, R.id.insert_pic_default, "field 'img_default' and method 'choosePic'");
    target.img_default = finder.castView(view, R.id.insert_pic_default, "field 'img_default'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier
    // debounced click is still being handled. A quick double tap therefore opens the picture
    // chooser once rather than twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.choosePic();
        }
      });
    view = finder.findRequiredView(source, R.id.insert_pic_one, "field 'img_one'");
    target.img_one = finder.castView(view, R.id.insert_pic_one, "field 'img_one'");
    view = finder.findRequiredView(source, R.id.insert_pic_two, "field 'img_two'");
    target.img_two = finder.castView(view, R.id.insert_pic_two, "field 'img_two'");
    view = finder.findRequiredView(source, R.id.insert_pic_three, "field 'img_three'");
    target.img_three = finder.castView(view, R.id.insert_pic_three, "field 'img_three'");
    view = finder.findRequiredView(source, R.id.insert_pic_four, "field 'img_four'");
    target.img_four = finder.castView(view, R.id.insert_pic_four, "field 'img_four'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_one, "field 'fr_one'");
    target.fr_one = finder.castView(view, R.id.insert_pic_fram_one, "field 'fr_one'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_two, "field 'fr_two'");
    target.fr_two = finder.castView(view, R.id.insert_pic_fram_two, "field 'fr_two'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_three, "field 'fr_three'");
    target.fr_three = finder.castView(view, R.id.insert_pic_fram_three, "field 'fr_three'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_four, "field 'fr_four'");
    target.fr_four = finder.castView(view, R.id.insert_pic_fram_four, "field 'fr_four'");
    // From here on, views are found only to attach listeners. None is stored in a field, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.employed_level_rl, "method 'selectLevel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectLevel();
        }
      });
    view = finder.findRequiredView(source, R.id.employed_care_selectaddress_ll, "method 'selectAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectAddress();
        }
      });
    // selectExperience and, below, addPicture receive the clicked view p0; the other handlers are
    // called with no argument.
    view = finder.findRequiredView(source, R.id.employed_care_rl_exp, "method 'selectExperience'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectExperience(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.employed_care_iv_selectpictures, "method 'addPicture'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.addPicture(p0);
        }
      });
    // The four delete buttons call wrappers in the fragment that pass slot indices 0 to 3 to
    // deletePics, in the same order as the insert_pic_fram frames bound above.
    view = finder.findRequiredView(source, R.id.insert_pic_delete_one, "method 'deletePicOne'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.deletePicOne();
        }
      });
    view = finder.findRequiredView(source, R.id.insert_pic_delete_two, "method 'deletePicTwo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.deletePicTwo();
        }
      });
    view = finder.findRequiredView(source, R.id.insert_pic_delete_three, "method 'deletePicThree'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.deletePicThree();
        }
      });
    view = finder.findRequiredView(source, R.id.insert_pic_delete_four, "method 'deletePicFour'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.deletePicFour();
        }
      });
  }

  /**
   * Calls the base unbind first, then clears exactly the nineteen fields set in bind; the
   * listener-only views had no field and need nothing here. Once this runs, the fragment's view
   * fields are null, so any callback that reaches the fragment afterwards must not use them.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.confirmBtn = null;
    target.mHllist = null;
    target.tv_employed_level = null;
    target.employedCareTvNowaddress = null;
    target.cuirutishitv = null;
    target.employedTvExperience = null;
    target.et_my_introduction = null;
    target.experiencecareLl = null;
    target.employedAddpicll = null;
    target.employedClickaddpicll = null;
    target.img_default = null;
    target.img_one = null;
    target.img_two = null;
    target.img_three = null;
    target.img_four = null;
    target.fr_one = null;
    target.fr_two = null;
    target.fr_three = null;
    target.fr_four = null;
  }
}
