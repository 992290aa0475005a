// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart (not served): a plain view
// that keeps the data and settings it is handed and draws them as a line over a scrollable x window.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {
    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend mLegend = new Legend();
    private String mDescription = "";
    private boolean mPinchZoom = false;
    private boolean mDoubleTapToZoom = true;
    private boolean mDragEnabled = true;
    private boolean mHighlightPerTap = true;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;
    private float mVisibleXRangeMinimum = 0f;
    private float mVisibleYRangeMaximum = Float.MAX_VALUE;
    private float mExtraBottomOffset = 0f;
    private float mExtraLeftOffset = 0f;
    /** The x value at the left edge of the visible window. */
    private float mLowestVisibleX = 0f;
    private float mLastTouchX;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(LineData data) {
        mData = data;
        if (data != null && data.getDataSetCount() > 0) {
            mLowestVisibleX = data.getDataSetByIndex(0).getXMin();
        }
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(String description) {
        mDescription = description;
        invalidate();
    }

    /**
     * This flag is only stored, as are the double-tap zoom and tap highlight flags below, so this
     * stub never zooms or highlights, unlike the library.
     */
    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoom = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        invalidate();
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        mVisibleXRangeMinimum = minXRange;
        invalidate();
    }

    /**
     * Unlike the library, the axis argument is ignored here, and the limit always applies to the
     * left axis scale used in onDraw.
     */
    public void setVisibleYRangeMaximum(float maxYRange, YAxis.AxisDependency axis) {
        mVisibleYRangeMaximum = maxYRange;
        invalidate();
    }

    /** Moves the visible window so that its left edge is at xValue. */
    public void moveViewTo(float xValue, float yValue, YAxis.AxisDependency axis) {
        // The yValue and axis arguments are ignored here, while the library also centres the view
        // on yValue; this stub only shifts the x window.
        mLowestVisibleX = xValue;
        clampWindow();
        invalidate();
    }

    /**
     * Here and in setExtraLeftOffset the offset is used as raw pixels, while the library converts
     * it from dp.
     */
    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
        invalidate();
    }

    public void setExtraLeftOffset(float offset) {
        mExtraLeftOffset = offset;
        invalidate();
    }

    /**
     * Unlike the library, this only redraws and does not reveal the chart along x over the given
     * duration.
     */
    public void animateX(int durationMillis) {
        invalidate();
    }

    private float xMin() {
        if (mXAxis.isAxisMinCustom()) return mXAxis.getAxisMinimum();
        // Only the first data set gives the x range, and likewise the y range in onDraw, while the
        // library takes its ranges over all sets.
        return mData.getDataSetByIndex(0).getXMin();
    }

    private float xMax() {
        if (mXAxis.isAxisMaxCustom()) return mXAxis.getAxisMaximum();
        return mData.getDataSetByIndex(0).getXMax();
    }

    private float visibleXRange() {
        float range = Math.min(xMax() - xMin(), mVisibleXRangeMaximum);
        return Math.max(Math.max(range, mVisibleXRangeMinimum), 1f);
    }

    private void clampWindow() {
        if (mData == null || mData.getDataSetCount() == 0) return;
        float highest = Math.max(xMin(), xMax() - visibleXRange());
        mLowestVisibleX = Math.max(xMin(), Math.min(mLowestVisibleX, highest));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mDragEnabled || mData == null || mData.getDataSetCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float width = Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight());
                mLowestVisibleX -= (event.getX() - mLastTouchX) / width * visibleXRange();
                mLastTouchX = event.getX();
                clampWindow();
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        if (mData == null || mData.getDataSetCount() == 0) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(12f * density);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        LineDataSet first = mData.getDataSetByIndex(0);
        float yMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : first.getYMin();
        float yMax = mAxisLeft.isAxisMaxCustom() ? mAxisLeft.getAxisMaximum() : first.getYMax();
        float yRange = Math.max(yMax - yMin, 1f);
        if (!mAxisLeft.isAxisMinCustom()) yMin -= yRange * mAxisLeft.getSpaceBottom() / 100f;
        if (!mAxisLeft.isAxisMaxCustom()) yMax += yRange * mAxisLeft.getSpaceTop() / 100f;
        if (yMax - yMin > mVisibleYRangeMaximum) yMax = yMin + mVisibleYRangeMaximum;
        yRange = Math.max(yMax - yMin, 1e-3f);

        float labelSize = mXAxis.getTextSize() * density;
        float left = getPaddingLeft() + mExtraLeftOffset
                + (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled() ? labelSize * 3f : 0f);
        float top = getPaddingTop() + labelSize;
        float right = getWidth() - getPaddingRight() - labelSize;
        float bottom = getHeight() - getPaddingBottom() - mExtraBottomOffset
                - (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? labelSize * 2f : 0f);
        float chartWidth = Math.max(1f, right - left);
        float chartHeight = Math.max(1f, bottom - top);
        float xRange = visibleXRange();

        canvas.save();
        canvas.clipRect(left, top - labelSize, right + labelSize, bottom);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            LineDataSet set = mData.getDataSetByIndex(s);
            Path line = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = left + (e.getX() - mLowestVisibleX) / xRange * chartWidth;
                float py = bottom - (e.getY() - yMin) / yRange * chartHeight;
                if (i == 0) line.moveTo(px, py); else line.lineTo(px, py);
            }
            if (set.isDrawFilledEnabled() && set.getEntryCount() > 0) {
                Path fill = new Path(line);
                Entry last = set.getEntryForIndex(set.getEntryCount() - 1);
                Entry firstEntry = set.getEntryForIndex(0);
                fill.lineTo(left + (last.getX() - mLowestVisibleX) / xRange * chartWidth, bottom);
                fill.lineTo(left + (firstEntry.getX() - mLowestVisibleX) / xRange * chartWidth, bottom);
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                // The alpha is fixed at 85, while the library uses the data set's own fill alpha,
                // which defaults to that value.
                mPaint.setAlpha(85);
                canvas.drawPath(fill, mPaint);
                mPaint.setAlpha(255);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(set.getLineWidth() * density);
            mPaint.setColor(set.getColor());
            canvas.drawPath(line, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            // A circle is drawn at every entry without checking the set's draw-circles setting,
            // which the library honours.
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = left + (e.getX() - mLowestVisibleX) / xRange * chartWidth;
                float py = bottom - (e.getY() - yMin) / yRange * chartHeight;
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, set.getCircleRadius() * density, mPaint);
                mPaint.setColor(set.getCircleHoleColor());
                canvas.drawCircle(px, py, set.getCircleHoleRadius() * density, mPaint);
            }
        }
        canvas.restore();

        // No grid lines, right axis or legend are drawn, though the library draws all three by
        // default.
        mPaint.setStyle(Paint.Style.FILL);
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mPaint.setColor(mXAxis.getTextColor());
            mPaint.setTextSize(labelSize);
            mPaint.setTextAlign(Paint.Align.CENTER);
            float step = Math.max(mXAxis.isGranularityEnabled() ? mXAxis.getGranularity() : 1f,
                    xRange / Math.max(1, mXAxis.getLabelCount()));
            for (float x = (float) Math.ceil(mLowestVisibleX); x <= mLowestVisibleX + xRange; x += step) {
                float px = left + (x - mLowestVisibleX) / xRange * chartWidth;
                canvas.drawText(mXAxis.getFormattedLabel(x), px, bottom + labelSize * 1.5f, mPaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            mPaint.setColor(mAxisLeft.getTextColor());
            mPaint.setTextSize(mAxisLeft.getTextSize() * density);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            float step = Math.max(mAxisLeft.isGranularityEnabled() ? mAxisLeft.getGranularity() : 0f,
                    yRange / Math.max(1, mAxisLeft.getLabelCount()));
            for (float y = (float) Math.ceil(yMin); y <= yMax; y += Math.max(step, 1e-3f)) {
                float py = bottom - (y - yMin) / yRange * chartHeight;
                canvas.drawText(mAxisLeft.getFormattedLabel(y), left - labelSize / 2f, py, mPaint);
            }
        }
        if (mDescription != null && !mDescription.isEmpty()) {
            mPaint.setColor(Color.BLACK);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription, right, getHeight() - getPaddingBottom(), mPaint);
        }
    }
}
