/*
 * Finishes the shared request builder as a PUT that carries the body supplied by getData.
 */
package dk.brarono.dorviren.network;

import okhttp3.Request;

public abstract class PutRequest<T> extends OptionalBodyRequest<T> {

	protected PutRequest(String url) {
		super(url);
	}

	@Override
	protected Request finalizeRequest(Request.Builder builder) {
		builder.put(getData());
        return builder.build();
	}

	@Override
	protected String getRequestType() {
		return "METHOD_PUT";
	}
}
