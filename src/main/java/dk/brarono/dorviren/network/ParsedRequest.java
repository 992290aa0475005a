package dk.brarono.dorviren.network;

import dk.dorviren.data.remote.ApiResponse;
import dk.dorviren.data.remote.ParserException;
import dk.dorviren.data.remote.request.BaseRequest;

public abstract class ParsedRequest<T> extends BaseRequest<T> {


    protected ParsedRequest(String url) {
        super(url);
    }

    /**
     * Handles the response of a request by parsing its body.
     *
     * @throws ParserException if the body could not be parsed
     */
    @Override
    public ApiResponse<T> handleResponse(int responseCode, String body) throws ParserException {
        // A null result from the parser counts as a failed parse, so a returned ApiResponse never
        // carries null data.
        final T data = parseHttpResponseBody(body);
        if (data == null) {
            throw new ParserException();
        }
        return new ApiResponse<>(responseCode, data);
    }
}
