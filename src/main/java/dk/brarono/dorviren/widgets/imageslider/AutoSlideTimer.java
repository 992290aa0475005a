/*
 * Advances a ViewPager one page at a time on a fixed period, wrapping from the last page back to
 * the first. start() schedules a background Timer whose ticks are posted to the main thread, and
 * stop() cancels it, so the next start() begins a fresh schedule.
 */
package dk.brarono.dorviren.widgets.imageslider;

import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import java.util.Timer;
import java.util.TimerTask;

public class AutoSlideTimer {

    /**
     * Null whenever no schedule is running; start() stops any existing timer first, so each
     * instance has at most one live Timer.
     */
    private Timer timer;
    final ViewPager pager;
    final long intervalMillis;

    public AutoSlideTimer(ViewPager pager, final long time) {
        this.pager = pager;
        this.intervalMillis = time;
    }

    public void start() {
        if (timer != null) stop();
        timer = new Timer();

        final TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Timer ticks run on the Timer's own thread, so the page change is posted to the
                // main looper before any view is touched.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Advance to the next page, wrapping around to the first one
                        if (pager.isShown()) {
                            // With 3 pages, item 1 moves to 2, while item 2 is not below 2 and
                            // jumps back to 0.
                            pager.setCurrentItem(pager.getCurrentItem() < (pager.getAdapter().getCount() - 1) ? pager.getCurrentItem() + 1 : 0);
                        }
                    }
                });
            }
        };

        // The first tick comes one interval after start, then one every interval; with 5000 the
        // page moves every 5 seconds.
        timer.scheduleAtFixedRate(timerTask, intervalMillis, intervalMillis);
    }

    public void stop() {
        if (timer != null) {
            // A cancelled Timer cannot be rescheduled, so the field is cleared and start() builds
            // a new one.
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

}
