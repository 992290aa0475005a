/*
 * A one-argument function bound to a MemberDashboardFragment. Calling it with a Booking forwards
 * that booking to the fragment's onCancelBooking and returns Unit, so Kotlin code can take it as a
 * (Booking) -> Unit callback.
 */
package dk.brarono.dorviren.booking.dashboard;

import dk.dorviren.entities.Booking;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class BookingCancelFunction extends FunctionReferenceImpl implements Function1 {
    BookingCancelFunction(MemberDashboardFragment memberDashboardFragment) {
        super(1, memberDashboardFragment, MemberDashboardFragment.class, "onCancelBooking", "onCancelBooking(Ldk/dorviren/entities/Booking;)V", 0);
    }

    public final void invoke(Booking p1) {
        ((MemberDashboardFragment) this.receiver).onCancelBooking(p1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Booking) o);
        return Unit.INSTANCE;
    }
}
