// Stand-in for the mosads SDK's MosTADSize: the size of an ad.
package com.mosads.adslib;

public class MosTADSize {
    public MosTADSize(int width, int height) {
    }
}
