/*
 * Compound view that shows a list of image URLs. With two or more, it fills a ViewPager, pages
 * automatically every 5 seconds with 500 ms transitions, and binds a dot indicator to the pager.
 * With exactly one, it hides the pager and loads the image into a static placeholder ImageView;
 * with none, it only hides the pager. Auto-sliding stops while the pager is touched or the view is
 * detached, and resumes on release or reattach.
 */
package dk.brarono.dorviren.widgets.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dorviren.genericapp.R;

import java.util.List;

public class ImageSlider extends FrameLayout {

    /**
     * Stays -1 until setPlaceholder is called; it is passed to Glide as the placeholder for the
     * single-image case.
     */
    int placeholderResId = -1;

    private ImagePagerAdapter adapter = new ImagePagerAdapter();

    private AutoSlideTimer autoSlideTimer;

    /**
     * Set only when a multi-image list arrives; onAttachedToWindow uses it to decide whether to
     * restart the timer.
     */
    private boolean autoSliding = false;

    ViewPager pager;
    RightAlignedCirclePageIndicator indicator;
    ImageView placeholder;

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        FrameLayout.inflate(context, R.layout.generic_image_slider, this);
        pager = findViewById(R.id.pager);
        indicator = findViewById(R.id.indicator);
        placeholder = findViewById(R.id.placeholder);

        // The adapter must be set before indicator.setViewPager, which throws if the pager has no
        // adapter.
        pager.setAdapter(adapter);
        // Each page transition takes 500 ms, well inside the 5000 ms timer period.
        PagerScroller.install(pager, 500);
        autoSlideTimer = new AutoSlideTimer(pager, 5000);

        indicator.setViewPager(pager);

        // Pause auto-sliding while the user touches the pager
        pager.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    autoSlideTimer.stop();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    autoSlideTimer.start();
                    break;
            }
            // Returning false leaves the event to the ViewPager, so manual swiping still works.
            return false;
        });
    }

    public void setImages(List<String> images) {
        // Only the pager is hidden; the placeholder ImageView is left as it is.
        if (images.isEmpty()) {
            pager.setVisibility(View.GONE);
        } else if (images.size() == 1) {
            pager.setVisibility(View.GONE);
            Glide.with(getContext())
              .load(images.get(0))
              .placeholder(placeholderResId)
              .into(placeholder);
        } else {
            // The list is replaced before notifyDataSetChanged, so the pager rebuilds every page
            // from the new list.
            adapter.setImages(images);
            adapter.notifyDataSetChanged();
            autoSliding = true;
            autoSlideTimer.start();
            pager.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoSliding) {
            autoSlideTimer.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The timer is stopped before detaching, so no page change is posted to a view that has
        // left the window.
        autoSlideTimer.stop();
        super.onDetachedFromWindow();
    }

    public void setOnImageClickedListener(ImagePagerAdapter.OnImageClickListener onImageClickListener) {
        adapter.setOnImageClickListener(onImageClickListener);
    }

    public void setPlaceholder(int resId) {
        this.placeholderResId = resId;
        // The resource is shown at once, before any image has loaded.
        placeholder.setImageResource(resId);
    }
}
