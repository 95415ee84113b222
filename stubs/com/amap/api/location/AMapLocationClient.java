/* Stand-in for the AMap location SDK (its jars work only against AMap's servers with a key): the fix is the
   device's last known location from LocationManager, the address comes from Geocoder; error code 12 when the
   device has no fix. */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {
    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};

    private final Context context;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Looks the fix and its address up off the main thread and answers the listener on the main thread. */
    public void startLocation() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            AMapLocation result = locate();
            main.post(() -> {
                if (listener != null) listener.onLocationChanged(result);
            });
        }).start();
    }

    /** Drops the listener: no answer reaches it after this. */
    public void onDestroy() {
        listener = null;
    }

    /**
     * Only the providers' cached fixes are read and no new fix is requested, unlike the SDK's
     * client, which runs its own positioning.
     */
    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : PROVIDERS) {
            Location location;
            try {
                location = manager.getLastKnownLocation(provider);
            } catch (SecurityException | IllegalArgumentException e) {
                // No location permission, or no such provider on this device.
                continue;
            }
            // The newest of the providers' fixes.
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best == null) {
            return new AMapLocation(12, 0, 0, null, null, null);
        }
        Address address = null;
        if (option.needAddress) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    address = found.get(0);
                }
            } catch (IOException e) {
                // No geocoding service reachable: the fix comes without an address.
            }
        }
        // Coordinates are returned as LocationManager gives them, without the SDK's conversion to
        // GCJ-02.
        return new AMapLocation(0, best.getLatitude(), best.getLongitude(),
                address == null ? null : address.getLocality(),
                address == null ? null : address.getFeatureName(),
                address == null ? null : address.getAddressLine(0));
    }
}
