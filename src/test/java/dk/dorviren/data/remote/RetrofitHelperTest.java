/*
 * Checks the Retrofit stack built by RetrofitHelper: the query a class search sends, the one-shot
 * logout on 401, and the JSON converters. setUp installs the domain, token and logout providers,
 * as the application would. retrofit() then rebuilds the helper's instance with one extra
 * interceptor appended, which records each request and returns the configured code and body
 * without calling further down the chain. Tests change code or body first and then issue calls.
 * The logouts counter shows how often the installed callback ran.
 */
package dk.dorviren.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.List;

import androidx.lifecycle.MutableLiveData;

import app.base.App;
import app.repository.MemberRepository;
import app.session.PreferenceHelper;
import app.session.UserSession;
import dk.dorviren.entities.BookingFrequency;
import dk.dorviren.entities.Search;
import dk.dorviren.entities.MonthlyFrequency;
import dk.dorviren.entities.WeeklyFrequency;
import kotlin.Unit;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The Retrofit stack as RetrofitHelper builds it: its interceptors, converters and the services'
 * paths. The network is replaced by a last interceptor that answers each request with a fixed
 * response and keeps the request it saw.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class RetrofitHelperTest {

    /**
     * Content type given to every canned response body.
     */
    private static final MediaType JSON = MediaType.get("application/json");

    private final List<Request> requests = new ArrayList<>();
    /**
     * Status each canned response gets. It is read when a request arrives, so changing it affects
     * later calls only.
     */
    private int code = 200;
    private String body = "{}";
    /**
     * Incremented by the logout callbacks installed below.
     */
    private int logouts;

    @Before
    public void setUp() {
        // As MemberApplication installs them.
        RetrofitHelper.INSTANCE.setDomainProvider(() -> "member.test");
        // The token is read from the session on each request, so tests change it through
        // UserSession.
        RetrofitHelper.INSTANCE.setTokenProvider(UserSession::getBasicAuthHeader);
        // The callback must return Unit because the helper takes a Kotlin function.
        RetrofitHelper.INSTANCE.setLogoutCallback(() -> {
            logouts++;
            return Unit.INSTANCE;
        });
        // Starts every test with no auth header, so one test's header cannot leak into the next.
        UserSession.setBasicAuthHeader(null);
    }

    @After
    public void tearDown() {
        UserSession.setBasicAuthHeader(null);
    }

    private Retrofit retrofit() {
        Retrofit retrofit = RetrofitHelper.INSTANCE.createRetrofit();
        // Never calls chain.proceed, so nothing goes past this interceptor and no network is used.
        Interceptor server = chain -> {
            requests.add(chain.request());
            return new Response.Builder()
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(code)
                    .message(code == 401 ? "Unauthorized" : "OK")
                    .body(ResponseBody.Companion.create(body, JSON))
                    .build();
        };
        // addInterceptor appends to the interceptors the helper already installed, so this one
        // sees the request after they have changed it.
        OkHttpClient client = ((OkHttpClient) retrofit.callFactory()).newBuilder().addInterceptor(server).build();
        // newBuilder keeps the built base URL and converters and replaces only the client.
        return retrofit.newBuilder().client(client).build();
    }

    private MemberService memberService() {
        return retrofit().create(MemberService.class);
    }

    @Test
    public void classSearchSendsEachFilterOfTheSearch() throws Exception {
        body = "[]";
        // cachedService is a static field, set here with a null target. This puts the recording
        // service in the holder that MemberRepository reaches.
        java.lang.reflect.Field cached = MemberService.MemberServiceHolder.class.getDeclaredField("cachedService");
        cached.setAccessible(true);
        cached.set(null, memberService());
        PreferenceHelper.getInstance().setCountryCode("DK");
        Search search = new Gson().fromJson("{\"centers\":[{\"id\":3},{\"id\":4}],\"activities\":[{\"id\":5}],"
                + "\"days\":[2,4],\"colors\":[{\"id\":9}],\"instructors\":[{\"id\":\"k1\"}],"
                + "\"activity_groups\":[{\"id\":6}]}", Search.class);
        try {
            new MemberRepository().searchClasses(new MutableLiveData<>(), search);
            // The search is sent in the background, so the test polls up to 500 times every 10 ms,
            // about five seconds, until a request is recorded.
            for (int i = 0; i < 500 && requests.isEmpty(); i++) Thread.sleep(10);
        } finally {
            // The reset runs in finally, so the recording service is not left cached for other
            // tests even when the wait fails.
            MemberService.MemberServiceHolder.INSTANCE.reset();
        }
        // The base comes from the domain provider over https. Each list value repeats its key,
        // such as center_id=3&center_id=4, in this fixed order after country_code.
        assertEquals("https://member.test/mapi/v1/my/class-search?country_code=DK&center_id=3&center_id=4"
                + "&activity_group_id=6&activity_id=5&day=2&day=4&instructor_key=k1&color=9",
                requests.get(0).url().toString());
    }

    @Test
    public void unauthorizedResponseLogsOutOnce() throws Exception {
        // Any non-null header here means the request goes out with a token when the 401 comes
        // back.
        UserSession.setBasicAuthHeader("YW5uOnQx");
        code = 401;
        body = "{\"error_code\":\"UNAUTHORIZED\"}";
        MemberService service = memberService();

        // execute runs synchronously. The 401 still reaches the caller, and the logout callback
        // has run exactly once by the time it returns.
        assertEquals(401, service.getBookings().execute().code());
        assertEquals(1, logouts);

        // The callback was replaced by a no-op: a second 401 does not log out again.
        assertEquals(401, service.getTrainingHistory().execute().code());
        // A second 401 on another endpoint leaves the count at one.
        assertEquals(1, logouts);

        // A newly installed callback runs on the next 401.
        RetrofitHelper.INSTANCE.setLogoutCallback(() -> {
            logouts += 10;
            return Unit.INSTANCE;
        });
        service.getAppConfiguration().execute();
        // The first callback counted 1, and the new one adds 10, giving 11.
        assertEquals(11, logouts);
    }

    @Test
    public void bookingFrequencyTypeFieldPicksTheSubtype() throws Exception {
        Retrofit retrofit = retrofit();
        Converter<ResponseBody, BookingFrequency> reader =
                retrofit.responseBodyConverter(BookingFrequency.class, new Annotation[0]);

        // The "type" value, here "weekly", chooses which subclass the reader builds.
        BookingFrequency weekly = reader.convert(ResponseBody.Companion.create("{\"type\":\"weekly\",\"interval\":2}", JSON));
        assertTrue(weekly instanceof WeeklyFrequency);
        assertEquals(BookingFrequency.Type.WEEKLY, weekly.getType());
        assertEquals(2, weekly.getInterval());

        BookingFrequency monthly = reader.convert(ResponseBody.Companion.create("{\"type\":\"monthly\",\"interval\":1}", JSON));
        assertTrue(monthly instanceof MonthlyFrequency);
        assertEquals(BookingFrequency.Type.MONTHLY, monthly.getType());

        // Written as the base type, the subtype keeps its "type" label once.
        Converter<BookingFrequency, RequestBody> writer =
                retrofit.requestBodyConverter(BookingFrequency.class, new Annotation[0], new Annotation[0]);
        Buffer buffer = new Buffer();
        // Passed through the base-type converter, so the written JSON comes from the base-type
        // adapter.
        writer.convert(new WeeklyFrequency(BookingFrequency.Type.WEEKLY, 3)).writeTo(buffer);
        JsonObject json = JsonParser.parseString(buffer.readUtf8()).getAsJsonObject();
        assertEquals("weekly", json.get("type").getAsString());
        assertEquals(3, json.get("interval").getAsInt());
        // Exactly two members, type and interval, so the type label is written once, not twice.
        assertEquals(2, json.size());
    }

    @Test
    public void calendarsTravelAsIso8601WithOffset() throws Exception {
        Retrofit retrofit = retrofit();
        Converter<ResponseBody, Calendar> reader = retrofit.responseBodyConverter(Calendar.class, new Annotation[0]);
        Calendar read = reader.convert(ResponseBody.Companion.create("\"2024-03-05T18:30:00+01:00\"", JSON));
        // 18:30 at +01:00 is the same instant as 17:30 UTC. The expected millisecond value is that
        // instant.
        assertEquals(1709659800000L, read.getTimeInMillis());

        Converter<Calendar, RequestBody> writer =
                retrofit.requestBodyConverter(Calendar.class, new Annotation[0], new Annotation[0]);
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(1709659800000L);
        Buffer buffer = new Buffer();
        writer.convert(utc).writeTo(buffer);
        // The same instant, set on a UTC calendar, is written as 17:30 with a Z suffix, one hour
        // before the 18:30 read above, as the offsets require.
        assertEquals("\"2024-03-05T17:30:00Z\"", buffer.readUtf8());
    }
}
