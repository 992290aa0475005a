/*
 * Feeds canned responses into the older ApiClient and reads them back through one of its getters,
 * to check that the cache keeps only the latest response per request type. Each test starts from a
 * fresh singleton with a listener attached that records every delivered response. The later lookup
 * is answered from the cache, so what the listener collects shows what the cache held.
 */
package dk.brarono.dorviren.requests;

import static org.junit.Assert.assertEquals;

import app.base.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dk.brarono.dorviren.requests.ApiClient.RequestType;
import dk.dorviren.data.remote.RemoteResponse;
import dk.dorviren.data.remote.request.RequestIdRegistry;
import dk.dorviren.entities.ServerError;

/**
 * The older stack's response cache, reached as the app reaches it: responses arrive through
 * ApiClient.onSuccess, and the colour picker's getColorsByCountry answers from the cache.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ResponseCacheTest {

    private ApiClient apiClient;
    /**
     * Every response the listener receives, in arrival order. Errors are ignored, so a failed
     * lookup leaves this list empty.
     */
    private final List<Object> delivered = new ArrayList<>();
    private final ApiClient.ApiClientListener listener = new ApiClient.ApiClientListener() {
        @Override
        public void onSuccess(RequestType requestType, Object response) {
            delivered.add(response);
        }

        @Override
        public void onError(RequestType requestType, int responseCode, ServerError error) {
        }
    };

    @Before
    public void setUp() {
        // Dropping the singleton first means getInstance builds a new client rather than reusing
        // one, cache included, left by another test.
        ApiClient.clearInstance();
        apiClient = ApiClient.getInstance();
        apiClient.initialize();
        apiClient.addApiClientListener(listener);
    }

    @After
    public void tearDown() {
        apiClient.removeApiClientListener(listener);
        ApiClient.clearInstance();
    }

    private void respond(RequestType type, Object data) {
        // Registers a fresh request id for the type, then completes it with status 200 and the
        // data, as if the server had answered.
        apiClient.onSuccess(RequestIdRegistry.register(type), new RemoteResponse(200, data));
    }

    @Test
    public void aNewResponseReplacesTheEntry() {
        respond(RequestType.GET_COLORS_BY_COUNTRY, "old");
        respond(RequestType.GET_COLORS_BY_COUNTRY, "new");
        // Both responses above were also delivered to the listener. Clearing the list leaves only
        // what the cached lookup delivers.
        delivered.clear();
        apiClient.getColorsByCountry(null, "DK");
        // Exactly one element, "new": the second response overwrote the first rather than adding a
        // second entry.
        assertEquals(Arrays.<Object>asList("new"), delivered);
    }
}
