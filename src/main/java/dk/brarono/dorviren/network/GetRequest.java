package dk.brarono.dorviren.network;

import k.g0;

/**
 * Parsed request that reports its type as METHOD_GET.
 */
public abstract class GetRequest<T> extends ParsedRequest<T> {

    protected GetRequest(String url) {
        super(url);
    }

    @Override
    protected g0 finalizeRequest(g0.a builder) {
        builder.f();
        return builder.b();
    }

    @Override
    protected String getRequestType() {
        return "METHOD_GET";
    }
}
