/*
 * Wires the view fields of NurseAuthResultActivity to the views in its layout, then detaches them
 * again. bind runs the parent binder first. It then looks up each required view by id and casts it
 * into the matching field. The exit, left, right and service-telephone views also get a click
 * listener that forwards to target.onClick. unbind, also after the parent, nulls the same eight
 * fields, so it belongs after a bind on the same target.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class NurseAuthResultActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.NurseAuthResultActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Parent bindings run first, so fields declared in BaseActivity are set before this
        // class's own. The description string passed with each lookup names the field when a
        // required id cannot be found.
        super.bind(finder, target, source);

        View view;
        // One lookup serves both purposes: the same view object is cast into the field and then
        // given the listener, so the field and the click source are one instance.
        view = finder.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onClick'");
        target.tvExit = finder.castView(view, R.id.tv_exit, "field 'tvExit'");
        // The debouncing listener drops rapid repeat clicks. All four clickable views route to the
        // single onClick, which tells them apart by view id.
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            });
        // Views with no click handling are looked up and cast in one expression, because no
        // listener needs the reference afterwards.
        target.imgAuthState = finder.castView((View) finder.findRequiredView(source, R.id.img_auth_state, "field 'imgAuthState'"), R.id.img_auth_state, "field 'imgAuthState'");
        target.tvAuthState = finder.castView((View) finder.findRequiredView(source, R.id.tv_auth_state, "field 'tvAuthState'"), R.id.tv_auth_state, "field 'tvAuthState'");
        target.tvDetailText = finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_text, "field 'tvDetailText'"), R.id.tv_detail_text, "field 'tvDetailText'");
        view = finder.findRequiredView(source, R.id.tv_left_btn, "field 'tvLeftBtn' and method 'onClick'");
        target.tvLeftBtn = finder.castView(view, R.id.tv_left_btn, "field 'tvLeftBtn'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn' and method 'onClick'");
        target.tvRightBtn = finder.castView(view, R.id.tv_right_btn, "field 'tvRightBtn'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            });
        target.llBottomBtn = finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom_btn, "field 'llBottomBtn'"), R.id.ll_bottom_btn, "field 'llBottomBtn'");
        view = finder.findRequiredView(source, R.id.tv_service_telephone, "field 'tvServiceTelephone' and method 'onClick'");
        target.tvServiceTelephone = finder.castView(view, R.id.tv_service_telephone, "field 'tvServiceTelephone'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            });
    }

    /**
     * Only the field references are cleared; the listeners set in bind stay attached to the views.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.tvExit = null;
        target.imgAuthState = null;
        target.tvAuthState = null;
        target.tvDetailText = null;
        target.tvLeftBtn = null;
        target.tvRightBtn = null;
        target.llBottomBtn = null;
        target.tvServiceTelephone = null;
    }
}
