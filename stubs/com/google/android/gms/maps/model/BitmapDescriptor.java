// Stand-in for Google Maps' com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps is
// replaced by stand-ins): the image of a marker, kept as its drawable resource id.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
