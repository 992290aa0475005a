/*
 * Labels the visit chart's count axis with whole numbers: the value is truncated toward zero and
 * followed by two spaces, so 3.7 becomes "3  " and -0.15 becomes "0  ".
 */
package dk.brarono.dorviren.h.h.d.visits;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.Arrays;

public final class CountAxisFormatter implements IAxisValueFormatter {
    CountAxisFormatter() {
    }

    @Override
    public int getDecimalDigits() {
        return 0;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        String format = String.format("%d  ", Arrays.copyOf(new Object[]{Integer.valueOf((int) value)}, 1));
        return format;
    }
}
