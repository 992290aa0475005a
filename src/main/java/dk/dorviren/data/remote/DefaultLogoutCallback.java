/*
 * Initial no-op logout callback that RetrofitHelper holds before setLogoutCallback is called; a
 * 401 response runs it once and then replaces it with the cleared no-op.
 */
package dk.dorviren.data.remote;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultLogoutCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final DefaultLogoutCallback INSTANCE = new DefaultLogoutCallback();

    DefaultLogoutCallback() {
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
