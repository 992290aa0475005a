/*
 * Fetches a member's default filter with a GET built from the member id and turns the reply into a
 * MemberFilter, substituting a newly constructed MemberFilter when the reply has no content.
 */
package dk.brarono.dorviren.requests;

import com.google.gson.reflect.TypeToken;

import dk.dorviren.data.remote.ParserException;
import dk.dorviren.data.remote.util.JsonSerializer;
import dk.dorviren.entities.staff.MemberFilter;
import dk.brarono.dorviren.network.GetRequest;

public final class GetMemberDefaultFilterRequest extends GetRequest<MemberFilter> {
    public GetMemberDefaultFilterRequest(String memberId) {
        super(URLUtils.getMemberDefaultFilter(memberId));
    }

    @Override
    protected MemberFilter parseHttpResponseBody(String body) throws ParserException {
        MemberFilter filter;
        // Only null or zero-length bodies count as empty; a body made only of whitespace is still
        // handed to the parser.
        boolean isEmpty = body == null || body.length() == 0;

        if (isEmpty) {
            // No stored filter: fall back to one with default values
            filter = new MemberFilter();
        } else {
            Object object = JsonSerializer.parseType(new TypeToken<MemberFilter>(){}, body);
            filter = (MemberFilter) object;
        }

        return filter;
    }
}
