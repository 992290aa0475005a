package dk.brarono.dorviren.network;

import k.g0;

/**
 * Sends the result of getData() and reports METHOD_POST.
 */
public abstract class PostRequest<T> extends OptionalBodyRequest<T> {

	protected PostRequest(String url) {
		super(url);
	}

	@Override
	protected g0 finalizeRequest(g0.a builder) {
		builder.j(getData());
        return builder.b();
	}

	@Override
	protected String getRequestType() {
		return "METHOD_POST";
	}
}
