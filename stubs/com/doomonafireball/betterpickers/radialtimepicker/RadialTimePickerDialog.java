// Stand-in for betterpickers' com.doomonafireball.betterpickers.radialtimepicker.RadialTimePickerDialog
// (the served versions can't link): a dialog fragment that picks a time on the framework's TimePicker
// and hands it to the OnTimeSetListener when the user confirms.
package com.doomonafireball.betterpickers.radialtimepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class RadialTimePickerDialog extends DialogFragment {
    private OnTimeSetListener callback;
    private int initialHourOfDay;
    private int initialMinute;
    private boolean is24HourMode;

    public interface OnTimeSetListener {
        void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute);
    }

    public RadialTimePickerDialog() {
    }

    public void initialize(OnTimeSetListener callback, int hourOfDay, int minute, boolean is24HourMode) {
        this.callback = callback;
        this.initialHourOfDay = hourOfDay;
        this.initialMinute = minute;
        this.is24HourMode = is24HourMode;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final RadialPickerLayout picker = new RadialPickerLayout(requireContext());
        picker.initialize(initialHourOfDay, initialMinute, is24HourMode);
        // Unlike the library's own layout with a Done button, this stub uses AlertDialog's
        // framework OK and Cancel buttons, and only OK reports the picked time.
        return new AlertDialog.Builder(requireContext())
                .setView(picker)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onTimeSet(picker, picker.getHours(), picker.getMinutes());
                        }
                    }
                })
                .create();
    }
}
