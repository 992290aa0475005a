/*
 * Draws a slide-to-confirm control: a thumb that the user drags or flings along a rounded track
 * toward the right end, over a hint text that the thumb hides from the left as it passes. Position
 * is held in offset, in pixels from 0 to maxOffset, and progress maps it onto 0..max. onLayout
 * derives maxOffset, the gesture listener and the Scroller move offset, and computeScroll decides
 * after each step whether to spring back with animateToStart or to finish. Reaching the end
 * disables touch, notifies the listener once and swaps the thumb to a loading animation; reset and
 * setLoading(false, true) bring it back.
 */
package dk.brarono.dorviren.widgets;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.ViewCompat;

import com.dorviren.genericapp.R;

import dk.brarono.dorviren.Styleables;
import dk.brarono.dorviren.ui.AnimatorEndAdapter;
import dk.brarono.dorviren.ui.ErrorLogger;
import dk.brarono.dorviren.ui.ThemeColors;

public class SliderView extends DesiredSizeView {

    /**
     * Height measured on the first layout; -1 means no layout has run yet, so onLayout records it
     * only once.
     */
    private Integer initialHeight = -1;

    public interface SliderListener {
        void onReachedEnd(SliderView sliderView);
        void onAnimationFinished(SliderView sliderView);
    }

    /**
     * Maps the pixel offset onto 0..max, e.g. offset 150 with maxOffset 300 and max 100 gives 50.
     * It divides by maxOffset, so it needs a layout that gave the track a nonzero width; the
     * "progress" animator reads and writes through this pair.
     */
    public int getProgress() {
        return offset * max / maxOffset;
    }

    public Drawable getThumbDrawable() {
        return thumbDrawable;
    }

    public int getThumbSize() {
        return thumbSize;
    }

    /**
     * Vertical inset of the track and thumb; every draw call adds getPaddingTop to it.
     */
    public int getTopWithSpacing() {
        return padding + spacing;
    }

    /**
     * Forwards drawable callbacks to a view and calls {@link #onLastFrame()} once the
     * animation shows its last frame.
     */
    public abstract class FrameCallback implements Drawable.Callback {

        private Drawable.Callback wrappedCallback;
        /**
         * Compared by equals against the drawable's current frame to detect the end of one run.
         */
        private Drawable lastFrame;
        /**
         * Makes onLastFrame fire at most once per callback, even when a looping animation shows
         * the last frame again.
         */
        private boolean completed = false;

        public FrameCallback(final AnimationDrawable animationDrawable, final View view) {
            lastFrame = animationDrawable.getFrame(animationDrawable.getNumberOfFrames()-1);
            // Wrapping the view keeps invalidation and scheduling going through SliderView's own
            // overrides, so frames still advance.
            wrappedCallback = view;
        }

        @Override
        public void invalidateDrawable(final Drawable who) {
            if (wrappedCallback != null) {
                wrappedCallback.invalidateDrawable(who);
            }

            if (!completed) {
                // getCurrent returns the frame an AnimationDrawable is showing, so this matches
                // once the final frame is displayed.
                if (lastFrame != null && lastFrame.equals(who.getCurrent())) {
                    completed = true;
                    onLastFrame();
                }
            }
        }

        public abstract void onLastFrame();

        @Override
        public void scheduleDrawable(final Drawable who, final Runnable what, final long when) {
            if (wrappedCallback != null) {
                wrappedCallback.scheduleDrawable(who, what, when);
            }


        }

        @Override
        public void unscheduleDrawable(final Drawable who, final Runnable what) {
            if (wrappedCallback != null) {
                wrappedCallback.unscheduleDrawable(who, what);
            }
        }

    }

