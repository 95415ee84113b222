/*
 * Weex module that connects JavaScript to AMap location and POI search. onceLocation takes one
 * location fix and reports it, searchByNear lists places inside a 5000 m circle around the given
 * coordinates, and searchByCity lists keyword matches in a city. Each call creates its own client
 * or search object and answers asynchronously through the JS callback. The two searches send the
 * same array format: name, userAddress and userCenter for each POI.
 */
package com.ixnonia.main.plugin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.Utils;
import com.ixnonia.publiclib.utlis.gaodeMap.GaoDeMapLocationUtils;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class GaoDeModule extends WXModule {

    @JSMethod(uiThread = true)
    public void onceLocation(JSCallback jsCallback) {
        // A new client is created for every call and destroyed in the listener once the first
        // result arrives, so concurrent calls do not share one client.
        AMapLocationClient locationClient = new AMapLocationClient(Utils.getApp());
        AMapLocationClientOption locationOption = GaoDeMapLocationUtils.initOption();
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(aMapLocation -> {
            // If the location is null, the object stays empty and JS receives {} with no success
            // key. Error code 0 fills the coordinates, city, AOI name and description; any other
            // code sends only success. The success value is the string "true" or "false", not a
            // boolean.
            JSONObject jsonObject = new JSONObject();
            // 可在其中解析AMapLocation获取相应内容。
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    jsonObject.put("success", "true");
                    jsonObject.put("latitude", aMapLocation.getLatitude());
                    jsonObject.put("longitude", aMapLocation.getLongitude());
                    jsonObject.put("cityName", aMapLocation.getCity());
                    jsonObject.put("addressName", aMapLocation.getAoiName());
                    jsonObject.put("detailedAddress", aMapLocation.getDescription());
                } else {
                    jsonObject.put("success", "false");
                }
            }

            // invoke is one-shot, so the first location result consumes the JS callback, and the
            // client is destroyed after it.
            jsCallback.invoke(jsonObject);
            locationClient.onDestroy();
        });
        // The option and listener are set before starting, so the first fix goes to the listener
        // above.
        locationClient.startLocation();
    }


    @JSMethod(uiThread = true)
    public void searchByNear(JSONObject jsonObject, JSCallback jsCallback) {
        // cityName, latitude and longitude are all required: a missing key makes toString throw,
        // and non-numeric coordinates throw NumberFormatException.
        String cityName = jsonObject.get("cityName").toString();
        double latitude = Double.parseDouble(jsonObject.get("latitude").toString());
        double longitude = Double.parseDouble(jsonObject.get("longitude").toString());

        // The keyword and type are empty, so results are narrowed only by the city and by the
        // circular bound set below.
        PoiSearch.Query query = new PoiSearch.Query("", "", cityName);
        // Only one search is made, with a page size of 20, so at most 20 POIs reach JS.
        query.setPageSize(20);
        PoiSearch poiSearch = new PoiSearch(Utils.getApp(), query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // JS is called back only on success with a non-null result and query. Any error
                // code, or a missing result, means the callback is never invoked.
                if (i == AMapException.CODE_AMAP_SUCCESS) {
                    // 解析result获取POI信息
                    if (poiResult != null && poiResult.getQuery() != null) {
                        JSONArray result = new JSONArray();
                        for (PoiItem item : poiResult.getPois()) {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("name", item.getTitle());
                            jsonObject1.put("userAddress", item.getSnippet());
                            // userCenter holds the LatLonPoint object itself, not separate
                            // latitude and longitude numbers.
                            jsonObject1.put("userCenter", item.getLatLonPoint());
                            result.add(jsonObject1);
                        }
                        jsCallback.invoke(result);
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });

        // The bound is a 5000 m radius around the given point, set before the search starts so the
        // query uses it.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 5000));
        // The search runs asynchronously, and results arrive on the listener registered above.
        poiSearch.searchPOIAsyn();
    }

    @JSMethod(uiThread = true)
    public void searchByCity(JSONObject jsonObject, JSCallback jsCallback) {
        // keyWord and cityName are required. This search sets no bound, so matches come from the
        // whole city and not from around a point.
        String keyWord = jsonObject.get("keyWord").toString();
        String cityName = jsonObject.get("cityName").toString();
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", cityName);
        query.setPageSize(20);
        PoiSearch poiSearch = new PoiSearch(Utils.getApp(), query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // Same rule as in searchByNear: a failure code or a null result leaves the JS
                // callback unanswered.
                if (i == AMapException.CODE_AMAP_SUCCESS) {
                    // 解析result获取POI信息
                    if (poiResult != null && poiResult.getQuery() != null) {
                        JSONArray result = new JSONArray();
                        for (PoiItem item : poiResult.getPois()) {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("name", item.getTitle());
                            jsonObject1.put("userAddress", item.getSnippet());
                            jsonObject1.put("userCenter", item.getLatLonPoint());
                            result.add(jsonObject1);
                        }
                        jsCallback.invoke(result);
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });

        // Runs asynchronously and delivers its results to the listener above; the result array has
        // the same shape as in searchByNear.
        poiSearch.searchPOIAsyn();
    }
}
