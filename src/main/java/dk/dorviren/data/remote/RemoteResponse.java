package dk.dorviren.data.remote;

/**
 * What a request listener receives on success: the response code and the parsed data.
 */
public class RemoteResponse {

    public final int code;
    public final Object data;

    public RemoteResponse(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
