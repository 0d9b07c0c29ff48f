/*
 * Attaches ExtensionServiceActivity's list and empty-state views by resource id after the
 * BaseActivity binder has bound its own views, and on unbind clears the same two fields after the
 * superclass has cleared its fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ExtensionServiceActivity$$ViewBinder<T extends ExtensionServiceActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        // findRequiredView stops binding with an error when the id is absent, so the layout must
        // contain both views.
        target.mRecyclerview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.include_recyclerview, "field 'mRecyclerview'"), R.id.include_recyclerview, "field 'mRecyclerview'");
        target.ll_order_no_message = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.order_no_message_ll, "field 'll_order_no_message'"), R.id.order_no_message_ll, "field 'll_order_no_message'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mRecyclerview = null;
        target.ll_order_no_message = null;
    }
}
