/*
 * Holds app-wide theme colours as mutable static ints, derived from brand colour resources by
 * darkening their channels or blending them with the background colour. contentColor is fixed when
 * the class loads; every other field stays 0 until initColors runs with a Context, so that call
 * must come before they are read. getColor maps a ThemeColorKey to its field, and ThemeColorKey
 * converts stored ints back into keys.
 */
package dk.brarono.dorviren.ui;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.dorviren.genericapp.R;

@Deprecated
public class ThemeColors {

    public static int contentColor;
    public static int contentColorNormal;
    public static int contentColorLight;
    public static int contentColorLighter;
    public static int contentColorLightest;
    public static int secondaryColor;
    public static int primaryColor;
    public static int brandColorAvailable;
    public static int brandTintColor;
    public static int bookedBackgroundColor;

    public static int secondaryColorDark;
    public static int secondaryColorDarker;
    public static int secondaryColorTransparentLightest;
    public static int secondaryColorTransparentLighter;
    public static int secondaryColorTransparentLight;
    public static int primaryColorDark;
    public static int primaryColorDarker;
    public static int primaryColorTransparentDark;
    public static int primaryColorTransparentLightest;
    public static int primaryColorTransparentLighter;
    public static int primaryColorTransparentLight;

    static {
        // The literal has no alpha byte, and darkening by 0 rebuilds it with Color.rgb, which
        // forces full opacity: the result is 0xFF6A707D.
        contentColor = darkenColor(0x6A707D, 0);
    }

    /**
     * Per-channel weighted mix in which fraction is the share of the first colour. For red 0x6A
     * (106) at 0.4 against white: 106*0.4 + 255*0.6 = 195.4, truncated to 195. Alpha is dropped
     * and the result is opaque.
     */
    static private int blendColors(int firstArgb, float fraction, int secondArgb) {
        int r = (int) (Color.red(firstArgb) * fraction +
                Color.red(secondArgb) * (1.0 - fraction));
        int g = (int) (Color.green(firstArgb) * fraction +
                Color.green(secondArgb) * (1.0 - fraction));
        int b = (int) (Color.blue(firstArgb) * fraction +
                Color.blue(secondArgb) * (1.0 - fraction));
        return Color.rgb(r, g, b);
    }

    /**
     * Subtracts amount from each channel and clamps at 0, so a channel of 20 darkened by 25
     * becomes 0. Alpha is reset to opaque.
     */
    static public int darkenColor(int argb, int amount) {
        int red = Math.max((Color.red(argb) - amount), 0);
        int green = Math.max((Color.green(argb) - amount), 0);
        int blue = Math.max((Color.blue(argb) - amount), 0);
        return Color.rgb(red, green, blue);
    }

    static public void initColors(Context context) {
        int brandPrimary = ContextCompat.getColor(context, R.color.brand_color_primary);
        int brandSecondary = ContextCompat.getColor(context, R.color.brand_color_secondary);
        int brandAvailable = ContextCompat.getColor(context, R.color.brand_color_available);
        int whiteBgColor = ContextCompat.getColor(context, R.color.background);
        // A lower fraction keeps less of the content colour, so these four get steadily paler
        // toward the background.
        contentColorNormal = blendColors(contentColor, 0.4f, whiteBgColor);
        contentColorLight = blendColors(contentColor, 0.3f, whiteBgColor);
        contentColorLighter = blendColors(contentColor, 0.2f, whiteBgColor);
        contentColorLightest = blendColors(contentColor, 0.1f, whiteBgColor);
        primaryColor = darkenColor(brandPrimary, 0);
        secondaryColor = darkenColor(brandSecondary, 0);

        // Rebuilding from the channels drops the resource's alpha, so brandColorAvailable is
        // always opaque.
        int r = Color.red(brandAvailable);
        int g = Color.green(brandAvailable);
        int b = Color.blue(brandAvailable);
        brandColorAvailable = Color.rgb(r, g, b);
        // 30% white mixed with 70% of the available colour.
        brandTintColor = blendColors(Color.WHITE, 0.3f, brandColorAvailable);
        // Background of list rows the member has booked: a light tint of the available colour.
        bookedBackgroundColor = blendColors(brandAvailable, 0.1f, whiteBgColor);

        secondaryColorDark = darkenColor(brandSecondary, 25);
        secondaryColorDarker = darkenColor(brandSecondary, 50);
        secondaryColorTransparentLightest = blendColors(brandSecondary, 0.1f, whiteBgColor);
        secondaryColorTransparentLighter = blendColors(brandSecondary, 0.2f, whiteBgColor);
        secondaryColorTransparentLight = blendColors(brandSecondary, 0.3f, whiteBgColor);

        primaryColorDark = darkenColor(brandPrimary, 25);
        primaryColorDarker = darkenColor(brandPrimary, 50);
        // Unlike the other transparent variants, this one keeps 75% of the brand colour, so it
        // stays close to it.
        primaryColorTransparentDark = blendColors(brandPrimary, 0.75f, whiteBgColor);
        primaryColorTransparentLightest = blendColors(brandPrimary, 0.1f, whiteBgColor);
        primaryColorTransparentLighter = blendColors(brandPrimary, 0.2f, whiteBgColor);
        primaryColorTransparentLight = blendColors(brandPrimary, 0.3f, whiteBgColor);
    }

