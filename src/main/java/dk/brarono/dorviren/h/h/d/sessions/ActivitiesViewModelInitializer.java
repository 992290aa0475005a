package dk.brarono.dorviren.h.h.d.sessions;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dk.brarono.dorviren.base.BaseFragment;

import app.centers.viewmodel.TrainingViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily resolves the view model, scoped to the activity or to the fragment itself.
 */
public final class ActivitiesViewModelInitializer extends Lambda implements Function0 {
    final BaseFragment fragment;
    final boolean useActivity;

    @Override
    public final ViewModel invoke() {
        // true asks the provider built from requireActivity(); false uses the fragment as owner. The same owner
        // always returns the same TrainingViewModel.
        return this.useActivity ? new ViewModelProvider(this.fragment.requireActivity()).get(TrainingViewModel.class) : new ViewModelProvider(this.fragment).get(TrainingViewModel.class);
    }

    public ActivitiesViewModelInitializer(BaseFragment fragment, boolean useActivity) {
        super(0);
        this.fragment = fragment;
        this.useActivity = useActivity;
    }
}
