/*
 * Fills the eight view fields of one extension-service list row from its inflated item layout, and
 * sets them back to null on unbind. Each lookup goes through findRequiredView and then castView,
 * so a missing id or a view of the wrong type stops binding with an error that names the field. It
 * implements ButterKnife.ViewBinder directly, so no parent binder step runs before or after the
 * field work.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ExtensionServiceActivity$ExtensionServiceAdapter$ExtensionViewHolder$$ViewBinder<T extends ExtensionServiceActivity.ExtensionServiceAdapter.ExtensionViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs from ExtensionViewHolder's constructor through ButterKnife.bind, with source being the
     * row's item view, so it happens once per created holder rather than once per bound position.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.extensionServiceTitleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.extension_service_title_tv, "field 'extensionServiceTitleTv'"), R.id.extension_service_title_tv, "field 'extensionServiceTitleTv'");
        target.extensionServiceImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.extension_service_img, "field 'extensionServiceImg'"), R.id.extension_service_img, "field 'extensionServiceImg'");
        target.extensionServiceNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.extension_service_name_tv, "field 'extensionServiceNameTv'"), R.id.extension_service_name_tv, "field 'extensionServiceNameTv'");
        target.extensionServiceWinTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.extension_service_win_tv, "field 'extensionServiceWinTv'"), R.id.extension_service_win_tv, "field 'extensionServiceWinTv'");
        target.extensionServicePriceTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.extension_service_price_tv, "field 'extensionServicePriceTv'"), R.id.extension_service_price_tv, "field 'extensionServicePriceTv'");
        target.extensionServiceUnitTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.extension_service_unit_tv, "field 'extensionServiceUnitTv'"), R.id.extension_service_unit_tv, "field 'extensionServiceUnitTv'");
        // The copy and share buttons get their click listeners later, in the adapter's
        // onBindViewHolder, not here.
        target.extensionServiceCopytextBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.extension_service_copytext_btn, "field 'extensionServiceCopytextBtn'"), R.id.extension_service_copytext_btn, "field 'extensionServiceCopytextBtn'");
        target.extensionServiceShareBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.extension_service_share_btn, "field 'extensionServiceShareBtn'"), R.id.extension_service_share_btn, "field 'extensionServiceShareBtn'");
    }

    /**
     * Sets every field bound above back to null, so any later use of the holder's views would hit
     * a null reference.
     */
    @Override
    public void unbind(T target) {
        target.extensionServiceTitleTv = null;
        target.extensionServiceImg = null;
        target.extensionServiceNameTv = null;
        target.extensionServiceWinTv = null;
        target.extensionServicePriceTv = null;
        target.extensionServiceUnitTv = null;
        target.extensionServiceCopytextBtn = null;
        target.extensionServiceShareBtn = null;
    }

}
