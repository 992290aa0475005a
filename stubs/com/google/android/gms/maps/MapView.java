// Stand-in for Google Maps' com.google.android.gms.maps.MapView (play-services-maps is replaced by
// stand-ins, as the real map needs Google Play services): a view that hands out its GoogleMap and draws
// the map's markers (a dot, and the title when the info window is shown) around the camera. Tapping a
// marker shows its info window; tapping a marker whose info window is shown is an info window click.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(new Runnable() {
        @Override
        public void run() {
            invalidate();
        }
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    /** Calls back on the main thread, after the caller returned, as the library does. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    /**
     * Empty here, like the other lifecycle methods below; the real MapView needs them forwarded
     * from its host to create, run and release the map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** Pixels per degree for the current camera. */
    private double scale() {
        int w = getWidth(), h = getHeight();
        if (map.cameraBounds != null) {
            double lngSpan = Math.max(map.cameraBounds.northeast.longitude - map.cameraBounds.southwest.longitude, 1e-4);
            double latSpan = Math.max(map.cameraBounds.northeast.latitude - map.cameraBounds.southwest.latitude, 1e-4);
            return Math.max(1e-6, Math.min((w - 2.0 * map.cameraPadding) / lngSpan, (h - 2.0 * map.cameraPadding) / latSpan));
        }
        return 256.0 * Math.pow(2.0, map.cameraZoom) / 360.0 * getResources().getDisplayMetrics().density;
    }

    private float toX(LatLng point, double scale) {
        return (float) (getWidth() / 2.0 + (point.longitude - map.cameraTarget.longitude) * scale);
    }

    /**
     * Latitude maps linearly to y here, unlike the library's Mercator projection, so away from the
     * equator markers sit closer together vertically than on a real map.
     */
    private float toY(LatLng point, double scale) {
        return (float) (getHeight() / 2.0 - (point.latitude - map.cameraTarget.latitude) * scale);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(229, 227, 223));
        super.dispatchDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        double scale = scale();
        paint.setTextSize(14f * density);
        paint.setTextAlign(Paint.Align.CENTER);
        for (Marker marker : map.markers) {
            if (marker.getPosition() == null) continue;
            float x = toX(marker.getPosition(), scale), y = toY(marker.getPosition(), scale);
            paint.setColor(Color.rgb(234, 67, 53));
            // The marker's icon is ignored and every marker is this fixed red dot, where the
            // library draws the icon given in MarkerOptions.
            canvas.drawCircle(x, y, 8f * density, paint);
            if (marker.isInfoWindowShown() && marker.getTitle() != null) {
                paint.setColor(Color.BLACK);
                canvas.drawText(marker.getTitle(), x, y - 14f * density, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        double scale = scale();
        float slop = 24f * getResources().getDisplayMetrics().density;
        Marker hit = null;
        float best = Float.MAX_VALUE;
        for (Marker marker : map.markers) {
            if (marker.getPosition() == null) continue;
            float dx = toX(marker.getPosition(), scale) - event.getX();
            float dy = toY(marker.getPosition(), scale) - event.getY();
            float distance = (float) Math.hypot(dx, dy);
            if (distance <= slop && distance < best) {
                best = distance;
                hit = marker;
            }
        }
        if (hit != null) {
            if (hit.isInfoWindowShown()) {
                if (map.onInfoWindowClickListener != null) {
                    map.onInfoWindowClickListener.onInfoWindowClick(hit);
                }
            } else {
                for (Marker marker : map.markers) {
                    if (marker != hit && marker.isInfoWindowShown()) marker.hideInfoWindow();
                }
                hit.showInfoWindow();
            }
        }
        return true;
    }
}
