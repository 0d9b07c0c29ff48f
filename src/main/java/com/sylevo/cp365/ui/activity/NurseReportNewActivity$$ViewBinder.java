/*
 * Wires NurseReportNewActivity's view fields to its layout and sends its clickable rows and
 * buttons to the activity's onClick. bind looks up each view by resource id in the given source,
 * casts it to the field's declared type and assigns it. It also attaches a debouncing listener to
 * each view that has an onClick handler. unbind later clears those same fields. Every lookup is
 * required, so all the listed ids must exist in source when bind runs.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * Extends the base activity's binder, so the fields declared on BaseActivity are bound and cleared
 * by the same calls. The type bound T lets it write package-visible fields of
 * NurseReportNewActivity directly.
 */
public class NurseReportNewActivity$$ViewBinder<T extends NurseReportNewActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Runs the parent binder first so the base-class fields are filled before this activity's
        // own ones.
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws when the id is absent from source, and the quoted text names the
        // field in that error. castView then checks the view against the field's type, so a
        // changed widget type fails here rather than later.
        view = finder.findRequiredView(source, R.id.report_jbxx_left_tv, "field 'reportJbxxLeftTv'");
        target.reportJbxxLeftTv = finder.castView(view, R.id.report_jbxx_left_tv, "field 'reportJbxxLeftTv'");
        view = finder.findRequiredView(source, R.id.report_jbxx_writting_tv, "field 'reportJbxxWrittingTv'");
        target.reportJbxxWrittingTv = finder.castView(view, R.id.report_jbxx_writting_tv, "field 'reportJbxxWrittingTv'");
        // Each of the five section rows (jbxx, jtzk, hlct, fwjl, jkxj) is both stored and made
        // clickable. These rows, the two sign texts and the confirm button all feed the single
        // onClick, which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.report_jbxx_ll, "field 'reportJbxxLl' and method 'onClick'");
        target.reportJbxxLl = finder.castView(view, R.id.report_jbxx_ll, "field 'reportJbxxLl'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // DebouncingOnClickListener ignores a click that arrives while another click from
                // any such listener is still being handled, so a quick double tap cannot open two
                // screens. doClick passes the clicked view on so the activity's switch can read
                // its id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.report_jtzk_left_tv, "field 'reportJtzkLeftTv'");
        target.reportJtzkLeftTv = finder.castView(view, R.id.report_jtzk_left_tv, "field 'reportJtzkLeftTv'");
        view = finder.findRequiredView(source, R.id.report_jtzk_writting_tv, "field 'reportJtzkWrittingTv'");
        target.reportJtzkWrittingTv = finder.castView(view, R.id.report_jtzk_writting_tv, "field 'reportJtzkWrittingTv'");
        view = finder.findRequiredView(source, R.id.report_jtzk_ll, "field 'reportJtzkLl' and method 'onClick'");
        target.reportJtzkLl = finder.castView(view, R.id.report_jtzk_ll, "field 'reportJtzkLl'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.report_hlct_left_tv, "field 'reportHlctLeftTv'");
        target.reportHlctLeftTv = finder.castView(view, R.id.report_hlct_left_tv, "field 'reportHlctLeftTv'");
        view = finder.findRequiredView(source, R.id.report_hlct_writting_tv, "field 'reportHlctWrittingTv'");
        target.reportHlctWrittingTv = finder.castView(view, R.id.report_hlct_writting_tv, "field 'reportHlctWrittingTv'");
        view = finder.findRequiredView(source, R.id.report_hlct_ll, "field 'reportHlctLl' and method 'onClick'");
        target.reportHlctLl = finder.castView(view, R.id.report_hlct_ll, "field 'reportHlctLl'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.report_fwjl_left_tv, "field 'reportFwjlLeftTv'");
        target.reportFwjlLeftTv = finder.castView(view, R.id.report_fwjl_left_tv, "field 'reportFwjlLeftTv'");
        view = finder.findRequiredView(source, R.id.report_fwjl_writting_tv, "field 'reportFwjlWrittingTv'");
        target.reportFwjlWrittingTv = finder.castView(view, R.id.report_fwjl_writting_tv, "field 'reportFwjlWrittingTv'");
        view = finder.findRequiredView(source, R.id.report_fwjl_ll, "field 'reportFwjlLl' and method 'onClick'");
        target.reportFwjlLl = finder.castView(view, R.id.report_fwjl_ll, "field 'reportFwjlLl'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.report_jkxj_left_tv, "field 'reportJkxjLeftTv'");
        target.reportJkxjLeftTv = finder.castView(view, R.id.report_jkxj_left_tv, "field 'reportJkxjLeftTv'");
        view = finder.findRequiredView(source, R.id.report_jkxj_writting_tv, "field 'reportJkxjWrittingTv'");
        target.reportJkxjWrittingTv = finder.castView(view, R.id.report_jkxj_writting_tv, "field 'reportJkxjWrittingTv'");
        view = finder.findRequiredView(source, R.id.report_jkxj_ll, "field 'reportJkxjLl' and method 'onClick'");
        target.reportJkxjLl = finder.castView(view, R.id.report_jkxj_ll, "field 'reportJkxjLl'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only the text prompts are clickable for signatures. The ImageView beside each one is
        // bound without a listener, so once init hides the prompt and shows a stored signature,
        // this screen offers no tap to sign again.
        view = finder.findRequiredView(source, R.id.report_nurse_sign, "field 'reportNurseSign' and method 'onClick'");
        target.reportNurseSign = finder.castView(view, R.id.report_nurse_sign, "field 'reportNurseSign'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_report_nurse_sign, "field 'ivReportNurseSign'");
        target.ivReportNurseSign = finder.castView(view, R.id.iv_report_nurse_sign, "field 'ivReportNurseSign'");
        view = finder.findRequiredView(source, R.id.report_user_sign, "field 'reportUserSign' and method 'onClick'");
        target.reportUserSign = finder.castView(view, R.id.report_user_sign, "field 'reportUserSign'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_report_user_sign, "field 'ivReportUserSign'");
        target.ivReportUserSign = finder.castView(view, R.id.iv_report_user_sign, "field 'ivReportUserSign'");
        view = finder.findRequiredView(source, R.id.report_sign_sure, "field 'reportSignSure' and method 'onClick'");
        target.reportSignSure = finder.castView(view, R.id.report_sign_sure, "field 'reportSignSure'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The container of the confirm button is bound for field access only and gets no listener.
        view = finder.findRequiredView(source, R.id.ll_report_sign_sure, "field 'llReportSignSure'");
        target.llReportSignSure = finder.castView(view, R.id.ll_report_sign_sure, "field 'llReportSignSure'");
    }

    @Override
    public void unbind(T target) {
        // Clears the parent's fields first, then every field set in bind, so the activity no
        // longer holds the views after unbinding. The click listeners set on the views are not
        // removed here.
        super.unbind(target);
        target.reportJbxxLeftTv = null;
        target.reportJbxxWrittingTv = null;
        target.reportJbxxLl = null;
        target.reportJtzkLeftTv = null;
        target.reportJtzkWrittingTv = null;
        target.reportJtzkLl = null;
        target.reportHlctLeftTv = null;
        target.reportHlctWrittingTv = null;
        target.reportHlctLl = null;
        target.reportFwjlLeftTv = null;
        target.reportFwjlWrittingTv = null;
        target.reportFwjlLl = null;
        target.reportJkxjLeftTv = null;
        target.reportJkxjWrittingTv = null;
        target.reportJkxjLl = null;
        target.reportNurseSign = null;
        target.ivReportNurseSign = null;
        target.reportUserSign = null;
        target.ivReportUserSign = null;
        target.reportSignSure = null;
        target.llReportSignSure = null;
    }
}
