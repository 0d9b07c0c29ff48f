/*
 * Binds this screen's view fields on the target activity to views found by id in source, after the
 * parent binder has bound its own fields; unbind clears the same fields after the parent's unbind.
 * Each lookup is required, so a layout missing any of these ids makes bind fail instead of leaving
 * a null field.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class NurseCertificationShowActivity$$ViewBinder<T extends NurseCertificationShowActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Parent bindings run first, so the base activity's fields are set before this screen's
        // fields, using the same finder and source.
        super.bind(finder, target, source);
        // Each line finds the view by id in source and then casts it to the field's declared type;
        // the quoted text names the field in any error the finder raises for a missing view or a
        // wrong type.
        target.ll_bg = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bg, "field 'll_bg'"), R.id.ll_bg, "field 'll_bg'");
        target.personal_img = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.personal_img, "field 'personal_img'"), R.id.personal_img, "field 'personal_img'");
        target.personal_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.personal_name, "field 'personal_name'"), R.id.personal_name, "field 'personal_name'");
        target.iv_certification_type = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_certification_type, "field 'iv_certification_type'"), R.id.iv_certification_type, "field 'iv_certification_type'");
        target.tv_time_start = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time_start, "field 'tv_time_start'"), R.id.tv_time_start, "field 'tv_time_start'");
        target.tv_time_end = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time_end, "field 'tv_time_end'"), R.id.tv_time_end, "field 'tv_time_end'");
        target.tv_weiter_wechat = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_weiter_wechat, "field 'tv_weiter_wechat'"), R.id.tv_weiter_wechat, "field 'tv_weiter_wechat'");
        target.recycleView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Setting every bound field to null drops the activity's references to the view tree once
        // unbinding is done.
        target.ll_bg = null;
        target.personal_img = null;
        target.personal_name = null;
        target.iv_certification_type = null;
        target.tv_time_start = null;
        target.tv_time_end = null;
        target.tv_weiter_wechat = null;
        target.recycleView = null;
    }
}
