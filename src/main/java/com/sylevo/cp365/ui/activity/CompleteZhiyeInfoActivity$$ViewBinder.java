/*
 * Wires CompleteZhiyeInfoActivity's bound fields and click handlers to the views of its layout,
 * and releases the fields again on unbind. bind first lets the BaseActivity binder do its part.
 * Then, for each id, it looks the view up in source through the Finder, casts it to the field's
 * type where a field exists, and gives each clickable view a debouncing listener that calls back
 * into the activity. unbind clears the same fields after the base unbind. Every lookup here is
 * required, so bind can only run once the layout containing all these ids has been set.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * The type parameter lets this binder assign the activity's package-visible fields directly, for
 * CompleteZhiyeInfoActivity or any subclass of it.
 */
public class CompleteZhiyeInfoActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.CompleteZhiyeInfoActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * The Finder decides how source is searched. The text passed with each lookup names the field or
   * method that needs the view, and ButterKnife puts it in the failure message when the id is
   * absent from the layout.
   */
  @Override public void bind(final ButterKnife.Finder Finder, final T target, Object source) {
    // Base bindings run first, so the fields BaseActivity declares are set before this class adds
    // its own.
    super.bind(Finder, target, source);

    // One local is reused for every lookup. Each block below reassigns it before casting it or
    // attaching a listener to it.
    View view;
    view = Finder.findRequiredView(source, R.id.nurse_zhiyezheng_number_et, "field 'nurse_zhiyezheng_number_et'");
    target.nurse_zhiyezheng_number_et = Finder.castView(view, R.id.nurse_zhiyezheng_number_et, "field 'nurse_zhiyezheng_number_et'");
    view = Finder.findRequiredView(source, R.id.nurse_zhiyezheng_number_tv, "field 'nurse_zhiyezheng_number_tv'");
    target.nurse_zhiyezheng_number_tv = Finder.castView(view, R.id.nurse_zhiyezheng_number_tv, "field 'nurse_zhiyezheng_number_tv'");
    // This id backs both a field and a click method, so a single lookup feeds the cast and the
    // listener.
    view = Finder.findRequiredView(source, R.id.nurse_zhiye_date_rl, "field 'nurse_zhiye_date_rl' and method 'selectPracticeStart'");
    target.nurse_zhiye_date_rl = Finder.castView(view, R.id.nurse_zhiye_date_rl, "field 'nurse_zhiye_date_rl'");
    // The listener passes the clicked view on to selectPracticeStart. The debouncing base class
    // drops a repeat click that arrives before the previous one has been handled, so a double tap
    // cannot open the date picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.selectPracticeStart(p0);
      }
    });
    view = Finder.findRequiredView(source, R.id.nurse_zhiye_date_tv, "field 'nurse_zhiye_date_tv'");
    target.nurse_zhiye_date_tv = Finder.castView(view, R.id.nurse_zhiye_date_tv, "field 'nurse_zhiye_date_tv'");
    // Same pattern as the start-date row, but clicks go to selectPracticeEnd, which opens the
    // validity-date picker.
    view = Finder.findRequiredView(source, R.id.nurse_regist_date_rl, "field 'nurse_regist_date_rl' and method 'selectPracticeEnd'");
    target.nurse_regist_date_rl = Finder.castView(view, R.id.nurse_regist_date_rl, "field 'nurse_regist_date_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.selectPracticeEnd(p0);
      }
    });
    view = Finder.findRequiredView(source, R.id.nurse_regist_date_tv, "field 'nurse_regist_date_tv'");
    target.nurse_regist_date_tv = Finder.castView(view, R.id.nurse_regist_date_tv, "field 'nurse_regist_date_tv'");
    view = Finder.findRequiredView(source, R.id.nurse_zhiye_years_et, "field 'nurse_zhiye_years_et'");
    target.nurse_zhiye_years_et = Finder.castView(view, R.id.nurse_zhiye_years_et, "field 'nurse_zhiye_years_et'");
    view = Finder.findRequiredView(source, R.id.nurse_zhiye_years_tv, "field 'nurse_zhiye_years_tv'");
    target.nurse_zhiye_years_tv = Finder.castView(view, R.id.nurse_zhiye_years_tv, "field 'nurse_zhiye_years_tv'");
    // svCamera is declared as a plain View, so it is assigned without a cast. svCredentialInfo and
    // saveButton below are handled the same way.
    view = Finder.findRequiredView(source, R.id.sv_camera, "field 'svCamera'");
    target.svCamera = view;
    view = Finder.findRequiredView(source, R.id.ll_continue_practice_camera, "field 'llContinuePracticeCamera'");
    target.llContinuePracticeCamera = Finder.castView(view, R.id.ll_continue_practice_camera, "field 'llContinuePracticeCamera'");
    // From here on, every photo-related id sends its clicks to the single onClick method, which
    // tells them apart by view id.
    view = Finder.findRequiredView(source, R.id.img_continue_practice_photo, "field 'imgContinuePracticePhoto' and method 'onClick'");
    target.imgContinuePracticePhoto = Finder.castView(view, R.id.img_continue_practice_photo, "field 'imgContinuePracticePhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The three re-capture labels reopen the photo chooser for the first-registration,
    // continuation and change pages.
    view = Finder.findRequiredView(source, R.id.tv_re_camera, "field 'tv_re_camera' and method 'onClick'");
    target.tv_re_camera = Finder.castView(view, R.id.tv_re_camera, "field 'tv_re_camera'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = Finder.findRequiredView(source, R.id.tv_re_camera_continue_practice, "field 'tv_re_camera_continue_practice' and method 'onClick'");
    target.tv_re_camera_continue_practice = Finder.castView(view, R.id.tv_re_camera_continue_practice, "field 'tv_re_camera_continue_practice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = Finder.findRequiredView(source, R.id.tv_re_camera_change_practice, "field 'tv_re_camera_change_practice' and method 'onClick'");
    target.tv_re_camera_change_practice = Finder.castView(view, R.id.tv_re_camera_change_practice, "field 'tv_re_camera_change_practice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = Finder.findRequiredView(source, R.id.rl_continue_practice_photo, "field 'rlContinuePracticePhoto'");
    target.rlContinuePracticePhoto = Finder.castView(view, R.id.rl_continue_practice_photo, "field 'rlContinuePracticePhoto'");
    view = Finder.findRequiredView(source, R.id.ll_change_practice_camera, "field 'llChangePracticeCamera'");
    target.llChangePracticeCamera = Finder.castView(view, R.id.ll_change_practice_camera, "field 'llChangePracticeCamera'");
    view = Finder.findRequiredView(source, R.id.img_change_practice_photo, "field 'imgChangePracticePhoto' and method 'onClick'");
    target.imgChangePracticePhoto = Finder.castView(view, R.id.img_change_practice_photo, "field 'imgChangePracticePhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = Finder.findRequiredView(source, R.id.rl_change_practice_photo, "field 'rlChangePracticePhoto'");
    target.rlChangePracticePhoto = Finder.castView(view, R.id.rl_change_practice_photo, "field 'rlChangePracticePhoto'");
    view = Finder.findRequiredView(source, R.id.ll_float_select_photo, "field 'llFloatSelectPhoto'");
    target.llFloatSelectPhoto = Finder.castView(view, R.id.ll_float_select_photo, "field 'llFloatSelectPhoto'");
    view = Finder.findRequiredView(source, R.id.tv_flot_title, "field 'tvFlotTitle'");
    target.tvFlotTitle = Finder.castView(view, R.id.tv_flot_title, "field 'tvFlotTitle'");
    view = Finder.findRequiredView(source, R.id.img_float_eg_photo, "field 'imgFloatEgPhoto'");
    target.imgFloatEgPhoto = Finder.castView(view, R.id.img_float_eg_photo, "field 'imgFloatEgPhoto'");
    // Tapping the first-page photo goes to onClick, which previews the local file or the server
    // URL.
    view = Finder.findRequiredView(source, R.id.img_credential_photo, "field 'imgCredentialPhoto' and method 'onClick'");
    target.imgCredentialPhoto = Finder.castView(view, R.id.img_credential_photo, "field 'imgCredentialPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = Finder.findRequiredView(source, R.id.nurse_zhiye_date_iv, "field 'nurse_zhiye_date_iv'");
    target.nurse_zhiye_date_iv = Finder.castView(view, R.id.nurse_zhiye_date_iv, "field 'nurse_zhiye_date_iv'");
    view = Finder.findRequiredView(source, R.id.nurse_regist_date_iv, "field 'nurse_regist_date_iv'");
    target.nurse_regist_date_iv = Finder.castView(view, R.id.nurse_regist_date_iv, "field 'nurse_regist_date_iv'");
    view = Finder.findRequiredView(source, R.id.sv_credential_info, "field 'svCredentialInfo'");
    target.svCredentialInfo = view;
    view = Finder.findRequiredView(source, R.id.ll_complete_btn, "field 'saveButton'");
    target.saveButton = view;
    // The next-step button is bound only for its click handler. No field keeps a reference to it.
    view = Finder.findRequiredView(source, R.id.completeInfo_btn_nextstep, "method 'saveZhiyeInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.saveZhiyeInfo(p0);
      }
    });
    // The camera icons and the chooser's camera, album and cancel labels below have only click
    // handlers. All of them route to onClick.
    view = Finder.findRequiredView(source, R.id.img_camera, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = Finder.findRequiredView(source, R.id.img_continue_practice_camera, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = Finder.findRequiredView(source, R.id.img_change_practice_camera, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = Finder.findRequiredView(source, R.id.tv_camera, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = Finder.findRequiredView(source, R.id.tv_album, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The cancel label of the chooser overlay is the last binding. Its handler hides the overlay.
    view = Finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field this bind assigned, so the activity stops holding the views. The listeners
   * attached in bind are not removed here and still reference target.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.nurse_zhiyezheng_number_et = null;
    target.nurse_zhiyezheng_number_tv = null;
    target.nurse_zhiye_date_rl = null;
    target.nurse_zhiye_date_tv = null;
    target.nurse_regist_date_rl = null;
    target.nurse_regist_date_tv = null;
    target.nurse_zhiye_years_et = null;
    target.nurse_zhiye_years_tv = null;
    target.svCamera = null;
    target.llContinuePracticeCamera = null;
    target.imgContinuePracticePhoto = null;
    target.tv_re_camera = null;
    target.tv_re_camera_continue_practice = null;
    target.tv_re_camera_change_practice = null;
    target.rlContinuePracticePhoto = null;
    target.llChangePracticeCamera = null;
    target.imgChangePracticePhoto = null;
    target.rlChangePracticePhoto = null;
    target.llFloatSelectPhoto = null;
    target.tvFlotTitle = null;
    target.imgFloatEgPhoto = null;
    target.imgCredentialPhoto = null;
    target.nurse_zhiye_date_iv = null;
    target.nurse_regist_date_iv = null;
    target.svCredentialInfo = null;
    target.saveButton = null;
  }
}
