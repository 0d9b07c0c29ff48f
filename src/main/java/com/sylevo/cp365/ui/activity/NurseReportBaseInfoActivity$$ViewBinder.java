/*
 * Wires the report activity's views by resource id: bind looks up the six text fields and the save
 * button in the inflated layout, stores them in the activity's fields, and routes save-button
 * clicks to the activity's no-argument onClick. unbind clears those fields again. Both methods
 * call the base binder first, so fields declared on BaseActivity are handled as well.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * Typed on T, so it binds any subclass of the activity too; the direct field assignments need the
 * target's fields to be non-private.
 */
public class NurseReportBaseInfoActivity$$ViewBinder<T extends NurseReportBaseInfoActivity>
        extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView fails with an error naming the quoted field if the id is absent from
        // the layout, so every one of these views must exist; castView then casts the found view
        // to EditText.
        target.baseinfoZhenduanEt = ((EditText) finder
                .castView(
                        (View) finder.findRequiredView(source, R.id.baseinfo_zhenduan_et, "field 'baseinfoZhenduanEt'"),
                        R.id.baseinfo_zhenduan_et, "field 'baseinfoZhenduanEt'"));
        target.baseinfoZhengzhuangEt = ((EditText) finder
                .castView(
                        (View) finder.findRequiredView(source, R.id.baseinfo_zhengzhuang_et, "field 'baseinfoZhengzhuangEt'"),
                        R.id.baseinfo_zhengzhuang_et, "field 'baseinfoZhengzhuangEt'"));
        target.baseinfoYongyaoEt = ((EditText) finder
                .castView(
                        (View) finder.findRequiredView(source, R.id.baseinfo_yongyao_et, "field 'baseinfoYongyaoEt'"),
                        R.id.baseinfo_yongyao_et, "field 'baseinfoYongyaoEt'"));
        target.baseinfoGuomingEt = ((EditText) finder
                .castView(
                        (View) finder.findRequiredView(source, R.id.baseinfo_guoming_et, "field 'baseinfoGuomingEt'"),
                        R.id.baseinfo_guoming_et, "field 'baseinfoGuomingEt'"));
        target.baseinfoJiwangEt = ((EditText) finder
                .castView(
                        (View) finder.findRequiredView(source, R.id.baseinfo_jiwang_et, "field 'baseinfoJiwangEt'"),
                        R.id.baseinfo_jiwang_et, "field 'baseinfoJiwangEt'"));
        target.baseinfoShoushuEt = ((EditText) finder
                .castView(
                        (View) finder.findRequiredView(source, R.id.baseinfo_shoushu_et, "field 'baseinfoShoushuEt'"),
                        R.id.baseinfo_shoushu_et, "field 'baseinfoShoushuEt'"));
        // The save button is looked up once and used both for the field and for the click
        // listener, hence the combined description string.
        View view = (View) finder.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onClick'");
        target.saveBtn = ((Button) finder.castView(view, R.id.save_btn, "field 'saveBtn'"));
        // The debouncing listener drops a second click that arrives before the first has been
        // handled on the main thread, so a quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the view references after the base unbind lets the views be released once the
        // activity is gone.
        super.unbind(target);
        target.baseinfoZhenduanEt = null;
        target.baseinfoZhengzhuangEt = null;
        target.baseinfoYongyaoEt = null;
        target.baseinfoGuomingEt = null;
        target.baseinfoJiwangEt = null;
        target.baseinfoShoushuEt = null;
        target.saveBtn = null;
    }
}
