package dk.dorviren.data.remote.request;

import dk.dorviren.data.remote.RemoteResponse;

import okhttp3.OkHttpClient;

/**
 * Settings shared by every request: the HTTP client, the class error bodies are parsed into and
 * the Basic authentication sent with each request.
 */
public final class RemoteRequests {

    private static OkHttpClient client;
    private static Class<?> defaultErrorClass;
    private static String basicAuthentication;

    private RemoteRequests() {
    }

    public interface Listener {
        void onProcessing();

        void onSuccess(int typeId, RemoteResponse remoteResponse);

        /**
         * The request failed and no error body could be read.
         */
        void onError(int typeId, int errorCode);

        /**
         * The request failed with an error body, parsed into the default error class.
         */
        void onError(int typeId, int errorCode, Object errorObject);
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public static void setDefaultErrorClass(Class<?> errorClass) {
        defaultErrorClass = errorClass;
    }

    public static Class<?> getDefaultErrorClass() {
        return defaultErrorClass;
    }

    /**
     * The encoded "username:token" value; null sends no Authorization header.
     */
    public static void setBasicAuthentication(String value) {
        basicAuthentication = value;
    }

    public static String getBasicAuthentication() {
        return basicAuthentication;
    }
}
