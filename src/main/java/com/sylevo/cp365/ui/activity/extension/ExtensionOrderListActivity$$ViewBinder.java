/*
 * Connects ExtensionOrderListActivity's view fields and click handling to its inflated layout
 * through ButterKnife. bind first runs the base binder, then looks up each required view by id,
 * casts it and stores it on the target. It also attaches debounced click listeners that all
 * forward to target.onViewClicked. unbind runs the base unbind and then clears the fields that
 * bind set here.
 */
package com.sylevo.cp365.ui.activity.extension;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ExtensionOrderListActivity$$ViewBinder<T extends ExtensionOrderListActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The superclass binding runs first, so its bindings are in place before this class adds
        // its own.
        super.bind(finder, target, source);

        // findRequiredView fails with an error naming the field when the id is absent from the
        // layout, and castView reports a wrong view type the same way, so a layout change surfaces
        // at bind time rather than as a later null field.
        target.rbOrder = (RadioButton) finder.castView((View) finder.findRequiredView(
                source, R.id.rb_order, "field 'rbOrder'"), R.id.rb_order, "field 'rbOrder'");

        target.rbUser = (RadioButton) finder.castView((View) finder.findRequiredView(
                source, R.id.rb_user, "field 'rbUser'"), R.id.rb_user, "field 'rbUser'");

        target.rbNurse = (RadioButton) finder.castView((View) finder.findRequiredView(
                source, R.id.rb_nurse, "field 'rbNurse'"), R.id.rb_nurse, "field 'rbNurse'");

        target.radiogroup = (RadioGroup) finder.castView((View) finder.findRequiredView(
                source, R.id.radiogroup, "field 'radiogroup'"), R.id.radiogroup, "field 'radiogroup'");

        target.llFormHead = (LinearLayout) finder.castView((View) finder.findRequiredView(
                source, R.id.ll_form_head, "field 'llFormHead'"), R.id.ll_form_head, "field 'llFormHead'");

        target.recycleview = (RecyclerView) finder.castView((View) finder.findRequiredView(
                source, R.id.recycleview, "field 'recycleview'"), R.id.recycleview, "field 'recycleview'");

        target.ptrframelayout = (PtrFrameLayout) finder.castView((View) finder.findRequiredView(
                source, R.id.ptrframelayout, "field 'ptrframelayout'"), R.id.ptrframelayout, "field 'ptrframelayout'");

        target.orderNoMessageLl = (LinearLayout) finder.castView((View) finder.findRequiredView(
                source, R.id.order_no_message_ll, "field 'orderNoMessageLl'"), R.id.order_no_message_ll, "field 'orderNoMessageLl'");

        // Both click targets share one handler, which tells them apart by view id, and the
        // debouncing listener drops repeat taps that come in too quickly.
        View iv = (View) finder.findRequiredView(source, R.id.img_bonus_explain, "method 'onViewClicked'");
        iv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                target.onViewClicked(view);
            }
        });
        View iv2 = (View) finder.findRequiredView(source, R.id.extension_btn, "method 'onViewClicked'");
        iv2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Clearing these eight fields drops the activity's references to the views; the click
        // listeners set in bind are left on the views.
        target.rbOrder = null;
        target.rbUser = null;
        target.rbNurse = null;
        target.radiogroup = null;
        target.llFormHead = null;
        target.recycleview = null;
        target.ptrframelayout = null;
        target.orderNoMessageLl = null;
    }
}
