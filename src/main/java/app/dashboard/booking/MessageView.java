package app.dashboard.booking;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorviren.genericapp.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One message card (item_message): sender or title, summary, date, unread dot, important icon,
 * a read overlay and a menu button.
 */
public class MessageView extends FrameLayout {

    private final View contentLayout;
    private final TextView center;
    private final TextView summary;
    private final TextView date;
    private final View actionsButton;
    private final View messageReadOverlay;
    private final ImageView unreadDot;
    private final ImageView importantIcon;

    public MessageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.item_message, this, true);
        contentLayout = findViewById(R.id.contentLayout);
        center = findViewById(R.id.center);
        summary = findViewById(R.id.summary);
        date = findViewById(R.id.messageDate);
        actionsButton = findViewById(R.id.actionsButton);
        messageReadOverlay = findViewById(R.id.messageReadOverlay);
        unreadDot = findViewById(R.id.unreadDot);
        importantIcon = findViewById(R.id.importantIcon);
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
