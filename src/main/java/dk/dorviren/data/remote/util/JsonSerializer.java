package dk.dorviren.data.remote.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import dk.dorviren.data.remote.CalendarTypeAdapter;
import dk.dorviren.data.remote.ParserException;

import java.util.Calendar;

/**
 * Turns request bodies into JSON and response bodies into objects, with one shared Gson. Calendar
 * fields use the same wire format as the Retrofit stack.
 */
public final class JsonSerializer {

    private static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Calendar.class, new CalendarTypeAdapter())
            .create();

    private JsonSerializer() {
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * Returns null for an empty body.
     *
     * @throws ParserException if the body is not JSON of the given class
     */
    public static <T> T parse(Class<T> type, String json) throws ParserException {
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            throw new ParserException(e);
        }
    }

    /**
     * Like parse, for generic types such as lists, given as an anonymous TypeToken subclass.
     */
    public static <T> T parseType(TypeToken<T> type, String json) throws ParserException {
        try {
            return gson.fromJson(json, type.getType());
        } catch (JsonParseException e) {
            throw new ParserException(e);
        }
    }
}
