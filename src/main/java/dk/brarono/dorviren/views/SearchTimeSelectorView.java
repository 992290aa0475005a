/*
 * Lets the user pick a search time range, either from five preset buttons or by choosing a from or
 * to time on a radial picker dialog. setContent stores a TimeStamp and writes its times into the
 * two text fields. Picker choices build a new TimeStamp and hand it to the listener, while presets
 * are looked up in ConfigHelper and passed on unchanged. setListener must be called before any
 * click, because both handlers call the listener without a null check.
 */
package dk.brarono.dorviren.views;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.doomonafireball.betterpickers.radialtimepicker.RadialTimePickerDialog;
import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;
import dk.dorviren.entities.config.TimeStamp;
import dk.dorviren.misc.constants.TimeStampType;
import dk.brarono.dorviren.activities.BaseActivity;

import app.session.FormatUtils;
import app.session.ConfigHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SearchTimeSelectorView extends BaseLayoutView {

    @BindView(R.id.fromText)
    protected TextView fromText;

    @BindView(R.id.toText)
    protected TextView toText;

    private TimeStamp _timeStamp;

    /**
     * Formats the picked hour and minute as a 24-hour string such as "07:05", whatever the display
     * clock setting.
     */
    private SimpleDateFormat _hourParser = new SimpleDateFormat("HH:mm", Locale.getDefault());

    /**
     * Read once at construction; it only controls whether the picker dialog shows a 24-hour dial.
     */
    private boolean _is24HourClock;

    private TimeSelectorListener _listener;

    public SearchTimeSelectorView(Context context) {
        super(context);
        init(context);
    }

    public SearchTimeSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        _is24HourClock = DateFormat.is24HourFormat(context);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.view_search_time_selector;
    }

    /**
     * Only non-null ends are written, so a missing from or to keeps whatever text that field
     * already shows.
     */
    private void update() {
        if (_timeStamp != null) {

            if (_timeStamp.getFrom() != null)
                fromText.setText(FormatUtils.convertToTime(_timeStamp.getFrom()));

            if (_timeStamp.getTo() != null)
                toText.setText(FormatUtils.convertToTime(_timeStamp.getTo()));

        }
    }

    @OnClick({R.id.morningLayout, R.id.noonLayout, R.id.afternoonLayout, R.id.eveningLayout, R.id.alldayLayout})
    protected void onPredeterminedTimeClicked(View view) {
        // Stays null if the clicked id matches no case, and that null is passed to the listener.
        TimeStamp timeStamp = null;
        ConfigHelper configHelper = ConfigHelper.INSTANCE;

        switch (view.getId()){
            case R.id.morningLayout:
                timeStamp = configHelper.getTimeStamp(TimeStampType.EARLY_MORNING);
                break;
            case R.id.noonLayout:
                timeStamp = configHelper.getTimeStamp(TimeStampType.LATE_MORNING);
                break;
            case R.id.afternoonLayout:
                timeStamp = configHelper.getTimeStamp(TimeStampType.AFTERNOON);
                break;
            case R.id.eveningLayout:
                timeStamp = configHelper.getTimeStamp(TimeStampType.EVENING);
                break;
            case R.id.alldayLayout:
                timeStamp = configHelper.getTimeStamp(TimeStampType.ALL_DAY);
                break;
        }


        // Neither _timeStamp nor the text fields change here, so the display updates only if
        // setContent is called afterwards.
        _listener.onDefaultTimeSet(timeStamp);

    }

    @OnClick({R.id.fromLayout, R.id.toLayout})
    protected void onTimeClicked(View view) {

        // The view's context must be a BaseActivity, or this cast throws.
        FragmentManager fm = ((BaseActivity) view.getContext()).getSupportFragmentManager();

        final RadialTimePickerDialog timePicker;
        Date startDate = null;

        try {

            // Picks the text that seeds the dial: the from text for the from button, otherwise the
            // to text. For example, clicking from while the from field is empty and the to field
            // shows "18:00" opens the dial at 18:00.
            if (view.getId() == R.id.fromLayout && !fromText.getText().toString().isEmpty())
                startDate = FormatUtils.timeFormat.parse(fromText.getText().toString());
            else if (!toText.getText().toString().isEmpty())
                startDate = FormatUtils.timeFormat.parse(toText.getText().toString());

            // With nothing parsed, the dial opens at the current time.
            Calendar startCalendar = Calendar.getInstance();
            if (startDate != null)
                startCalendar.setTime(startDate);

            timePicker = new RadialTimePickerDialog();
            timePicker.initialize((dialog, hourOfDay, minute) -> {

                Calendar cal = Calendar.getInstance();
                // Starts from the epoch so that only the chosen hour and minute matter to the
                // formatted string.
                cal.setTimeInMillis(0);

                cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
                cal.set(Calendar.MINUTE, minute);

                String selectedTime = _hourParser.format(cal.getTime());

                // A fresh TimeStamp copies the other end from the previous one, so picking only a
                // from time leaves to null when no content was set.
                TimeStamp updatedTimeStamp = new TimeStamp();

                if (view.getId() == R.id.fromLayout) {
                    if (_timeStamp != null) {
                        updatedTimeStamp.setTo(_timeStamp.getTo());
                    }
                    updatedTimeStamp.setFrom(selectedTime);
                } else {
                    if (_timeStamp != null) {
                        updatedTimeStamp.setFrom(_timeStamp.getFrom());
                    }
                    updatedTimeStamp.setTo(selectedTime);
                }

                // Stored before notifying, so a later pick of the other end builds on this choice;
                // the text fields themselves are not refreshed here.
                _timeStamp = updatedTimeStamp;

                _listener.onTimeSet(updatedTimeStamp);

            }, startCalendar.get(Calendar.HOUR_OF_DAY), startCalendar.get(Calendar.MINUTE), _is24HourClock);

            timePicker.show(fm, "dialog");
        } catch (ParseException e) {
            e.printStackTrace();
            Log.d("SearchTimeSelector", "onTimeClicked: " + e.getMessage());
        }
    }

    public void setContent(TimeStamp timeStamp) {
        _timeStamp = timeStamp;
        update();
    }

    public void setListener(TimeSelectorListener listener) {
        _listener = listener;
    }

    public interface TimeSelectorListener {
        void onTimeSet(TimeStamp timeStamp);

        void onDefaultTimeSet(TimeStamp timeStamp);
    }
}
