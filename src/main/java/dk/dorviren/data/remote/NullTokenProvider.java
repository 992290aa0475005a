/*
 * Default token provider that returns null, so until setTokenProvider is called requests go out
 * without an Authorization header.
 */
package dk.dorviren.data.remote;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NullTokenProvider extends Lambda<String> implements Function0<String> {
    public static final NullTokenProvider INSTANCE = new NullTokenProvider();

    NullTokenProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        return null;
    }
}
