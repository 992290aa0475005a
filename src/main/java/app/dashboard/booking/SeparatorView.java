package app.dashboard.booking;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import dk.brarono.dorviren.views.UpcomingBookingSeperatorItemView;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A day header between dashboard rows (item_upcoming_booking_seperator), which the old separator
 * view inflates and binds.
 */
public class SeparatorView extends UpcomingBookingSeperatorItemView {

    public SeparatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
    }

    // Bits of mask: 2 = attrs defaults to null, 4 = defStyle defaults to 0
    public SeparatorView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public SeparatorView(Context context) {
        this(context, null, 0);
    }

    public TextView getTitle() {
        return title;
    }
}
