/*
 * Shows the centers from an activity-scoped view model as pins on a Google map and opens a details
 * screen when a pin's info window is tapped. A SUCCESS result for the centers starts setupMap. It
 * waits for the map, configures it, starts following the device location and adds one marker per
 * center that has coordinates, recording each marker's center in markerCenters. A separate
 * center-list stream drives updateCamera, which fits the camera around those markers or falls back
 * to the device location. Each lifecycle callback is forwarded to the MapView, and markerCenters
 * is emptied when the view is destroyed so the next view fills it again.
 */
package dk.brarono.dorviren.ui.centers.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.dorviren.firebase.AnalyticsScreen;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import dk.dorviren.data.remote.resource.Resource;
import dk.dorviren.entities.Center;
import dk.dorviren.entities.User;
import dk.brarono.dorviren.ViewIds;
import dk.brarono.dorviren.activities.CenterDetailsActivity;
import dk.brarono.dorviren.base.BaseFragment;

import app.centers.viewmodel.CenterListViewModel;
import app.session.MessageHelper;
import app.session.UserSession;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CentersMapFragment extends BaseFragment {
    /**
     * Zoom level moveCameraTo uses whenever the camera is centred on a single location.
     */
    private static final float MAX_CAMERA_ZOOM = 15f;

    private MapView mapView;

    private final AnalyticsScreen screenType = AnalyticsScreen.CENTERS_MAP;

    private GoogleMap googleMap;
    /**
     * Maps each added marker back to the center it stands for. addMarkers fills it, and the
     * info-window click and updateCamera read it; whether it is empty decides if setupMap adds
     * markers at all.
     */
    private final HashMap<Marker, Center> markerCenters = new HashMap<>();

    /**
     * Created on first use. Passing true to ViewModelInitializer scopes the view model to the host
     * activity, so fragments there that ask the same way share it.
     */
    private final Lazy viewModel = LazyKt.lazy(new ViewModelInitializer(this, true));
    /**
     * Lookup cache for getCachedView, keyed by view id; emptied when the view is destroyed so
     * views from an old hierarchy are not returned.
     */
    private HashMap _$_findViewCache;

    @Override
    public void clearViewCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // MapView needs onCreate with the saved state before any other forwarded callback; the
        // overrides below forward only when the view was found in the layout.
        View view = inflater.inflate(com.dorviren.genericapp.R.layout.fragment_centers_map, container, false);
        mapView = (MapView) view.findViewById(com.dorviren.genericapp.R.id.mapView);
        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing starts here because the observers are bound to the view lifecycle owner, and
        // error messages are anchored on this view.
        observeCenters(view);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mapView != null) {
            mapView.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mapView != null) {
            mapView.onStop();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the marker map lets the next view's map pass the isEmpty check in setupMap, so
        // it gets its markers and click listener again.
        markerCenters.clear();
        clearViewCache();
    }

    @Override
    public AnalyticsScreen getAnalyticsTracker() {
        return screenType;
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    /**
     * Centers without coordinates get no marker, so they cannot be opened from the map; the others
     * use the center pin icon and the center's name as the info-window title.
     */
    private final void addMarkers(List<Center> centers, GoogleMap googleMap) {
        Iterator<Center> iterator = centers.iterator();

        while(iterator.hasNext()) {
            Center center = iterator.next();
            LatLng latLgn = center.getLatLgn();
            if (latLgn != null) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLgn);
                markerOptions.icon(BitmapDescriptorFactory.fromResource(com.dorviren.genericapp.R.drawable.map_pin_center));
                markerOptions.title(center.getName());
                Marker marker = googleMap.addMarker(markerOptions);
                if (marker != null) {
                    // Only markers returned by addMarker are recorded, so markerCenters holds only
                    // markers placed on a map.
                    this.markerCenters.put(marker, center);
                }
            }
        }

    }

    @SuppressLint("MissingPermission")
    private final void setupMap(List<Center> centers) {
        if (centers != null) {
            ((MapView)this.getCachedView(ViewIds.mapView)).getMapAsync(new OnMapReadyCallback() {
                @Override
                public final void onMapReady(GoogleMap map) {
                    // Stored so updateCamera, which runs from a different observer, can animate
                    // this map; until then updateCamera sees null and leaves the markers alone.
                    CentersMapFragment.this.googleMap = map;
                    UiSettings settings = map.getUiSettings();
                    settings.setMapToolbarEnabled(false);
                    settings.setZoomControlsEnabled(false);
                    settings.setMyLocationButtonEnabled(true);
                    // The location layer is switched on only when fine location is granted, since
                    // the call throws a SecurityException without it; this is why the lint
                    // permission check is suppressed above.
                    if (pub.devrel.easypermissions.EasyPermissions.hasPermissions(CentersMapFragment.this.requireContext(), "android.permission.ACCESS_FINE_LOCATION")) {
                        map.setMyLocationEnabled(pub.devrel.easypermissions.EasyPermissions.hasPermissions(CentersMapFragment.this.requireContext(), "android.permission.ACCESS_FINE_LOCATION"));
                    }

                    // Location updates are observed only once a map exists, because each update
                    // animates this map.
                    CentersMapFragment.callObserveLocation(CentersMapFragment.this, map);
                    // Markers are only added the first time the map becomes ready
                    if (CentersMapFragment.getMarkerCenters(CentersMapFragment.this).isEmpty()) {
                        map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                            @Override
                            public final void onInfoWindowClick(Marker marker) {
                                CentersMapFragment.this.openCenterDetails(marker);
                            }
                        });
                        CentersMapFragment.callAddMarkers(CentersMapFragment.this, centers, map);
                    }
                }
            });
        }
    }

    private final void observeCenters(View view) {
        // Only SUCCESS and ERROR are acted on, and other statuses leave the map as it is. SUCCESS
        // may carry null data, which setupMap ignores.
        this.getViewModel().getCenters().observe(this.getViewLifecycleOwner(), new Observer<Resource<List<Center>>>() {
            @Override
            public final void onChanged(Resource<List<Center>> resource) {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        CentersMapFragment.callSetupMap(CentersMapFragment.this, resource.getData());
                        break;
                    case ERROR:
                        Context context = CentersMapFragment.this.requireContext();
                        MessageHelper.showError(context, view, resource.getMessage());
                        break;
                    default:
                        break;
                }
            }
        });
        // Camera placement follows this separate list rather than the SUCCESS result, so it can
        // change without markers being added again.
        this.getViewModel().getCenterList().observe(this.getViewLifecycleOwner(), new Observer<List<Center>>() {
            @Override
            public final void onChanged(List<Center> it) {
                CentersMapFragment.callUpdateCamera(CentersMapFragment.this, it);
            }
        });
    }

    private final void observeLocation(GoogleMap googleMap) {
        this.getViewModel().getLocation().observe(this.getViewLifecycleOwner(), new Observer<Location>() {
            @Override
            public final void onChanged(Location it) {
                CentersMapFragment.this.moveCameraTo(it, googleMap);
            }
        });
    }

    // Fits the camera to all markers when there are centers, otherwise moves it to the current location
    private final void updateCamera(List<Center> centers) {
        // Read once up front; only the fallback branch below uses it.
        Location location = this.getViewModel().getLocation().getValue();
        // With centers and a ready map, the bounds cover every marker. For example, markers at
        // (55.0, 12.0) and (56.0, 10.0) give bounds from (55.0, 10.0) to (56.0, 12.0), padded by
        // the 16dp dimension in pixels. If no markers exist yet, nothing moves. An empty list, or
        // no map, goes to the location branch when a location is known.
        if (!centers.isEmpty() && this.googleMap != null) {
            Collection<Marker> markers = markerCenters.keySet();
            if (!markers.isEmpty()) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (Marker marker : markerCenters.keySet()) {
                    builder.include(marker.getPosition());
                    marker.showInfoWindow();
                }

                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(),
                        (int)getResources().getDimension(com.dorviren.genericapp.R.dimen.dp_16));
                GoogleMap map = googleMap;
                if (map != null) {
                    map.animateCamera(cameraUpdate);
                }
            }
        } else if (location != null) {
            // Open info windows are closed before the camera moves to the device location.
            for (Marker marker : markerCenters.keySet()) {
                marker.hideInfoWindow();
            }

            this.moveCameraTo(location, googleMap);
        }

    }

    /**
     * Only markers in markerCenters resolve to a center; any other marker is ignored. The flag
     * passed on starts true and becomes false only when a signed-in user's home center has the
     * same id: home center id 7 and tapped center id 7 give false.
     */
    private final void openCenterDetails(Marker marker) {
        Center center = markerCenters.get(marker);
        if (center != null) {
            boolean isFavorite = true;
            if (UserSession.getUser() != null) {
                int id = center.getId();
                User user = UserSession.getUser();
                if (user != null) {
                    Center homeCenter = user.getHomecenter();
                    if (homeCenter != null && id == homeCenter.getId()) {
                        isFavorite = false;
                    }
                }
            }

            Context context = this.requireContext();
            this.startActivity(CenterDetailsActivity.createIntent(context, center, isFavorite));
        }

    }

    private final void moveCameraTo(Location location, GoogleMap googleMap) {
        // Centers on the location at zoom 15. A null map leaves the camera untouched, but the
        // location itself must not be null.
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), MAX_CAMERA_ZOOM);
        if (googleMap != null) {
            googleMap.animateCamera(update);
        }
    }

    private final CenterListViewModel getViewModel() {
        return (CenterListViewModel)this.viewModel.getValue();
    }

    /**
     * Looks a view up once and reuses it. While the fragment has no view this returns null without
     * caching. A null lookup is stored, but reading it back gives null again, so such an id is
     * searched on every call.
     */
    public View getCachedView(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(viewId);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }

    /**
     * Static bridges through which the anonymous callbacks above reach this fragment's private
     * members.
     */
    public static final void callAddMarkers(CentersMapFragment fragment, List centers, GoogleMap googleMap) {
        fragment.addMarkers(centers, googleMap);
    }

    public static final HashMap getMarkerCenters(CentersMapFragment fragment) {
        return fragment.markerCenters;
    }

    public static final void callSetupMap(CentersMapFragment fragment, List centers) {
        fragment.setupMap(centers);
    }

    public static final void callObserveLocation(CentersMapFragment fragment, GoogleMap googleMap) {
        fragment.observeLocation(googleMap);
    }

    public static final void callUpdateCamera(CentersMapFragment fragment, List centers) {
        fragment.updateCamera(centers);
    }

    public static final void callOpenCenterDetails(CentersMapFragment fragment, Marker marker) {
        fragment.openCenterDetails(marker);
    }

    public static final void callMoveCamera(CentersMapFragment fragment, Location location, GoogleMap googleMap) {
        fragment.moveCameraTo(location, googleMap);
    }

    public static final void setGoogleMap(CentersMapFragment fragment, GoogleMap googleMap) {
        fragment.googleMap = googleMap;
    }
}
