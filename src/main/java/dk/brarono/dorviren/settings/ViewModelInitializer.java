package dk.brarono.dorviren.settings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dk.brarono.dorviren.base.BaseFragment;

import app.centers.viewmodel.UserSettingsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily resolves the view model, scoped to the activity or to the fragment itself.
 */
public final class ViewModelInitializer extends Lambda implements Function0 {
    final BaseFragment fragment;
    final boolean useActivity;

    @Override
    public final ViewModel invoke() {
        // true asks the provider built from requireActivity(); false uses the fragment as owner. Each owner
        // returns one instance per class, so two calls with the same owner share a view model.
        return this.useActivity ? new ViewModelProvider(this.fragment.requireActivity()).get(UserSettingsViewModel.class)
                : new ViewModelProvider(this.fragment).get(UserSettingsViewModel.class);
    }

    public ViewModelInitializer(BaseFragment fragment, boolean useActivity) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.fragment = fragment;
        this.useActivity = useActivity;
    }
}
