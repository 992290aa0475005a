/*
 * Marks a member as present for a booking by posting to a URL built from the booking and member
 * ids.
 */
package dk.brarono.dorviren.requests;

import dk.brarono.dorviren.network.PostRequest;

import okhttp3.RequestBody;

/**
 * Internal request for marking member present for a booking
 */

public final class MarkMemberShowUpRequest extends PostRequest<Boolean>
{
	public MarkMemberShowUpRequest(String bookingId, String memberId)
	{
		super(URLUtils.getMarkMemberShowUpUrl(bookingId, memberId));
	}

	@Override
	protected RequestBody getData()
	{
		// Both ids travel in the URL, so the posted content is empty.
		RequestBody body = RequestBody.create(json, "");
		return body;
	}

	@Override
	protected Boolean parseHttpResponseBody(String body)
	{
		// Any reply that reaches parsing counts as success; the body text is ignored.
		return true;
	}
}
