/*
 * Fills a rights row holder's image, name and container fields from the row view passed as source,
 * and clears the same three fields on unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class NurseCertificationGoldActivity$NurseCertRightsAdapter$NurseCertRightsViewHolder$$ViewBinder<T extends NurseCertificationGoldActivity.NurseCertRightsAdapter.NurseCertRightsViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup throws with the quoted field name if the row layout lacks the id, so the
        // inflated row layout must hold all three views.
        view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
        target.ivImg = (ImageView) finder.castView(view, R.id.iv_img, "field 'ivImg'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.item_view, "field 'item_view'");
        target.item_view = (LinearLayout) finder.castView(view, R.id.item_view, "field 'item_view'");
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared, because this binder sets no listeners.
        target.ivImg = null;
        target.tv_name = null;
        target.item_view = null;
    }
}
