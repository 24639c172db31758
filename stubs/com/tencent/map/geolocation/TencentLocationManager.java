// Stands in for Tencent location's TencentLocationManager (com.tencent.map.geolocation): no positioning here; it reports
// only the fixes a run sets with setLocation.
package com.tencent.map.geolocation;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TencentLocationManager {

    private static final TencentLocationManager INSTANCE = new TencentLocationManager();
    private static volatile TencentLocation lastLocation;

    private final List<TencentLocationListener> listeners = new CopyOnWriteArrayList<>();

    public static TencentLocationManager getInstance(Context context) {
        return INSTANCE;
    }

    /** Starts reporting to the listener; a fix already set is reported at once. */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        // The request is ignored here: updates reach a listener only when setLocation runs, not on
        // the interval it names as with the real SDK, which locates the device itself.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        TencentLocation last = lastLocation;
        if (last != null) {
            listener.onLocationChanged(last, TencentLocation.ERROR_OK, "OK");
        }
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        listeners.remove(listener);
    }

    public TencentLocation getLastKnownLocation() {
        return lastLocation;
    }

    /** Lets a run set the device position; poiName may be null when no place is known. */
    public static void setLocation(double latitude, double longitude, float speed, double direction, String poiName) {
        TencentLocation location = new Fix(latitude, longitude, speed, direction, poiName);
        lastLocation = location;
        for (TencentLocationListener listener : INSTANCE.listeners) {
            listener.onLocationChanged(location, TencentLocation.ERROR_OK, "OK");
        }
    }

    private static class Fix implements TencentLocation {
        private final double latitude, longitude, direction;
        private final float speed;
        private final List<TencentPoi> pois;

        Fix(double latitude, double longitude, float speed, double direction, final String poiName) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.speed = speed;
            this.direction = direction;
            if (poiName == null) {
                pois = Collections.emptyList();
            } else {
                List<TencentPoi> list = new ArrayList<>();
                list.add(new TencentPoi() {
                    @Override
                    public String getName() {
                        return poiName;
                    }
                });
                pois = list;
            }
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public float getSpeed() {
            return speed;
        }

        public double getDirection() {
            return direction;
        }

        public List<TencentPoi> getPoiList() {
            return pois;
        }
    }
}
