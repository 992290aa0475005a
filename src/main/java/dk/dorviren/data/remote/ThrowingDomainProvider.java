/*
 * Default domain provider. Invoking it throws a RuntimeException, so building the base URL, and
 * with it any service, fails until setDomainProvider supplies a domain.
 */
package dk.dorviren.data.remote;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ThrowingDomainProvider extends Lambda<String> implements Function0<String> {
    public static final ThrowingDomainProvider INSTANCE = new ThrowingDomainProvider();

    ThrowingDomainProvider() {
        super(0);
    }

    public final Void failMissingDomain() {
        throw new RuntimeException("No domain provided to RetrofitHelper");
    }

    @Override
    public String invoke() {
        failMissingDomain();
        // failMissingDomain always throws
        throw null;
    }
}
