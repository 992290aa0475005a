package dk.brarono.dorviren.availablebookings;

import android.widget.CompoundButton;

import app.session.PreferenceHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Writes the hide-full-classes switch state to preferences on every change. It does not reload the
 * list; the stored value sets the switch the next time the filter rows are set up.
 */
final class PreferenceCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public static final PreferenceCheckedListener INSTANCE = new PreferenceCheckedListener();

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        final PreferenceHelper instance = PreferenceHelper.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "PreferenceHelper.getInstance()");
        instance.setHideFullClasses(b);
    }
}
