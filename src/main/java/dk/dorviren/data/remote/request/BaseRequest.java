/*
 * Sends one API call and reports its outcome to a RemoteRequests.Listener on the main thread.
 * Callers set the optional context and listener, then call runAsync. It registers the request
 * type, builds the request with basic auth when set, lets the subclass finish it and enqueues it
 * on the shared OkHttp client. An unbuildable URL or an unknown host gives CANNOT_FIND_HOST, and
 * other I/O failures give NOT_CONNECTED_TO_INTERNET. A non-2xx response gives its HTTP status, and
 * a ParserException gives CANNOT_PARSE_RESPONSE.
 */
package dk.dorviren.data.remote.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import dk.dorviren.data.remote.ApiResponse;
import dk.dorviren.data.remote.ParserException;
import dk.dorviren.data.remote.RemoteResponse;
import dk.dorviren.data.remote.ResponseCode;
import dk.dorviren.data.remote.util.JsonSerializer;

import java.io.IOException;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One HTTP request to the API. A subclass sets the method and body (finalizeRequest), parses the
 * body (parseHttpResponseBody) and decides what a response yields (handleResponse). runAsync
 * sends it with OkHttp; the listener is called on the main thread.
 */
public abstract class BaseRequest<T> {

    protected final MediaType json = MediaType.parse("application/json; charset=utf-8");

    private final String url;
    /**
     * Only its main looper is used; when it is null, the process's main looper is used instead.
     */
    private Context context;
    private RemoteRequests.Listener listener;

    protected BaseRequest(String url) {
        this.url = url;
    }

    public BaseRequest<T> withContext(Context context) {
        this.context = context;
        return this;
    }

    public BaseRequest<T> setOnRequestListener(RemoteRequests.Listener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Sends the request. The listener gets the id that RequestIdRegistry gave requestType.
     */
    public void runAsync(Enum<?> requestType) {
        final int typeId = RequestIdRegistry.register(requestType);
        // OkHttp runs its callbacks on its own threads, so every listener call is posted through
        // this handler.
        final Handler handler = new Handler(context != null ? context.getMainLooper() : Looper.getMainLooper());

        if (listener != null) {
            listener.onProcessing();
        }

        final Request request;
        try {
            Request.Builder builder = new Request.Builder().url(url);
            String authentication = RemoteRequests.getBasicAuthentication();
            if (authentication != null) {
                builder.header("Authorization", "Basic " + authentication);
            }
            // Both url() and the subclass's finalizeRequest sit inside the try. An
            // IllegalArgumentException from either ends the request without a network call.
            request = finalizeRequest(builder);
        } catch (IllegalArgumentException e) {
            // The URL has no valid host, e.g. while no domain is set.
            deliverError(handler, typeId, ResponseCode.CANNOT_FIND_HOST.code, null);
            return;
        }

        RemoteRequests.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed DNS lookup gives -1003, while a timeout or a dropped connection gives
                // -1009.
                int code = e instanceof UnknownHostException
                        ? ResponseCode.CANNOT_FIND_HOST.code : ResponseCode.NOT_CONNECTED_TO_INTERNET.code;
                deliverError(handler, typeId, code, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                final String body;
                // The body is read in full and then closed by try-with-resources; a missing body
                // becomes the empty string.
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody != null ? responseBody.string() : "";
                } catch (IOException e) {
                    deliverError(handler, typeId, ResponseCode.NOT_CONNECTED_TO_INTERNET.code, null);
                    return;
                }

                // isSuccessful covers 200 to 299. A 404 reaches the listener as code 404, with the
                // parsed error body or with no error object.
                if (!response.isSuccessful()) {
                    deliverError(handler, typeId, code, parseError(body));
                    return;
                }

                final ApiResponse<T> apiResponse;
                try {
                    // The subclass turns the status and body into the code and data that are
                    // delivered. It runs on the OkHttp thread.
                    apiResponse = handleResponse(code, body);
                } catch (ParserException e) {
                    deliverError(handler, typeId, ResponseCode.CANNOT_PARSE_RESPONSE.code, null);
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener field is read when the runnable runs, so whichever listener
                        // is set at that moment receives the result.
                        if (listener != null) {
                            listener.onSuccess(typeId, new RemoteResponse(apiResponse.code, apiResponse.data));
                        }
                    }
                });
            }
        });
    }

    /**
     * The error body parsed into RemoteRequests' default error class, or null.
     */
    private Object parseError(String body) {
        Class<?> errorClass = RemoteRequests.getDefaultErrorClass();
        // A missing error class or a blank body gives null, which makes deliverError call the
        // two-argument onError.
        if (errorClass == null || body == null || body.trim().isEmpty()) {
            return null;
        }
        try {
            return JsonSerializer.parse(errorClass, body);
        } catch (ParserException | RuntimeException e) {
            return null;
        }
    }

    private void deliverError(Handler handler, final int typeId, final int code, final Object error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (error != null) {
                    listener.onError(typeId, code, error);
                } else {
                    listener.onError(typeId, code);
                }
            }
        });
    }

    /**
     * Sets the HTTP method (and body) on the builder, which already holds the URL and headers.
     */
    protected abstract Request finalizeRequest(Request.Builder builder);

    /**
     * The HTTP method, as "METHOD_GET", "METHOD_POST"...
     */
    protected abstract String getRequestType();

    protected abstract T parseHttpResponseBody(String body) throws ParserException;

    /**
     * Called only for 2xx responses. Throwing ParserException makes the listener get
     * CANNOT_PARSE_RESPONSE instead of onSuccess.
     */
    public abstract ApiResponse<T> handleResponse(int responseCode, String body) throws ParserException;
}
