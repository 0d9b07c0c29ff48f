/*
 * Binds the service confirmation screen's views and click handlers into a
 * ServiceConfirmationActivity once the parent binder has bound the base views, and clears those
 * view fields again on unbind. Each view is fetched with findRequiredView, which throws if the id
 * is absent from the layout. The signature area and the confirm button get debouncing listeners
 * that forward taps to the activity's reportNurseSign and reportServiceConf.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class ServiceConfirmationActivity$$ViewBinder<T extends ServiceConfirmationActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.serviceConfirmationEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.service_confirmation_et, "field 'serviceConfirmationEt'"), R.id.service_confirmation_et, "field 'serviceConfirmationEt'");
        // The signature view is looked up once and used twice: as the reportNurseSign field and as
        // the click target that opens the signing screen.
        View view = (View) finder.findRequiredView(source, R.id.report_nurse_sign, "field 'reportNurseSign' and method 'reportNurseSign'");
        target.reportNurseSign = (ImageView) finder.castView(view, R.id.report_nurse_sign, "field 'reportNurseSign'");
        // The debouncing listener ignores further taps until the current one has been handled, so
        // a quick double tap does not start two signing screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reportNurseSign();
            }
        });
        target.ivReportNurseSign = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_report_nurse_sign, "field 'ivReportNurseSign'"), R.id.iv_report_nurse_sign, "field 'ivReportNurseSign'");
        target.llServiceSignSure = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_service_sign_sure, "field 'llServiceSignSure'"), R.id.ll_service_sign_sure, "field 'llServiceSignSure'");
        ((View) finder.findRequiredView(source, R.id.service_sign_sure, "method 'reportServiceConf'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // The confirm button has only a click binding and no field, so unbind has
                        // nothing to clear for it.
                        target.reportServiceConf();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Only the fields bound here are nulled, after the parent has cleared its own; the click
        // listeners stay on the views.
        target.serviceConfirmationEt = null;
        target.reportNurseSign = null;
        target.ivReportNurseSign = null;
        target.llServiceSignSure = null;
    }
}
