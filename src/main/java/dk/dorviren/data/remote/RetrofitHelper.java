/*
 * Builds the Retrofit client that the service holders share and holds the process-wide hooks it
 * reads. These are a token provider consulted on every request, a domain provider read once per
 * build, and callbacks run after each response and on a 401. createRetrofit assembles an OkHttp
 * client with fixed timeouts, an interceptor for Basic authorization and forced logout, and one
 * that sends the default locale. setDomainProvider must run before the first build, because the
 * default provider throws.
 */
package dk.dorviren.data.remote;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.base.App;
import app.session.DisplayKt;
import app.common.session.RuntimeTypeAdapterFactory;

import com.dorviren.firebase.Analytics;

import dk.dorviren.entities.BookingFrequency;
import dk.dorviren.entities.DailyFrequency;
import dk.dorviren.entities.MonthlyFrequency;
import dk.dorviren.entities.WeeklyFrequency;

import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class RetrofitHelper {
    public static final RetrofitHelper INSTANCE = new RetrofitHelper();

    /**
     * Applied separately to connect, read and write, so each phase may take up to 30 seconds.
     */
    private static final long TIME_OUT_SECONDS = 30;

    private static final RuntimeTypeAdapterFactory<BookingFrequency> FREQUENCY_ADAPTER;

    static {
        // Frequencies are read by their type field, where daily, weekly and monthly select the
        // matching subclass.
        RuntimeTypeAdapterFactory<BookingFrequency> factory = RuntimeTypeAdapterFactory.of(BookingFrequency.class, "type", true);
        factory.registerSubtype(DailyFrequency.class, "daily");
        factory.registerSubtype(WeeklyFrequency.class, "weekly");
        factory.registerSubtype(MonthlyFrequency.class, "monthly");
        FREQUENCY_ADAPTER = factory;
    }

    /**
     * The hooks are plain static fields, so replacing one affects later requests without a
     * rebuild; the domain provider is the exception and matters only when createRetrofit runs.
     */
    private static Function0<Unit> logoutCallback = DefaultLogoutCallback.INSTANCE;

    private static Function0<Unit> requestFinishedCallback = DefaultRequestFinishedCallback.INSTANCE;

    private static Function0<String> tokenProvider = NullTokenProvider.INSTANCE;

    private static Function0<String> domainProvider = ThrowingDomainProvider.INSTANCE;

    private RetrofitHelper() {
    }

    public final void setLogoutCallback(Function0<Unit> aVar) {
        logoutCallback = aVar;
    }

    public final void setTokenProvider(Function0<String> aVar) {
        tokenProvider = aVar;
    }

    public final Function0<String> getTokenProvider() {
        return tokenProvider;
    }

    public final void setDomainProvider(Function0<String> aVar) {
        domainProvider = aVar;
    }

    /**
     * Only the host comes from the provider, and the https scheme and /mapi/v1/ prefix are fixed.
     * The trailing slash lets relative paths such as my/bookings resolve under the prefix.
     */
    public final String buildBaseUrl() {
        return "https://" + domainProvider.invoke() + "/mapi/v1/";
    }

    public final Function0<Unit> getLogoutCallback() {
        return logoutCallback;
    }

    public final Function0<Unit> getRequestFinishedCallback() {
        return requestFinishedCallback;
    }

    public final Retrofit createRetrofit() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.readTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS);
        clientBuilder.connectTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS);
        clientBuilder.addInterceptor(new AuthInterceptor());

        // Captured once here, so a later change of the default locale reaches requests only after
        // the services are reset and rebuilt.
        Locale locale = Locale.getDefault();
        clientBuilder.addInterceptor(new LocaleHeaderInterceptor(locale));

        if (DisplayKt.isRelease()) {
            clientBuilder.addInterceptor(loggingInterceptor);
            App app = App.Companion.getInstance();
            clientBuilder.addInterceptor(new ChuckerInterceptor(app));
        }

        Gson gson = new GsonBuilder()
                .serializeNulls()
                .registerTypeAdapter(Calendar.class, new CalendarTypeAdapter())
                .registerTypeAdapterFactory(FREQUENCY_ADAPTER)
                .create();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(buildBaseUrl());
        retrofitBuilder.client(clientBuilder.build());
        // Retrofit asks converters in registration order, so strings and boxed primitives go
        // through Scalars and every other type falls through to Gson.
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        Retrofit retrofit = retrofitBuilder.build();
        return retrofit;
    }

    static final class AuthInterceptor implements Interceptor {
        public AuthInterceptor() {
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request.Builder requestBuilder = chain.request().newBuilder();

            // The token is fetched on each request, so a new token applies at once; a null or
            // empty token sends the request without an Authorization header.
            String token = RetrofitHelper.INSTANCE.getTokenProvider().invoke();
            boolean tokenIsEmpty = token == null || token.length() == 0;
            if (!tokenIsEmpty) {
                requestBuilder.header("Authorization", "Basic " + token);
            }

            // If proceed throws, the exception propagates and neither the finished callback nor
            // the logout handling runs.
            Response response = chain.proceed(requestBuilder.build());
            RetrofitHelper.INSTANCE.getRequestFinishedCallback().invoke();
            // An unauthorized response forces a logout; the callback is replaced by a no-op as it is taken so it runs once
            if (response.code() == 401) {
                // Logged for every 401, even after the logout callback has already been taken.
                Analytics.INSTANCE.logEvent("logout_forced", null);
                Function0<Unit> callback;
                // Reading and swapping under the class lock stops two concurrent 401s from both
                // obtaining the real callback, and the callback is then invoked outside the lock.
                synchronized (RetrofitHelper.class) {
                    callback = RetrofitHelper.INSTANCE.getLogoutCallback();
                    RetrofitHelper.INSTANCE.setLogoutCallback(ClearedLogoutCallback.INSTANCE);
                }
                callback.invoke();
            }
            return response;
        }
    }

    public static final class LocaleHeaderInterceptor implements Interceptor {
        private final Locale locale;

        public LocaleHeaderInterceptor(Locale locale) {
            this.locale = locale;
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request.Builder requestBuilder = chain.request().newBuilder();

            // header replaces any Accept-Language already on the request; toLanguageTag yields a
            // BCP 47 tag such as da-DK.
            requestBuilder.header("Accept-Language", locale.toLanguageTag());

            Response response = chain.proceed(requestBuilder.build());
            return response;
        }
    }
}
