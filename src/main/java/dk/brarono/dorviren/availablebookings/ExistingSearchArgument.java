/*
 * Reads the search stored under the given key in the fragment's arguments, for use by a lazy
 * holder. requireArguments throws when no arguments were set, a missing key gives null, and a
 * value of another type fails the cast to Search.
 */
package dk.brarono.dorviren.availablebookings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import dk.dorviren.entities.Search;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExistingSearchArgument extends Lambda implements Function0 {
    final Fragment fragment;
    final String key;

    public ExistingSearchArgument(final Fragment fragment, final String key) {
        super(0);
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        final Bundle requireArguments = this.fragment.requireArguments();
        Intrinsics.checkNotNullExpressionValue(requireArguments, "requireArguments()");
        return (Search) requireArguments.get(this.key);
    }
}
