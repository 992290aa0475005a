/*
 * Supplies a TrainingViewModel for a Kotlin lazy property. When useActivity is true, it is scoped
 * to the hosting activity, so fragments of that activity share one instance; otherwise it is
 * scoped to the fragment. With the activity scope, invoke needs the fragment to be attached,
 * because requireActivity throws otherwise.
 */
package dk.brarono.dorviren.h.h.d.visits;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.centers.viewmodel.TrainingViewModel;

import dk.brarono.dorviren.base.BaseFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelInitializer extends Lambda implements Function0 {
    final BaseFragment $fragment;
    final boolean $useActivity;

    public ViewModelInitializer(BaseFragment baseFragment, boolean useActivity) {
        super(0);
        this.$fragment = baseFragment;
        this.$useActivity = useActivity;
    }

    @Override
    public final ViewModel invoke() {
        if (this.$useActivity) {
            return new ViewModelProvider(this.$fragment.requireActivity()).get(TrainingViewModel.class);
        }
        return new ViewModelProvider(this.$fragment).get(TrainingViewModel.class);
    }
}
