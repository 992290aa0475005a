/*
 * Connects a booked class to the device calendar. addToCalendar hands a prefilled event to
 * whichever calendar app handles the insert intent, so it needs no permission. findCalendarEventId
 * and deleteCalendarEvent use the calendar provider directly, so they first check both calendar
 * permissions; without them they ask for the permissions when given an Activity, then return -1 or
 * false. The event_id that findCalendarEventId returns is the kind of id that deleteCalendarEvent
 * appends to the Events URI.
 */
package app.session;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;

import androidx.core.app.ActivityCompat;

import dk.dorviren.entities.ActivityClass;
import dk.dorviren.entities.Center;

import java.util.Date;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class CalendarUtils {
    /**
     * Only prefills the event, and the user saves it in the calendar app. Begin and end are epoch
     * milliseconds from the class dates, the location is the center's address, and the event is
     * marked busy.
     */
    public static void addToCalendar(Context context, ActivityClass activityClass) {
        Center center = activityClass.getCenter();
        Date startDate = activityClass.getStartDate();
        Date endDate = activityClass.getEndDate();

        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDate.getTime())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endDate.getTime())
                .putExtra(CalendarContract.Events.TITLE, activityClass.getName())
                .putExtra(CalendarContract.Events.EVENT_LOCATION, center.getAddress())
                .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);

        // When no app handles the intent, or a class it needs is absent at runtime, the method
        // returns quietly and nothing is added.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | NoClassDefFoundError e) {
            // No calendar app available
        }
    }

    /**
     * Column order matters: findCalendarEventId reads index 0 as the event id and index 2 as the
     * title.
     */
    public static final String[] EVENT_PROJECTION = new String[]{
            "event_id", // 0
            "begin", // 1
            "title", // 2
            "dtstart", // 3
            "dtend", // 4
    };

    /**
     * Deletes the event whose id is bookingId from the Events table, so the argument must be a
     * calendar event id. Returns true only when at least one row was deleted. Without both
     * permissions nothing is deleted and false is returned, so the caller must call again after
     * the grant.
     */
    public static boolean deleteCalendarEvent(Context context, long bookingId) {
        if (!hasCalendarPermission(context)) {
            if (context instanceof Activity) {
                requestCalendarPermission((Activity)context);
            }
            return false;
        }

        ContentResolver cr = context.getContentResolver();
        Uri deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, bookingId);
        int rows = cr.delete(deleteUri, null, null);

        return rows > 0;
    }

    /**
     * Read and write are both required; missing either one counts as no permission.
     */
    private static boolean hasCalendarPermission(Context context) {
        return ResourcesKt.hasPermission(context, Manifest.permission.WRITE_CALENDAR) && ResourcesKt.hasPermission(context, Manifest.permission.READ_CALENDAR);
    }

    /**
     * Asks for both permissions at once; 10012 comes back as the request code in the activity's
     * permission-result callback.
     */
    private static void requestCalendarPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{ Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR }, 10012);
    }

    /**
     * Searches instances overlapping the class's start..end for the activity's name, and returns
     * -1 without permission or when the query yields no rows.
     */
    public static long findCalendarEventId(ActivityClass activityClass, Context applicationContext) {
        if (!hasCalendarPermission(applicationContext)) {
            if (applicationContext instanceof Activity) {
                requestCalendarPermission((Activity)applicationContext);
            }
            return -1;
        }

        long start = activityClass.getStartDate().getTime();
        long end = activityClass.getEndDate().getTime();
        ContentResolver cr = applicationContext.getContentResolver();
        String selection = "title = ?";
        String[] selectionArgs = new String[] { activityClass.getActivity().getName() };

        // Construct the query with the desired date range.
        Uri.Builder builder = CalendarContract.Instances.CONTENT_URI.buildUpon();
        // The Instances URI takes the range as two path segments, begin then end, in milliseconds.
        ContentUris.appendId(builder, start);
        ContentUris.appendId(builder, end);

        // Submit the query
        Cursor cursor = cr.query(builder.build(), EVENT_PROJECTION, selection, selectionArgs, null);

        // Without a matching title the id of the last row read is returned
        long eventId = -1;
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    eventId = cursor.getLong(0);
                    String title = cursor.getString(2);
                    if (!title.equalsIgnoreCase(activityClass.getActivity().getName())) {
                        continue;
                    }

                    return eventId;
                }
            } finally {
                // Runs on every exit, including the early return from inside the loop.
                cursor.close();
            }
        }

        return eventId;
    }

    public interface OnDoneListener {
        void onDone();
    }
}
