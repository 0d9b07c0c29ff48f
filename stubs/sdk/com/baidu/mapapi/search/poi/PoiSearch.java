// Stand-in for the Baidu search SDK's PoiSearch: finds places of the local table (LocalPlaces) in a city
// whose name or address holds the keyword; RESULT_NOT_FOUND when none (or the page is past the end).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.LocalPlaces;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Matching is a plain substring test over the six table entries, not the SDK's online search.
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        String keyword = option.keyword == null ? "" : option.keyword.trim();
        for (LocalPlaces.Place place : LocalPlaces.PLACES) {
            if (!keyword.isEmpty() && LocalPlaces.sameCity(option.city, place)
                    && (place.name.contains(keyword) || place.address.contains(keyword))) {
                found.add(PoiInfo.of(place));
            }
        }
        int from = option.pageNum * option.pageCapacity;
        final PoiResult result = new PoiResult();
        if (from < found.size()) {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.allPoi = new ArrayList<>(found.subList(from, Math.min(found.size(), from + option.pageCapacity)));
        }
        LocalPlaces.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
