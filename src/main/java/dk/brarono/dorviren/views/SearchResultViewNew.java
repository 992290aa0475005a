/*
 * Hosts a search result layout whose filter panel and bottom button slide and fade in and out
 * together. initialize loads six animations once and hooks the two exit animations so their end
 * callbacks set the filter layout or the button layout to GONE. showFilter drives the overview
 * slide, the background fade and the filter visibility, and records the state in isFilterVisible.
 * It then always passes the same flag on to showSearchButton. Views are looked up by ViewIds on
 * each call, so the inflated layout must contain them.
 */
package dk.brarono.dorviren.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;
import dk.brarono.dorviren.ViewIds;

public final class SearchResultViewNew extends BaseLayoutView {
    /**
     * These are loaded once in initialize and reused on every toggle; the two exit animations
     * carry listeners, so replacing them would drop the hide-on-end behaviour.
     */
    private Animation slideInAnimation;
    private Animation slideOutAnimation;
    private Animation slideUpEnterAnimation;
    private Animation slideDownExitAnimation;
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;

    public SearchResultViewNew(Context context) {
        super(context);
        initialize();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.view_search_result_new;
    }

    /**
     * Guards showFilter so that repeated calls with the same flag do not restart the filter
     * animations; it starts false, matching a filter that is not yet shown.
     */
    private boolean isFilterVisible = false;

    public SearchResultViewNew(Context context, AttributeSet attributeSet) { super(context, attributeSet);
initialize();
}

    /**
     * Called from both constructors after super, so the context is available for loading the
     * animation resources.
     */
    private void initialize() {
        Animation loadedAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.slide_in);
        this.slideInAnimation = loadedAnimation;
        loadedAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.slide_out);
        this.slideOutAnimation = loadedAnimation;
        loadedAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.slide_up_enter);
        this.slideUpEnterAnimation = loadedAnimation;
        loadedAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.slide_down_exit);
        this.slideDownExitAnimation = loadedAnimation;
        loadedAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.fade_in);
        this.fadeInAnimation = loadedAnimation;
        loadedAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.fade_out);
        this.fadeOutAnimation = loadedAnimation;

        // The filter layout is hidden only when the slide-out ends, so it stays visible while the
        // overview animates away.
        this.slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                FrameLayout filterLayout = (FrameLayout) SearchResultViewNew.this.findViewById(ViewIds.filterLayout);
                filterLayout.setVisibility(GONE);
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Same pattern for the button: the exit animation plays on a visible view, and the view
        // goes GONE afterwards.
        this.slideDownExitAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                FrameLayout buttonLayout = (FrameLayout) SearchResultViewNew.this.findViewById(ViewIds.buttonLayout);
                buttonLayout.setVisibility(GONE);
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public final boolean isFilterVisible() {
        return this.isFilterVisible;
    }

    /**
     * The button is made visible before the enter animation starts so the
     * animation is drawn. Hiding goes through the slideDownExit listener instead of being done
     * here.
     */
    private void showSearchButton(boolean show) {
        if (show) {
            FrameLayout buttonLayout = (FrameLayout) findViewById(ViewIds.buttonLayout);
            buttonLayout.setVisibility(VISIBLE);
            buttonLayout = (FrameLayout) findViewById(ViewIds.buttonLayout);
            Animation slideUpEnterAnimation = this.slideUpEnterAnimation;

            buttonLayout.startAnimation(slideUpEnterAnimation);
        } else {
            FrameLayout buttonLayout = (FrameLayout) findViewById(ViewIds.buttonLayout);
            Animation slideDownExitAnimation = this.slideDownExitAnimation;

            buttonLayout.startAnimation(slideDownExitAnimation);
        }

    }

    public final void showFilter(boolean show) {
        // Only acts on a change of state; for example, calling showFilter(true) twice leaves the
        // filter untouched the second time but still reaches showSearchButton(true) below.
        if (show && !this.isFilterVisible) {
            SearchOverviewViewNew searchOverview = (SearchOverviewViewNew) findViewById(ViewIds.searchOverview);
            if (searchOverview != null) {
                Animation slideInAnimation = this.slideInAnimation;

                searchOverview.startAnimation(slideInAnimation);
            }

            FrameLayout filterBackground = (FrameLayout) findViewById(ViewIds.filterBackground);
            if (filterBackground != null) {
                Animation fadeInAnimation = this.fadeInAnimation;

                filterBackground.startAnimation(fadeInAnimation);
            }

            // Unlike the overview and the background, the filter layout is not null-checked, so
            // the layout must contain it.
            FrameLayout filterLayout = (FrameLayout) findViewById(ViewIds.filterLayout);
            filterLayout.setVisibility(VISIBLE);
            this.isFilterVisible = true;
        } else if (!show && this.isFilterVisible) {
            SearchOverviewViewNew searchOverview = (SearchOverviewViewNew) findViewById(ViewIds.searchOverview);
            if (searchOverview != null) {
                Animation slideOutAnimation = this.slideOutAnimation;

                searchOverview.startAnimation(slideOutAnimation);
            }

            FrameLayout filterBackground = (FrameLayout) findViewById(ViewIds.filterBackground);
            if (filterBackground != null) {
                Animation fadeOutAnimation = this.fadeOutAnimation;

                filterBackground.startAnimation(fadeOutAnimation);
            }

            this.isFilterVisible = false;
        }

        // Runs on every call, whichever branch was taken, so the button enter or exit animation
        // replays even when the filter state did not change.
        this.showSearchButton(show);
    }

}
