/*
 * Base view that sizes itself from a desired width and height against the parent's measure specs,
 * and sets a fixed setup order for subclasses. The constructor runs the subclass hook initialize
 * first. When attributes are given, it then obtains the subclass's styleable array, hands the
 * typed values to applyAttributes and recycles them. onMeasure stores the spec sizes in two fields
 * that the default getDesired methods return, so a subclass that wants its own size overrides
 * those getters.
 */
package dk.brarono.dorviren.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

public abstract class DesiredSizeView extends View {

	private int measuredWidth;
	private int measuredHeight;

    // region Constructors

    public DesiredSizeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initialize();
        readAttributes(attributeSet);
    }

    @SuppressLint("Recycle")
    private void readAttributes(AttributeSet attrs) {
        // Null attributes, as when the view is built in code, skip the styled-attribute step and
        // keep the values set by initialize.
        if (attrs != null) {
            TypedArray typedAttributes = getContext().obtainStyledAttributes(attrs, getAttributesRes());

            applyAttributes(typedAttributes);

            typedAttributes.recycle();
        }
    }

    // endregion

    // region Size handling

    protected int getDesiredHeight() {
        return measuredHeight;
    }

    protected int getDesiredWidth() {
        return measuredWidth;
    }

    protected void configurePaint(Paint paint) {
        // reset clears any earlier flags, color and style before dithering and anti-aliasing are
        // switched on.
        paint.reset();
        paint.setDither(true);
        paint.setAntiAlias(true);
    }

    // endregion

    // region Abstract

    protected abstract int[] getAttributesRes();
    protected abstract void applyAttributes(TypedArray attributes);
    protected abstract void initialize();

    // endregion

    // region Public API

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

        // By default these return the spec sizes just stored, so EXACTLY and AT_MOST both give the
        // offered size; e.g. AT_MOST 300 gives min(300, 300) = 300.
        int resultWidth = getDesiredWidth();
        int resultHeight = getDesiredHeight();

        // UNSPECIFIED matches neither case and keeps the desired size unchanged.
        switch (widthMode) {
        case MeasureSpec.EXACTLY: {
            resultWidth = measuredWidth;
            break;
        }
        case MeasureSpec.AT_MOST: {
            resultWidth = Math.min(resultWidth, measuredWidth);
            break;
        }
        }

        switch (heightMode) {
            case MeasureSpec.EXACTLY: {
                resultHeight = measuredHeight;
                break;
            }
            case MeasureSpec.AT_MOST: {
                resultHeight = Math.min(resultHeight, measuredHeight);
                break;
            }
        }

        setMeasuredDimension(resultWidth, resultHeight);
    }

    @Override
    public void setElevation(float elevation) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.setElevation(elevation);
        } else {
            ViewCompat.setElevation(this, elevation);
        }
    }

    // endregion
}
