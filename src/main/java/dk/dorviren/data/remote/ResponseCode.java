package dk.dorviren.data.remote;

/**
 * Codes reported by the request library when there is no HTTP status to report, or when the body
 * was not read. The negative codes are the ones the app already treats as network failures.
 */
public enum ResponseCode {
    NO_BODY(204),
    CANNOT_FIND_HOST(-1003),
    NOT_CONNECTED_TO_INTERNET(-1009),
    CANNOT_PARSE_RESPONSE(-1017);

    public final int code;

    ResponseCode(int code) {
        this.code = code;
    }
}
