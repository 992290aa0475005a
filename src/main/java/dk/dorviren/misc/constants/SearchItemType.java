package dk.dorviren.misc.constants;

import org.jetbrains.annotations.Nullable;

/**
 * Kinds of search filter a picker can show. The name, upper-cased, is the search parameter type of
 * the configuration ("time_of_day" gives TIME_OF_DAY); the value is what an Intent extra carries.
 */
public enum SearchItemType {
    UNKNOWN(0),
    CENTER(1),
    ACTIVITIES(2),
    WEEKDAYS(3),
    TIME_OF_DAY(4),
    COLOR(5),
    DURATION(6),
    DATES(7),
    INSTRUCTOR_NAME(8);

    private final int value;

    public final int getValue() {
        return this.value;
    }

    SearchItemType(final int value) {
        this.value = value;
    }

    /**
     * The type whose value is given, or UNKNOWN when none has it.
     */
    public static SearchItemType fromInt(final int value) {
        for (SearchItemType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }

    /**
     * The type with exactly this name, or UNKNOWN for null or a name no constant has.
     */
    public static SearchItemType fromString(@Nullable final String name) {
        if (name != null) {
            for (SearchItemType type : values()) {
                if (type.name().equals(name)) {
                    return type;
                }
            }
        }
        return UNKNOWN;
    }
}