    /**
     * Turns detector callbacks into offset changes; scroll and fling ask the parent not to
     * intercept, so a horizontal drag stays with the slider.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            ErrorLogger.logError(this, "onDown");

            // The hit area is the thumb widened on each side by the system touch slop plus
            // touchPadding, e.g. slop 16 and padding 5 allow 21 px outside the thumb.
            int touchArea = touchSlop + touchPadding;

            boolean onSpiderX = e.getX() > getPaddingLeft() + offset - touchArea && e.getX() < getPaddingLeft() + offset + thumbSize + touchArea;
            boolean onSpiderY = e.getY() > getPaddingTop() - touchArea && e.getY() < getHeight() - getPaddingBottom() + touchArea;
            // Returning false on down leaves the gesture untracked, so touches away from the thumb
            // never move it; a hit stops any running fling.
            if (onSpiderX && onSpiderY) {
                scroller.forceFinished(true);
                ViewCompat.postInvalidateOnAnimation(SliderView.this);
                return true;
            } else {
                return false;
            }
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            ErrorLogger.logError(this, "onFling - velocityX = " + velocityX);

            // Clearing dragging lets computeScroll follow the scroller instead of returning early.
            dragging = false;

            getParent().requestDisallowInterceptTouchEvent(true);
            scroller.forceFinished(true);
            scroller.setFriction(0.1f);
            // The fling is bounded to 0..maxOffset horizontally and has no vertical travel.
            scroller.fling(
                    offset, 0,      // current position
                    (int) velocityX, 0,   // velocity
                    0, maxOffset,   // min and max x values
                    0, 0            // min and max y values... always 0
            );
            // A fling that would come to rest past three quarters of the track is redirected to
            // the end with friction removed; a shorter one coasts, and once it stops short of the
            // end computeScroll sends the thumb back to the start.
            if (scroller.getFinalX() > threeQuartersOf(maxOffset)) {
                scroller.setFriction(0);
                scroller.setFinalX(maxOffset);
            } else {
                scroller.setFriction(0.1f);
            }
            ViewCompat.postInvalidateOnAnimation(SliderView.this);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            getParent().requestDisallowInterceptTouchEvent(true);

            // distanceX is the previous x minus the current x, so subtracting it moves the thumb
            // with the finger.
            int newOffset = (int) (offset - distanceX);
            // Dragging past the left end clamps to 0; dragging past the right end completes the
            // slide at once and stops consuming the scroll.
            if (newOffset < 0) {
                newOffset = 0;
            } else if (newOffset > maxOffset) {
                finishSlide();
                return false;
            }

            dragging = true;
            offset = newOffset;
            invalidate();
            return true;
        }
    }

    private int threeQuartersOf(int number) {
        // Divides before multiplying, so the result rounds down: 10 gives 2 * 3 = 6, and 300 gives
        // 225.
        return (number / 4) * 3;
    }

    /**
     * Internal pixel margins around the thumb, separate from the view's own padding; drawThumb
     * also uses them as shadow blur and vertical shadow shift.
     */
    private int padding = 15;
    private int spacing = 5;
    private int baseThumbSize;
    /**
     * Cleared by finishSlide and set again by reset; while false, onTouchEvent rejects every
     * event.
     */
    private boolean enabled = true;
    /**
     * True from the first scroll step until release or fling; computeScroll does nothing while it
     * is set.
     */
    private boolean dragging;
    private boolean wrapContent;
    /**
     * Thumb's left edge in pixels from the left content edge; onScroll and the fling bounds keep
     * it within 0..maxOffset.
     */
    private int offset;
    private int maxOffset;

    /**
     * Progress held until the first layout can convert it to pixels; -1 means nothing is pending.
     */
    private int pendingProgress = -1;
    private int max;

    // attributes
    private Drawable thumbDrawable;
    private int thumbInset;
    private int brandColor;
    private int accentColor;
    private int hintTextColor;
    private int shadowColor;
    private int strokeWidth = 5;
    private String hintText;
    private int touchPadding = 5;


    // drawing helpers
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Resources r;
    private int thumbSize;
    private int thumbRadius;

