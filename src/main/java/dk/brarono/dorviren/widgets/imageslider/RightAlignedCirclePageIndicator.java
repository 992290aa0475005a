/*
 * Draws one circle per pager page along one axis, by default pushed to the end of the view, plus a
 * filled circle that marks the current page. setViewPager registers this view as the pager's
 * page-change listener. The three page callbacks update currentPage, positionOffset, scrollState
 * and settledPage, and onDraw reads these to place the fill, which slides between circles or jumps
 * when snap is on. Each callback is also forwarded to an optional second listener. Touches on the
 * view drive the pager as well: taps on either side step one page, and drags pass through the
 * pager's fake-drag API.
 */
package dk.brarono.dorviren.widgets.imageslider;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewConfigurationCompat;
import androidx.viewpager.widget.ViewPager;

import com.dorviren.genericapp.R;

public class RightAlignedCirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    /**
     * pagePaint fills the unselected circles, strokePaint outlines them, and fillPaint draws the
     * current-page marker.
     */
    private final Paint pagePaint = new Paint(1);
    private final Paint strokePaint = new Paint(1);
    private final Paint fillPaint = new Paint(1);
    /**
     * Circle centres sit 3 radii apart, which leaves a gap of one radius between neighbouring
     * circles.
     */
    private float radius;
    private ViewPager.OnPageChangeListener pageListener;
    private ViewPager viewPager;
    /**
     * Page index from the latest scroll or accepted selection; it is the base for the fill when
     * snap is off and for tap navigation.
     */
    private int currentPage;
    private int scrollState;
    private int orientation;
    private boolean centered;
    private boolean snap;
    /**
     * Set only when onPageSelected accepts a selection or when state is restored; the fill uses it
     * when snap is on.
     */
    private int settledPage;
    /**
     * Fraction toward the next page reported by onPageScrolled; it makes the fill glide during a
     * swipe.
     */
    private float positionOffset;
    /**
     * X of the last processed touch, used as the base for drag deltas.
     */
    private float lastTouchX = -1.0F;
    private int touchSlop;
    /**
     * -1 means no pointer is being tracked.
     */
    private int activePointerId = -1;
    private boolean isDragging;

    public RightAlignedCirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.vpiCirclePageIndicatorStyle);
    }

    public RightAlignedCirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // In the layout editor no resources or attributes are read, so every field keeps its
        // default, including a zero radius and zero touch slop.
        if (!this.isInEditMode()) {
            Resources res = this.getResources();
            int defaultPageColor = res.getColor(R.color.default_circle_indicator_page_color);
            int defaultFillColor = res.getColor(R.color.default_circle_indicator_fill_color);
            int defaultOrientation = res.getInteger(R.integer.default_circle_indicator_orientation);
            int defaultStrokeColor = res.getColor(R.color.default_circle_indicator_stroke_color);
            float defaultStrokeWidth = res.getDimension(R.dimen.default_circle_indicator_stroke_width);
            float defaultRadius = res.getDimension(R.dimen.default_circle_indicator_radius);
            boolean defaultCentered = res.getBoolean(R.bool.default_circle_indicator_centered);
            boolean defaultSnap = res.getBoolean(R.bool.default_circle_indicator_snap);
            // Values from the layout or style override the resource defaults read above; each
            // numeric argument below is an attribute index within that styleable.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CirclePageIndicator, defStyle, 0);
            this.centered = typedArray.getBoolean(2, defaultCentered);
            this.orientation = typedArray.getInt(0, defaultOrientation);
            this.pagePaint.setStyle(Paint.Style.FILL);
            // The page colour comes from a fixed colour resource, not from the styled attributes.
            this.pagePaint.setColor(context.getResources().getColor(R.color.white60));
            this.strokePaint.setStyle(Paint.Style.STROKE);
            this.strokePaint.setColor(typedArray.getColor(8, defaultStrokeColor));
            // The stroke width always starts at the resource default; setStrokeWidth can change it
            // later.
            this.strokePaint.setStrokeWidth(defaultStrokeWidth);
            this.fillPaint.setStyle(Paint.Style.FILL);
            this.fillPaint.setColor(typedArray.getColor(4, defaultFillColor));
            this.radius = typedArray.getDimension(6, defaultRadius);
            this.snap = typedArray.getBoolean(7, defaultSnap);
            Drawable background = typedArray.getDrawable(1);
            if (background != null) {
                this.setBackgroundDrawable(background);
            }

            // The TypedArray is recycled only after every value has been read from it.
            typedArray.recycle();
            ViewConfiguration configuration = ViewConfiguration.get(context);
            // Paging touch slop: horizontal travel beyond this many pixels turns a touch into a
            // drag.
            this.touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
        }
    }

    /**
     * Measures the long axis. Unless the spec is EXACTLY, it needs count circles, count-1
     * one-radius gaps, padding and 1 px: 4 pages, radius 6 and 8 px padding per side give 16 + 48
     * + 18 + 1 = 83, capped at the spec size under AT_MOST. With no bound pager it takes the spec
     * size.
     */
    private int measureWidth(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (this.viewPager != null) {
            int count = this.viewPager.getAdapter().getCount();
            float extraSpace = (float) (this.getPaddingLeft() + this.getPaddingRight());
            result = (int) (extraSpace + (float) count * 2.0F * this.radius + (float) (count - 1) * this.radius + 1.0F);
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        } else {
            result = specSize;
        }

        return result;
    }

    /**
     * Measures the short axis as one diameter plus padding and 1 px: radius 6 with 4 px top and
     * bottom gives 12 + 8 + 1 = 21, capped under AT_MOST.
     */
    private int measureHeight(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = (int) (2.0F * this.radius + (float) this.getPaddingTop() + (float) this.getPaddingBottom() + 1.0F);
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }

        return result;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.currentPage = position;
        this.positionOffset = positionOffset;
        this.invalidate();
        if (this.pageListener != null) {
            this.pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

    }

    /**
     * Keeps the scroll state so onPageSelected can tell whether the pager is idle.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        this.scrollState = state;
        if (this.pageListener != null) {
            this.pageListener.onPageScrollStateChanged(state);
        }

    }

    @Override
    public void onPageSelected(int position) {
        // When snap is off and the pager is still moving, the selection is not applied here, and
        // onPageScrolled keeps currentPage up to date instead.
        if (this.snap || this.scrollState == 0) {
            this.currentPage = position;
            this.settledPage = position;
            this.invalidate();
        }

        if (this.pageListener != null) {
            this.pageListener.onPageSelected(position);
        }

    }

    public int getFillColor() {
        return this.fillPaint.getColor();
    }

    public int getOrientation() {
        return this.orientation;
    }

    public int getPageColor() {
        return this.pagePaint.getColor();
    }

    public float getRadius() {
        return this.radius;
    }

    public int getStrokeColor() {
        return this.strokePaint.getColor();
    }

    public float getStrokeWidth() {
        return this.strokePaint.getStrokeWidth();
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.viewPager != null) {
            int count = this.viewPager.getAdapter().getCount();
            if (count == 0) return;
            // An index past the end is clamped by moving the pager to the last page; this frame
            // draws nothing, and the invalidate in setCurrentItem paints the result.
            if (this.currentPage >= count) {
                this.setCurrentItem(count - 1);
            } else {
                int shortOffset;
                int longOffset;
                int paddingEnd;
                int paddingStart;
                // Along the chosen axis, longOffset is the view length, while shortOffset and
                // paddingEnd are the leading and trailing padding; paddingStart is the padding on
                // the cross axis.
                if (this.orientation == LinearLayout.HORIZONTAL) {
                    longOffset = this.getWidth();
                    shortOffset = this.getPaddingLeft();
                    paddingEnd = this.getPaddingRight();
                    paddingStart = this.getPaddingTop();
                } else {
                    longOffset = this.getHeight();
                    shortOffset = this.getPaddingTop();
                    paddingEnd = this.getPaddingBottom();
                    paddingStart = this.getPaddingLeft();
                }

                // dX starts at the centre of the first circle just after the leading padding, and
                // dY is the centre on the cross axis.
                float dX = (float) shortOffset + this.radius;
                float dY = (float) paddingStart + this.radius;
                float archPressed;
                // End-aligned example: width 200, no padding, radius 5 and 4 pages give dX = 5 +
                // 200 - 60 + 5 = 150, so the centres fall at 150, 165, 180 and 195, and the last
                // circle touches the end edge.
                if (this.centered) {
                    // Centred example with the same numbers: dX = 5 + 100 - 30 = 75, so the
                    // centres fall at 75, 90, 105 and 120.
                    dX += ((float) longOffset - (float) shortOffset - (float) paddingEnd) / 2.0F - (float) count * this.radius * 3.0F / 2.0F;
                } else {
                    // Align the circles to the end of the view
                    dX += (float) longOffset - (float) shortOffset - (float) paddingEnd - (float) count * this.radius * 3.0F + this.radius;
                }

                float threeRadius = this.radius * 3.0F;
                archPressed = this.radius;
                // With a stroke, unselected circles shrink by half the stroke width so the
                // full-radius outline surrounds them; with no stroke width they keep the full
                // radius and no outline is drawn.
                if (this.strokePaint.getStrokeWidth() > 0.0F) {
                    archPressed -= this.strokePaint.getStrokeWidth() / 2.0F;
                }

                float fillPosition;
                for (int i = 0; i < count; ++i) {
                    fillPosition = dX + (float) i * threeRadius;
                    float top;
                    float left;
                    if (this.orientation == LinearLayout.HORIZONTAL) {
                        left = fillPosition;
                        top = dY;
                    } else {
                        left = dY;
                        top = fillPosition;
                    }

                    // A fully transparent page colour skips drawing the circle fill.
                    if (this.pagePaint.getAlpha() > 0) {
                        canvas.drawCircle(left, top, archPressed, this.pagePaint);
                    }

                    if (archPressed != this.radius) {
                        canvas.drawCircle(left, top, this.radius, this.strokePaint);
                    }
                }

                // With snap on, the fill sits exactly on settledPage; otherwise it follows
                // currentPage plus the swipe fraction, e.g. currentPage 1, offset 0.4 and radius 5
                // give 15 + 6 = 21 px past dX.
                fillPosition = this.snap ? (float) this.settledPage : (float) this.currentPage;
                float fillOffset = fillPosition * threeRadius;
                if (!this.snap) {
                    fillOffset += this.positionOffset * threeRadius;
                }

                float x = dX + fillOffset;
                float top;
                float left;
                if (this.orientation == LinearLayout.HORIZONTAL) {
                    left = x;
                    top = dY;
                } else {
                    left = dY;
                    top = x;
                }

                // Drawn last so the marker covers the circle beneath it.
                canvas.drawCircle(left, top, this.radius, this.fillPaint);
            }
        }
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Orientation 0 measures the long axis from the width spec; any other value swaps the two
        // measurements so the long axis runs along the height.
        if (this.orientation == 0) {
            this.setMeasuredDimension(this.measureWidth(widthMeasureSpec), this.measureHeight(heightMeasureSpec));
        } else {
            this.setMeasuredDimension(this.measureHeight(widthMeasureSpec), this.measureWidth(heightMeasureSpec));
        }

    }

    public void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Both page fields take the saved index, since settledPage itself is not saved.
        this.settledPage = this.currentPage = savedState.currentPage;
        this.requestLayout();
    }

    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.currentPage = this.currentPage;
        return savedState;
    }

    public boolean onTouchEvent(MotionEvent ev) {
        // If the base View consumes the event, the pager is not driven.
        if (super.onTouchEvent(ev)) return true;

        // With no pager or no pages, the touch is not consumed.
        if ((this.viewPager == null) || (this.viewPager.getAdapter().getCount() == 0)) {
            return false;
        }

        int action = ev.getAction() & 255;
        int pointerIndex;
        float lastMotionX;
        switch (action & 255) {
            case MotionEvent.ACTION_DOWN:
                this.activePointerId = MotionEventCompat.getPointerId(ev, 0);
                this.lastTouchX = ev.getX();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A tap on either side of the indicator moves one page in that direction
                if (!this.isDragging) {
                    int count = this.viewPager.getAdapter().getCount();
                    int width = this.getWidth();
                    // Only taps outside the middle third count: with width 300, x below 100 goes
                    // back a page and x above 200 goes forward, each only if such a page exists.
                    float halfWidth = (float) width / 2.0F;
                    float sixthWidth = (float) width / 6.0F;
                    if (this.currentPage > 0 && ev.getX() < halfWidth - sixthWidth) {
                        if (action != 3) {
                            this.viewPager.setCurrentItem(this.currentPage - 1);
                        }

                        // Returning early skips the reset below, so activePointerId keeps its
                        // value until the next down event replaces it.
                        return true;
                    }

                    if (this.currentPage < count - 1 && ev.getX() > halfWidth + sixthWidth) {
                        if (action != 3) {
                            this.viewPager.setCurrentItem(this.currentPage + 1);
                        }

                        return true;
                    }
                }

                // End of gesture: clear the drag state and finish any fake drag so the pager
                // settles on a page.
                this.isDragging = false;
                this.activePointerId = -1;
                if (this.viewPager.isFakeDragging()) {
                    this.viewPager.endFakeDrag();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Reads x for the tracked pointer rather than the first one, so a second finger
                // does not make the page jump.
                pointerIndex = MotionEventCompat.findPointerIndex(ev, this.activePointerId);
                lastMotionX = MotionEventCompat.getX(ev, pointerIndex);
                float deltaX = lastMotionX - this.lastTouchX;
                // Movement within touchSlop is not a drag; once past it, every later move is
                // forwarded to the pager.
                if (!this.isDragging && Math.abs(deltaX) > (float) this.touchSlop) {
                    this.isDragging = true;
                }

                if (this.isDragging) {
                    // lastTouchX advances only while dragging, so small moves before the slop is
                    // crossed add up toward crossing it.
                    this.lastTouchX = lastMotionX;
                    // The first dragging move starts a fake drag; if beginFakeDrag returns false,
                    // the move is dropped.
                    if (this.viewPager.isFakeDragging() || this.viewPager.beginFakeDrag()) {
                        this.viewPager.fakeDragBy(deltaX);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                pointerIndex = MotionEventCompat.getActionIndex(ev);
                // A new finger becomes the tracked pointer, and its x becomes the new base for
                // deltas.
                this.lastTouchX = MotionEventCompat.getX(ev, pointerIndex);
                this.activePointerId = MotionEventCompat.getPointerId(ev, pointerIndex);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                pointerIndex = MotionEventCompat.getActionIndex(ev);
                int pointerId = MotionEventCompat.getPointerId(ev, pointerIndex);
                if (pointerId == this.activePointerId) {
                    // If the tracked finger lifts, tracking moves to whichever of the first two
                    // pointers is still down.
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    this.activePointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
                }

                this.lastTouchX = MotionEventCompat.getX(ev, MotionEventCompat.findPointerIndex(ev, this.activePointerId));
        }

        // Every event that reaches here is consumed, so this view keeps receiving the rest of the
        // gesture.
        return true;
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
        this.invalidate();
    }

    /**
     * Moves the pager and updates currentPage at once, so the fill redraws without waiting for the
     * callbacks.
     */
    public void setCurrentItem(int item) {
        if (this.viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        } else {
            this.viewPager.setCurrentItem(item);
            this.currentPage = item;
            this.invalidate();
        }
    }

    public void setFillColor(int fillColor) {
        this.fillPaint.setColor(fillColor);
        this.invalidate();
    }

    /**
     * setViewPager installs this view as the pager's page-change listener, so a listener set here
     * receives each callback by forwarding.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageListener = listener;
    }

    public void setOrientation(int orientation) {
        // Only the two LinearLayout orientations are accepted; a change alters the measured size,
        // hence requestLayout rather than invalidate.
        switch (orientation) {
            case LinearLayout.HORIZONTAL:
            case LinearLayout.VERTICAL:
                this.orientation = orientation;
                this.requestLayout();
                return;
            default:
                throw new IllegalArgumentException("Orientation must be either HORIZONTAL or VERTICAL.");
        }
    }

    public void setPageColor(int pageColor) {
        this.pagePaint.setColor(pageColor);
        this.invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        this.invalidate();
    }

    public void setSnap(boolean snap) {
        this.snap = snap;
        this.invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokePaint.setColor(strokeColor);
        this.invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokePaint.setStrokeWidth(strokeWidth);
        this.invalidate();
    }

    public void setViewPager(ViewPager view) {
        // Rebinding the same pager does nothing; a previously bound pager has its listener cleared
        // first.
        if (this.viewPager != view) {
            if (this.viewPager != null) {
                this.viewPager.setOnPageChangeListener(null);
            }

            // A pager without an adapter is rejected, because measuring, drawing and touch
            // handling all read the adapter's page count.
            if (view.getAdapter() == null) {
                throw new IllegalStateException("ViewPager does not have adapter instance.");
            } else {
                this.viewPager = view;
                this.viewPager.setOnPageChangeListener(this);
                this.invalidate();
            }
        }
    }

    /**
     * Carries currentPage through saved instance state alongside the base View's own state.
     */
    static class SavedState extends BaseSavedState {
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public RightAlignedCirclePageIndicator.SavedState createFromParcel(Parcel in) {
                return new RightAlignedCirclePageIndicator.SavedState(in);
            }

            @Override
            public RightAlignedCirclePageIndicator.SavedState[] newArray(int size) {
                return new RightAlignedCirclePageIndicator.SavedState[size];
            }
        };
        int currentPage;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            // Reads in the same order writeToParcel writes: base state first, then currentPage.
            this.currentPage = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.currentPage);
        }
    }
}
