/*
 * Attaches the report screen's views to the activity's fields, and two of those views to click
 * handlers, once the base binder has run. bind and unbind handle the same seven fields, so each
 * field set here is cleared again when unbinding.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class TzQiyeReportActivity$$ViewBinder<T extends TzQiyeReportActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class binds its own views first, and unbind below clears them first in the same
    // way.
    super.bind(finder, target, source);

    View view;
    target.qiyeReportNameTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.qiye_report_name_tv, "field 'qiyeReportNameTv'"), R.id.qiye_report_name_tv, "field 'qiyeReportNameTv'");
    target.qiyeReportNumEt = (EditText) finder.castView(finder.findRequiredView(source, R.id.qiye_report_num_et, "field 'qiyeReportNumEt'"), R.id.qiye_report_num_et, "field 'qiyeReportNumEt'");
    target.qiyeReportServerEt = (EditText) finder.castView(finder.findRequiredView(source, R.id.qiye_report_server_et, "field 'qiyeReportServerEt'"), R.id.qiye_report_server_et, "field 'qiyeReportServerEt'");
    // This one lookup is used for both the field and the click listener, so the shared view
    // variable is reused for the second button.
    view = finder.findRequiredView(source, R.id.report_nurse_sign, "field 'reportNurseSign' and method 'doClicks'");
    target.reportNurseSign = (TextView) finder.castView(view, R.id.report_nurse_sign, "field 'reportNurseSign'");
    // The debouncing listener drops taps that come in quick succession, so a burst of taps opens
    // the signature screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doClicks();
      }
    });
    target.ivReportNurseSign = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_report_nurse_sign, "field 'ivReportNurseSign'"), R.id.iv_report_nurse_sign, "field 'ivReportNurseSign'");
    view = finder.findRequiredView(source, R.id.qiye_report_btn, "field 'qiyeReportBtn' and method 'doSaveData'");
    target.qiyeReportBtn = (Button) finder.castView(view, R.id.qiye_report_btn, "field 'qiyeReportBtn'");
    // Debouncing here keeps a double tap from sending the save request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doSaveData();
      }
    });
    target.qiyeReportLl = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.qiye_report_ll, "field 'qiyeReportLl'"), R.id.qiye_report_ll, "field 'qiyeReportLl'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling each field releases the view references, and any later use shows up as a null
    // access.
    target.qiyeReportNameTv = null;
    target.qiyeReportNumEt = null;
    target.qiyeReportServerEt = null;
    target.reportNurseSign = null;
    target.ivReportNurseSign = null;
    target.qiyeReportBtn = null;
    target.qiyeReportLl = null;
  }
}
