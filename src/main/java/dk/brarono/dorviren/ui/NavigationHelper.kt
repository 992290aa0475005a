package dk.brarono.dorviren.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.android.gms.maps.model.LatLng

/**
 * Turn-by-turn navigation to a place in the Google Maps app.
 */
object NavigationHelper {

    /**
     * Does nothing when the Maps app is not installed.
     */
    fun openNavigation(activity: Activity, location: LatLng) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + location.latitude + "," + location.longitude))
        intent.setPackage("com.google.android.apps.maps")
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }
}
