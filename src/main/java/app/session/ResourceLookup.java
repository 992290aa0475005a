package app.session;

import kotlin.jvm.functions.Function1;

/**
 * Resolves resource ids through the function it was built with. Kotlin callers index it as
 * {@code lookup[R.string.x]}.
 */
public final class ResourceLookup<T> {
    private final Function1<Integer, T> resolver;

    public ResourceLookup(Function1<Integer, T> resolver) {
        this.resolver = resolver;
    }

    public final T get(int resId) {
        return resolver.invoke(resId);
    }
}
