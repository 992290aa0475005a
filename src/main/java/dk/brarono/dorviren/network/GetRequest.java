/*
 * Base for GET requests whose responses are parsed into T; it finishes the shared builder as a
 * plain GET.
 */
package dk.brarono.dorviren.network;

import okhttp3.Request;

public abstract class GetRequest<T> extends ParsedRequest<T> {

    protected GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request finalizeRequest(Request.Builder builder) {
        builder.get();
        return builder.build();
    }

    @Override
    protected String getRequestType() {
        return "METHOD_GET";
    }
}
