/*
 * Supplies the hosting activity's ViewModelStore for the fragment's booking view model, so the
 * model belongs to the activity and outlives the fragment's view. It runs lazily, when the model
 * is first requested, and requireActivity throws if the fragment is not attached by then.
 */
package dk.brarono.dorviren.availablebookings;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BookingsStoreLookup extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    /**
     * The fragment whose activity store is returned; it is held for the whole lifetime of the lazy
     * holder.
     */
    final Fragment fragment;

    public BookingsStoreLookup(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        final ComponentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
        final ViewModelStore viewModelStore = requireActivity.getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
