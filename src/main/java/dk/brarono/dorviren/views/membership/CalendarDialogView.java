/*
 * A calendar dialog view that names its layout and exposes the title, the month calendar, the back
 * and month-step buttons, and the visible-month label as public fields. The fields are filled by
 * CalendarDialogView_ViewBinding, so other code can read or wire them only after binding has run.
 */
package dk.brarono.dorviren.views.membership;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorviren.genericapp.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import dk.dorviren.common.views.BaseLayoutView;

public class CalendarDialogView extends BaseLayoutView {

    /**
     * The ids here must exist in view_calendar, because the binding looks each one up as a
     * required view and fails if it is absent.
     */
    @BindView(R.id.dialogTitle)
    public TextView dialogTitle;
    @BindView(R.id.calendarView)
    public MaterialCalendarView calendarView;

    @BindView(R.id.back)
    public FrameLayout back;
    @BindView(R.id.previousMonth)
    public FrameLayout previousMonth;
    @BindView(R.id.nextMonth)
    public FrameLayout nextMonth;
    @BindView(R.id.visibleMonthText)
    public TextView visibleMonthText;

    public CalendarDialogView(Context context) {
        super(context);
    }

    public CalendarDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.view_calendar;
    }
}
