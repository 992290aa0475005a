/*
 * Measures the distance between two map coordinates in meters and turns a meter count into
 * Danish-formatted text, switching to kilometers above one thousand meters.
 */
package app.session;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.text.NumberFormat;
import java.util.Locale;

public class DistanceUtils {
    private static NumberFormat numberFormat;

    public static float distanceBetween(LatLng start, LatLng end) {
        Location pointA = new Location("origin");
        pointA.setLatitude(start.latitude);
        pointA.setLongitude(start.longitude);
        Location pointB = new Location("destination");
        pointB.setLatitude(end.latitude);
        pointB.setLongitude(end.longitude);
        return pointA.distanceTo(pointB);
    }

    public static String formatDistance(float distanceInMeters) {
        if (numberFormat == null) {
            numberFormat = NumberFormat.getInstance(new Locale("da", "DK"));
        }
        // check for values over a kilometer
        String unit = " m";
        // The shared formatter is reset on every call because the kilometer branch narrows it to
        // one decimal. 850.25 gives "850,25 m", while 1234.5 becomes 1.2345 and prints "1,2 km";
        // exactly 1000 stays in meters.
        numberFormat.setMinimumFractionDigits(0);
        numberFormat.setMaximumFractionDigits(3);
        if (distanceInMeters > 1000) {
            distanceInMeters /= 1000;
            numberFormat.setMinimumFractionDigits(1);
            numberFormat.setMaximumFractionDigits(1);
            unit = " km";
        }
        return numberFormat.format(distanceInMeters) + unit;
    }
}
