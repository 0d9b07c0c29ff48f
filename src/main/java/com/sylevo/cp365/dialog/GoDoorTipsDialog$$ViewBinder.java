/*
 * ButterKnife binder for GoDoorTipsDialog: bind stores the tips text view and sends clicks from
 * the close and go-to views to the same onClick, which tells them apart by id. unbind clears the
 * text view.
 */
package com.sylevo.cp365.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class GoDoorTipsDialog$$ViewBinder<T extends GoDoorTipsDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.gotodoor_tips_tv, "field 'goToDoorTipsTv'");
        target.goToDoorTipsTv = (TextView) finder.castView(view, R.id.gotodoor_tips_tv, "field 'goToDoorTipsTv'");
        // The close view is only needed for its click, so it is not stored in a field and unbind
        // has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.dialog_godoor_close_tv, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This reuses the local view variable for the second clickable view, and both listeners
        // call the same onClick.
        view = (View) finder.findRequiredView(source, R.id.dialog_godoor_goto_tv, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.goToDoorTipsTv = null;
    }
}
