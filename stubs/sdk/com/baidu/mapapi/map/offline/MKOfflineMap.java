// Stand-in for the Baidu map SDK's MKOfflineMap: finds cities of the local place table (no maps are downloaded).
package com.baidu.mapapi.map.offline;

import com.baidu.mapapi.LocalPlaces;

import java.util.ArrayList;

public class MKOfflineMap {

    public boolean init(MKOfflineMapListener listener) {
        return true;
    }

    /** Nothing to release: no maps are downloaded. */
    public void destroy() {
    }

    /** The record of the city with this name; null when the local table has no such city. */
    public ArrayList<MKOLSearchRecord> searchCity(String city) {
        if (city == null || city.trim().isEmpty()) {
            return null;
        }
        for (LocalPlaces.Place place : LocalPlaces.PLACES) {
            if (LocalPlaces.sameCity(city, place)) {
                MKOLSearchRecord record = new MKOLSearchRecord();
                record.cityID = place.cityCode;
                ArrayList<MKOLSearchRecord> records = new ArrayList<>();
                records.add(record);
                return records;
            }
        }
        return null;
    }
}
