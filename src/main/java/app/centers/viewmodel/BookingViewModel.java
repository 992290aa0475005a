package app.centers.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dk.dorviren.data.remote.UserService;
import dk.dorviren.data.remote.resource.Resource;
import dk.dorviren.data.remote.resource.ResourceCallback;
import dk.dorviren.data.remote.resource.ResourceStatus;
import dk.dorviren.entities.Booking;
import dk.dorviren.entities.Message;

import app.repository.MemberRepository;

import java.util.List;

/**
 * The member's upcoming bookings and the messages shown next to them on the dashboard, and the
 * cancel action on a booking. Shared by the screens of one activity.
 */
public final class BookingViewModel extends ViewModel {

	private final MutableLiveData<Resource<List<Booking>>> bookings = new MutableLiveData<>();
	private final MutableLiveData<Resource<Object>> bookingActions = new MutableLiveData<>();
	private final MutableLiveData<Resource<List<Message>>> messages = new MutableLiveData<>();
	private final MutableLiveData<Boolean> refreshing = new MutableLiveData<>(Boolean.FALSE);

	public MutableLiveData<Resource<List<Booking>>> getBookings() {
		return bookings;
	}

	/**
	 * The result of the latest cancel.
	 */
	public MutableLiveData<Resource<Object>> getBookingActions() {
		return bookingActions;
	}

	public MutableLiveData<Resource<List<Message>>> getMessages() {
		return messages;
	}

	public MutableLiveData<Boolean> getRefreshing() {
		return refreshing;
	}

	/**
	 * Marks a pull-to-refresh; turning it on also reloads the messages. Only a change is acted on,
	 * so an observer that sets it again to what it was told ends there.
	 */
	public void setRefreshing(boolean refresh) {
		if (!Boolean.valueOf(refresh).equals(refreshing.getValue())) {
			refreshing.setValue(refresh);
			if (refresh) {
				loadData(true);
			}
		}
	}

	/**
	 * GET my/bookings. Without force, bookings already loaded are kept.
	 */
	public void load(boolean force) {
		MemberRepository.Companion.getInstance().getBookings(bookings, force);
	}

	// Bit 1 of mask: force defaults to false
	public static void load$default(BookingViewModel viewModel, boolean force, int mask, Object marker) {
		viewModel.load((mask & 1) != 0 ? false : force);
	}

	public void loadBookings(boolean force) {
		load(force);
	}

	public void reload(boolean force) {
		load(force);
	}

	/**
	 * GET my/messages, on every call: messages are read and deleted on other screens. Without force,
	 * messages already loaded stay until the answer comes.
	 */
	public void loadData(boolean force) {
		Resource<List<Message>> current = messages.getValue();
		if (force || current == null || current.getStatus() != ResourceStatus.SUCCESS) {
			messages.setValue(Resource.loading());
		}
		UserService.UserServiceHolder.INSTANCE.get().getMessages().enqueue(new ResourceCallback<>(messages));
	}

	// Bit 1 of mask: force defaults to false
	public static void loadData$default(BookingViewModel viewModel, boolean force, int mask, Object marker) {
		viewModel.loadData((mask & 1) != 0 ? false : force);
	}

	/**
	 * DELETE my/bookings/{id}; the result arrives on getBookingActions().
	 */
	public void cancelBooking(Booking booking) {
		MemberRepository.Companion.getInstance().cancelBooking(bookingActions, booking.getId());
	}
}
