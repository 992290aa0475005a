package app.dashboard.booking;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dk.brarono.dorviren.views.MessageItemView;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One message card (item_message): sender or title, summary, date, unread dot, important icon,
 * a read overlay and a menu button. The old message row inflates and binds it; this adds the
 * getters the dashboard reads.
 */
public class MessageView extends MessageItemView {

    public MessageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
    }

    // Bits of mask: 2 = attrs defaults to null, 4 = defStyle defaults to 0
    public MessageView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public MessageView(Context context) {
        this(context, null, 0);
    }

    public View getContentLayout() {
        return contentLayout;
    }

    public TextView getCenter() {
        return center;
    }

    public TextView getSummary() {
        return summary;
    }

    public TextView getDate() {
        return date;
    }

    public View getActionsButton() {
        return actionsButton;
    }

    public View getMessageReadOverlay() {
        return messageReadOverlay;
    }

    public ImageView getUnreadDot() {
        return unreadDot;
    }

    public ImageView getImportantIcon() {
        return importantIcon;
    }
}
