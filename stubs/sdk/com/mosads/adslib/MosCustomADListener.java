// Stand-in for the mosads SDK's MosCustomADListener.
package com.mosads.adslib;

import android.view.View;

import com.qq.e.comm.util.AdError;

import java.util.List;

public class MosCustomADListener {

    public void onLoadViews(List<View> views) {
    }

    public void onADError(AdError error) {
    }

    public void onADClick() {
    }
}
