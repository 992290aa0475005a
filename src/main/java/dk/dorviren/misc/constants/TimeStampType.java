package dk.dorviren.misc.constants;

import org.jetbrains.annotations.NotNull;

public enum TimeStampType {
    /**
     * Within the early morning
     */
    EARLY_MORNING("earlyMorning"),
    /**
     * Within the late morning
     */
    LATE_MORNING("lateMorning"),
    /**
     * Within the afternoon
     */
    AFTERNOON("afternoon"),
    /**
     * Within the evening
     */
    EVENING("evening"),
    /**
     * Throughout the day
     */
    ALL_DAY("allDay");

    /**
     * Ext.
     *
     * @return the ext
     */
    @NotNull
    public final String getExt() {
        return this.ext;
    }

    /**
     * Nothing here maps an ext string back to a constant; values() must be scanned for that.
     */
    private final String ext;

    TimeStampType(final String ext) {
        this.ext = ext;
    }
}
