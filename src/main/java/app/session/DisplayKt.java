package app.session;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayKt {
    // Converts dp to pixels using the system display density.
    public static final int dpToPx(int $this$dp) {
        // System resources need no Context and give the default display's density.
        Resources system = Resources.getSystem();
        Intrinsics.checkNotNullExpressionValue(system, "Resources.getSystem()");
        float density = system.getDisplayMetrics().density;

        // The cast truncates: 3 dp at density 2.625 is 7.875, which becomes 7 px.
        return (int) (density * ((float) $this$dp));
    }

    public static final boolean isRelease() {
        // build type compared with "staging"
        return "release".contentEquals("staging");
    }
}
