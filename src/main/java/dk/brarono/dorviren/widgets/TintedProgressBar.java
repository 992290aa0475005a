/*
 * Progress bar that sets a fixed color filter with SRC_ATOP on its indeterminate drawable before
 * each draw, recoloring the spinner over its own pixels.
 */
package dk.brarono.dorviren.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class TintedProgressBar extends ProgressBar {

    // region Constructors

    public TintedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // endregion

    // region Public API

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Expects a non-null indeterminate drawable; the filter is set again on every frame.
        Drawable drawable = getIndeterminateDrawable();
        drawable.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);

        super.onDraw(canvas);
    }

    // endregion
}
