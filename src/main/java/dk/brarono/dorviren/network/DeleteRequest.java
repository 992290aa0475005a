/*
 * Base for DELETE requests whose responses are parsed into T; it finishes the shared builder as a
 * bodiless DELETE.
 */
package dk.brarono.dorviren.network;

import okhttp3.Request;

public abstract class DeleteRequest<T> extends ParsedRequest<T> {

    protected DeleteRequest(String url) {
        super(url);
    }

    @Override
    protected Request finalizeRequest(Request.Builder builder) {
        builder.delete();
        return builder.build();
    }


    @Override
    protected String getRequestType() {
        return "METHOD_DELETE";
    }
}
