/*
 * A separator item view that inflates item_upcoming_booking_seperator and exposes its title as a
 * public TintedTextView for the caller to fill.
 */
package dk.brarono.dorviren.views;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;
import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;
import dk.brarono.dorviren.widgets.TintedTextView;

public class UpcomingBookingSeperatorItemView extends BaseLayoutView {
    @Override
    protected int getLayoutResource() {
        // The fully qualified R is the same class as the imported one, so this is an ordinary
        // layout id.
        return com.dorviren.genericapp.R.layout.item_upcoming_booking_seperator;
    }

    /**
     * The layout must hold a TintedTextView under that id.
     */
    @BindView(R.id.title)
    public TintedTextView title;
    
    public UpcomingBookingSeperatorItemView(Context context) {
        super(context);
    }

    public UpcomingBookingSeperatorItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
