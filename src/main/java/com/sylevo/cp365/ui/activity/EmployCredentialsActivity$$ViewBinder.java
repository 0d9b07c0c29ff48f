/*
 * Connects each view of the activity's layout to the matching field of an
 * EmployCredentialsActivity, and sends the clicks of the tappable views to the activity's single
 * onClick(View). bind runs the BaseActivity$$ViewBinder binding first, then finds every id in the
 * source with findRequiredView. It narrows the view with castView where the field has a concrete
 * widget type, and attaches a debouncing click listener where a click handler is wanted. unbind
 * clears the fields in the same order, base class first, so the activity must not touch them after
 * it. The activity calls ButterKnife.bind in onCreate before it reads any of these fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * The type parameter lets bind and unbind accept the activity or any subclass of it.
 */
public class EmployCredentialsActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.EmployCredentialsActivity>
    extends BaseActivity$$ViewBinder<T> {
  /**
   * Views are looked up in layout order, with the base class's fields bound first.
   * findRequiredView fails when an id is absent from the inflated layout, and its error quotes the
   * description string. So every id below must exist in the layout, and the quoted field or method
   * name is what a maintainer sees in that error.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // One local is reused for every lookup, so each castView or setOnClickListener call must use
    // it before the next findRequiredView overwrites it.
    View view;
    // viewZero and the other plain View fields skip castView because their declared type is View,
    // so any widget at that id is accepted.
    view = finder.findRequiredView(source, R.id.view_zero, "field 'viewZero'");
    target.viewZero = view;
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    // castView converts the found view to the field's declared type, here TextView. If the layout
    // holds a different widget class at tv_one, binding stops with an error naming this field.
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view = finder.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    target.viewOne = view;
    view = finder.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
    target.viewTwo = view;
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    // tvEmployCard and the other step labels and connector views belong to the progress header,
    // which the activity recolours in initView.
    view = finder.findRequiredView(source, R.id.tv_employ_card, "field 'tvEmployCard'");
    target.tvEmployCard = finder.castView(view, R.id.tv_employ_card, "field 'tvEmployCard'");
    view = finder.findRequiredView(source, R.id.view_three, "field 'viewThree'");
    target.viewThree = view;
    view = finder.findRequiredView(source, R.id.view_four, "field 'viewFour'");
    target.viewFour = view;
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'");
    target.tvThree = finder.castView(view, R.id.tv_three, "field 'tvThree'");
    view = finder.findRequiredView(source, R.id.tv_pratice_card, "field 'tvPraticeCard'");
    target.tvPraticeCard = finder.castView(view, R.id.tv_pratice_card, "field 'tvPraticeCard'");
    view = finder.findRequiredView(source, R.id.view_five, "field 'viewFive'");
    target.viewFive = view;
    view = finder.findRequiredView(source, R.id.view_six, "field 'viewSix'");
    target.viewSix = view;
    view = finder.findRequiredView(source, R.id.tv_four, "field 'tvFour'");
    target.tvFour = finder.castView(view, R.id.tv_four, "field 'tvFour'");
    view = finder.findRequiredView(source, R.id.tv_id_card, "field 'tvIdCard'");
    target.tvIdCard = finder.castView(view, R.id.tv_id_card, "field 'tvIdCard'");
    view = finder.findRequiredView(source, R.id.ll_process, "field 'llProcess'");
    target.llProcess = finder.castView(view, R.id.ll_process, "field 'llProcess'");
    // The description names both the field and onClick because this one id fills imgCamera and
    // also receives a click listener; the text only appears in the error for a missing id.
    view = finder.findRequiredView(source, R.id.img_camera, "field 'imgCamera' and method 'onClick'");
    target.imgCamera = finder.castView(view, R.id.img_camera, "field 'imgCamera'");
    // ButterKnife's debouncing listener drops a repeated click that arrives before the previous
    // one has been handled. It then forwards the view to onClick, where the activity switches on
    // the view's id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // svCamera and svCredentialInfo are the two ScrollView panes the activity switches between:
    // the photo prompt and the filled-in form.
    view = finder.findRequiredView(source, R.id.sv_camera, "field 'svCamera'");
    target.svCamera = finder.castView(view, R.id.sv_camera, "field 'svCamera'");
    // A click on the first page preview lets the activity open that photo full screen.
    view = finder.findRequiredView(source, R.id.img_credential_photo, "field 'imgCredentialPhoto' and method 'onClick'");
    target.imgCredentialPhoto = finder.castView(view, R.id.img_credential_photo, "field 'imgCredentialPhoto'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_re_camera, "field 'tvReCamera' and method 'onClick'");
    target.tvReCamera = finder.castView(view, R.id.tv_re_camera, "field 'tvReCamera'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_creentials_number, "field 'etCreentialsNumber'");
    target.etCreentialsNumber = finder.castView(view, R.id.et_creentials_number, "field 'etCreentialsNumber'");
    // Both the date text and the calendar icon beside it get listeners. The activity handles
    // tv_register_date and iv_register_date in one case, so either one opens the same picker.
    view = finder.findRequiredView(source, R.id.tv_register_date, "field 'tvRegisterDate' and method 'onClick'");
    target.tvRegisterDate = finder.castView(view, R.id.tv_register_date, "field 'tvRegisterDate'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_register_date, "field 'ivRegisterDate' and method 'onClick'");
    target.ivRegisterDate = finder.castView(view, R.id.iv_register_date, "field 'ivRegisterDate'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // Only the deadline date text is clickable; no icon is bound for it as there is for the start
    // date.
    view = finder.findRequiredView(source, R.id.tv_deadline_date, "field 'tvDeadlineDate' and method 'onClick'");
    target.tvDeadlineDate = finder.castView(view, R.id.tv_deadline_date, "field 'tvDeadlineDate'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_continue_practice_camera, "field 'imgContinuePracticeCamera' and method 'onClick'");
    target.imgContinuePracticeCamera = finder.castView(view, R.id.img_continue_practice_camera, "field 'imgContinuePracticeCamera'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_change_practice_camera, "field 'imgChangePracticeCamera' and method 'onClick'");
    target.imgChangePracticeCamera = finder.castView(view, R.id.img_change_practice_camera, "field 'imgChangePracticeCamera'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sv_credential_info, "field 'svCredentialInfo'");
    target.svCredentialInfo = finder.castView(view, R.id.sv_credential_info, "field 'svCredentialInfo'");
    // The id tv_next is stored in the field tvBtnRegister, while the activity's onClick switches
    // on R.id.tv_next, so renaming either side must keep this pairing.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvBtnRegister' and method 'onClick'");
    target.tvBtnRegister = finder.castView(view, R.id.tv_next, "field 'tvBtnRegister'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bottom_btn, "field 'rlBottomBtn'");
    target.rlBottomBtn = finder.castView(view, R.id.rl_bottom_btn, "field 'rlBottomBtn'");
    view = finder.findRequiredView(source, R.id.tv_flot_title, "field 'tvFlotTitle'");
    target.tvFlotTitle = finder.castView(view, R.id.tv_flot_title, "field 'tvFlotTitle'");
    view = finder.findRequiredView(source, R.id.img_float_eg_photo, "field 'imgFloatEgPhoto'");
    target.imgFloatEgPhoto = finder.castView(view, R.id.img_float_eg_photo, "field 'imgFloatEgPhoto'");
    // tvCamera, tvAlbum and tvCancel sit inside the llFloatSelectPhoto overlay and choose between
    // the camera, the gallery and closing the overlay.
    view = finder.findRequiredView(source, R.id.tv_camera, "field 'tvCamera' and method 'onClick'");
    target.tvCamera = finder.castView(view, R.id.tv_camera, "field 'tvCamera'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_album, "field 'tvAlbum' and method 'onClick'");
    target.tvAlbum = finder.castView(view, R.id.tv_album, "field 'tvAlbum'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The overlay container gets no listener here; the activity installs its own touch handler on
    // it, which consumes every touch.
    view = finder.findRequiredView(source, R.id.ll_float_select_photo, "field 'llFloatSelectPhoto'");
    target.llFloatSelectPhoto = finder.castView(view, R.id.ll_float_select_photo, "field 'llFloatSelectPhoto'");
    view = finder.findRequiredView(source, R.id.ll_continue_practice_camera, "field 'llContinuePracticeCamera'");
    target.llContinuePracticeCamera = finder.castView(view, R.id.ll_continue_practice_camera, "field 'llContinuePracticeCamera'");
    // imgContinuePracticePhoto and imgChangePracticePhoto preview an uploaded page and open it
    // full screen on click. Their tv_re_camera_* siblings reopen the picker overlay for the same
    // page.
    view = finder.findRequiredView(source, R.id.img_continue_practice_photo, "field 'imgContinuePracticePhoto' and method 'onClick'");
    target.imgContinuePracticePhoto = finder.castView(view, R.id.img_continue_practice_photo, "field 'imgContinuePracticePhoto'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_re_camera_continue_practice, "field 'tvReCameraContinuePractice' and method 'onClick'");
    target.tvReCameraContinuePractice = finder.castView(view, R.id.tv_re_camera_continue_practice, "field 'tvReCameraContinuePractice'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_continue_practice_photo, "field 'rlContinuePracticePhoto'");
    target.rlContinuePracticePhoto = finder.castView(view, R.id.rl_continue_practice_photo, "field 'rlContinuePracticePhoto'");
    view = finder.findRequiredView(source, R.id.ll_change_practice_camera, "field 'llChangePracticeCamera'");
    target.llChangePracticeCamera = finder.castView(view, R.id.ll_change_practice_camera, "field 'llChangePracticeCamera'");
    view = finder.findRequiredView(source, R.id.img_change_practice_photo, "field 'imgChangePracticePhoto' and method 'onClick'");
    target.imgChangePracticePhoto = finder.castView(view, R.id.img_change_practice_photo, "field 'imgChangePracticePhoto'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_re_camera_change_practice, "field 'tvReCameraChangePractice' and method 'onClick'");
    target.tvReCameraChangePractice = finder.castView(view, R.id.tv_re_camera_change_practice, "field 'tvReCameraChangePractice'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_change_practice_photo, "field 'rlChangePracticePhoto'");
    target.rlChangePracticePhoto = finder.castView(view, R.id.rl_change_practice_photo, "field 'rlChangePracticePhoto'");
    // tvExit is bound as a field as well as a click source because the activity hides it when
    // started with type 1.
    view = finder.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onClick'");
    target.tvExit = finder.castView(view, R.id.tv_exit, "field 'tvExit'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // img_credential_eg gets only a click listener and no field, because the activity declares no
    // field for it; its click opens an example image.
    view = finder.findRequiredView(source, R.id.img_credential_eg, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind set, base class first, so the activity stops holding views once
   * the layout is released. The click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    super.unbind(target);

    // The list mirrors the fields set in bind one for one, so a field added there needs a matching
    // null assignment here; img_credential_eg has no field and nothing to clear.
    target.viewZero = null;
    target.tvOne = null;
    target.tvRegister = null;
    target.viewOne = null;
    target.viewTwo = null;
    target.tvTwo = null;
    target.tvEmployCard = null;
    target.viewThree = null;
    target.viewFour = null;
    target.tvThree = null;
    target.tvPraticeCard = null;
    target.viewFive = null;
    target.viewSix = null;
    target.tvFour = null;
    target.tvIdCard = null;
    target.llProcess = null;
    target.imgCamera = null;
    target.svCamera = null;
    target.imgCredentialPhoto = null;
    target.tvReCamera = null;
    target.etCreentialsNumber = null;
    target.tvRegisterDate = null;
    target.ivRegisterDate = null;
    target.tvDeadlineDate = null;
    target.imgContinuePracticeCamera = null;
    target.imgChangePracticeCamera = null;
    target.svCredentialInfo = null;
    target.tvBtnRegister = null;
    target.rlBottomBtn = null;
    target.tvFlotTitle = null;
    target.imgFloatEgPhoto = null;
    target.tvCamera = null;
    target.tvAlbum = null;
    target.tvCancel = null;
    target.llFloatSelectPhoto = null;
    target.llContinuePracticeCamera = null;
    target.imgContinuePracticePhoto = null;
    target.tvReCameraContinuePractice = null;
    target.rlContinuePracticePhoto = null;
    target.llChangePracticeCamera = null;
    target.imgChangePracticePhoto = null;
    target.tvReCameraChangePractice = null;
    target.rlChangePracticePhoto = null;
    target.tvExit = null;
  }
}
