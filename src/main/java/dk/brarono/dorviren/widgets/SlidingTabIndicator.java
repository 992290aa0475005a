/*
 * Tab strip container that draws a colored underline under the selected tab and slides it toward
 * the next tab while paging. A caller passes setScrollPosition the selected index and a fraction
 * toward the next tab. onDraw then interpolates the underline's edges and color between the two
 * children. Colors come from a custom TabColorizer when one is set, otherwise from an internal
 * list that cycles by position; setSelectedIndicatorColors drops the custom colorizer. Each setter
 * invalidates, so the change is drawn at once.
 */
package dk.brarono.dorviren.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

class SlidingTabIndicator extends LinearLayout {
    private final int dividerHeight;
    private final Paint dividerPaint;
    private final int dividerColor;
    private final int indicatorHeight;
    private final Paint indicatorPaint;
    private int selectedPosition;
    private float positionOffset;
    private SlidingTabLayout.TabColorizer tabColorizer;
    private final CyclicColors defaultColors;

    SlidingTabIndicator(Context context) {
        this(context, null);
    }

    SlidingTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout skips onDraw by default; without this the indicator and divider would never
        // be painted.
        this.setWillNotDraw(false);
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        float density = metrics.density;
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);
        int themeForegroundColor = outValue.data;
        this.dividerColor = withAlpha(themeForegroundColor, (byte)38);
        this.defaultColors = new CyclicColors();
        this.defaultColors.setColors(new int[]{-13388315});
        // 0.0F times any density is 0, so the divider rectangle in onDraw spans no rows.
        this.dividerHeight = (int)(0.0F * density);
        this.dividerPaint = new Paint();
        this.dividerPaint.setColor(this.dividerColor);
        // Three density-independent pixels converted to pixels; at density 2.0 this is 6.
        this.indicatorHeight = (int)(3.0F * density);
        this.indicatorPaint = new Paint();
    }

    void setScrollPosition(int position, float positionOffset) {
        this.selectedPosition = position;
        this.positionOffset = positionOffset;
        this.invalidate();
    }

    void setCustomTabColorizer(SlidingTabLayout.TabColorizer tabColorizer) {
        this.tabColorizer = tabColorizer;
        this.invalidate();
    }

    void setSelectedIndicatorColors(int... colors) {
        this.tabColorizer = null;
        this.defaultColors.setColors(colors);
        this.invalidate();
    }

    protected void onDraw(Canvas canvas) {
        int height = this.getHeight();
        int childCount = this.getChildCount();
        SlidingTabLayout.TabColorizer tabColorizer = this.tabColorizer != null ? this.tabColorizer : this.defaultColors;
        if(childCount > 0) {
            // selectedPosition must be a valid child index, because the child's bounds are read
            // directly.
            View selectedTitle = this.getChildAt(this.selectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = tabColorizer.getColor(this.selectedPosition);
            // Blend only while moving toward a next tab; on the last tab there is no child at
            // selectedPosition + 1.
            if(this.positionOffset > 0.0F && this.selectedPosition < this.getChildCount() - 1) {
                int nextColor = tabColorizer.getColor(this.selectedPosition + 1);
                if(color != nextColor) {
                    color = blendColors(nextColor, color, this.positionOffset);
                }

                View nextTitle = this.getChildAt(this.selectedPosition + 1);
                // Linear interpolation of the edges: with offset 0.25, current left 0 and next
                // left 100, left = 0.25*100 + 0.75*0 = 25.
                left = (int)(this.positionOffset * (float)nextTitle.getLeft() + (1.0F - this.positionOffset) * (float)left);
                right = (int)(this.positionOffset * (float)nextTitle.getRight() + (1.0F - this.positionOffset) * (float)right);
            }

            this.indicatorPaint.setColor(color);
            canvas.drawRect((float)left, (float)(height - this.indicatorHeight), (float)right, (float)height, this.indicatorPaint);
        }

        canvas.drawRect(0.0F, (float)(height - this.dividerHeight), (float)this.getWidth(), (float)height, this.dividerPaint);
    }

    private static int blendColors(int color1, int color2, float ratio) {
        // ratio weights color1; e.g. a red of 200 in color1 and 0 in color2 at ratio 0.25 gives
        // 50. Alpha is dropped, so the result is opaque.
        float inverseRatio = 1.0F - ratio;
        float r = (float)Color.red(color1) * ratio + (float)Color.red(color2) * inverseRatio;
        float g = (float)Color.green(color1) * ratio + (float)Color.green(color2) * inverseRatio;
        float b = (float)Color.blue(color1) * ratio + (float)Color.blue(color2) * inverseRatio;
        return Color.rgb((int)r, (int)g, (int)b);
    }

    private static int withAlpha(int baseColor, byte alpha) {
        return Color.argb(alpha, Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor));
    }

    /**
     * Default colorizer that repeats its list by position; with two colors, position 3 uses index
     * 1.
     */
    private static class CyclicColors implements SlidingTabLayout.TabColorizer {
        private int[] colors;

        private CyclicColors() {
        }

        @Override
        public final int getColor(int position) {
            // The list must be non-empty, because a zero length makes the modulo divide by zero
            // and throw.
            return this.colors[position % this.colors.length];
        }

        void setColors(int... colors) {
            this.colors = colors;
        }
    }
}
