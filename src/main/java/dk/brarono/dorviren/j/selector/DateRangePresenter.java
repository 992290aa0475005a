/*
 * Lets the user pick the from and to dates of the current search held by the SearchManager
 * singleton. bind shows any dates already set in the two text fields, formatted with dateFormat,
 * and makes a tap on either field open a date picker through showDatePicker. The picker writes the
 * chosen day back into the tapped field and hands it to FromDateSetter or ToDateSetter. Those
 * store it in the current search, so the next bind shows it again.
 */
package dk.brarono.dorviren.j.selector;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import dk.dorviren.entities.SearchManager;
import dk.brarono.dorviren.ViewIds;
import dk.brarono.dorviren.presenters.BasePresenter;
import dk.brarono.dorviren.views.staff.DatesSelectorView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DateRangePresenter
        extends BasePresenter<DatesSelectorView> {

    /**
     * Used both to show dates and to parse them back from the fields, so a field's text must keep
     * this pattern for the picker to open on the shown day; month names follow the default locale.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
    /**
     * Holds the last dialog opened, so a second tap while it is still showing opens nothing.
     */
    private DatePickerDialog dialog;

    @Override
    public void bind(DatesSelectorView view) {
        Date date = null;
        SearchManager instance = SearchManager.getInstance();
        // A field is filled only when its date is set, so an unset date leaves that field's text
        // unchanged.
        if ((instance.getCurrentSearch().getFromDate() != null) && (view != null)) {
            TextView textView = (TextView) view.findViewById(ViewIds.fromText);
            if (textView != null) {
                SimpleDateFormat simpleDateFormat = dateFormat;
                SearchManager instance1 = SearchManager.getInstance();
                Calendar calendar = instance1.getCurrentSearch().getFromDate();
                textView.setText(simpleDateFormat.format(calendar != null ? calendar.getTime() : null));
            }
        }
        SearchManager instance1 = SearchManager.getInstance();
        if ((instance1.getCurrentSearch().getToDate() != null) && (view != null)) {
            TextView textView = (TextView) view.findViewById(ViewIds.toText);
            if (textView != null) {
                SimpleDateFormat simpleDateFormat = dateFormat;
                SearchManager instance2 = SearchManager.getInstance();
                Calendar calendar = instance2.getCurrentSearch().getToDate();
                if (calendar != null) {
                    date = calendar.getTime();
                }
                textView.setText(simpleDateFormat.format(date));
            }
        }
        if (view != null) {
            TextView textView = (TextView) view.findViewById(ViewIds.fromText);
            if (textView != null) {
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        DateRangePresenter presenter = DateRangePresenter.this;
                        presenter.showDatePicker(v, FromDateSetter.INSTANCE);
                    }
                });
            }
        }
        if (view != null) {
            TextView textView = (TextView) view.findViewById(ViewIds.toText);
            if (textView != null) {
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        DateRangePresenter presenter = DateRangePresenter.this;
                        presenter.showDatePicker(v, ToDateSetter.INSTANCE);
                    }
                });
            }
        }
    }

    private final void showDatePicker(View input, Function1<? super Calendar, Unit> callback) {
        DatePickerDialog currentDialog = this.dialog;
        // Only one picker at a time: a new one is built only when none exists or the last one is
        // no longer showing.
        if (currentDialog == null || !currentDialog.isShowing()) {
            // The field's own text seeds the picker and also receives the result, so a view that
            // is not a TextView is ignored.
            if (!(input instanceof TextView)) {
                return;
            }
            Calendar instance = Calendar.getInstance();
            // Starts from today and moves to the field's date when its text parses; text in
            // another format leaves today in place.
            if ((((TextView) input).getText() != null) && (((TextView) input).getText().length() > 0)) {
                try {
                    instance.setTime(dateFormat.parse(((TextView) input).getText().toString()));
                } catch (ParseException unused) {
                }
            }
            DatePickerDialog newDialog = new DatePickerDialog(input.getContext(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    // Only year, month and day-of-month are set. The
                    // time of day stays at the moment of picking. The month is zero-based on both
                    // sides.
                    Calendar instance = Calendar.getInstance();
                    instance.set(Calendar.YEAR, year);
                    instance.set(Calendar.MONTH, month);
                    instance.set(Calendar.DAY_OF_MONTH, day);
                    ((TextView) input).setText(dateFormat.format(instance.getTime()));
                    // Each pick builds a fresh Calendar, so a later pick does not change a
                    // Calendar already stored in the search.
                    callback.invoke(instance);
                }
            }, instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH));
            this.dialog = newDialog;
            if (newDialog != null) {
                newDialog.show();
            }
            // Hide the dialog's negative (cancel) button
            DatePickerDialog dialog = this.dialog;
            if (dialog != null) {
                Button dialogCancelButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                if (dialogCancelButton != null) {
                    dialogCancelButton.setVisibility(View.GONE);
                }
            }
        }
    }
}
