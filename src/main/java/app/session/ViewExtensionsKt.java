package app.session;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ViewExtensionsKt {
    public static final void setVisibleState(View view, boolean visible) {
        // GONE also releases the view's layout space, unlike INVISIBLE.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static final void setSelectedState(View view, boolean selected) {
        view.setSelected(selected);
    }

    public static final void loadUserImage(ImageView view, String userId) {
        ProfilePictureLoader.INSTANCE.loadPicture(view, userId, UserSession.getBasicAuthHeader(), ConfigHelper.INSTANCE.getConfiguration());
    }

    public static final void setCompoundDrawables(TextView textView, Drawable left, Drawable top, Drawable right, Drawable bottom) {
        textView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    /**
     * Compound drawables for a TextView, each at its intrinsic size. The $default method stands for
     * the defaulted parameters: a set bit in mask gives that side no drawable (1 left, 2 top, 4 right,
     * 8 bottom).
     */
    public static void setCompoundDrawables$default(TextView textView, Drawable left, Drawable top, Drawable right, Drawable bottom, int mask, Object marker) {
        setCompoundDrawables(textView, (mask & 1) != 0 ? null : left, (mask & 2) != 0 ? null : top, (mask & 4) != 0 ? null : right, (mask & 8) != 0 ? null : bottom);
    }
}
