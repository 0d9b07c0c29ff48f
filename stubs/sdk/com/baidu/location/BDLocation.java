// Stand-in for the Baidu location SDK's BDLocation: one location fix with its address.
package com.baidu.location;

public class BDLocation {
    private final double latitude, longitude;
    private final String province, city, cityCode, district, addrStr;

    BDLocation(double latitude, double longitude, String province, String city, String cityCode, String district, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.addrStr = addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddrStr() {
        return addrStr;
    }

    /**
     * getRadius always gives 30 in this stub, unlike the Baidu SDK, where it gives each fix's
     * accuracy radius.
     */
    public float getRadius() {
        return 30f;
    }

    public float getDirection() {
        return 0f;
    }
}
