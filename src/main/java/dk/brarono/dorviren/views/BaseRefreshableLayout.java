/*
 * Abstract pull-to-refresh container whose subclasses supply a layout id. Both constructors
 * inflate that layout into this view, bind its annotated fields and set the refresh indicator
 * colour.
 */
package dk.brarono.dorviren.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.dorviren.genericapp.R;

public abstract class BaseRefreshableLayout extends SwipeRefreshLayout {
    public BaseRefreshableLayout(Context context) {
        super(context);

        init();
    }

    public BaseRefreshableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void init() {
        // getLayoutResource runs from this class's constructor, before any subclass constructor
        // body or field initialiser, so an override must not depend on subclass fields.
        ViewGroup.inflate(getContext(), getLayoutResource(), this);
        // Binding must come after inflation so the bound ids exist in the tree.
        ButterKnife.bind(this);

        setColorSchemeResources(R.color.brand_color_secondary);
    }

    protected abstract int getLayoutResource();
}
