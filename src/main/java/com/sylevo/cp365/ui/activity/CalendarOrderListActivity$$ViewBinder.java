/*
 * Butter Knife view binder for the calendar order list. It first runs the parent binder, then
 * finds the required include_recyclerview view in the source and casts it into
 * includeRecyclerview. On unbind it clears that field after the parent unbinds.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class CalendarOrderListActivity$$ViewBinder<T extends CalendarOrderListActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.includeRecyclerview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.include_recyclerview, "field 'includeRecyclerview'"), R.id.include_recyclerview, "field 'includeRecyclerview'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.includeRecyclerview = null;
    }
}
