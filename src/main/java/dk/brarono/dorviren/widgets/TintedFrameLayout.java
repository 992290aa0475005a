/*
 * Frame layout whose background switches between a normal and a selected color on every draw,
 * based on the view's selected state. Both colors start from the app background resource. Layout
 * attributes may replace them with theme-scheme colors, and the normal one may instead come from
 * the android colorBackground attribute. setBackgroundColor and setTintedBackgroundColor only
 * store the normal color; onDraw applies the stored color through the superclass setter.
 */
package dk.brarono.dorviren.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.dorviren.genericapp.R;

import app.ids.ViewStyleables;
import dk.brarono.dorviren.ui.ThemeColors;
import dk.brarono.dorviren.ui.ThemeColors.ThemeColorKey;

public class TintedFrameLayout extends FrameLayout {

    private Context context;
    private int selectedBackgroundColor;
    private int backgroundColor;

    // region Constructors

    public TintedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // A frame layout skips onDraw unless told otherwise, and applyBackground runs there
        setWillNotDraw(false);

        initColors();

        if (attrs != null) {
            readAttributes(attrs);
        }
    }

    private void initColors() {
        backgroundColor = ContextCompat.getColor(context, R.color.background);
        selectedBackgroundColor = ContextCompat.getColor(context, R.color.background);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray attributes = context
                .obtainStyledAttributes(attrs, ViewStyleables.TintedFrameLayout);

        // Index 1 holds a scheme key; -1 is the default for an absent attribute, and any value
        // from 0 up is mapped through ThemeColorKey.
        int intBackgroundColor = attributes.getInt(1, -1);
        if (intBackgroundColor >= 0) {
            setBackgroundColorFromColorScheme(ThemeColorKey.fromValue(intBackgroundColor));
        } else {
            TypedArray bgAttributes = context
                    .obtainStyledAttributes(attrs, new int[]{android.R.attr.colorBackground});
            // Without a scheme key the normal color falls back to colorBackground, or to 0
            // (transparent) when that is also absent.
            backgroundColor = bgAttributes.getColor(0, 0);
        }

        // Index 0 is the selected color; when absent it keeps the resource value from initColors.
        int intSelectedBackgroundColor = attributes.getInt(0, -1);
        if (intSelectedBackgroundColor >= 0) {
            setSelectedBackgroundColorFromColorScheme(ThemeColorKey.fromValue(intSelectedBackgroundColor));
        }

        attributes.recycle();
    }

    private void setBackgroundColorFromColorScheme(ThemeColorKey themeColorKey) {
        this.backgroundColor = ThemeColors.getColor(themeColorKey);
    }

    private void setSelectedBackgroundColorFromColorScheme(ThemeColorKey themeColorKey) {
        this.selectedBackgroundColor = ThemeColors.getColor(themeColorKey);
    }

    // endregion

    // region Public API

    public void applyBackground() {
        // The choice follows isSelected, not the enabled state.
        boolean isEnabled = isSelected();
        if (isEnabled) {
            super.setBackgroundColor(selectedBackgroundColor);
        } else {
            super.setBackgroundColor(backgroundColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        applyBackground();
        super.onDraw(canvas);
    }

    /**
     * Stores the color without calling the superclass, so the change shows only when onDraw next
     * runs applyBackground, and not while the view is selected.
     */
    @Override
    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    public void setTintedBackgroundColor(ThemeColorKey key) {
        setBackgroundColorFromColorScheme(key);
    }

    // endregion
}
