// Stand-in for Google Play services' com.google.android.gms.location.LocationListener (the fused
// location provider is replaced by stand-ins on the framework's LocationManager).
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
