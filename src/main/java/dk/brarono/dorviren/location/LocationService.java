/*
 * Connects a GoogleApiClient to the fused location provider and hands each fix to the shared
 * LocationManager. onCreate builds a high-accuracy request and the client. Each start command
 * shows a notification, enters the foreground and counts one client. It then either connects or,
 * if already connected, pushes the cached fix. On connection, the service pushes the cached fix
 * and subscribes to updates. A static counter and handler stop the service five seconds after the
 * count falls to zero.
 */
package dk.brarono.dorviren.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.dorviren.genericapp.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public class LocationService extends Service implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Built in onCreate, connected from onStartCommand and disconnected in onDestroy.
     */
    private GoogleApiClient googleApiClient;

    private LocationRequest locationRequest;

    /**
     * Raised by onStartCommand and onRebind, lowered by onUnbind.
     */
    private static int bindCount = 0;
    // Stops the service a while after the last client unbound, unless a new one bound meanwhile
    private static Handler stopHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 carries the service in obj. The count is checked again when the message
            // arrives, so a start or rebind within the delay cancels the stop. On O and above the
            // service only leaves the foreground.
            if (msg.what == 1) {
                if (bindCount == 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ((LocationService) msg.obj).stopForeground(true);
                    } else {
                        ((LocationService) msg.obj).stopSelf();
                    }
                }
            }
            super.handleMessage(msg);
        }
    };

    private LocationResultCallback locationCallback = new LocationResultCallback();

    /**
     * Either fine or coarse permission is enough here.
     */
    private boolean hasLocationPermission() {
        return androidx.core.content.ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                androidx.core.content.ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Intervals are in milliseconds: 10 s preferred, 5 s fastest accepted.
        locationRequest.setInterval(10 * 1000);
        locationRequest.setFastestInterval(5 * 1000);

        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addApi(LocationServices.API);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);

        googleApiClient = builder.build();
    }

    @Override
    public void onDestroy() {
        Log.e("LocationService", "Destroying LocationService");
        // Updates are registered only after connecting, so an unconnected client has nothing to
        // remove.
        if (googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, locationCallback);
            googleApiClient.disconnect();
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null gives binding clients no interface.
        return null;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        bindCount++;
    }

    @SuppressLint("MissingPermission")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "1");
        builder.setContentTitle(getString(R.string.app_name));
        builder.setSmallIcon(R.drawable.icon_notification);
        builder.setContentText("");
        builder.setAutoCancel(true);

        // Repeated on every start, which meets the O and above rule for services started with
        // startForegroundService; notification id 1 on channel "1".
        startForeground(1, builder.build());

        bindCount++;

        if (hasLocationPermission()) {
            // Once connected, updates are already registered, so only the cached fix is pushed.
            if (!googleApiClient.isConnected()) {
                googleApiClient.connect();
            } else {
                publishLastLocation();
            }
        }

        // The system does not recreate the service after killing it; it runs again only when
        // started again.
        return Service.START_NOT_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        super.onUnbind(intent);
        bindCount--;

        if (bindCount == 0) {
            // Delay of 5000 ms; the message carries this service for the handler.
            stopHandler.sendMessageDelayed(Message.obtain(stopHandler, 1, this), 5000);
        }
        // Returning true lets the system call onRebind for later binds.
        return true;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Permission is checked again because it can change between the start command and the
        // connection.
        if (hasLocationPermission()) {
            publishLastLocation();
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, locationCallback);
        }
    }

    /**
     * Publishes the last known location at once, ahead of live updates. It is null when none is
     * cached. The client must be connected.
     */
    @SuppressLint("MissingPermission")
    private void publishLastLocation() {
        Location location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        if (location != null) {
            // Throws if LocationManager.getInstance has not yet run.
            LocationManager.requireInstance().setLocation(location);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Each fix is handed to LocationManager, after which the service leaves the foreground on O
     * and above, or stops itself below.
     */
    class LocationResultCallback implements com.google.android.gms.location.LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            LocationManager.requireInstance().setLocation(location);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                stopForeground(true);
            } else {
                stopSelf();
            }
        }
    }
}
