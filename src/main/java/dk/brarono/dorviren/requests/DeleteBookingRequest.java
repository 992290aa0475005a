/*
 * Cancels a booking by sending a DELETE to a URL built from the booking's id; the reply body is
 * ignored and the result is true.
 */
package dk.brarono.dorviren.requests;

import dk.dorviren.entities.Booking;
import dk.brarono.dorviren.network.DeleteRequest;

class DeleteBookingRequest extends DeleteRequest<Boolean> {

    DeleteBookingRequest(Booking booking) {
        super(URLUtils.getDeleteBookingRequestUrl(booking.getId()));
    }

    @Override
    protected Boolean parseHttpResponseBody(String body) {
        return true;
    }
}
