/*
 * Map view that gets the map from a map fragment in the hosting activity, sets up its controls
 * once the map is delivered, and hands the map to a single listener. Delivery is asynchronous, so
 * _googleMap stays null until then and enableMyLocation does nothing before it. waitForMap covers
 * both orders: a listener registered before delivery is called from the async callback, and one
 * registered after is called at once.
 */
package dk.brarono.dorviren.views;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatActivity;

import com.dorviren.genericapp.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;

import dk.dorviren.common.views.BaseLayoutView;

import app.session.ResourcesKt;
import app.session.SdkUtils;

public class CentersMapView extends BaseLayoutView {

    private GoogleMap _googleMap;
    private CenterMapListener _listener;

    public interface CenterMapListener {
        void onMapReady(GoogleMap map);
    }

    public CentersMapView(Context context) {
        super(context);
        initialize(context);
    }

    public CentersMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.view_centers_map;
    }

    private void initialize(Context context) {
        // The context must be an AppCompatActivity whose fragment manager holds a MapFragment
        // under the id mapFragment; otherwise the cast throws or mapFragment is null.
        final MapFragment mapFragment = (MapFragment) ((AppCompatActivity) context).getFragmentManager().findFragmentById(R.id.mapFragment);

        SdkUtils.register(this);

        // Runs later, when the map is delivered; it sets the field before calling
        // enableMyLocation, which needs it to be non-null.
        mapFragment.getMapAsync(map -> {
            _googleMap = map;
            _googleMap.getUiSettings().setCompassEnabled(false);
            _googleMap.getUiSettings().setZoomControlsEnabled(false);
            _googleMap.getUiSettings().setMapToolbarEnabled(true);

            enableMyLocation();

            // Only the listener from the latest waitForMap call before delivery is notified; if
            // none is set, the map waits for a later waitForMap.
            if (_listener != null) {
                _listener.onMapReady(_googleMap);
            }
        });
    }

    /**
     * Enables the my-location layer and button only when fine location is granted and disables the
     * layer otherwise, so calling this again after a grant updates the map.
     */
    @SuppressLint("MissingPermission")
    public void enableMyLocation() {
        if (_googleMap != null) {
            if (ResourcesKt.hasPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                _googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                _googleMap.setMyLocationEnabled(true);
            } else {
                _googleMap.setMyLocationEnabled(false);
            }
        }
    }

    public void waitForMap(CenterMapListener listener) {
        if (_googleMap != null) {
            listener.onMapReady(_googleMap);
        }
        // Once the map has been delivered the async callback has already run, so storing a
        // listener that was just called leads to no second call.
        _listener = listener;
    }
}
