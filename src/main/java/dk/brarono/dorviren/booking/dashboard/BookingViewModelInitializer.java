package dk.brarono.dorviren.booking.dashboard;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.centers.viewmodel.BookingViewModel;

import dk.brarono.dorviren.base.BaseFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Resolves the view model from the hosting activity or from the fragment itself.
/**
 * Supplies BookingViewModel to a lazy property. With useActivity the instance is scoped to the
 * host activity and shared across its fragments. Otherwise it is scoped to the fragment.
 */
public final class BookingViewModelInitializer extends Lambda<ViewModel> implements Function0<ViewModel> {
    final boolean useActivity;
    final BaseFragment fragment;

    public BookingViewModelInitializer(BaseFragment baseFragment, boolean useActivity) {
        super(0);
        this.fragment = baseFragment;
        this.useActivity = useActivity;
    }

    @Override
    public final ViewModel invoke() {
        // With useActivity it needs an attached fragment, since requireActivity() throws otherwise.
        return this.useActivity ? new ViewModelProvider(fragment.requireActivity()).get(BookingViewModel.class) : new ViewModelProvider(fragment).get(BookingViewModel.class);
    }
}
