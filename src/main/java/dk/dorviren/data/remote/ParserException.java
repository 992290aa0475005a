package dk.dorviren.data.remote;

/**
 * Thrown when a response body cannot be turned into the expected object.
 */
public class ParserException extends Exception {

    public ParserException() {
        super();
    }

    public ParserException(Throwable cause) {
        super(cause);
    }
}