    // util
    private GestureDetectorCompat gestureDetector;
    private Scroller scroller;
    private ObjectAnimator animator;
    private SliderListener listener;
    private boolean animating;
    private int touchSlop;
    private String hintDisplayText;
    /**
     * Lets onReachedEnd fire only once per slide; only reset clears it.
     */
    private boolean listenerNotified;

    public void setThumbDrawable(Drawable thumbDrawable) {
        this.thumbDrawable = thumbDrawable;
        invalidate();
    }

    /**
     * The view serves as Drawable.Callback for its thumb so animated thumbs advance: invalidation
     * posts a redraw, scheduling posts the frame runnable, and unscheduling removes it.
     */
    @Override
    public void invalidateDrawable(Drawable dr) {
        postInvalidate();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        // when is an absolute uptimeMillis time, while postDelayed takes a relative delay.
        postDelayed(what, when - SystemClock.uptimeMillis());
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        removeCallbacks(what);
    }

    private Rect textBounds = new Rect();
    private Rect displayTextBounds = new Rect();
    private int hintX;
    private int hintCharCount;
    private int hintTextX;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reads the styled xml attribute values into fields.
     */
    @Override
    protected void applyAttributes(@NonNull TypedArray attributeValues) {
        // Indices are positions in Styleables.SliderView; each getter's second argument is the
        // fallback when the attribute is absent.
        wrapContent = attributeValues.getBoolean(0, false);

        baseThumbSize = (int) attributeValues.getDimension(10, 40);
        thumbSize = baseThumbSize;
        thumbRadius = baseThumbSize / 2;
        thumbDrawable = attributeValues.getDrawable(8);
        thumbInset = (int) attributeValues.getDimension(9, 0);
        shadowColor = attributeValues.getColor(7, ContextCompat.getColor(getContext(), R.color.white));
        // Kept as pending because maxOffset is unknown until layout.
        pendingProgress = attributeValues.getInt(5, 0);
        max = attributeValues.getInt(4, 100);
        hintText = attributeValues.getString(2);
        hintTextColor = attributeValues.getColor(3, ContextCompat.getColor(getContext(), R.color.white));
        accentColor = attributeValues.getColor(1, ThemeColors.brandTintColor);
        brandColor = attributeValues.getColor(6, ContextCompat.getColor(getContext(), R.color.brand_color_available));
    }

    @Override
    protected int[] getAttributesRes() {
        return Styleables.SliderView;
    }

