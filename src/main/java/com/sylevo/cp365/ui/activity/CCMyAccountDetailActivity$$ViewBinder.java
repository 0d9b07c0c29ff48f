/*
 * Attaches the detail screen's list to a CCMyAccountDetailActivity. bind runs the base binder,
 * then looks up the required RecyclerView by id and casts it into the target field. unbind runs
 * the base unbind and then clears that field.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class CCMyAccountDetailActivity$$ViewBinder<T extends CCMyAccountDetailActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.myaccountListRecyclerview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.myaccount_list_recyclerview, "field 'myaccountListRecyclerview'"), R.id.myaccount_list_recyclerview, "field 'myaccountListRecyclerview'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.myaccountListRecyclerview = null;
    }
}
