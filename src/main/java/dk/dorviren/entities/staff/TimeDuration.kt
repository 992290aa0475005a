package dk.dorviren.entities.staff

import org.threeten.bp.ZonedDateTime

/**
 * A start time and a length in whole minutes, e.g. a booked class on its center's clock.
 */
data class TimeDuration(
    val start: ZonedDateTime,
    val minutes: Int
)
