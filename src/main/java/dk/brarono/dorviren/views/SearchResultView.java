/*
 * Container for search results: a list, a search button bar and a filter panel that slides in over
 * a fading background. showFilter uses _isFilterVisible so repeated calls with the same value do
 * not restart the panel animations, then shows or hides the button bar to match. Animations are
 * loaded once at construction. The slide-out animation carries a listener that sets the panel GONE
 * when it ends, so the panel stays on screen during its exit.
 */
package dk.brarono.dorviren.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dorviren.genericapp.R;

public class SearchResultView extends BaseRefreshableLayout {

    @BindView(R.id.list_view)
    public GenericListView list_view;

    @BindView(R.id.buttonLayout)
    public FrameLayout buttonLayout;

    @BindView(R.id.filter_layout)
    public FrameLayout filter_layout;

    @BindView(R.id.search_overview)
    public SearchOverviewView search_overview;

    @BindView(R.id.filter_background)
    public FrameLayout filter_background;

    /**
     * Logical panel state; it becomes false as soon as the slide-out starts, before the panel is
     * actually GONE.
     */
    private boolean _isFilterVisible;

    private Animation _slideIn;
    private Animation _slideOut;
    private Animation _fadeIn;
    private Animation _fadeOut;

    private Animation slide_up_enter;
    private Animation slide_down_exit;

    /**
     * Attached to _slideOut so the panel is hidden only after the exit animation ends.
     */
    private Animation.AnimationListener _slideOutAnimationListener;

    @Override
    protected int getLayoutResource() {
        return R.layout.view_search_result;
    }

    public SearchResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public SearchResultView(Context context) {
        super(context);
        initialize();
    }

    /**
     * Runs from both constructors; the flag starts false regardless of the panel's initial
     * visibility in the layout.
     */
    private void initialize() {
        _isFilterVisible = false;

        _slideIn = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in);
        _slideOut = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out);
        slide_up_enter = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up_enter);
        slide_down_exit = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down_exit);

        _fadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
        _fadeIn = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);

        _slideOutAnimationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                filter_layout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };

        // Set once on the shared _slideOut instance, so every panel hide ends with the panel GONE.
        _slideOut.setAnimationListener(_slideOutAnimationListener);
    }

    /**
     * Showing makes the bar visible before sliding it up; hiding slides it down and sets it GONE
     * only when that animation ends. Each hide sets a fresh listener, replacing the previous one
     * on the shared animation.
     */
    private void showSearchButton(boolean show) {
        if (show) { // Show button
            buttonLayout.setVisibility(View.VISIBLE);
            buttonLayout.startAnimation(slide_up_enter);
        } else { // Hide button
            buttonLayout.startAnimation(slide_down_exit);
            slide_down_exit.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    buttonLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });
        }
    }

    public boolean isFilterVisible() {
        return _isFilterVisible;
    }

    /**
     * Example: showFilter(true) while hidden slides and fades the panel in, makes it VISIBLE and
     * sets the flag; a second showFilter(true) skips both branches and only re-runs the button
     * bar's slide-up.
     */
    public void showFilter(boolean show) {
        if (show && !isFilterVisible()) {
            search_overview.startAnimation(_slideIn);
            filter_background.startAnimation(_fadeIn);
            filter_layout.setVisibility(View.VISIBLE);
            _isFilterVisible = true;
        } else if (!show && isFilterVisible()) {
            // The panel is not set GONE here; _slideOutAnimationListener does that when _slideOut
            // finishes.
            search_overview.startAnimation(_slideOut);
            filter_background.startAnimation(_fadeOut);
            _isFilterVisible = false;
        }

        // Runs even when the panel state did not change, so the button bar animation restarts on
        // every call.
        showSearchButton(show);
    }
}
