/*
 * A favourite searches section that inflates view_favorite_searches and plays a frame animation on
 * the loader image until stopAnimation is called. Each constructor calls init right after super,
 * so loader must already be bound by then or init fails on a null field.
 */
package dk.brarono.dorviren.views.main;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;

public class FavoriteSearchesView extends BaseLayoutView {
    @Override
    protected int getLayoutResource() {
        return R.layout.view_favorite_searches;
    }

    @BindView(R.id.loader)
    public ImageView loader;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.content)
    public LinearLayout content;

    /**
     * Stays null until init runs, and stopAnimation depends on it being set.
     */
    private AnimationDrawable loaderAnimation;

    public FavoriteSearchesView(Context context) {
        super(context);
        init();
    }

    public FavoriteSearchesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        loader.setBackgroundResource(R.drawable.loader_animation);
        // The cast assumes loader_animation is an animation drawable; any other drawable type
        // throws ClassCastException.
        loaderAnimation = (AnimationDrawable) loader.getBackground();
        loaderAnimation.start();
    }
    
    /**
     * Stops the frames and sets the loader to GONE, which removes it from layout entirely instead
     * of leaving empty space.
     */
    public void stopAnimation() {
        loaderAnimation.stop();
        loader.setVisibility(GONE);
    }
}
