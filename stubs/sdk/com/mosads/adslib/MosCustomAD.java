// Stand-in for the mosads SDK's MosCustomAD: there are no ads here, so every load reports "no ad".
package com.mosads.adslib;

import android.app.Activity;

import com.qq.e.comm.util.AdError;

public class MosCustomAD {

    private final MosCustomADListener listener;

    public MosCustomAD(Activity activity, String adType, String posId, MosTADSize size, MosCustomADListener listener) {
        this.listener = listener;
    }

    public void load(int count) {
        listener.onADError(new AdError(5004, "no ad"));
    }
}
