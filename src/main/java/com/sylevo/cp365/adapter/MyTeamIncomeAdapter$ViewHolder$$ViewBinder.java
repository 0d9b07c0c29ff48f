/*
 * Connects the five views of an item_my_incomes row to MyTeamIncomeAdapter.ViewHolder fields, and
 * releases them. bind finds each view by id in the source, casts it to the field's type and
 * assigns it. unbind sets every field back to null.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MyTeamIncomeAdapter$ViewHolder$$ViewBinder<T extends MyTeamIncomeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each findRequiredView fails with an error naming the quoted field when its id is missing
        // from the row. The layout must therefore contain all five ids.
        target.tvIncomeTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_income_title, "field 'tvIncomeTitle'"), R.id.tv_income_title, "field 'tvIncomeTitle'");
        target.tvIncomeDescribe = finder.castView((View) finder.findRequiredView(source, R.id.tv_income_describe, "field 'tvIncomeDescribe'"), R.id.tv_income_describe, "field 'tvIncomeDescribe'");
        target.tvIncomeAmount = finder.castView((View) finder.findRequiredView(source, R.id.tv_income_amount, "field 'tvIncomeAmount'"), R.id.tv_income_amount, "field 'tvIncomeAmount'");
        target.tvIncomeTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_income_time, "field 'tvIncomeTime'"), R.id.tv_income_time, "field 'tvIncomeTime'");
        target.imgSign = finder.castView((View) finder.findRequiredView(source, R.id.img_sign, "field 'imgSign'"), R.id.img_sign, "field 'imgSign'");
    }

    @Override
    public void unbind(T target) {
        target.tvIncomeTitle = null;
        target.tvIncomeDescribe = null;
        target.tvIncomeAmount = null;
        target.tvIncomeTime = null;
        target.imgSign = null;
    }
}
