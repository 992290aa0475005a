/*
 * Keeps one response per request type in memory for fifteen minutes. Each entry pairs the data
 * with its expiry time, not its insertion time. isValid compares that expiry with the clock and
 * evicts stale entries, and get checks isValid before reading.
 */
package dk.brarono.dorviren.network;

import android.util.Log;
import android.util.Pair;

import dk.brarono.dorviren.requests.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class ResponseCache {

    private final String tag = ResponseCache.class.getSimpleName();
    /**
     * 15 minutes × 60 s × 1000 ms = 900,000 ms.
     */
    private final long cacheTime = 15 * 60 * 1000;
    private final Map<ApiClient.RequestType, Pair<Long, Object>> entries = new HashMap<>();

    public void clear() {
        Log.d(tag,"Clearing cache");
        entries.clear();
    }

    public Object get(ApiClient.RequestType key) {
        // Returns null both for a missing or expired entry and for data that was stored as null.
        if (!isValid(key)) return null;

        final Pair object = entries.get(key);
        Log.d(tag,"Returning object from Cache: " + key.name());
        return (Object) object.second;
    }

    public boolean isValid(ApiClient.RequestType key) {
        if (!entries.containsKey(key)) {
            Log.d(tag,"Cache does not contain: " + key.name());
            return false;
        }

        final Pair<Long, Object> objectPair = entries.get(key);
	    final long cacheEntryTime = objectPair.first;
        final long currentTime = System.currentTimeMillis();

        // The stored value is already the expiry, so an entry put at time t is dropped once the
        // clock passes t + 900,000. Removal happens here, so checking validity can change the
        // cache.
        if (cacheEntryTime < currentTime) {
            Log.d(tag,"Object in Cache has expired: " + key.name());
            remove(key);
            return false;
        } else {
            return true;
        }
    }

    public void put(ApiClient.RequestType key, Object data) {
        // Putting under an existing key replaces its data and restarts its fifteen-minute window.
        if (entries.containsKey(key)) {
            remove(key);
        }

        final long time = System.currentTimeMillis() + cacheTime;
        Pair<Long, Object> cacheEntry = new Pair<>(time, data);
        Log.d(tag,"Putting object into Cache: " + key.name());
        entries.put(key, cacheEntry);
    }

    public void remove(ApiClient.RequestType key) {
        Log.d(tag,"Removing object from Cache: " + key.name());
        entries.remove(key);
    }
}
