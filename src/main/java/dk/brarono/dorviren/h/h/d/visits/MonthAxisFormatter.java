/*
 * Turns x positions on the visit chart into short month names by writing a month into one Calendar
 * and formatting it. That Calendar is supplied by the caller and changed on every call.
 */
package dk.brarono.dorviren.h.h.d.visits;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import app.session.DateFormatter;

import java.util.Calendar;

public final class MonthAxisFormatter implements IAxisValueFormatter {
    /**
     * Only its month field is set here, so its other fields stay as they were when it was created.
     */
    final Calendar $calendar;
    final int $startMonth;

    MonthAxisFormatter(Calendar calendar, int startMonth) {
        this.$calendar = calendar;
        this.$startMonth = startMonth;
    }

    @Override
    public int getDecimalDigits() {
        return 0;
    }

    /**
     * Data months are 1-based, while Calendar months count from 0. With startMonth 11, x 0 gives
     * 10 (November) and x 3 gives 1 (February). x 1 gives -1, which the default lenient Calendar
     * reads as December of the year before.
     */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Axis values count months from the first month with data
        this.$calendar.set(Calendar.MONTH, (int) ((value + ((float) this.$startMonth)) % ((float) 12) - 1));
        DateFormatter dateFormatter = DateFormatter.INSTANCE;
        Calendar calendar = this.$calendar;
        return dateFormatter.formatMonthShort(calendar.getTime());
    }
}
