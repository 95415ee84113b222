/* Stand-in for the AMap search SDK (its jars work only against AMap's servers with a key): a local POI service
   over the JSON file named by the system property "amap.poi.file", an array of
   {"name","address","city","latitude","longitude"}. */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class PoiSearch {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The context is ignored here.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Reads the file off the main thread and answers the listener on the main thread. */
    public void searchPOIAsyn() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ArrayList<PoiItem> pois = null;
            try (InputStream in = new FileInputStream(System.getProperty("amap.poi.file", ""))) {
                pois = match(JSON.parseObject(in, JSONArray.class));
            } catch (IOException | JSONException e) {
                // A missing or unreadable file, or not a POI list: answered with an error code.
            }
            PoiResult result = pois == null ? null : new PoiResult(query, pois);
            int code = pois == null ? AMapException.CODE_POI_FILE_UNREADABLE : AMapException.CODE_AMAP_SUCCESS;
            main.post(() -> listener.onPoiSearched(result, code));
        }).start();
    }

    private ArrayList<PoiItem> match(JSONArray all) {
        ArrayList<PoiItem> pois = new ArrayList<>();
        // Keeps the first pageSize matches in file order and offers no later pages, unlike the
        // SDK's search, which pages through results by page number.
        for (int i = 0; i < all.size() && pois.size() < query.pageSize; i++) {
            JSONObject poi = all.getJSONObject(i);
            LatLonPoint point = new LatLonPoint(poi.getDoubleValue("latitude"), poi.getDoubleValue("longitude"));
            // Entries match on exact city, the keyword as a plain substring of the name and the
            // distance to the bound's centre, in place of the SDK's server-side search.
            if (query.city.equals(poi.getString("city")) && poi.getString("name").contains(query.keyword)
                    && (bound == null || distance(bound.center, point) <= bound.radius)) {
                pois.add(new PoiItem(poi.getString("name"), poi.getString("address"), point));
            }
        }
        return pois;
    }

    /** Haversine distance in metres. */
    private static double distance(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    public static class Query {
        private final String keyword;
        private final String city;
        private int pageSize = 20;

        /** The type is not matched: the POI file has no types. */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusMeters) {
            this.center = center;
            this.radius = radiusMeters;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }
}
