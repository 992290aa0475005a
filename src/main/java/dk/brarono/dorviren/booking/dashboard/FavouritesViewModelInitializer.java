/*
 * Supplies the FavouritesViewModel for a Kotlin lazy property and picks the owner on the first
 * call. With useActivity true, the instance comes from the host activity's ViewModelProvider, so
 * fragments of that activity share it; otherwise it is scoped to the fragment itself.
 */
package dk.brarono.dorviren.booking.dashboard;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dk.brarono.dorviren.base.BaseFragment;

import app.centers.viewmodel.FavouritesViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FavouritesViewModelInitializer extends Lambda implements Function0 {
    final BaseFragment fragment;
    final boolean useActivity;

    public FavouritesViewModelInitializer(BaseFragment baseFragment, boolean useActivity) {
        super(0);
        this.fragment = baseFragment;
        this.useActivity = useActivity;
    }

    @Override
    public final ViewModel invoke() {
        if (this.useActivity) {
            // requireActivity throws if the fragment is not attached when the lazy value is first
            // read.
            ViewModelProvider activityProvider = new ViewModelProvider(this.fragment.requireActivity());
            return activityProvider.get(FavouritesViewModel.class);
        }
        ViewModelProvider fragmentProvider = new ViewModelProvider(this.fragment);
        return fragmentProvider.get(FavouritesViewModel.class);
    }
}
