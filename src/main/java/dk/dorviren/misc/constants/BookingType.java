package dk.dorviren.misc.constants;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The enum Booking type defining which type of booking is used.
 */
public enum BookingType {

    /**
     * CLASS booking type
     */
    CLASS("CLASS", true),
    /**
     * RESOURCE_BOOKING booking type
     */
    RESOURCE_BOOKING("RESOURCEBOOKING", false),
    /**
     * STAFF_BOOKING booking type
     */
    STAFF_BOOKING("STAFFBOOKING", true),
    /**
     * COURSE_PROGRAM booking type
     */
    COURSE_PROGRAM("COURSEPROGRAM", true),
    /**
     * usupported booktype
     */
    UNKNOWN("unknown", false);

    /**
     * parser for booking type to extract value
     */
    public static final BookingTypeParser Companion = new BookingTypeParser();
    private final String externalIdentifier;
    /**
     * True only for CLASS, STAFF_BOOKING and COURSE_PROGRAM.
     */
    private final boolean supportsSubstitution;

    /**
     * Gets supports substitution. - is only possible for CLASS, STAFF_BOOKING and COURSE_PROGRAM
     *
     * @return the supports substitution
     */
    public final boolean supportsSubstitution() {
        return this.supportsSubstitution;
    }

    /**
     * Gets external identifier.
     *
     * @return the external identifier
     */
    @NotNull
    public final String getExternalIdentifier() {
        return this.externalIdentifier;
    }

    BookingType(final String externalIdentifier, final boolean supportsSubstitution) {
        this.externalIdentifier = externalIdentifier;
        this.supportsSubstitution = supportsSubstitution;
    }

    /**
     * class parsing strings into booking types
     */
    public static final class BookingTypeParser {

        /**
         * The private constructor keeps Companion as the only parser.
         */
        private BookingTypeParser() {
        }

        /**
         * returns bookingType for string
         *
         * @param value string representing booking type
         * @return The BookingType the string represents
         */
        @NotNull
        public final BookingType parse(@Nullable final String value) {
            // Null maps to UNKNOWN, so parse never throws.
            if (value == null) {
                return BookingType.UNKNOWN;
            }
            try {
                // First tries the constant name, ignoring case: "class" and "Class" both give
                // CLASS.
                final String upperCase = value.toUpperCase();
                return BookingType.valueOf(upperCase);
            } catch (final IllegalArgumentException e) {
                // not a constant name, fall back to the external identifier
                for (final BookingType type : BookingType.values()) {
                    final String externalIdentifier = type.getExternalIdentifier();
                    if (externalIdentifier.equals(value)) {
                        return type;
                    }
                }
            }
            return BookingType.UNKNOWN;
        }
    }
}
