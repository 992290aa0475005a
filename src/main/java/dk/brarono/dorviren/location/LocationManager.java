/*
 * Keeps the device's latest location fix and a list of centers as one shared object, and writes
 * each center's distance from that fix into the center. getInstance creates the object once,
 * storing the context and comparators and starting LocationService. The service then feeds fixes
 * through setLocation, which records the fix and starts a reverse-geocoding lookup for the country
 * code. If centers are present, it also recomputes their distances. setCenters recomputes at once
 * when a fix already exists, so distances end up current whichever call comes first. sortCenters
 * orders a list by name, distance or area, and uses name order while no fix is known.
 */
package dk.brarono.dorviren.location;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;

import com.google.android.gms.maps.model.LatLng;

import dk.dorviren.entities.Center;
import dk.dorviren.entities.comparable.AreaComparable;
import dk.dorviren.entities.comparable.DistanceComparable;
import dk.dorviren.entities.comparable.NameComparable;
import dk.dorviren.misc.constants.Sorting;

import app.session.DistanceUtils;
import app.session.FormatUtils;
import app.session.ResourcesKt;
import app.session.PreferenceHelper;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class LocationManager {

    private Context context;
    /**
     * Set only by getInstance; requireInstance throws while this is still null.
     */
    private static LocationManager instance = null;

    private List<Center> centers;
    /**
     * Always set together with lastLocation in setLocation; distance calculations use this
     * coordinate form.
     */
    private LatLng lastLatLng;
    private Location lastLocation;

    /**
     * Stays unset until a reverse-geocoding lookup completes, after which it holds that lookup's
     * result.
     */
    private String countryCode;
    /**
     * True while a lookup runs, so fixes arriving meanwhile start no second one.
     */
    private boolean geocoding;

    private NameComparable nameComparator;
    private DistanceComparable distanceComparator;
    private AreaComparable areaComparator;

    /**
     * Distances are stored on the centers themselves; a center with no coordinates keeps whatever
     * distance it had. Callers must ensure centers is non-null.
     */
    private void updateDistances() {
        if (lastLocation == null) {
            return;
        }
        for (Center center : centers) {
            if (center.getLatLgn() != null) {
                center.setDistance(DistanceUtils.distanceBetween(lastLatLng, center.getLatLgn()));
            }
        }
    }

    /**
     * Runs a lookup only when no country code is known, none is running and location is enabled in
     * preferences.
     */
    private void updateCountryCode(final Location location) {
        if (FormatUtils.isNullOrEmpty(countryCode) && !geocoding) {

            if (PreferenceHelper.getInstance(context).isLocationEnabled()) {
                geocoding = true;
                if (FormatUtils.isNullOrEmpty(countryCode)) {
                    new AsyncTask<Location, Void, String>() {
                        @Override
                        protected String doInBackground(Location... params) {
                            Location location = params[0];
                            if (!Geocoder.isPresent()) {
                                return "";
                            }

                            Geocoder coder = new Geocoder(context);
                            List<Address> results = null;
                            try {
                                // Asks for at most one address and uses only its country code; a
                                // missing geocoder, no result or an IOException all yield an empty
                                // string.
                                results = coder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                                if (results != null && results.size() > 0) {
                                    return results.get(0).getCountryCode();
                                } else {
                                    return "";
                                }
                            } catch (IOException e) {
                                return "";
                            }
                        }

                        @Override
                        protected void onPostExecute(String countryCode) {
                            super.onPostExecute(countryCode);
                            // onPostExecute runs on the main thread, so the code and the flag are
                            // updated there.
                            LocationManager.this.countryCode = countryCode;
                            geocoding = false;
                        }
                    }.execute(location);
                }
            }
        }
    }

    /**
     * Gives access without a Context, as the service needs.
     */
    public static LocationManager requireInstance() {
        LocationManager i = instance;
        if (i == null) {
            throw new NullPointerException("Use getInstance(Context) to instantiate the LocationManager");
        }
        return i;
    }

    /**
     * Only the first call uses its context; later calls return the same object and ignore the
     * argument.
     */
    public static LocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new LocationManager();
            instance.context = context;

            instance.nameComparator = new NameComparable();
            instance.distanceComparator = new DistanceComparable();
            instance.areaComparator = new AreaComparable();

            instance.startLocationService();
        }
        return instance;
    }

    public List<Center> getCenters() {
        return centers;
    }

    public LatLng getLatLng() {
        return lastLatLng;
    }

    /**
     * location must be non-null because its coordinates are read at once. The country lookup
     * starts even when no centers are set yet.
     */
    public void setLocation(Location location) {
        lastLocation = location;
        lastLatLng = new LatLng(location.getLatitude(), location.getLongitude());

        updateCountryCode(location);

        if (centers == null) {
            return;
        }
        updateDistances();
    }

    /**
     * Without a known fix, distances wait for the next setLocation.
     */
    public void setCenters(List<Center> centers) {
        this.centers = centers;
        if (lastLatLng != null) {
            updateDistances();
        }
    }

    /**
     * Sorts the passed list in place and returns that same list. For example, DISTANCE with no fix
     * yet gives name order. Any value not handled below leaves the order unchanged.
     */
    public List<Center> sortCenters(List<Center> centers, Sorting sort) {
        // Without a known location distance sorting falls back to name sorting
        if (lastLocation == null && sort == Sorting.DISTANCE) {
            sort = Sorting.NAME;
        }

        switch (sort) {
            case NAME:
                Collections.sort(centers, nameComparator);
                break;

            case DISTANCE:
                Collections.sort(centers, distanceComparator);
                break;

            case AREA:
                Collections.sort(centers, areaComparator);
                break;

            default:
                break;
        }

        return centers;
    }

    /**
     * Needs a context and fine-location permission. On Android O and above the service must call
     * startForeground soon after startForegroundService, which LocationService does in
     * onStartCommand.
     */
    public void startLocationService() {
        if (context != null && ResourcesKt.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(new Intent(context, LocationService.class));
            } else {
                context.startService(new Intent(context, LocationService.class));
            }
        }
    }
}
