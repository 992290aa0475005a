/*
 * Shows a yes/no confirmation before a booking is cancelled, built through DialogHelper. Only the
 * yes button runs the caller's callback, and it passes the same booking it was given.
 */
package app.shared.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import com.dorviren.genericapp.R;

import dk.dorviren.entities.ActivityClass;
import dk.dorviren.entities.Booking;

import java.text.SimpleDateFormat;

import kotlin.jvm.functions.Function1;

/**
 * Asks before a booking is cancelled, naming the class and its start; yes hands the booking on.
 */
public final class BookingDialogHelper {

    public static final BookingDialogHelper INSTANCE = new BookingDialogHelper();

    private BookingDialogHelper() {
    }

    public final void showCancelBookingDialog(Context context, final Booking booking, final Function1<Booking, ?> onCancel) {
        ActivityClass activityClass = booking.getActivityClass();
        // Without an activity class the message falls back to the title text, so the dialog still
        // asks but names no class.
        String message = context.getString(R.string.alertTitle_staff_availableBooking_cancel);
        if (activityClass != null) {
            // The same wording as the class details screen: the class name, then "at" its start.
            String date = new SimpleDateFormat("'at' h:mm a, EEEE, MMMM d, yyyy").format(activityClass.getStartDate());
            // The format string takes the class name, then the date text. SimpleDateFormat uses
            // the device's default locale and time zone, so in English an 18:30 start reads "at
            // 6:30 PM, ..." after the name.
            message = String.format(context.getString(R.string.alertMessage_booking_cancel), activityClass.getName(), date);
        }
        DialogHelper.INSTANCE.show(context, new DialogHelper.AlertDialogConfig(
                context.getString(R.string.alertTitle_staff_availableBooking_cancel),
                message,
                context.getString(R.string.button_title_yes),
                context.getString(R.string.button_title_no),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is closed before onCancel runs, so the callback never works
                        // under an open dialog. No has no listener and only closes it.
                        dialog.dismiss();
                        onCancel.invoke(booking);
                    }
                },
                null));
    }
}