    @Override
    protected void initialize() {

        // Software rendering lets setShadowLayer draw under the thumb circle, which hardware
        // acceleration does not render for shapes on older platform levels.
        setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
        r = getContext().getResources();
        gestureDetector = new GestureDetectorCompat(getContext(), new GestureListener());

        scroller = new Scroller(getContext(), new DecelerateInterpolator());
        scroller.setFriction((float) 0.1);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // Targets the "progress" property, that is getProgress and setProgress; animateToStart
        // replaces its values and listener each time.
        animator = ObjectAnimator.ofInt(this, "progress", 0, 0);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // While the finger controls the thumb, neither the scroller nor the spring-back may move
        // it.
        if (dragging) {
            return;
        }
        if (!scroller.isFinished()) {
            // Advances the fling and posts another frame until the scroller finishes.
            if (scroller.computeScrollOffset()) {
                offset = scroller.getCurrX();
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            // With the scroller idle, a thumb resting between the ends springs back, one at the
            // right end completes the slide, and one at 0 stays put; the animating check keeps the
            // spring-back from restarting on every frame.
            if (!dragging && !animating && (offset == 0 || offset == maxOffset)) {
            } else if (!dragging && !animating) {
                animateToStart();
                return;
            }
            if (offset == maxOffset) {
                finishSlide();
            }
        }
    }

    /**
     * Pins the thumb at the end and disables touch; the listener hears onReachedEnd only once
     * until reset, followed straight away by the switch to the loading animation.
     */
    private void finishSlide() {
        offset = maxOffset;
        enabled = false;

        if (listener != null && !listenerNotified) {
            listener.onReachedEnd(this);
            setLoading(true, true);
            listenerNotified = true;
        }

        invalidate();
    }

    /**
     * Passes touch events to the gesture detector and stops dragging on touch up.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Disabled after a completed slide, so later touches fall through to other views.
        if (!enabled) {
            return false;
        }

        if (gestureDetector.onTouchEvent(event)) {
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            dragging = false;
            invalidate();
        }

        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The order sets the layering: track at the back, hint over it, thumb on top.
        drawTrack(canvas);
        drawHint(canvas);
        drawThumb(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // On the first layout only, the measured height is kept for getInitialMeasuredHeight and
        // the layout height is set to 0.
        if (initialHeight == -1) {
            initialHeight = getMeasuredHeight();
            getLayoutParams().height = 0;
            invalidate();
        }

        // Without wrapContent the thumb shrinks to the available height, never below 0 or above
        // baseThumbSize; e.g. height 50 with 5 px padding top and bottom gives min(40, 40) = 40.
        thumbSize = wrapContent ? baseThumbSize : Math.min(baseThumbSize, Math.max(0, getHeightWithSpacing() - getPaddingTop() - getPaddingBottom()));
        thumbRadius = thumbSize / 2;

        // Travel range for offset, e.g. width 400, 20 px padding on each side and thumb 60 give
        // 300.
        maxOffset = getWidth() - getPaddingLeft() - getPaddingRight() - thumbSize;

        // Keeps a completed slider at the end when its size changes.
        if (listenerNotified) {
            offset = getWidth() - getPaddingLeft() - getPaddingRight() - thumbSize;
        }

        // Applied once: with max 100, a pending 50 on a 300 px track gives offset 150.
        if (pendingProgress != -1) {
            offset = pendingProgress * maxOffset / max;
            pendingProgress = -1;
        }
    }

    @Override
    protected int getDesiredHeight() {
        // Thumb plus padding and spacing above and below plus view padding, e.g. 40 + 20 * 2 = 80
        // with no view padding.
        return baseThumbSize + (padding + spacing) * 2 + getPaddingTop() + getPaddingBottom();
    }

    @Override
    protected int getDesiredWidth() {
        // Room for four thumbs plus padding on both sides, e.g. 40 * 4 + 30 = 190.
        return baseThumbSize * 4 + (padding * 2) + getPaddingLeft() + getPaddingRight();
    }

    /**
     * Also the animator's setter; integer division truncates, so progress 1 of max 100 on a 250 px
     * track gives offset 2.
     */
    public void setProgress(int progress) {
        offset = progress * maxOffset / max;
        invalidate();
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
        invalidate();
    }

    public void setHintTextColor(int hintTextColor) {
        this.hintTextColor = hintTextColor;
        invalidate();
    }

    /**
     * Paints a pill from the thumb's centre to the right end, so the track shortens as the thumb
     * advances. Accent circles are outlined in brandColor, then an accent rect slightly taller
     * than the thumb hides the inward halves of those outlines, brand lines close the top and
     * bottom edges, and a last accent rect fills between them; in another order, outline arcs
     * would show inside the track.
     */
    private void drawTrack(Canvas canvas) {

        paint.setColor(accentColor);
        canvas.drawCircle(getPaddingLeft() + offset + thumbRadius, getTopWithSpacing() + getPaddingTop() + thumbRadius, thumbRadius, paint);
        canvas.drawCircle(getWidth() - getPaddingRight() - thumbRadius, getTopWithSpacing() + getPaddingTop() + thumbRadius, thumbRadius, paint);

        paint.setColor(brandColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(getPaddingLeft() + offset + thumbRadius, getTopWithSpacing() + getPaddingTop() + thumbRadius, thumbRadius, paint);
        canvas.drawCircle(getWidth() - getPaddingRight() - thumbRadius, getTopWithSpacing() + getPaddingTop() + thumbRadius, thumbRadius, paint);

        paint.setColor(accentColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(getPaddingLeft() + offset + thumbRadius, getTopWithSpacing() + getPaddingTop() - strokeWidth / 2,
                getWidth() - getPaddingRight() - thumbRadius, getTopWithSpacing() + getPaddingTop() + thumbSize + strokeWidth / 2, paint);

        paint.setColor(brandColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(getPaddingLeft() + offset + thumbRadius, getTopWithSpacing() + getPaddingTop(),
                getWidth() - getPaddingRight() - thumbRadius, getTopWithSpacing() + getPaddingTop(), paint);
        canvas.drawLine(getPaddingLeft() + offset + thumbRadius, getTopWithSpacing() + getPaddingTop() + thumbSize,
                getWidth() - getPaddingRight() - thumbRadius, getTopWithSpacing() + getPaddingTop() + thumbSize, paint);

        configurePaint(paint);

        paint.setColor(accentColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(getPaddingLeft() + offset + thumbRadius, getTopWithSpacing() + getPaddingTop() + strokeWidth / 2,
                getWidth() - getPaddingRight() - thumbRadius, getTopWithSpacing() + getPaddingTop() + thumbSize - strokeWidth / 2, paint);

        configurePaint(paint);
    }

    private void drawHint(Canvas canvas) {
        if (hintText == null || hintText.isEmpty()) {
            return;
        }

        float fontSize = r.getDimension(R.dimen.text_size_medium);

        paint.setTextSize(fontSize);
        paint.setColor(hintTextColor);

        Typeface tf = ResourcesCompat.getFont(getContext(), R.font.avenir);
        paint.setTypeface(tf);

        paint.getTextBounds(hintText, 0, hintText.length(), textBounds);
        // Width from the thumb's left edge to the right end of the full text centred on the track,
        // e.g. maxOffset 300, radius 30, text 100 wide, offset 120: 150 + 30 + 50 - 120 = 110.
        hintX = maxOffset / 2 + thumbRadius + textBounds.width() / 2 - offset;

        // Measuring backwards keeps the trailing characters that fit in that width, so the thumb
        // hides the hint from the left as it moves.
        hintCharCount = paint.breakText(hintText, false, hintX, null);

        if (hintCharCount != hintText.length()) {
            hintDisplayText = hintText.substring(hintText.length() - hintCharCount);
        } else {
            hintDisplayText = hintText;
        }

        paint.getTextBounds(hintDisplayText, 0, hintDisplayText.length(), displayTextBounds);
        // Places the shown part so its right end stays where the full text's right end would be,
        // so the remaining characters don't shift while the hint shortens.
        hintTextX = getWidth() - getPaddingRight() - thumbRadius - maxOffset / 2 + textBounds.width() / 2 - displayTextBounds.right;

        // The baseline centres the full text's bounds on the thumb's centre line, then moves up by
        // the slider_text_fix dimension.
        canvas.drawText(hintDisplayText, 0, hintDisplayText.length(), hintTextX, getTopWithSpacing() + getPaddingTop() + thumbRadius + textBounds.bottom / 2 - textBounds.top / 2 - r.getDimension(R.dimen.slider_text_fix), paint);

        configurePaint(paint);
    }

    private void drawThumb(Canvas canvas) {
        // Draw circle
        paint.setColor(shadowColor);
        // Blur radius is padding and the vertical shadow shift is spacing.
        paint.setShadowLayer(padding, 0, spacing, r.getColor(R.color.login_black_overlay));
        canvas.drawCircle(getPaddingLeft() + offset + thumbRadius, getTopWithSpacing() + getPaddingTop() + thumbRadius, thumbRadius, paint);

        configurePaint(paint);

        // The drawable sits inside the circle, inset by thumbInset on every side.
        thumbDrawable.setBounds(
                getPaddingLeft() + offset + thumbInset,
                getTopWithSpacing() + getPaddingTop() + thumbInset,
                getPaddingLeft() + offset + thumbSize - thumbInset,
                getTopWithSpacing() + getPaddingTop() + thumbSize - thumbInset);

        // SRC_IN keeps the drawable's shape but paints it entirely in brandColor.
        thumbDrawable.setColorFilter(brandColor, PorterDuff.Mode.SRC_IN);
        thumbDrawable.draw(canvas);


        configurePaint(paint);

    }

    /**
     * Animates progress from its current value down to 0 through setProgress, and returns when
     * maxOffset is 0 because getProgress would divide by it. Old listeners are removed so only one
     * end callback fires, and animating stays true until the end, keeping computeScroll from
     * restarting the animation.
     */
    public void animateToStart() {
        if (maxOffset == 0) {
            return;
        }
        animator.cancel();
        animator.removeAllListeners();
        animator.setInterpolator(new AccelerateInterpolator());
        // E.g. offset 150 of 300 with max 100 starts at 50; at value 25, setProgress puts offset
        // at 75.
        animator.setIntValues(offset * max / maxOffset, 0);
        animator.addListener(new AnimatorEndAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                if (listener != null) {
                    listener.onAnimationFinished(SliderView.this);
                }
            }
        });
        animator.start();
        animating = true;
    }

    public SliderListener getListener() {
        return listener;
    }

    public void setListener(SliderListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean verifyDrawable(@NonNull Drawable who) {
        // The base result is ignored, so any drawable counts as this view's own.
        super.verifyDrawable(who);
        return true;
    }

    public int getInitialMeasuredHeight() {
        return initialHeight;
    }

    public int getHeightWithSpacing() {
        // With wrapContent the height comes from the thumb size rather than from the view.
        return wrapContent ? getDesiredHeight() : super.getHeight();
    }

    /**
     * Makes the slider touchable and notifiable again; both paths end in onAnimationFinished, at
     * once when not animated.
     */
    public void reset(boolean animate) {
        enabled = true;
        listenerNotified = false;

        if(animate){
            animateToStart();
        }else{
            offset = 0;
            invalidate();

            if (listener != null) {
                listener.onAnimationFinished(SliderView.this);
            }
        }
    }

    /**
     * Loading plays the current thumb animation and, when the thumb is an AnimationDrawable,
     * chains the looping spinner after its last frame; not loading restores the intro drawable
     * without starting it and may spring back.
     */
    public void setLoading(boolean loading, final boolean animateReset) {
        if (loading) {
            final AnimationDrawable arrowSpinner = (AnimationDrawable) ContextCompat.getDrawable(getContext(), R.drawable.anim_arrow_to_spinner_loop);

            if (getThumbDrawable() instanceof AnimationDrawable) {
                // The callback is installed before start so the last-frame check sees each frame.
                getThumbDrawable().setCallback(new FrameCallback((AnimationDrawable) getThumbDrawable(), this) {
                    @Override
                    public void onLastFrame() {
                        setThumbDrawable(arrowSpinner);
                        // The same callback is reused; it has already completed, so it won't swap
                        // again when the loop reaches its last frame.
                        getThumbDrawable().setCallback(this);

                        if (getThumbDrawable() instanceof AnimationDrawable) {
                            ((AnimationDrawable) getThumbDrawable()).start();
                        }
                    }
                });
            }

            if (getThumbDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable) getThumbDrawable()).start();
            }
        } else {
            final Drawable arrowDrawable = ContextCompat.getDrawable(getContext(), R.drawable.anim_arrow_to_spinner_intro);
            setThumbDrawable(arrowDrawable);

            if (animateReset) {
                reset(true);
            }
        }
    }

}
