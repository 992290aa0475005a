/*
 * Base for requests that send a body and parse the reply only on request. Subclasses supply the
 * body through getData. Callers call shouldReturnData before the response is handled to switch
 * parsing on.
 */
package dk.brarono.dorviren.network;

import dk.dorviren.data.remote.ApiResponse;
import dk.dorviren.data.remote.ParserException;
import dk.dorviren.data.remote.ResponseCode;
import dk.dorviren.data.remote.request.BaseRequest;

import okhttp3.RequestBody;

public abstract class OptionalBodyRequest<T> extends BaseRequest<T> {

    private boolean receiveData = false;

    protected OptionalBodyRequest(String url) {
        super(url);
    }

    @Override
    public ApiResponse<T> handleResponse(int responseCode, String body) throws ParserException {

        // When parsing is on, a null parse result is treated as a failure.
        if (receiveData) {
            final T data = parseHttpResponseBody(body);
            if (data == null) {
                throw new ParserException();
            }
            return new ApiResponse<>(responseCode, data);
        } else {
            // Without the opt-in, the body is ignored, and the result carries the no-body code in
            // place of the real status, with null data.
            return new ApiResponse<>(ResponseCode.NO_BODY.code ,null);
        }
    }

    protected abstract RequestBody getData();

    /**
     * Returns this for chaining; nothing here resets the flag once it is set.
     */
    public BaseRequest shouldReturnData() {
        this.receiveData = true;
        return this;
    }
}
