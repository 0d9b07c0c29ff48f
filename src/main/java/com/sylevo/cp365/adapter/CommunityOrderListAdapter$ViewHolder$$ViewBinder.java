/*
 * Binds the six views of a community order row to a ViewHolder and clears them on unbind. Each
 * field takes the view whose id has the field's own name.
 */
package com.sylevo.cp365.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class CommunityOrderListAdapter$ViewHolder$$ViewBinder<T extends CommunityOrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each line looks the id up in source, failing if it is absent, and casts the view to the
        // field's type in one call.
        target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
        target.tvOrderStatus = finder.castView((View) finder.findRequiredView(source, R.id.tvOrderStatus, "field 'tvOrderStatus'"), R.id.tvOrderStatus, "field 'tvOrderStatus'");
        target.tvMoney = finder.castView((View) finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'"), R.id.tvMoney, "field 'tvMoney'");
        target.tvUserName = finder.castView((View) finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'"), R.id.tvUserName, "field 'tvUserName'");
        // orderlistHospitalLl is bound the same way as the text fields, and castView assigns
        // whatever view type the field declares.
        target.orderlistHospitalLl = finder.castView((View) finder.findRequiredView(source, R.id.orderlistHospitalLl, "field 'orderlistHospitalLl'"), R.id.orderlistHospitalLl, "field 'orderlistHospitalLl'");
        target.tvOrderTime = finder.castView((View) finder.findRequiredView(source, R.id.tvOrderTime, "field 'tvOrderTime'"), R.id.tvOrderTime, "field 'tvOrderTime'");
    }

    @Override
    public void unbind(T target) {
        // Nulling all six fields drops the holder's hold on the row views.
        target.tvName = null;
        target.tvOrderStatus = null;
        target.tvMoney = null;
        target.tvUserName = null;
        target.orderlistHospitalLl = null;
        target.tvOrderTime = null;
    }
}
