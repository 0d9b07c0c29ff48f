// Stand-in for the Baidu search SDK's PoiInfo: a point of interest.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.LocalPlaces;
import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public LatLng location;

    public static PoiInfo of(LocalPlaces.Place place) {
        PoiInfo info = new PoiInfo();
        info.name = place.name;
        info.address = place.address;
        info.city = place.city;
        info.location = place.location;
        return info;
    }
}
