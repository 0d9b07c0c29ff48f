/*
 * One map place in public fields; lat and lon and location are set separately, and nothing keeps
 * them equal.
 */
package com.sylevo.cp365.caibodata;

import com.baidu.mapapi.model.LatLng;

/**
 * A place found on the map.
 */
public class MapResultData {

    public String name;
    public String address;
    public String province;
    public String city;
    public String district;
    public double lat;
    public double lon;
    public LatLng location;
}
