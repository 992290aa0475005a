/*
 * One page of bookings with its position, size and total count.
 */
package dk.dorviren.entities

data class BookingPage (
    val page_number : Int,
    val page_size : Int,
    val total_element_count : Int,
    val page_elements : List<Booking>
)
