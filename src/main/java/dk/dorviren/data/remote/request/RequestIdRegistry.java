package dk.dorviren.data.remote.request;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives each request type (an enum constant) an int id for the listener callbacks, and maps the id
 * back to the constant. A constant keeps the id it got first.
 */
public final class RequestIdRegistry {

    private static final List<Object> types = new ArrayList<>();

    private RequestIdRegistry() {
    }

    public static synchronized int register(Enum<?> type) {
        int id = types.indexOf(type);
        if (id < 0) {
            types.add(type);
            id = types.size() - 1;
        }
        return id;
    }

    /**
     * Returns null for an id that was never registered.
     */
    public static synchronized Object get(int id) {
        if (id < 0 || id >= types.size()) {
            return null;
        }
        return types.get(id);
    }
}
