/*
 * ButterKnife binder for NurseSignDialog: bind stores the title, OK button and delete image. OK
 * clicks go to clickOk and delete clicks go to doDismiss, and unbind nulls all three fields.
 */
package com.sylevo.cp365.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class NurseSignDialog$$ViewBinder<T extends NurseSignDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.title_tv, "field 'tv_title'");
        target.tv_title = (TextView) finder.castView(view, R.id.title_tv, "field 'tv_title'");
        // A layout without ok_btn fails here, with a message naming btn_ok and clickOk.
        view = (View) finder.findRequiredView(source, R.id.ok_btn, "field 'btn_ok' and method 'clickOk'");
        target.btn_ok = (Button) finder.castView(view, R.id.ok_btn, "field 'btn_ok'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickOk();
            }
        });
        // The close image is both stored and wired, because setOkBtn later hides it.
        view = (View) finder.findRequiredView(source, R.id.delete_img, "field 'deleteImg' and method 'doDismiss'");
        target.deleteImg = (ImageView) finder.castView(view, R.id.delete_img, "field 'deleteImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doDismiss();
            }
        });
    }

    /**
     * Unbinding does not remove the click listeners; it only clears the field references.
     */
    @Override
    public void unbind(T target) {
        target.tv_title = null;
        target.btn_ok = null;
        target.deleteImg = null;
    }
}
