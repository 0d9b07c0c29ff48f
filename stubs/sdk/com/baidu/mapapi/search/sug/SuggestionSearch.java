// Stand-in for the Baidu search SDK's SuggestionSearch: suggests the names of the local places (LocalPlaces)
// in the city that hold the keyword; RESULT_NOT_FOUND (no list) when none do.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.LocalPlaces;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;

public class SuggestionSearch {

    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /**
     * Only place names are tested here, not addresses as in PoiSearch.
     */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        final SuggestionResult result = new SuggestionResult();
        String keyword = option.keyword == null ? "" : option.keyword.trim();
        for (LocalPlaces.Place place : LocalPlaces.PLACES) {
            if (!keyword.isEmpty() && LocalPlaces.sameCity(option.city, place) && place.name.contains(keyword)) {
                if (result.suggestions == null) {
                    result.suggestions = new ArrayList<>();
                    result.error = SearchResult.ERRORNO.NO_ERROR;
                }
                // Only key is filled; the SDK's SuggestionInfo also gives city, district, uid and
                // the point.
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = place.name;
                result.suggestions.add(info);
            }
        }
        LocalPlaces.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetSuggestionResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
