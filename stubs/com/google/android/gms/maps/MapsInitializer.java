// Stand-in for Google Maps' com.google.android.gms.maps.MapsInitializer (play-services-maps is replaced by
// stand-ins): the stand-in map and its factories need no Google Play services, so there is nothing to
// prepare, and initialisation always succeeds.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    /** Returns 0, Google Play services' ConnectionResult.SUCCESS. */
    public static synchronized int initialize(Context context) {
        return 0;
    }
}
