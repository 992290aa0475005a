/*
 * A navigation header item that inflates item_user_navigation and exposes a background ImageView
 * and a circular profile image, both filled by the generated binding, for the caller to load
 * pictures into.
 */
package dk.brarono.dorviren.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;

import com.dorviren.genericapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import dk.dorviren.common.views.BaseLayoutView;

public class UserNavigationItem extends BaseLayoutView {

    @Override
    protected int getLayoutResource() {
        return R.layout.item_user_navigation;
    }

    @BindView(R.id.profile_background)
    public ImageView profile_background;
    /**
     * Typed as CircleImageView, so the view under profile_image must be that class or the binding
     * throws.
     */
    @BindView(R.id.profile_image)
    public CircleImageView profile_image;

    public UserNavigationItem(Context context) {
        super(context);
    }

    public UserNavigationItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
