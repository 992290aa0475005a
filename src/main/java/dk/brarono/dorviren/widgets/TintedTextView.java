/*
 * Text view that reapplies its text color, background color and compound-drawable tint on every
 * draw from three stored fields. The constructor sets fixed defaults, which styleable attributes
 * then override. A scheme key at index 3 sets text and tint together; otherwise raw colors at
 * indices 0 and 1 are used. Index 2 is a background scheme key. The public setters only update
 * fields, and onDraw pushes them to the view.
 */
package dk.brarono.dorviren.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import app.ids.ViewStyleables;
import dk.brarono.dorviren.ui.ThemeColors;
import dk.brarono.dorviren.ui.ThemeColors.ThemeColorKey;

public class TintedTextView extends AppCompatTextView {

    private int backgroundColor;
    private int textColor;
    private Context context;
    private int tintColor;

    // region Constructors

    public TintedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundColor = 0;
        // Text and tint share one default color; background 0 is transparent.
        textColor = tintColor = -16777216;
        this.context = context;

        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, ViewStyleables.TintedTextView);

        int intTextColor = attributes.getInt(3, -1);
        if (intTextColor >= 0) {
            setColorsFromColorScheme(ThemeColorKey.fromValue(intTextColor));
        } else {
            // Each raw color falls back to the default already in its field when the attribute is
            // absent.
            tintColor = attributes.getColor(1, tintColor);
            textColor = attributes.getColor(0, textColor);
        }

        int intBackgroundColor = attributes.getInt(2, -1);
        if (intBackgroundColor >= 0) {
            setBackgroundColorFromColorScheme(ThemeColorKey.fromValue(intBackgroundColor));
        }

        attributes.recycle();
    }

    private void setBackgroundColorFromColorScheme(ThemeColorKey themeColorKey) {
        this.backgroundColor = ThemeColors.getColor(themeColorKey);
    }

    private void setColorsFromColorScheme(ThemeColorKey themeColorKey) {
        this.tintColor = this.textColor = ThemeColors.getColor(themeColorKey);
    }

    // endregion

    // region Public API

    public void applyTint() {
        setTextColor(textColor);
        // The background always comes from the stored field, so a color set directly through
        // setBackgroundColor is replaced here; setTintedBackground changes the field.
        setBackgroundColor(backgroundColor);

        // getCompoundDrawables returns one slot per side, with null for an empty side, hence the
        // null check.
        if (getCompoundDrawables().length > 0) {
            for (Drawable compoundDrawable : getCompoundDrawables()) {
                if (compoundDrawable != null) {
                    compoundDrawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        applyTint();
        super.onDraw(canvas);
    }

    @Override
    public void setTextColor(@ColorInt int color) {
        super.setTextColor(color);
        // Keeping the field in step stops applyTint from restoring the previous color on the next
        // draw.
        this.textColor = color;
    }

    public void setTintColor(int color) {
        this.tintColor = color;
    }

    public void setTintedBackground(ThemeColorKey key) {
        setBackgroundColorFromColorScheme(key);
    }

    public void setTintedColorScheme(ThemeColorKey key) {
        setColorsFromColorScheme(key);
    }

    // endregion
}
