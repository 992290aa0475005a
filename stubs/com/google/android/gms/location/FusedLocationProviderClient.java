// Stand-in for Google Play services' com.google.android.gms.location.FusedLocationProviderClient (the
// fused location provider is replaced by stand-ins): the last location from the framework's
// LocationManager, as a Task of the served play-services-tasks library.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FusedLocationProviderClient {
    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /** Completes at once with the newest last known location, or null when there is none. */
    public Task<Location> getLastLocation() {
        TaskCompletionSource<Location> source = new TaskCompletionSource<>();
        source.setResult(FusedLocationProviderApi.lastLocation(context));
        return source.getTask();
    }
}
