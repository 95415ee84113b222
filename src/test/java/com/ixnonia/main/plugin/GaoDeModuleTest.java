/*
 * Tests GaoDeModule's location and POI search calls through UniAppHost, with the plugin hooks run
 * first. onceLocation is checked against Robolectric's LocationManager and a shadow Geocoder that
 * always returns one address. searchByNear and searchByCity are checked against the module's POI
 * data; one test swaps that data for a temporary file through the amap.poi.file property. Every
 * call answers through a callback, so the call helper waits for a new payload instead of using the
 * return value.
 */
package com.ixnonia.main.plugin;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixnonia.host.UniAppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GaoDeModuleTest {

    private UniAppHost host;
    private GaoDeModule module;

    @Before
    public void setUp() throws Exception {
        host = new UniAppHost(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        host.runHooks();
        // The cast ties the test to the concrete class registered as GaoDeModule in the plugin
        // file.
        module = (GaoDeModule) host.module("GaoDeModule");
    }

    private Object call(String method, String args) throws Exception {
        // Counts payloads first, so the loop waits for a new one rather than one left by an
        // earlier call.
        int n = host.payloads.size();
        host.call(module, method, args);
        // Waits up to 100 rounds of at least 20 ms each. If nothing new arrives, the last old
        // payload comes back, or an IndexOutOfBoundsException is thrown when there is none.
        for (int i = 0; i < 100 && host.payloads.size() == n; i++) UniAppHost.settle(20);
        return host.payloads.get(host.payloads.size() - 1);
    }

    @Implements(Geocoder.class)
    public static class HangzhouGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            Address a = new Address(Locale.CHINA);
            a.setLocality("杭州市");
            a.setFeatureName("武林广场");
            a.setAddressLine(0, "浙江省杭州市拱墅区武林广场1号");
            return List.of(a);
        }
    }

    @Test
    @Config(shadows = HangzhouGeocoder.class)
    public void onceLocationGivesTheDeviceFixWithItsAddressOrFailsWithout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted up front, so the first call can only fail for lack of a
        // fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // With no last known location, the module answers success as the string "false".
        assertEquals("{\"success\":\"false\"}", JSON.toJSONString(call("onceLocation", "{}")));

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2713);
        fix.setLongitude(120.1634);
        fix.setTime(System.currentTimeMillis());
        // Stored as the GPS provider's last known location, which the second call picks up.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        JSONObject got = (JSONObject) call("onceLocation", "{}");
        assertEquals("true", got.get("success"));
        // The coordinates pass through unchanged, within 1e-9.
        assertEquals(30.2713, got.getDoubleValue("latitude"), 1e-9);
        assertEquals(120.1634, got.getDoubleValue("longitude"), 1e-9);
        // The shadow address's locality, feature name and first address line fill cityName,
        // addressName and detailedAddress.
        assertEquals("杭州市", got.get("cityName"));
        assertEquals("武林广场", got.get("addressName"));
        assertEquals("浙江省杭州市拱墅区武林广场1号", got.get("detailedAddress"));
    }

    @Test
    public void searchByNearGivesTheCitysPoisWithin5000m() throws Exception {
        // Expects exactly these three names, in this order, from the default POI data for this
        // city and point.
        JSONArray pois = (JSONArray) JSON.toJSON(call("searchByNear",
                "{\"cityName\":\"杭州\",\"latitude\":30.2741,\"longitude\":120.1551}"));
        assertEquals("[武林广场, 西湖文化广场, 断桥残雪]", names(pois));
        JSONObject first = pois.getJSONObject(0);
        // userAddress and userCenter carry each POI's address and its coordinates.
        assertEquals("拱墅区武林广场1号", first.get("userAddress"));
        assertEquals(30.2713, first.getJSONObject("userCenter").getDoubleValue("latitude"), 1e-9);
        assertEquals(120.1634, first.getJSONObject("userCenter").getDoubleValue("longitude"), 1e-9);
    }

    @Test
    public void searchByNearGivesAtMost20() throws Exception {
        JSONArray many = new JSONArray();
        // 21 identical points in the same city, one more than the limit, so a size of 20 shows the
        // cut.
        for (int i = 0; i < 21; i++) many.add(JSON.parseObject("{\"name\":\"p" + i
                + "\",\"address\":\"a\",\"city\":\"杭州\",\"latitude\":30.27,\"longitude\":120.16}"));
        File file = File.createTempFile("poi", ".json");
        Files.writeString(file.toPath(), many.toJSONString());
        // setProperty returns the previous value so the finally block can put it back.
        String old = System.setProperty("amap.poi.file", file.getPath());
        try {
            assertEquals(20, ((List<?>) call("searchByNear",
                    "{\"cityName\":\"杭州\",\"latitude\":30.27,\"longitude\":120.16}")).size());
        } finally {
            System.setProperty("amap.poi.file", old);
        }
    }

    @Test
    public void searchByCityGivesTheCitysPoisNamedWithTheKeyword() throws Exception {
        // Only this city's POIs whose names contain 广场 are kept, so 断桥残雪 from the nearby search is
        // left out.
        assertEquals("[武林广场, 西湖文化广场]", names((JSONArray) JSON.toJSON(
                call("searchByCity", "{\"keyWord\":\"广场\",\"cityName\":\"杭州\"}"))));
    }

    private static String names(JSONArray pois) {
        // Turns the POI names into a list string such as [a, b], so a comparison checks both names
        // and order.
        return pois.stream().map(p -> ((JSONObject) p).getString("name")).toList().toString();
    }
}
