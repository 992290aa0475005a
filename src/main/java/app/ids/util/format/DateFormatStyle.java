package app.ids.util.format;

/**
 * How much DateFormatter writes: a date in one of the four locale lengths, or the time of day.
 */
public enum DateFormatStyle {
    /**
     * e.g. 17/12/2026
     */
    SHORT,
    /**
     * e.g. 17 Dec 2026
     */
    MEDIUM,
    /**
     * e.g. 17 December 2026
     */
    LONG,
    /**
     * e.g. Thursday, 17 December 2026
     */
    FULL,
    /**
     * The time of day, e.g. 09:30
     */
    TIME
}
