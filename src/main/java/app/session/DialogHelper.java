/*
 * Builds the app's alert dialogs: a prompt to rate the app, and prompts to add a class to or
 * remove it from the calendar. Each method sets up an AlertDialog.Builder, wires the button
 * callbacks and shows the dialog at once. Choices reach the caller through small listener
 * interfaces. For the rate prompt they also go into PreferenceHelper settings that the next call
 * reads back. From Lollipop on, the calendar dialogs use a stacked style and turn their button bar
 * vertical after showing.
 */
package app.session;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import dk.dorviren.entities.ActivityClass;

import app.ids.StringResources;
import com.dorviren.genericapp.R;

public class DialogHelper {
    /**
     * Shows the prompt only when a booking is about to start, the prompt is still enabled, and the
     * counter since the last reminder has reached the threshold. For example, counter 10 with
     * threshold 10 shows it, and counter 9 does not.
     */
    public static void showRateAppDialog(Context context, final RateAppListener listener, boolean willStartBooking) {
        if (!willStartBooking) {
            return;
        }

        final PreferenceHelper preferences = PreferenceHelper.getInstance();

        int freeClassesAfterLastRemind = preferences.getFreeClassesAfterLastRemind();
        int freeClassesAfterReminder = preferences.getFreeClassesAfterReminder();

        if(!preferences.isRateAppEnabled())
            return; // Never show again

        if (freeClassesAfterLastRemind < freeClassesAfterReminder)
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.StackedAlertDialogStyle);
        builder.setTitle(StringResources.alert_title_rate_app);
        builder.setMessage(StringResources.alert_message_rate_app);
        // The dialog can't be cancelled, so the user must pick a button, and one of the three
        // preference updates always runs.
        builder.setCancelable(false);

        builder.setNeutralButton(StringResources.alert_button_later, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Later resets the counter and sets the threshold to 10, so the prompt stays
                // hidden until the stored counter reaches 10 again.
                preferences.setFreeClassesAfterLastRemind(0);
                preferences.setFreeClassesAfterReminder(10);
            }
        });
        // The positive slot holds the decline choice and the negative slot holds rate-now. Both
        // zero the counter and switch the prompt off, but only rate-now calls the listener.
        builder.setPositiveButton(StringResources.alertButton_rate_no_thanks, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                preferences.setFreeClassesAfterLastRemind(0);
                preferences.setRateAppEnabled(false);
            }
        });
        builder.setNegativeButton(StringResources.alert_button_rate_now, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                preferences.setFreeClassesAfterLastRemind(0);
                preferences.setRateAppEnabled(false);
                listener.onRateNow();
            }
        });

        builder.show();
    }

    public interface RateAppListener {
        void onRateNow();
    }

    public static void showAddToCalendarDialog(final ActivityClass activityClass, final Context context, DialogInterface.OnDismissListener listener) {
        // The context is cast to Activity, so callers must pass one; a finishing activity gets no
        // dialog.
        if (((Activity)context).isFinishing()) {
            return;
        }

        AlertDialog.Builder builder;

        if (SdkUtils.isApiAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
            builder = new AlertDialog.Builder(context, R.style.StackedAlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(context);
        }

        builder.setTitle(context.getString(StringResources.alert_add_to_calendar_header, activityClass.getName()));
        builder.setMessage(StringResources.calendar_action_add);
        // Never turns the add-to-calendar preference off. Not-now only dismisses. Add dismisses
        // and opens the calendar insert screen through CalendarUtils.
        builder.setNeutralButton(StringResources.calendar_action_never, ((dialog, which) -> {
            dialog.dismiss();
            PreferenceHelper.getInstance().setAddToCalendarEnabled(false);
        }));
        builder.setNegativeButton(StringResources.calendar_action_not_now, ((dialog, which) -> dialog.dismiss()));
        builder.setPositiveButton(StringResources.calendar_action_add, ((dialog, which) -> {
            dialog.dismiss();
            CalendarUtils.addToCalendar(context, activityClass);
        }));

        // Runs however the dialog closes, so the caller hears about the end whichever button was
        // pressed.
        builder.setOnDismissListener(listener);

        AlertDialog alertDialog = builder.show();

        // Buttons exist only after show, so the stacking happens here. The cast expects the
        // button's parent to be a LinearLayout, and any failure just leaves the default row of
        // buttons.
        if (SdkUtils.isApiAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
            // Stack the buttons vertically
            try {
                Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                ((LinearLayout)positiveButton.getParent()).setOrientation(LinearLayout.VERTICAL);
            } catch (Exception ignored) { }
        }
    }

    /**
     * Removal goes ahead only through listener.onConfirm, from the negative slot; the positive
     * slot keeps the event and only dismisses. Unlike the add dialog, this one does not check
     * whether the activity is finishing.
     */
    public static void showRemoveFromCalendarDialog(Context context, final RemoveFromCalendarListener listener) {
        AlertDialog.Builder builder;

        if (SdkUtils.isApiAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
            builder = new AlertDialog.Builder(context, R.style.StackedAlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(context);
        }

        builder.setTitle(StringResources.alertTitle_booking_removeFromCalendar);
        builder.setMessage(StringResources.alertMessage_booking_removeFromCalendar);
        builder.setNegativeButton(StringResources.class_booking_remove_calendar_button_title, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                listener.onConfirm();
            }
        });
        builder.setPositiveButton(StringResources.alert_button_title_booking_keep_calendar, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.show();
        if (SdkUtils.isApiAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
            // Stack the buttons vertically
            try {
                Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                ((LinearLayout)positiveButton.getParent()).setOrientation(LinearLayout.VERTICAL);
            } catch (Exception ignored) { }
        }
    }

    public interface RemoveFromCalendarListener {
        void onConfirm();
    }
}
