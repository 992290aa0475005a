package dk.brarono.dorviren.ui.centers.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.v;

import com.dorviren.firebase.AnalyticsScreen;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.c_2;
import com.google.android.gms.maps.i_2;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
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

import kotlin.e_2;
import kotlin.g_2;

/**
 * Shows every center with coordinates as a marker on a map; tapping a marker opens that center's
 * details. Each override below that touches mapView forwards to it only when the view was found,
 * so a layout without R.id.mapView makes those forwards do nothing.
 */
public final class CentersMapFragment extends BaseFragment {
    /**
     * Zoom level used whenever the camera is centered on a single location rather than fitted to
     * the markers.
     */
    private static final float MAX_CAMERA_ZOOM = 15f;

    private MapView mapView;

    private final AnalyticsScreen screenType = AnalyticsScreen.CENTERS_MAP;

    private c_2 googleMap;
    /**
     * Links each added marker back to its center. openCenterDetails resolves taps through it, and
     * setupMap treats a non-empty map as "markers already added".
     */
    private final HashMap<com.google.android.gms.maps.model.c_2, Center> markerCenters = new HashMap<>();

    private final e_2 viewModel = g_2.b(new ViewModelInitializer(this, true));
    private HashMap _$_findViewCache;

    @Override
    public void clearViewCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public View x0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.dorviren.genericapp.R.layout.fragment_centers_map, container, false);
        // May be null if the layout has no view with this id; every later use of the field checks
        // for that.
        mapView = (MapView) view.findViewById(com.dorviren.genericapp.R.id.mapView);
        if (mapView != null) {
            mapView.b(savedInstanceState);
        }
        return view;
    }

    @Override
    public void S0(View view, Bundle savedInstanceState) {
        super.S0(view, savedInstanceState);
        observeCenters(view);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.d();
        }
    }

    @Override
    public void Q0() {
        super.Q0();
        if (mapView != null) {
            mapView.h();
        }
    }

    @Override
    public void R0() {
        super.R0();
        if (mapView != null) {
            mapView.i();
        }
    }

    @Override
    public void P0(Bundle outState) {
        super.P0(outState);
        if (mapView != null) {
            mapView.g(outState);
        }
    }

    @Override
    public void O0() {
        super.O0();
        if (mapView != null) {
            mapView.f();
        }
    }

    @Override
    public void J0() {
        super.J0();
        if (mapView != null) {
            mapView.e();
        }
    }

    @Override
    public void y0() {
        super.y0();
        if (mapView != null) {
            mapView.c();
        }
    }

    @Override
    public void A0() {
        super.A0();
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
     * Centers without coordinates get no marker. Only non-null markers are recorded, so
     * markerCenters holds exactly the markers a tap can resolve. Each call adds a fresh set of
     * markers.
     */
    private final void addMarkers(List<Center> centers, c_2 googleMap) {
        Iterator<Center> iterator = centers.iterator();

        while(iterator.hasNext()) {
            Center center = iterator.next();
            LatLng latLgn = center.getLatLgn();
            if (latLgn != null) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.s0(latLgn);
                markerOptions.R(com.google.android.gms.maps.model.b.a(com.dorviren.genericapp.R.drawable.map_pin_center));
                markerOptions.u0(center.getName());
                com.google.android.gms.maps.model.c_2 marker = googleMap.a(markerOptions);
                if (marker != null) {
                    this.markerCenters.put(marker, center);
                }
            }
        }

    }

    /**
     * A null list does nothing, so a SUCCESS without data leaves the map untouched. Each SUCCESS
     * requests the map again: settings and the location observer are reapplied each time, but
     * markers are not.
     */
    @SuppressLint("MissingPermission")
    private final void setupMap(List<Center> centers) {
        if (centers != null) {
            ((MapView)this.getCachedView(ViewIds.mapView)).a(new com.google.android.gms.maps.e_2() {
                @Override
                public final void onMapReady(c_2 map) {
                    CentersMapFragment.this.googleMap = map;
                    i_2 settings = map.c();
                    settings.a(false);
                    settings.d(false);
                    settings.b(true);
                    // The location layer is only touched after the fine-location permission check
                    // passes. The MissingPermission suppression depends on this guard.
                    if (pub.devrel.easypermissions.b.a(CentersMapFragment.this.n(), "android.permission.ACCESS_FINE_LOCATION")) {
                        map.d(pub.devrel.easypermissions.b.a(CentersMapFragment.this.n(), "android.permission.ACCESS_FINE_LOCATION"));
                    }

                    CentersMapFragment.callObserveLocation(CentersMapFragment.this, map);
                    // Markers are only added the first time the map becomes ready
                    if (CentersMapFragment.getMarkerCenters(CentersMapFragment.this).isEmpty()) {
                        // The click listener is installed in the same branch as the markers, so it
                        // is also set only once.
                        map.e(new c_2.a() {
                            @Override
                            public final void a(com.google.android.gms.maps.model.c_2 marker) {
                                CentersMapFragment fragment = CentersMapFragment.this;
                                fragment.openCenterDetails(marker);
                            }
                        });
                        CentersMapFragment.callAddMarkers(CentersMapFragment.this, centers, map);
                    }
                }
            });
        }
    }

    /**
     * ERROR shows the message anchored to the given view. All other statuses are ignored. Every
     * change to the center list refits the camera.
     */
    private final void observeCenters(View view) {
        this.getViewModel().getCenters().f(this.Z(), new v<Resource<List<Center>>>() {
            @Override
            public final void a(Resource<List<Center>> resource) {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        CentersMapFragment.callSetupMap(CentersMapFragment.this, resource.getData());
                        break;
                    case ERROR:
                        MessageHelper messageHelper = MessageHelper.INSTANCE;
                        Context context = CentersMapFragment.this.n();
                        MessageHelper.showErrorDefault(messageHelper, context, view, resource.getMessage(), null, 8, null);
                        break;
                    default:
                        break;
                }
            }
        });
        this.getViewModel().getCenterList().f(this.Z(), new v<List<Center>>() {
            @Override
            public final void a(List<Center> it) {
                CentersMapFragment fragment = CentersMapFragment.this;
                CentersMapFragment.callUpdateCamera(fragment, it);
            }
        });
    }

    /**
     * Every location update recenters the camera at MAX_CAMERA_ZOOM.
     */
    private final void observeLocation(c_2 googleMap) {
        this.getViewModel().getLocation().f(this.Z(), new v<Location>() {
            @Override
            public final void a(Location it) {
                CentersMapFragment fragment = CentersMapFragment.this;
                fragment.moveCameraTo(it, googleMap);
            }
        });
    }

    // Fits the camera to all markers when there are centers, otherwise moves it to the current location
    private final void updateCamera(List<Center> centers) {
        // The latest known location. It is null until one has been delivered.
        Location location = (Location)this.getViewModel().getLocation().d();
        // If centers exist but the map is not ready yet, this falls through to the else branch and
        // centers on the location, if there is one.
        if (!centers.isEmpty() && this.googleMap != null) {
            Collection<com.google.android.gms.maps.model.c_2> markers = markerCenters.keySet();
            // Centers can arrive before addMarkers has run. In that case there are no markers and
            // the camera is left as it is.
            if (!markers.isEmpty()) {
                LatLngBounds.a builder = new LatLngBounds.a();
                for (com.google.android.gms.maps.model.c_2 marker : markerCenters.keySet()) {
                    builder.b(marker.a());
                    marker.c();
                }

                // The padding is the dp_16 dimension in pixels, truncated to an int; for example,
                // 42.0 px becomes 42.
                com.google.android.gms.maps.a cameraUpdate = com.google.android.gms.maps.b.a(builder.a(),
                        (int)O().getDimension(com.dorviren.genericapp.R.dimen.dp_16));
                c_2 map = googleMap;
                if (map != null) {
                    map.b(cameraUpdate);
                }
            }
        } else if (location != null) {
            for (com.google.android.gms.maps.model.c_2 marker : markerCenters.keySet()) {
                marker.b();
            }

            this.moveCameraTo(location, googleMap);
        }

    }

    /**
     * Taps on markers not in markerCenters are ignored. isFavorite is false only when the center
     * is the logged-in user's home center. With no user it stays true.
     */
    private final void openCenterDetails(com.google.android.gms.maps.model.c_2 marker) {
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

            Context context = this.n();
            this.K1(CenterDetailsActivity.createIntent(context, center, isFavorite));
        }

    }

    /**
     * location must not be null, because its coordinates are read before the map check. A null map
     * makes this a no-op.
     */
    private final void moveCameraTo(Location location, c_2 googleMap) {
        com.google.android.gms.maps.a update = com.google.android.gms.maps.b.b(new LatLng(location.getLatitude(), location.getLongitude()), MAX_CAMERA_ZOOM);
        if (googleMap != null) {
            googleMap.b(update);
        }
    }

    private final CenterListViewModel getViewModel() {
        return (CenterListViewModel)this.viewModel.getValue();
    }

    /**
     * Caches lookups by id until clearViewCache runs. With no root view it returns null and caches
     * nothing. A stored null reads as a miss, so failed lookups are retried.
     */
    public View getCachedView(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(viewId);
        if (view == null) {
            View root = this.Y();
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }

    /**
     * These static helpers give the anonymous callbacks access to private members.
     */
    public static final void callAddMarkers(CentersMapFragment fragment, List centers, c_2 googleMap) {
        fragment.addMarkers(centers, googleMap);
    }

    public static final HashMap getMarkerCenters(CentersMapFragment fragment) {
        return fragment.markerCenters;
    }

    public static final void callSetupMap(CentersMapFragment fragment, List centers) {
        fragment.setupMap(centers);
    }

    public static final void callObserveLocation(CentersMapFragment fragment, c_2 googleMap) {
        fragment.observeLocation(googleMap);
    }

    public static final void callUpdateCamera(CentersMapFragment fragment, List centers) {
        fragment.updateCamera(centers);
    }

    public static final void callOpenCenterDetails(CentersMapFragment fragment, com.google.android.gms.maps.model.c_2 marker) {
        fragment.openCenterDetails(marker);
    }

    public static final void callMoveCamera(CentersMapFragment fragment, Location location, c_2 googleMap) {
        fragment.moveCameraTo(location, googleMap);
    }

    public static final void setGoogleMap(CentersMapFragment fragment, c_2 googleMap) {
        fragment.googleMap = googleMap;
    }
}
