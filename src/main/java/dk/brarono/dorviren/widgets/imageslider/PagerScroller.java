/*
 * Scroller that lets a ViewPager's page changes run for a chosen duration. install() creates one,
 * sets its duration and pager, and writes it into the pager's private mScroller field by
 * reflection. From then on the pager calls startScroll on it, which applies the chosen duration
 * only to scrolls starting at 0, one page width or two page widths, and keeps the pager's own
 * duration otherwise.
 */
package dk.brarono.dorviren.widgets.imageslider;

import android.content.Context;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class PagerScroller extends Scroller {
    /**
     * Stays at 1000 ms unless setDuration is called.
     */
    private int duration = 1000;
    private ViewPager pager;

    public PagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    // Replaces the pager's internal scroller through reflection to control the page change duration
    public static void install(ViewPager viewPager, int scrollDuration) {
        Field scroller;
        // If the field is missing or cannot be set, the matching catch ends the call and the pager
        // keeps its own scroller.
        try {
            scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            PagerScroller viewPagerScroller = new PagerScroller(viewPager.getContext(), new AccelerateDecelerateInterpolator());
            viewPagerScroller.setDuration(scrollDuration);
            // The pager must be set before any scroll, because startScroll reads its width.
            viewPagerScroller.setViewPager(viewPager);
            scroller.set(viewPager, viewPagerScroller);
        } catch (NoSuchFieldException e) {

        } catch (IllegalArgumentException e) {

        } catch (IllegalAccessException e) {

        }
    }


    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setViewPager(ViewPager viewPager) {
        this.pager = viewPager;
    }

    @Override
    public void startScroll(int backwards, int startY, int dx, int dy, int originalDuration) {
        // Example: with a 1080 px wide pager, a scroll whose backwards is 0, 1080 or 2160 runs for
        // the installed duration (500 ms from ImageSlider), while one starting at 540 keeps
        // originalDuration.
        if (backwards == 0 || backwards == pager.getWidth() || backwards == pager.getWidth() * 2) {
            super.startScroll(backwards, startY, dx, dy, duration);
        } else {
            super.startScroll(backwards, startY, dx, dy, originalDuration);
        }
    }
}
