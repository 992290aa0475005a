/*
 * Supplies the view model lazily: the fragment hands this zero-argument function to LazyKt.lazy,
 * which runs invoke once on first access. invoke returns a ForgotPasswordViewModel from a
 * ViewModelProvider scoped either to the fragment's activity or to the fragment itself.
 */
package dk.brarono.dorviren.ui.login.forgotpassword;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.centers.viewmodel.ForgotPasswordViewModel;

import dk.brarono.dorviren.base.BaseFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelInitializer extends Lambda implements Function0 {
    final BaseFragment fragment;
    final boolean useActivity;

    public ViewModelInitializer(BaseFragment fragment, boolean useActivity) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.fragment = fragment;
        this.useActivity = useActivity;
    }

    // Shares the view model with the activity when requested, otherwise scopes it to the fragment
    @Override
    public final ViewModel invoke() {
        return useActivity ? new ViewModelProvider(fragment.requireActivity()).get(ForgotPasswordViewModel.class)
                : new ViewModelProvider(fragment).get(ForgotPasswordViewModel.class);
    }
}
