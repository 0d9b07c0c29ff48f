/*
 * Binds a device list row holder's tvDeviceName and btConnectOrDisconnect by id, and nulls both on
 * unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MGPrintOrderActivity$DeviceListItemViewHodler$$ViewBinder<T extends MGPrintOrderActivity.DeviceListItemViewHodler> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup throws when source lacks the id, naming the field.
        target.tvDeviceName = finder.castView((View) finder.findRequiredView(source, R.id.tvDeviceName, "field 'tvDeviceName'"), R.id.tvDeviceName, "field 'tvDeviceName'");
        target.btConnectOrDisconnect = finder.castView((View) finder.findRequiredView(source, R.id.btConnectOrDisconnect, "field 'btConnectOrDisconnect'"), R.id.btConnectOrDisconnect, "field 'btConnectOrDisconnect'");
    }

    @Override
    public void unbind(T target) {
        // Cleared so the holder keeps no views after unbind.
        target.tvDeviceName = null;
        target.btConnectOrDisconnect = null;
    }
}
