/*
 * Binds the views used by NurseReportJiaoJieActivity after the base class binding. Two EditText
 * fields and the save button are looked up by id, cast, and stored on the target. A debounced
 * click on the button calls target.onClick(). unbind clears the same three fields after the base
 * class unbinds.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class NurseReportJiaoJieActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.NurseReportJiaoJieActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.baseinfo_zhenduan_et, "field 'baseinfoZhenduanEt'");
    target.baseinfoZhenduanEt = finder.castView(view, R.id.baseinfo_zhenduan_et, "field 'baseinfoZhenduanEt'");
    view = finder.findRequiredView(source, R.id.baseinfo_zhengzhuang_et, "field 'baseinfoZhengzhuangEt'");
    target.baseinfoZhengzhuangEt = finder.castView(view, R.id.baseinfo_zhengzhuang_et, "field 'baseinfoZhengzhuangEt'");
    // The button is both stored and given a listener, so the lookup message names both the field
    // and the method.
    view = finder.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = finder.castView(view, R.id.save_btn, "field 'saveBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.baseinfoZhenduanEt = null;
    target.baseinfoZhengzhuangEt = null;
    target.saveBtn = null;
  }
}
