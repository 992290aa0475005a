/*
 * No-op request-finished hook that RetrofitHelper starts with; the auth interceptor runs it after
 * every response, 401 included, but not when the call throws.
 */
package dk.dorviren.data.remote;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultRequestFinishedCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final DefaultRequestFinishedCallback INSTANCE = new DefaultRequestFinishedCallback();

    DefaultRequestFinishedCallback() {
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
