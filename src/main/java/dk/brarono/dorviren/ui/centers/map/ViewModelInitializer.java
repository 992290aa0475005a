/*
 * Builds the center-list view model lazily for a fragment, choosing either its activity or the
 * fragment itself as the owner that keeps the instance.
 */
package dk.brarono.dorviren.ui.centers.map;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.centers.viewmodel.CenterListViewModel;
import dk.brarono.dorviren.base.BaseFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the CenterListViewModel. With useActivity the provider is built from fragment.requireActivity(),
 * otherwise from the fragment itself.
 */
public final class ViewModelInitializer extends Lambda implements Function0 {
    final BaseFragment fragment;
    final boolean useActivity;

    @Override
    public final ViewModel invoke() {
        // With the activity as owner, every fragment of that activity asking this way gets one
        // shared instance; with the fragment as owner, the instance lasts only as long as that
        // fragment.
        return this.useActivity ? (new ViewModelProvider(this.fragment.requireActivity())).get(CenterListViewModel.class) : (new ViewModelProvider(this.fragment)).get(CenterListViewModel.class);
    }

    public ViewModelInitializer(BaseFragment fragment, boolean useActivity) {
        super(0);
        this.fragment = fragment;
        this.useActivity = useActivity;
    }
}
