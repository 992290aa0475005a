/*
 * Booking states with a parser that never throws.
 */
package dk.dorviren.misc.constants

enum class BookingStatus(var ext:String) {
    BOOKED("BOOKED"),
    PARTICIPATION("PARTICIPATION"),
    CANCELLED("CANCELLED"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Matching ignores case, so "booked" gives BOOKED. Null, empty or unmatched text gives
         * UNKNOWN.
         */
        fun parse(s:String?):BookingStatus{
            return try {
                if(s.isNullOrEmpty()) UNKNOWN else BookingStatus.valueOf(s.toUpperCase())
            }catch (e:IllegalArgumentException){
                UNKNOWN
            }
        }
    }


}
