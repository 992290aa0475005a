/*
 * A row for an upcoming booking that inflates item_upcoming_booking and exposes its child views as
 * public fields. Callers fill in the start time, class, center, participants and seats text and
 * wire the actions button themselves. The class holds no logic of its own; the generated binding
 * sets every field and resets it to null on unbind.
 */
package dk.brarono.dorviren.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;
import dk.brarono.dorviren.widgets.TintedTextView;

public class UpcomingBookingItemView extends BaseLayoutView {
    @Override
    protected int getLayoutResource() {
        return R.layout.item_upcoming_booking;
    }

    @BindView(R.id.start_time)
    public TextView start_time;
    @BindView(R.id.team_class)
    public TextView team_class;
    @BindView(R.id.center)
    public TintedTextView center;
    @BindView(R.id.actionsButton)
    public FrameLayout actionsButton;
    /**
     * Declared as a plain View, so any view type under the content id is accepted.
     */
    @BindView(R.id.content)
    public View content;
    @BindView(R.id.textParticipants)
    public TextView textParticipants;
    @BindView(R.id.seats)
    public TextView seats;
    
    public UpcomingBookingItemView(Context context) {
        super(context);
    }

    public UpcomingBookingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
