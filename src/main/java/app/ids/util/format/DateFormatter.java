package app.ids.util.format;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

import java.util.Date;

/**
 * Converts dates between java.util and ThreeTen types and formats them for display in the device's
 * locale. The $default methods stand for the defaulted parameters: a set bit in mask selects the
 * default of that parameter, counting from the one after the date.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    /**
     * The moment of date on the clock of the zone zoneId names (e.g. "Europe/Copenhagen"); the
     * device's zone when zoneId is null.
     */
    public static ZonedDateTime toZonedDateTime(Date date, String zoneId) {
        ZoneId zone = zoneId != null ? ZoneId.of(zoneId) : ZoneId.systemDefault();
        return ZonedDateTime.ofInstant(DateTimeUtils.toInstant(date), zone);
    }

    /**
     * The calendar day of date in the given zone.
     */
    public static LocalDate toLocalDate(Date date, ZoneId zone) {
        return ZonedDateTime.ofInstant(DateTimeUtils.toInstant(date), zone).toLocalDate();
    }

    // Bit 1 of mask: the device's zone
    public static LocalDate toLocalDate$default(Date date, ZoneId zone, int mask, Object marker) {
        return toLocalDate(date, (mask & 1) != 0 ? ZoneId.systemDefault() : zone);
    }

    /**
     * A wall-clock date and time in the given style; TIME gives its time of day.
     */
    public static String format(LocalDateTime dateTime, DateFormatStyle style) {
        return formatter(style).format(dateTime);
    }

    // Bit 1 of mask: the time of day
    public static String format$default(LocalDateTime dateTime, DateFormatStyle style, int mask, Object marker) {
        return format(dateTime, (mask & 1) != 0 ? DateFormatStyle.TIME : style);
    }

    /**
     * A date on the device's clock.
     */
    public static String format(Date date, DateFormatStyle style) {
        return formatter(style).format(toZonedDateTime(date, null));
    }

    /**
     * A date with its day in dateStyle and its time of day in timeStyle's length (TIME counts as
     * SHORT).
     */
    public static String format(Date date, DateFormatStyle dateStyle, DateFormatStyle timeStyle) {
        DateTimeFormatter formatter = DateTimeFormatter.ofLocalizedDateTime(formatStyle(dateStyle), formatStyle(timeStyle));
        return formatter.format(toZonedDateTime(date, null));
    }

    /**
     * Both dates in the same style, put into pattern in order, e.g. "%s - %s".
     */
    public static String formatRange(Date from, Date to, String pattern, DateFormatStyle style) {
        return String.format(pattern, format(from, style), format(to, style));
    }

    private static DateTimeFormatter formatter(DateFormatStyle style) {
        if (style == DateFormatStyle.TIME) {
            return DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT);
        }
        return DateTimeFormatter.ofLocalizedDate(formatStyle(style));
    }

    private static FormatStyle formatStyle(DateFormatStyle style) {
        switch (style) {
            case MEDIUM:
                return FormatStyle.MEDIUM;
            case LONG:
                return FormatStyle.LONG;
            case FULL:
                return FormatStyle.FULL;
            default:
                return FormatStyle.SHORT;
        }
    }
}
