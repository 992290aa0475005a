/*
 * Shared no-op logout callback that the auth interceptor swaps in after taking the real one, so
 * later 401 responses run no logout until a new callback is set.
 */
package dk.dorviren.data.remote;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ClearedLogoutCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final ClearedLogoutCallback INSTANCE = new ClearedLogoutCallback();

    ClearedLogoutCallback() {
        super(0);
    }

    public final void perform() {
    }

    @Override
    public Unit invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
