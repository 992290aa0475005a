package dk.brarono.dorviren.network;

import k.g0;

/**
 * Sends the result of getData() and reports METHOD_PUT.
 */
public abstract class PutRequest<T> extends OptionalBodyRequest<T> {

	protected PutRequest(String url) {
		super(url);
	}

	@Override
	protected g0 finalizeRequest(g0.a builder) {
		builder.k(getData());
        return builder.b();
	}

	@Override
	protected String getRequestType() {
		return "METHOD_PUT";
	}
}
