/*
 * Dashboard card with a frame-by-frame loading animation, a header, a content area and a bottom
 * button. Construction starts the animation at once. setStyle applies text and colours chosen by
 * the caller, and stopAnimation ends loading by stopping the animation and taking the loader out
 * of the layout.
 */
package dk.brarono.dorviren.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;
import dk.brarono.dorviren.widgets.TintedFrameLayout;
import dk.brarono.dorviren.widgets.TintedTextView;

public class DashboardSectionView extends BaseLayoutView {
    @BindView(R.id.loader)
    public ImageView loader;
    @BindView(R.id.content)
    public LinearLayout content;
    @BindView(R.id.buttonBottom)
    public TintedFrameLayout buttonBottom;
    @BindView(R.id.buttonBottomText)
    public TintedTextView buttonBottomText;
    @BindView(R.id.dashboardHeaderText)
    public TextView headerText;

    /**
     * Held so that stopAnimation stops the same drawable that init started.
     */
    private AnimationDrawable loaderAnimation;

    public DashboardSectionView(Context context) {
        super(context);

        init();
    }

    public DashboardSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    /**
     * Runs after the superclass constructor and needs loader to be bound by then, or the first
     * line throws.
     */
    private void init() {
        loader.setBackgroundResource(R.drawable.loader_animation);

        // The cast holds only while the background resource set just above is an
        // AnimationDrawable; any other drawable type throws ClassCastException here.
        loaderAnimation = (AnimationDrawable) loader.getBackground();
        loaderAnimation.start();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.view_dashboard_section;
    }

    /**
     * Colours are passed as colour int values, not resource ids, and the header gets both a
     * background colour and a text colour of its own.
     */
    public void setStyle(int backgroundHeaderColor, int backgroundColor, int textColor, int buttonBackgroundColor, String dashboardHeaderTitle, String dashboardButtonTitle) {
        buttonBottomText.setText(dashboardButtonTitle);
        buttonBottom.setBackgroundColor(buttonBackgroundColor);
        headerText.setText(dashboardHeaderTitle);
        headerText.setBackgroundColor(backgroundHeaderColor);
        headerText.setTextColor(textColor);
        content.setBackgroundColor(backgroundColor);
    }

    public void stopAnimation() {
        loaderAnimation.stop();
        // GONE removes the loader from the layout so that it no longer takes up space.
        loader.setVisibility(GONE);
    }
}
