package app.session;

public final class ColorUtils {

    /** Returns the source color with {@code alpha} in [0..1] interval. */
    public static final int withAlpha(int color, float alpha) {
        // Alpha is truncated to an int: 0.5 gives 127 and 1.0 gives 255. Values outside 0..1 fall
        // outside 0..255.
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, ((int)(alpha * 255)));
    }

}
