package dk.brarono.dorviren.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.base.App;
import android.util.Pair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dk.brarono.dorviren.network.ResponseCache;
import dk.brarono.dorviren.requests.ApiClient.RequestType;
import dk.dorviren.data.remote.RemoteResponse;
import dk.dorviren.data.remote.request.RequestIdRegistry;
import dk.dorviren.entities.ServerError;

/**
 * The older stack's response cache, reached as the app reaches it: responses arrive through
 * ApiClient.onSuccess, and getCountries/getConfiguration/getColorsByCountry answer from the cache.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ResponseCacheTest {

    private static final long FIFTEEN_MINUTES = 15 * 60 * 1000;

    /** The types ApiClient.initialize marks as cacheable. */
    private static final Set<RequestType> CACHED = EnumSet.of(RequestType.GET_CONFIGURATION,
            RequestType.GET_MESSAGES, RequestType.GET_FAVORITE_SEARCHES, RequestType.GET_SERVER_TIME,
            RequestType.GET_BOOKINGS, RequestType.GET_COLORS_BY_COUNTRY,
            RequestType.GET_ACTIVITIES_BY_COUNTRY, RequestType.GET_USER, RequestType.GET_COUNTRIES);

    private ApiClient apiClient;
    private ResponseCache cache;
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
    public void setUp() throws Exception {
        ApiClient.clearInstance();
        apiClient = ApiClient.getInstance();
        apiClient.initialize();
        apiClient.addApiClientListener(listener);
        Field field = ApiClient.class.getDeclaredField("_cacheManager");
        field.setAccessible(true);
        cache = (ResponseCache) field.get(apiClient);
    }

    @After
    public void tearDown() {
        apiClient.removeApiClientListener(listener);
        ApiClient.clearInstance();
    }

    private void respond(RequestType type, Object data) {
        apiClient.onSuccess(RequestIdRegistry.register(type), new RemoteResponse(200, data));
    }

    @SuppressWarnings("unchecked")
    private Map<RequestType, Pair<Long, Object>> entries() throws Exception {
        Field field = ResponseCache.class.getDeclaredField("entries");
        field.setAccessible(true);
        return (Map<RequestType, Pair<Long, Object>>) field.get(cache);
    }

    private void setExpiry(RequestType type, long expiry) throws Exception {
        Map<RequestType, Pair<Long, Object>> entries = entries();
        entries.put(type, new Pair<>(expiry, entries.get(type).second));
    }

    private void fillCache() {
        for (RequestType type : CACHED) {
            respond(type, "data of " + type);
        }
        cache.put(RequestType.GET_CENTERS_BY_COUNTRY, "centers");
    }

    private void assertCachedExactly(RequestType... types) {
        Set<RequestType> expected = EnumSet.noneOf(RequestType.class);
        expected.addAll(Arrays.asList(types));
        for (RequestType type : RequestType.values()) {
            assertEquals(type.name(), expected.contains(type), cache.isValid(type));
        }
    }

    @Test
    public void aCacheableResponseIsKeptForFifteenMinutesAndServedFromTheCache() throws Exception {
        List<String> countries = Arrays.asList("DK", "SE");
        long before = System.currentTimeMillis();
        respond(RequestType.GET_COUNTRIES, countries);
        long after = System.currentTimeMillis();

        long expiry = entries().get(RequestType.GET_COUNTRIES).first;
        assertTrue(expiry >= before + FIFTEEN_MINUTES && expiry <= after + FIFTEEN_MINUTES);

        delivered.clear();
        apiClient.getCountries(null);
        assertEquals(1, delivered.size());
        assertSame(countries, delivered.get(0));
    }

    @Test
    public void anEntryIsValidUpToItsExpiryAndDroppedAfterIt() throws Exception {
        respond(RequestType.GET_CONFIGURATION, "configuration");

        setExpiry(RequestType.GET_CONFIGURATION, System.currentTimeMillis() + 1000);
        assertEquals("configuration", cache.get(RequestType.GET_CONFIGURATION));

        setExpiry(RequestType.GET_CONFIGURATION, System.currentTimeMillis() - 1);
        assertNull(cache.get(RequestType.GET_CONFIGURATION));
        assertFalse(entries().containsKey(RequestType.GET_CONFIGURATION));
    }

    @Test
    public void onlyTheCacheableTypesAreStored() {
        for (RequestType type : RequestType.values()) {
            apiClient.clearCache();
            respond(type, "data of " + type);
            assertEquals(type.name(), CACHED.contains(type), cache.isValid(type));
        }
    }

    @Test
    public void aNewResponseReplacesTheEntry() {
        respond(RequestType.GET_COLORS_BY_COUNTRY, "old");
        respond(RequestType.GET_COLORS_BY_COUNTRY, "new");
        delivered.clear();
        apiClient.getColorsByCountry(null, "DK");
        assertEquals(Arrays.<Object>asList("new"), delivered);
    }

    private void assertChangeDrops(RequestType change, RequestType... dropped) {
        apiClient.clearCache();
        fillCache();
        respond(change, "changed");
        Set<RequestType> kept = EnumSet.copyOf(CACHED);
        kept.add(RequestType.GET_CENTERS_BY_COUNTRY);
        kept.removeAll(Arrays.asList(dropped));
        assertCachedExactly(kept.toArray(new RequestType[0]));
    }

    @Test
    public void eachChangeDropsWhatItMakesStale() {
        assertChangeDrops(RequestType.CREATE_BOOKING, RequestType.GET_BOOKINGS);
        assertChangeDrops(RequestType.DELETE_BOOKING, RequestType.GET_BOOKINGS);
        assertChangeDrops(RequestType.MARK_MESSAGE_AS_READ, RequestType.GET_MESSAGES);
        assertChangeDrops(RequestType.DELETE_MESSAGE, RequestType.GET_MESSAGES);
        assertChangeDrops(RequestType.ADD_SEARCH_TO_FAVORITES, RequestType.GET_FAVORITE_SEARCHES);
        assertChangeDrops(RequestType.REMOVE_SEARCH_FROM_FAVORITES, RequestType.GET_FAVORITE_SEARCHES);
        assertChangeDrops(RequestType.UPDATE_USER_FIELD, RequestType.GET_CENTERS_BY_COUNTRY, RequestType.GET_USER);
        assertChangeDrops(RequestType.ADD_CENTER_TO_FAVORITES, RequestType.GET_CENTERS_BY_COUNTRY, RequestType.GET_USER);
        assertChangeDrops(RequestType.REMOVE_CENTER_FROM_FAVORITES, RequestType.GET_CENTERS_BY_COUNTRY, RequestType.GET_USER);
        // A plain read changes nothing.
        assertChangeDrops(RequestType.SEARCH_ACTIVITY_CLASSES);
    }

    @Test
    public void clearCacheDropsEverything() {
        fillCache();
        apiClient.clearCache();
        assertCachedExactly();
    }
}
