/*
 * Describes one message list item inflated from item_message; the base class handles inflation
 * through getLayoutResource and binding through the annotations. The fields are public so that
 * code outside the view can fill in text, icons and overlays directly.
 */
package dk.brarono.dorviren.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;

public class MessageItemView extends BaseLayoutView {

    @BindView(R.id.contentLayout)
    public FrameLayout contentLayout;

    @BindView(R.id.center)
    public TextView center;

    @BindView(R.id.summary)
    public TextView summary;

    @BindView(R.id.messageDate)
    public TextView date;

    @BindView(R.id.actionsButton)
    public FrameLayout actionsButton;

    /**
     * Typed as a plain View, so its binding needs no cast.
     */
    @BindView(R.id.messageReadOverlay)
    public View messageReadOverlay;

    @BindView(R.id.unreadDot)
    public ImageView unreadDot;

    @BindView(R.id.importantIcon)
    public ImageView importantIcon;

    public MessageItemView(Context context) {
        super(context);
    }

    public MessageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_message;
    }
}
