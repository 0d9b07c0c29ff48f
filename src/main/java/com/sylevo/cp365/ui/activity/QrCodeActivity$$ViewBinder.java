/*
 * Connects QrCodeActivity's views to its fields and click methods. bind first lets the base binder
 * fill its own fields, then looks up each id and casts the view into the matching field. For
 * clickable views it also sets a debounced listener that calls a method on the activity. unbind
 * clears the base fields first, then these.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class QrCodeActivity$$ViewBinder<T extends QrCodeActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the quoted description when the id is missing, so every id
        // here must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.mUser_head_image, "field 'mUser_head_image'");
        target.mUser_head_image = finder.castView(view, R.id.mUser_head_image, "field 'mUser_head_image'");
        view = finder.findRequiredView(source, R.id.personal_name, "field 'personal_name'");
        target.personal_name = finder.castView(view, R.id.personal_name, "field 'personal_name'");
        view = finder.findRequiredView(source, R.id.qr_role, "field 'qr_role'");
        target.qr_role = finder.castView(view, R.id.qr_role, "field 'qr_role'");
        // view still holds the qr_role view here, so tapping the role calls goToRole; the
        // debounced listener keeps a rapid double tap from calling it twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToRole();
            }
        });
        view = finder.findRequiredView(source, R.id.qrNum, "field 'qrNum'");
        target.qrNum = finder.castView(view, R.id.qrNum, "field 'qrNum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToEarnList();
            }
        });
        view = finder.findRequiredView(source, R.id.img_qrcode, "field 'img_qrcode'");
        target.img_qrcode = finder.castView(view, R.id.img_qrcode, "field 'img_qrcode'");
        // The share buttons get no field, only a click handler, so unbind has nothing of theirs to
        // clear.
        view = finder.findRequiredView(source, R.id.qr_share_wx_friend, "method 'sharWxFriend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sharWxFriend();
            }
        });
        view = finder.findRequiredView(source, R.id.qr_share_wx_circle, "method 'sharWxpeny'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sharWxpeny();
            }
        });
        view = finder.findRequiredView(source, R.id.qr_share_qq, "method 'shareToQQ'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareToQQ();
            }
        });
        view = finder.findRequiredView(source, R.id.qr_share_qzone, "method 'shareToQQzone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareToQQzone();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Only the fields are cleared; the click listeners stay on the views and still hold the
        // activity.
        target.mUser_head_image = null;
        target.personal_name = null;
        target.qr_role = null;
        target.qrNum = null;
        target.img_qrcode = null;
    }
}
