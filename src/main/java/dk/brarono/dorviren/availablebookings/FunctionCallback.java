/*
 * Adapts a Kotlin no-argument function to the rate-app listener, so the wrapped function runs
 * whenever the user chooses to rate now.
 */
package dk.brarono.dorviren.availablebookings;

import app.session.DialogHelper;

import kotlin.jvm.functions.Function0;

final class FunctionCallback implements DialogHelper.RateAppListener {
    private final Function0 action;

    FunctionCallback(Function0 action) {
        this.action = action;
    }

	@Override
	public final void onRateNow() {
        action.invoke();
    }
}
