/*
 * Connects TzHomeSaveBottomDialog to its layout through ButterKnife. bind assigns the location
 * TextView field and sends clicks on three views to jumpToSaveCenter, closeDialog and doCall;
 * unbind clears the field.
 */
package com.sylevo.cp365.customview;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class TzHomeSaveBottomDialog$$ViewBinder<T extends TzHomeSaveBottomDialog>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView throws if the id is missing from the layout, and the quoted description
        // names the field in that error; castView checks that the view is a TextView.
        target.savePlaceTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.save_place_tv, "field 'savePlaceTv'"), R.id.save_place_tv, "field 'savePlaceTv'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.save_more_tv, "method 'jumpToSaveCenter'");
        // A debouncing listener drops repeat clicks that arrive in quick succession, so a fast
        // double tap runs the method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.jumpToSaveCenter();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.save_close_img, "method 'closeDialog'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeDialog();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.save_call_btn, "method 'doCall'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doCall();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field is cleared; the click listeners stay on their views.
        target.savePlaceTv = null;
    }
}
