package dk.dorviren.entities;

/**
 * Which flow a user action belongs to, for screens shared between flows.
 */
public enum ActionContext {
    /** The user is searching for members */
    SEARCH_MEMBER,
    /** The user is creating a booking */
    CREATE_BOOKING,
    /** The user is filtering available bookings */
    FILTER_AVAILABLE_BOOKINGS
}
