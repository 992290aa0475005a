/*
 * Formats a Date into a single text field: full month name, year-month-day, short month name or
 * four-digit year, using the device's default locale. Each method creates its own
 * SimpleDateFormat, so no formatter instance is shared between calls or threads.
 */
package app.session;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DateFormatter {
    public static final DateFormatter INSTANCE = new DateFormatter();

    private DateFormatter() {
    }

    public final String formatMonthName(Date dateTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM", Locale.getDefault());

        // The date is passed as epoch milliseconds, which SimpleDateFormat accepts as a Number. A
        // null date instead reaches format as null, which SimpleDateFormat rejects with an
        // IllegalArgumentException.
        String result = dateFormat.format(dateTime != null ? Long.valueOf(dateTime.getTime()) : null);
        Intrinsics.checkNotNullExpressionValue(result, "dateFormat.format(dateTime)");

        return result;
    }

    public final String formatIsoDate(Date dateTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        String result = dateFormat.format(dateTime != null ? Long.valueOf(dateTime.getTime()) : null);
        Intrinsics.checkNotNullExpressionValue(result, "dateFormat.format(dateTime)");

        return result;
    }

    public final String formatMonthShort(Date dateTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM", Locale.getDefault());

        String result = dateFormat.format(dateTime != null ? Long.valueOf(dateTime.getTime()) : null);
        Intrinsics.checkNotNullExpressionValue(result, "dateFormat.format(dateTime)");

        return result;
    }

    public final String formatYear(Date dateTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy", Locale.getDefault());

        String result = dateFormat.format(dateTime != null ? Long.valueOf(dateTime.getTime()) : null);
        Intrinsics.checkNotNullExpressionValue(result, "dateFormat.format(dateTime)");

        return result;
    }
}
