// Stand-in for the Baidu location SDK's LocationClient: each start() delivers one fix, taken from the
// system property "baidu.location" ("latitude,longitude"; the first place of the local table when unset),
// to the registered listeners on the main thread. The address is that of the nearest local place.
package com.baidu.location;

import android.content.Context;

import com.baidu.mapapi.LocalPlaces;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    public static final String LOCATION_PROPERTY = "baidu.location";

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public static void setAgreePrivacy(boolean agree) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * The option, including any scan interval, is ignored in this stub, unlike the Baidu SDK,
     * where it sets how fixes are taken.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public boolean isStarted() {
        return started;
    }

    public void stop() {
        started = false;
    }

    public void start() {
        started = true;
        LocalPlaces.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = currentLocation();
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    static BDLocation currentLocation() {
        LatLng point = LocalPlaces.PLACES.get(0).location;
        String setting = System.getProperty(LOCATION_PROPERTY);
        if (setting != null && setting.contains(",")) {
            String[] parts = setting.split(",");
            point = new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        }
        LocalPlaces.Place place = LocalPlaces.nearest(point);
        if (place == null) {
            return new BDLocation(point.latitude, point.longitude, null, null, null, null, null);
        }
        return new BDLocation(point.latitude, point.longitude, place.province, place.city,
                String.valueOf(place.cityCode), place.district, "中国" + place.province
                + (place.province.equals(place.city) ? "" : place.city) + place.address);
    }
}
