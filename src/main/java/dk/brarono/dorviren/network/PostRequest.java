/*
 * Finishes the shared request builder as a POST that carries the body supplied by getData.
 */
package dk.brarono.dorviren.network;

import okhttp3.Request;

public abstract class PostRequest<T> extends OptionalBodyRequest<T> {

	protected PostRequest(String url) {
		super(url);
	}

	@Override
	protected Request finalizeRequest(Request.Builder builder) {
		builder.post(getData());
        return builder.build();
	}

	@Override
	protected String getRequestType() {
		return "METHOD_POST";
	}
}
