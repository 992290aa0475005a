/*
 * Linear layout that paints its background in a normal or a selected color on each draw, choosing
 * by the view's selected state. Both colors start at 0 (transparent) and are filled from styleable
 * attributes. Scheme keys sit at indices 1, 0 and 2 for background, selected background and
 * divider, with the android colorBackground and divider attributes as fallbacks for the first and
 * last. setBackgroundColor both paints and stores, while setSelectedBackgroundColor only stores;
 * onDraw reapplies whichever color matches the state.
 */
package dk.brarono.dorviren.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.ids.ViewStyleables;
import dk.brarono.dorviren.ui.ThemeColors;
import dk.brarono.dorviren.ui.ThemeColors.ThemeColorKey;

public class TintedLinearLayout extends LinearLayout {

    private Context context;
    private int selectedBackgroundColor = 0;
    private int backgroundColor = 0;

    // region Constructors

    public TintedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray attributes = context
                .obtainStyledAttributes(attrs, ViewStyleables.TintedLinearLayout);

        // Read background
        int intBackgroundColor = attributes.getInt(1, -1);
        // A value of 0 or more is a scheme key; -1 means the attribute is absent.
        if (intBackgroundColor >= 0) {
            setBackgroundColorFromColorScheme(ThemeColorKey.fromValue(intBackgroundColor));
        } else {
            TypedArray bgAttributes = context
                    .obtainStyledAttributes(attrs, new int[]{android.R.attr.colorBackground});
            // Falls back to the framework colorBackground attribute, and to 0 when that is absent
            // too.
            backgroundColor = bgAttributes.getColor(0, 0);
            bgAttributes.recycle();
        }

        // Read selected background
        int intSelectedBackgroundColor = attributes.getInt(0, -1);
        if (intSelectedBackgroundColor >= 0) {
            // With no selected key the selected color stays 0, so a selected layout gets a
            // transparent background.
            setSelectedBackgroundColorFromColorScheme(ThemeColorKey.fromValue(intSelectedBackgroundColor));
        }

        // Read dividers
        int intDividerColor = attributes.getInt(2, -1);
        if (intDividerColor >= 0) {
            setDividerColorFromColorScheme(ThemeColorKey.fromValue(intDividerColor));
        } else {
            TypedArray dividerAttributes = context
                    .obtainStyledAttributes(attrs, new int[]{android.R.attr.divider});
            int dividerColor = dividerAttributes.getColor(0, 0);
            dividerAttributes.recycle();
        }

        attributes.recycle();
    }

    // endregion

    // region Color handling

    private void applyBackground() {
        boolean isSelected = isSelected();
        if (isSelected) {
            super.setBackgroundColor(selectedBackgroundColor);
        } else {
            super.setBackgroundColor(backgroundColor);
        }
    }

    private void setBackgroundColorFromColorScheme(ThemeColorKey themeColorKey) {
        this.backgroundColor = ThemeColors.getColor(themeColorKey);
    }

    private void setDividerColorFromColorScheme(ThemeColorKey themeColorKey) {
        // The divider color is resolved but not applied
        ThemeColors.getColor(themeColorKey);
    }

    private void setSelectedBackgroundColorFromColorScheme(ThemeColorKey themeColorKey) {
        this.selectedBackgroundColor = ThemeColors.getColor(themeColorKey);
    }

    // endregion

    // region Public API

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Runs before super.onDraw, so a color set directly on the superclass is replaced by the
        // stored one for the current state.
        applyBackground();
        super.onDraw(canvas);
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        // Storing the color as well keeps onDraw from reverting it on the next frame while the
        // view is unselected.
        this.backgroundColor = color;
    }

    public void setSelectedBackgroundColor(int color) {
        // Only stored; it shows on the next draw while the view is selected.
        this.selectedBackgroundColor = color;
    }

    // endregion
}
