package com.dorviren.firebase

/**
 * The screens whose views are tracked; screenName is the name sent with the screen view.
 */
enum class AnalyticsScreen {
    ACTIVITY_FILTERS,
    AVAILABLE_BOOKINGS,
    BOOKING_DETAILS,
    CENTERS,
    CENTERS_MAP,
    CENTER_DETAILS,
    CHANGE_DOMAIN,
    COUNTRIES,
    CUSTOM,
    DASHBOARD,
    EDIT_ACTIVITY_COMMENT,
    EDIT_FIELD,
    FIND_INSTRUCTOR,
    FORGOT_PASSWORD,
    LOGIN,
    MEMBER_QR,
    MESSAGES,
    MESSAGE_DETAILS,
    OVERVIEW_ACTIVITIES,
    OVERVIEW_VISITS,
    SETTINGS,
    TRAINING_OVERVIEW,
    VENDING_MACHINES;

    val screenName: String
        get() = name.lowercase()
}
