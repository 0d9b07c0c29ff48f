/*
 * Binds the QR-code screen: the image view goes into nurseQrCodeImg, and a debounced click on the
 * nurseqrcode_ll container calls closeNurseQrActivity, whose view is looked up once and not
 * stored.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class NurseQrCodeActivity$$ViewBinder<T extends NurseQrCodeActivity> implements ButterKnife.ViewBinder<T> {
    public NurseQrCodeActivity$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.nurseQrCodeImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.nurseqrcode_img, "field \'nurseQrCodeImg\'"), R.id.nurseqrcode_img, "field \'nurseQrCodeImg\'");
        ((View) finder.findRequiredView(source, R.id.nurseqrcode_ll, "method \'closeNurseQrActivity\'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.closeNurseQrActivity();
            }
        });
    }

    /**
     * Only nurseQrCodeImg is cleared, since the container was bound without a field and keeps its
     * listener.
     */
    public void unbind(T target) {
        target.nurseQrCodeImg = null;
    }
}
