// Stand-in for Google Play services' com.google.android.gms.location.FusedLocationProviderApi (the
// fused location provider is replaced by stand-ins): hands on to the framework's LocationManager of the
// client's context. High accuracy listens to every enabled provider, other priorities to the network
// provider; the newest last known location of any provider is the last location.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class FusedLocationProviderApi {
    private final Map<LocationListener, android.location.LocationListener> listeners = new HashMap<>();

    FusedLocationProviderApi() {
    }

    static LocationManager locationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Null when no provider has a location. Needs a location permission, like the library. */
    static Location lastLocation(Context context) {
        LocationManager manager = locationManager(context);
        Location newest = null;
        for (String provider : manager.getAllProviders()) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }

    public Location getLastLocation(GoogleApiClient client) {
        return lastLocation(client.getContext());
    }

    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
        removeLocationUpdates(client, listener);
        LocationManager manager = locationManager(client.getContext());
        android.location.LocationListener platformListener = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        listeners.put(listener, platformListener);
        for (String provider : manager.getProviders(true)) {
            boolean wanted = request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
                    ? !LocationManager.PASSIVE_PROVIDER.equals(provider)
                    : LocationManager.NETWORK_PROVIDER.equals(provider);
            if (wanted) {
                manager.requestLocationUpdates(provider, request.getInterval(), 0f, platformListener, Looper.getMainLooper());
            }
        }
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener platformListener = listeners.remove(listener);
        if (platformListener != null) {
            locationManager(client.getContext()).removeUpdates(platformListener);
        }
    }
}
