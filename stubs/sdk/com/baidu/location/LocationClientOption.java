// Stand-in for the Baidu location SDK's LocationClientOption; the stand-in client reads none of it.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy, Device_Sensors
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setOpenGnss(boolean openGnss) {
    }

    public void setIsNeedAddress(boolean needAddress) {
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }
}
