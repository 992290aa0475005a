package app.session;

import android.view.View;
import android.widget.ImageView;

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
}
