/*
 * Shows seven day toggles, Monday to Sunday, whose selected state is loaded from a list of day
 * numbers and flipped on each click. setContent must be called first, since it stores the listener
 * and sets up the toggles and labels. Each click reports the day's number and its new state to
 * that listener. The day number of each toggle comes from the integer tag on its layout.
 */
package dk.brarono.dorviren.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.OnClick;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;

import java.util.List;

public class SearchDaySelectorView extends BaseLayoutView {

    /**
     * The order of the ids fixes the list order, which setContent relies on when it pairs labels
     * with day names.
     */
    @BindViews(value = {R.id.mondayLayout, R.id.tuesdayLayout, R.id.wednesdayLayout, R.id.thursdayLayout, R.id.fridayLayout, R.id.saturdayLayout, R.id.sundayLayout})
    protected List<FrameLayout> layouts;

    @BindViews(value = {R.id.mondayText, R.id.tuesdayText, R.id.wednesdayText, R.id.thursdayText, R.id.fridayText, R.id.saturdayText, R.id.sundayText})
    protected List<TextView> texts;

    private DaySelectorListener _listener;

    public SearchDaySelectorView(Context context) {
        super(context);
    }

    public SearchDaySelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.view_search_day_selector;
    }

    /**
     * A layout is selected only if its tag appears in selectedDays. Duplicates in the list are
     * harmless, and an empty list clears every toggle.
     */
    public void setContent(DaySelectorListener listener, List<Integer> selectedDays) {
        this._listener = listener;

        for (FrameLayout layout : layouts) {
            // Each day layout must carry a tag whose text parses as an integer, or parseInt
            // throws.
            int tag = Integer.parseInt(layout.getTag().toString());
            layout.setSelected(false);
            for (int i : selectedDays) {
                if (i == tag) {
                    layout.setSelected(true);
                    break;
                }
            }
        }

        // texts.get(i) receives days[i + 1], so entry 0 of days_long is skipped and the array
        // needs at least eight entries. Example: mondayText gets days[1] and sundayText gets
        // days[7].
        String[] days = getResources().getStringArray((R.array.days_long));
        int day = 1;
        for (int i = 0; i < texts.size(); i++) {
            texts.get(i).setText(days[day]);
            day++;
        }

    }

    @OnClick({R.id.mondayLayout, R.id.tuesdayLayout, R.id.wednesdayLayout, R.id.thursdayLayout, R.id.fridayLayout, R.id.saturdayLayout, R.id.sundayLayout})
    protected void onDayClicked(View view) {
        // Example: a layout tagged "3" that was unselected becomes selected, and the listener gets
        // (3, true).
        int day = Integer.parseInt(view.getTag().toString());
        view.setSelected(!view.isSelected());
        this._listener.onDaySelected(day, view.isSelected());
    }


    public interface DaySelectorListener {
        void onDaySelected(int day, boolean isSelected);
    }
}
