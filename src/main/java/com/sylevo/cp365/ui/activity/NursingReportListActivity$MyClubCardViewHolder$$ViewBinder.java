/*
 * Binds one row for NursingReportListActivity's holder: tvContent, tvName and tvDate are found in
 * the row by id, and unbind nulls them so the holder drops its view references.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class NursingReportListActivity$MyClubCardViewHolder$$ViewBinder<T extends NursingReportListActivity.MyClubCardViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each view is found and cast in one expression, and either step fails with the quoted
        // field name if the layout does not match.
        target.tvContent = finder.castView((View) finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'"), R.id.tvContent, "field 'tvContent'");
        target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
        target.tvDate = finder.castView((View) finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'"), R.id.tvDate, "field 'tvDate'");
    }

    @Override
    public void unbind(T target) {
        target.tvContent = null;
        target.tvName = null;
        target.tvDate = null;
    }
}
