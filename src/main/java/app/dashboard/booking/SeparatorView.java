package app.dashboard.booking;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorviren.genericapp.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A day header between dashboard rows (item_upcoming_booking_seperator).
 */
public class SeparatorView extends FrameLayout {

    private final TextView title;

    public SeparatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.item_upcoming_booking_seperator, this, true);
        title = findViewById(R.id.title);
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
