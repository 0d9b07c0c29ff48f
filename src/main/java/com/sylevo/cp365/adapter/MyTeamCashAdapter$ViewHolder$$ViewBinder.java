/*
 * Copies the views of one item_my_cash row into the fields of a MyTeamCashAdapter.ViewHolder, and
 * clears them again. bind looks up each view by id in the source view, casts it to the field's
 * declared type and stores it. unbind sets the same eleven fields back to null, so the holder no
 * longer holds the row's views.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MyTeamCashAdapter$ViewHolder$$ViewBinder<T extends MyTeamCashAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the quoted field when the id is missing from
        // the row. Every id listed here must therefore exist in the layout the adapter inflates.
        target.titleTV = finder.castView((View) finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'"), R.id.titleTV, "field 'titleTV'");
        // line1 and line2 are declared as plain View, so they need no castView step.
        target.line1 = (View) finder.findRequiredView(source, R.id.line1, "field 'line1'");
        target.imgIV = finder.castView((View) finder.findRequiredView(source, R.id.imgIV, "field 'imgIV'"), R.id.imgIV, "field 'imgIV'");
        target.nameTV = finder.castView((View) finder.findRequiredView(source, R.id.nameTV, "field 'nameTV'"), R.id.nameTV, "field 'nameTV'");
        target.priceTV = finder.castView((View) finder.findRequiredView(source, R.id.priceTV, "field 'priceTV'"), R.id.priceTV, "field 'priceTV'");
        target.numTV = finder.castView((View) finder.findRequiredView(source, R.id.numTV, "field 'numTV'"), R.id.numTV, "field 'numTV'");
        target.profitTV = finder.castView((View) finder.findRequiredView(source, R.id.profitTV, "field 'profitTV'"), R.id.profitTV, "field 'profitTV'");
        target.txt1 = finder.castView((View) finder.findRequiredView(source, R.id.txt1, "field 'txt1'"), R.id.txt1, "field 'txt1'");
        target.line2 = (View) finder.findRequiredView(source, R.id.line2, "field 'line2'");
        target.orderTV = finder.castView((View) finder.findRequiredView(source, R.id.orderTV, "field 'orderTV'"), R.id.orderTV, "field 'orderTV'");
        target.timeTV = finder.castView((View) finder.findRequiredView(source, R.id.timeTV, "field 'timeTV'"), R.id.timeTV, "field 'timeTV'");
    }

    @Override
    public void unbind(T target) {
        target.titleTV = null;
        target.line1 = null;
        target.imgIV = null;
        target.nameTV = null;
        target.priceTV = null;
        target.numTV = null;
        target.profitTV = null;
        target.txt1 = null;
        target.line2 = null;
        target.orderTV = null;
        target.timeTV = null;
    }
}
