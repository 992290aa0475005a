package dk.dorviren.data.remote;

/**
 * The result of handling one HTTP response: the status code (or a ResponseCode) and the parsed
 * body, which is null when the body was not read.
 */
public class ApiResponse<T> {

    public final int code;
    public final T data;

    public ApiResponse(int code, T data) {
        this.code = code;
        this.data = data;
    }
}
