// Stand-in helper (no SDK class): the small local table of places that the Baidu location, search and offline-map stand-ins answer from.
package com.baidu.mapapi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class LocalPlaces {

    /** Places farther than this from a point are not "near" it (reverse geocoding). */
    public static final double NEAR_KM = 30;

    public static final class Place {
        public final String name, address, province, city, district;
        public final int cityCode;
        public final LatLng location;

        Place(String name, String address, String province, String city, String district, int cityCode, double lat, double lng) {
            this.name = name;
            this.address = address;
            this.province = province;
            this.city = city;
            this.district = district;
            this.cityCode = cityCode;
            this.location = new LatLng(lat, lng);
        }
    }

    public static final List<Place> PLACES = new ArrayList<>();

    static {
        PLACES.add(new Place("北京协和医院", "东城区帅府园1号", "北京市", "北京市", "东城区", 131, 39.919512, 116.423015));
        PLACES.add(new Place("北京大学人民医院", "西城区西直门南大街11号", "北京市", "北京市", "西城区", 131, 39.942308, 116.360712));
        PLACES.add(new Place("中日友好医院", "朝阳区樱花园东街2号", "北京市", "北京市", "朝阳区", 131, 39.979015, 116.431027));
        PLACES.add(new Place("瑞金医院", "黄浦区瑞金二路197号", "上海市", "上海市", "黄浦区", 289, 31.216513, 121.475032));
        PLACES.add(new Place("中山医院", "徐汇区枫林路180号", "上海市", "上海市", "徐汇区", 289, 31.204012, 121.461045));
        PLACES.add(new Place("中山大学附属第一医院", "越秀区中山二路58号", "广东省", "广州市", "越秀区", 257, 23.134521, 113.299018));
    }

    private LocalPlaces() {
    }

    /** "北京" and "北京市" name the same city; an empty name matches every city. */
    public static boolean sameCity(String city, Place place) {
        if (city == null || city.trim().isEmpty()) {
            return true;
        }
        String c = city.trim();
        if (c.endsWith("市")) {
            c = c.substring(0, c.length() - 1);
        }
        return place.city.startsWith(c);
    }

    public static double distanceKm(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    /** The nearest place within NEAR_KM, or null. */
    public static Place nearest(LatLng point) {
        Place best = null;
        for (Place p : PLACES) {
            if (distanceKm(point, p.location) <= NEAR_KM
                    && (best == null || distanceKm(point, p.location) < distanceKm(point, best.location))) {
                best = p;
            }
        }
        return best;
    }

    /** Answers arrive later on the main thread, as the SDK's do. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
