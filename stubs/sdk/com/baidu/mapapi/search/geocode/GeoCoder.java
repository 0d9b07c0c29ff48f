// Stand-in for the Baidu search SDK's GeoCoder: answers from the local place table (LocalPlaces),
// RESULT_NOT_FOUND otherwise, on the main thread.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.LocalPlaces;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class GeoCoder {

    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Stops delivering results: a search still under way answers no one. */
    public void destroy() {
        listener = null;
    }

    /** An address that names the city finds its first place; otherwise a place whose name or address holds it. */
    public boolean geocode(GeoCodeOption option) {
        final GeoCodeResult result = new GeoCodeResult();
        String address = option.address == null ? "" : option.address.trim();
        for (LocalPlaces.Place place : LocalPlaces.PLACES) {
            if (!address.isEmpty() && LocalPlaces.sameCity(option.city, place)
                    && (LocalPlaces.sameCity(address, place) || place.name.contains(address) || place.address.contains(address))) {
                result.error = SearchResult.ERRORNO.NO_ERROR;
                result.location = place.location;
                break;
            }
        }
        LocalPlaces.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    /** The address of the nearest place and the places of the table near the point, nearest first. */
    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        LocalPlaces.Place nearest = option.location == null ? null : LocalPlaces.nearest(option.location);
        if (nearest != null) {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.location = option.location;
            result.address = nearest.city + nearest.address;
            // The SDK's AddressComponent also carries street, street number and more; here only
            // province, city and district are set.
            result.addressDetail = new ReverseGeoCodeResult.AddressComponent();
            result.addressDetail.province = nearest.province;
            result.addressDetail.city = nearest.city;
            result.addressDetail.district = nearest.district;
            ArrayList<LocalPlaces.Place> near = new ArrayList<>();
            for (LocalPlaces.Place place : LocalPlaces.PLACES) {
                if (LocalPlaces.distanceKm(option.location, place.location) <= LocalPlaces.NEAR_KM) {
                    near.add(place);
                }
            }
            Collections.sort(near, new Comparator<LocalPlaces.Place>() {
                @Override
                public int compare(LocalPlaces.Place a, LocalPlaces.Place b) {
                    return Double.compare(LocalPlaces.distanceKm(option.location, a.location),
                            LocalPlaces.distanceKm(option.location, b.location));
                }
            });
            result.poiList = new ArrayList<>();
            for (LocalPlaces.Place place : near) {
                result.poiList.add(PoiInfo.of(place));
            }
        }
        LocalPlaces.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }
}