    static public int getColor(ThemeColorKey color) {
        int returnColor = 0;
        // NONE returns 0. Before initColors, every key except CONTENT_COLOR also returns 0, and a
        // null key throws. brandTintColor and bookedBackgroundColor have no key here.
        switch (color) {
            case CONTENT_COLOR:
                returnColor = contentColor;
                break;
            case CONTENT_COLOR_NORMAL:
                returnColor = contentColorNormal;
                break;
            case CONTENT_COLOR_LIGHT:
                returnColor = contentColorLight;
                break;
            case CONTENT_COLOR_LIGHTER:
                returnColor = contentColorLighter;
                break;
            case CONTENT_COLOR_LIGHTEST:
                returnColor = contentColorLightest;
                break;
            case PRIMARY_COLOR:
                returnColor = primaryColor;
                break;
            case SECONDARY_COLOR:
                returnColor = secondaryColor;
                break;
            case PRIMARY_COLOR_DARK:
                returnColor = primaryColorDark;
                break;
            case PRIMARY_COLOR_DARKER:
                returnColor = primaryColorDarker;
                break;
            case PRIMARY_COLOR_TRANSPARENT_LIGHTEST:
                returnColor = primaryColorTransparentLightest;
                break;
            case PRIMARY_COLOR_TRANSPARENT_LIGHTER:
                returnColor = primaryColorTransparentLighter;
                break;
            case PRIMARY_COLOR_TRANSPARENT_LIGHT:
                returnColor = primaryColorTransparentLight;
                break;
            case PRIMARY_COLOR_TRANSPARENT_DARK:
                returnColor = primaryColorTransparentDark;
                break;
            case SECONDARY_COLOR_DARK:
                returnColor = secondaryColorDark;
                break;
            case SECONDARY_COLOR_DARKER:
                returnColor = secondaryColorDarker;
                break;
            case SECONDARY_COLOR_TRANSPARENT_LIGHTEST:
                returnColor = secondaryColorTransparentLightest;
                break;
            case SECONDARY_COLOR_TRANSPARENT_LIGHTER:
                returnColor = secondaryColorTransparentLighter;
                break;
            case SECONDARY_COLOR_TRANSPARENT_LIGHT:
                returnColor = secondaryColorTransparentLight;
                break;
            case BRAND_COLOR_AVAILABLE:
                returnColor = brandColorAvailable;
                break;
            case NONE:
                break;
        }
        return returnColor;
    }

    /**
     * Each key carries a fixed int that is independent of declaration order (NONE is -1).
     * fromValue scans linearly and throws IllegalArgumentException for unknown numbers such as 19.
     */
    public enum ThemeColorKey {

        NONE(-1),

        SECONDARY_COLOR_DARK(0),
        SECONDARY_COLOR_DARKER(1),
        SECONDARY_COLOR_TRANSPARENT_LIGHT(2),
        SECONDARY_COLOR_TRANSPARENT_LIGHTER(3),
        SECONDARY_COLOR_TRANSPARENT_LIGHTEST(4),

        PRIMARY_COLOR_DARK(5),
        PRIMARY_COLOR_DARKER(6),

        SECONDARY_COLOR(7),
        PRIMARY_COLOR(8),

        BRAND_COLOR_AVAILABLE(9),
        PRIMARY_COLOR_TRANSPARENT_DARK(10),

        CONTENT_COLOR(11),
        CONTENT_COLOR_LIGHT(12),
        CONTENT_COLOR_LIGHTER(13),
        CONTENT_COLOR_LIGHTEST(14),
        CONTENT_COLOR_NORMAL(15),

        PRIMARY_COLOR_TRANSPARENT_LIGHT(16),
        PRIMARY_COLOR_TRANSPARENT_LIGHTER(17),
        PRIMARY_COLOR_TRANSPARENT_LIGHTEST(18);

        int value;

        ThemeColorKey(int value) {
            this.value = value;
        }

        public static ThemeColorKey fromValue(int value) {
            for (ThemeColorKey key : ThemeColorKey.values()) {
                if (key.value == value)
                    return key;
            }
            throw new IllegalArgumentException();
        }
    }
}
