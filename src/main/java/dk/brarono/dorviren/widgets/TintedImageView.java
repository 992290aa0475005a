/*
 * Image view that recolors its drawable on each draw with a tint taken from the theme color
 * scheme. The tint defaults to the secondary brand color resource. It is replaced when the layout
 * sets a scheme key, read from styleable index 1, where -1 means absent.
 */
package dk.brarono.dorviren.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.dorviren.genericapp.R;

import app.ids.ViewStyleables;
import dk.brarono.dorviren.ui.ThemeColors;
import dk.brarono.dorviren.ui.ThemeColors.ThemeColorKey;

public class TintedImageView extends AppCompatImageView {

    private Context context;
    private int tintColor;

    // region Constructors

    public TintedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TintedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        initTintColor();

        if (attrs != null) {
            readAttributes(attrs);
        }
    }

    private void initTintColor() {
        tintColor = ContextCompat.getColor(context, R.color.brand_color_secondary);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, ViewStyleables.TintedImageView);

        int intTintColor = attributes.getInt(1, -1);
        if (intTintColor >= 0) {
            setTintColorFromColorScheme(ThemeColorKey.fromValue(intTintColor));
        }

        attributes.recycle();
    }

    private void applyTint() {
        if(getDrawable() != null) {
            // SRC_IN keeps the drawable's alpha shape and replaces its colors with the tint.
            getDrawable().setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        }
    }

    private void setTintColorFromColorScheme(ThemeColorKey themeColorKey) {
        this.tintColor = ThemeColors.getColor(themeColorKey);
    }

    // endregion

    // region Public API

    @Override
    protected void onDraw(Canvas canvas) {
        // The filter is set before super.onDraw so the current tint is used for this frame; a view
        // with no drawable is left alone.
        applyTint();
        super.onDraw(canvas);
    }

    // endregion
}
