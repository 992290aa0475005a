package dk.brarono.dorviren.network;

import k.g0;

/**
 * Parsed request that reports its type as METHOD_DELETE.
 */
public abstract class DeleteRequest<T> extends ParsedRequest<T> {

    protected DeleteRequest(String url) {
        super(url);
    }

    @Override
    protected g0 finalizeRequest(g0.a builder) {
        builder.d();
        return builder.b();
    }


    @Override
    protected String getRequestType() {
        return "METHOD_DELETE";
    }
}
