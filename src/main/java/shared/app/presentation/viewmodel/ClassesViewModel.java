/*
 * Holds three results for a screen that lists searched classes and books or cancels them. Each
 * action hands its own MutableLiveData to the shared MemberRepository instance along with the
 * request input, and the getters expose those holders read-only as LiveData.
 */
package shared.app.presentation.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dk.dorviren.data.remote.resource.Resource;
import dk.dorviren.entities.ActivityClass;
import dk.dorviren.entities.Booking;
import dk.dorviren.entities.Search;

import app.repository.MemberRepository;

import java.util.List;

/**
 * The classes found by a search, and booking or cancelling one of them.
 */
public final class ClassesViewModel extends ViewModel {

	private final MutableLiveData<Resource<List<ActivityClass>>> classesResult = new MutableLiveData<>();
	private final MutableLiveData<Resource<Booking>> bookingResult = new MutableLiveData<>();
	private final MutableLiveData<Resource<Object>> cancelResult = new MutableLiveData<>();

	public final LiveData<Resource<List<ActivityClass>>> getClassesResult() {
		return classesResult;
	}

	public final LiveData<Resource<Booking>> getBookingResult() {
		return bookingResult;
	}

	public final LiveData<Resource<Object>> getCancelResult() {
		return cancelResult;
	}

	/**
	 * Each kind of result has its own holder, so a booking or a cancellation does not replace the
	 * class list a screen observes.
	 */
	public final void loadClasses(Search search) {
		MemberRepository.Companion.getInstance().searchClasses(classesResult, search);
	}

	public final void bookClass(ActivityClass activityClass) {
		// Only the class id goes to the repository; a null activityClass fails here before any
		// request.
		MemberRepository.Companion.getInstance().bookClass(bookingResult, activityClass.getId());
	}

	public final void cancelBooking(Booking booking) {
		// Cancels by the booking's id; a null booking fails with a NullPointerException before the
		// repository is called.
		MemberRepository.Companion.getInstance().cancelBooking(cancelResult, booking.getId());
	}
}
