/*
 * Base for custom views that inflate a layout into themselves and then fill their annotated
 * child-view fields, both during construction.
 */
package dk.dorviren.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

public abstract class BaseLayoutView extends FrameLayout {

    /**
     * Called from the superclass constructor before subclass fields are initialized, so it must
     * return a constant, not read instance state.
     */
    protected abstract int getLayoutResource();

    public BaseLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseLayoutView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Passing this as root attaches the inflated children directly inside this FrameLayout, so
        // binding must follow inflation or lookups find nothing.
        inflate(getContext(), getLayoutResource(), this);
        ButterKnife.bind(this);
    }
}
