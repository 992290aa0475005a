package app.session

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime

/**
 * The date and time on the clock of this moment's zone (for a class: its center's), to be formatted
 * as it stands.
 */
fun ZonedDateTime.toDateTime(): LocalDateTime = toLocalDateTime()
