// Stand-in for Google Maps' com.google.android.gms.maps.GoogleMap (play-services-maps is replaced by
// stand-ins, as the real map needs Google Play services): keeps its markers, camera and settings,
// which the MapView stand-in draws.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    final List<Marker> markers = new ArrayList<>();
    final UiSettings uiSettings = new UiSettings();
    LatLng cameraTarget = new LatLng(0.0, 0.0);
    float cameraZoom = 2f;
    LatLngBounds cameraBounds;
    int cameraPadding;
    boolean myLocationEnabled;
    OnInfoWindowClickListener onInfoWindowClickListener;
    private final Runnable redraw;

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    GoogleMap(Runnable redraw) {
        this.redraw = redraw;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        redraw.run();
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, redraw);
        markers.add(marker);
        redraw.run();
        return marker;
    }

    /** Moves the camera at once (there is no animation to wait for). */
    public void animateCamera(CameraUpdate update) {
        if (update.bounds != null) {
            cameraBounds = update.bounds;
            cameraPadding = update.padding;
            cameraTarget = update.bounds.getCenter();
        } else {
            cameraBounds = null;
            cameraTarget = update.target;
            cameraZoom = update.zoom;
        }
        redraw.run();
    }
}
