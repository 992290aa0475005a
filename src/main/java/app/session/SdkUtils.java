package app.session;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.pm.PackageInfoCompat;

import com.dorviren.genericapp.R;
import com.google.android.gms.maps.MapsInitializer;

/**
 * Platform and SDK helpers.
 */
public final class SdkUtils {

    private SdkUtils() {
    }

    /**
     * True when the device runs the given API level or a newer one.
     */
    public static boolean isApiAtLeast(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }

    /**
     * The settings footer: app name, version name and version code, e.g. "Member 2.4.1 (241)".
     */
    public static String buildFooterText(Context context) {
        String appName = context.getString(R.string.app_name);
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return context.getString(R.string.settings_footer_version, appName, info.versionName,
                    PackageInfoCompat.getLongVersionCode(info));
        } catch (PackageManager.NameNotFoundException e) {
            return appName;
        }
    }

    /**
     * Prepares the Maps SDK for a view that hosts a map, so its factories (camera updates, marker
     * icons) work before the map itself is ready.
     */
    public static void register(View mapHost) {
        MapsInitializer.initialize(mapHost.getContext().getApplicationContext());
    }
}
