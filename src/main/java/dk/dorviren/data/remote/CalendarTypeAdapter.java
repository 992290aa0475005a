package dk.dorviren.data.remote;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Calendar fields on the wire: ISO-8601 text with the offset, such as "2024-03-05T18:30:00+01:00"
 * (or "Z" for UTC). A read value is the same instant in the device's time zone; a written one
 * carries its own time zone's offset.
 */
public final class CalendarTypeAdapter extends TypeAdapter<Calendar> {

    private static final String PATTERN = "yyyy-MM-dd'T'HH:mm:ssXXX";

    @Override
    public void write(JsonWriter out, Calendar value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.US);
        format.setTimeZone(value.getTimeZone());
        out.value(format.format(value.getTime()));
    }

    @Override
    public Calendar read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String text = in.nextString();
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.US);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(text));
        } catch (ParseException e) {
            throw new JsonParseException("Not an ISO-8601 date-time: " + text, e);
        }
        return calendar;
    }
}
