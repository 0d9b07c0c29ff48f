/*
 * Connects TzHomeSaveLianxiEditActivity's fields to its layout: the toolbar, the phone and name
 * inputs, the contact-book label and the save button. bind finds and casts each view by id. It
 * also gives the contact-book label and the save button listeners that forward to target.onClick,
 * which branches on view id. unbind calls the superclass and then clears the five fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class TzHomeSaveLianxiEditActivity$$ViewBinder<T extends TzHomeSaveLianxiEditActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // A missing id makes findRequiredView fail with the quoted field name rather than leave a
    // field null, so the activity uses all five fields without null checks.
    view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    target.toolbarActionbar = finder.castView(view, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    view = finder.findRequiredView(source, R.id.savelianxiedit_phone_tv, "field 'savelianxieditPhoneTv'");
    target.savelianxieditPhoneTv = finder.castView(view, R.id.savelianxiedit_phone_tv, "field 'savelianxieditPhoneTv'");
    view = finder.findRequiredView(source, R.id.savelianxiedit_tongxun_tv, "field 'savelianxieditTongxunTv' and method 'onClick'");
    target.savelianxieditTongxunTv = finder.castView(view, R.id.savelianxiedit_tongxun_tv, "field 'savelianxieditTongxunTv'");
    // The debouncing listener ignores a click that lands before the previous one has been
    // dispatched, so a fast double tap on save calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.savelianxiedit_name_tv, "field 'savelianxieditNameTv'");
    target.savelianxieditNameTv = finder.castView(view, R.id.savelianxiedit_name_tv, "field 'savelianxieditNameTv'");
    view = finder.findRequiredView(source, R.id.savelianxiedit_save_btn, "field 'savelianxieditSaveBtn' and method 'onClick'");
    target.savelianxieditSaveBtn = finder.castView(view, R.id.savelianxiedit_save_btn, "field 'savelianxieditSaveBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.toolbarActionbar = null;
    target.savelianxieditPhoneTv = null;
    target.savelianxieditTongxunTv = null;
    target.savelianxieditNameTv = null;
    target.savelianxieditSaveBtn = null;
  }
}
