// Stand-in for betterpickers' com.doomonafireball.betterpickers.radialtimepicker.RadialPickerLayout
// (the served versions can't link): the picker view of RadialTimePickerDialog, here holding the
// framework's TimePicker.
package com.doomonafireball.betterpickers.radialtimepicker;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TimePicker;

public class RadialPickerLayout extends FrameLayout {
    private final TimePicker timePicker;

    public RadialPickerLayout(Context context) {
        super(context);
        timePicker = new TimePicker(context);
        addView(timePicker);
    }

    void initialize(int hourOfDay, int minute, boolean is24HourMode) {
        timePicker.setIs24HourView(is24HourMode);
        timePicker.setCurrentHour(hourOfDay);
        timePicker.setCurrentMinute(minute);
    }

    public int getHours() {
        return timePicker.getCurrentHour();
    }

    public int getMinutes() {
        return timePicker.getCurrentMinute();
    }
}
