/*
 * Describes a navigation entry inflated from item_navigation, with an overlay image, an icon and a
 * title exposed as public fields. Both references to R resolve to the same generated class,
 * com.dorviren.genericapp.R.
 */
package dk.brarono.dorviren.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;

public class NavigationItemView extends BaseLayoutView {

    @BindView(com.dorviren.genericapp.R.id.ivOverlay)
    public ImageView overlay;

    /**
     * item_navigation must declare views with these ids.
     */
    @BindView(R.id.icon)
    public ImageView icon;

    @BindView(R.id.title)
    public TextView title;

    public NavigationItemView(Context context) {
        super(context);
    }

    public NavigationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResource() {
        return com.dorviren.genericapp.R.layout.item_navigation;
    }
}
