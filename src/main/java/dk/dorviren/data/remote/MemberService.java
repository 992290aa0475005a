/*
 * Retrofit declaration of the member API. Each method maps an HTTP verb to a path relative to the
 * base URL from RetrofitHelper and returns a Call for the caller to execute or enqueue;
 * getInstructors is the exception, as a Kotlin suspend function. The nested holder builds one
 * shared implementation lazily and keeps it until reset. Domain and locale are fixed when it is
 * built, while the token is read again on every request.
 */
package dk.dorviren.data.remote;

import dk.dorviren.entities.ActivityClass;
import dk.dorviren.entities.Booking;
import dk.dorviren.entities.ForgotPasswordParameter;
import dk.dorviren.entities.ForgotPasswordResponse;
import dk.dorviren.entities.LoginParameter;
import dk.dorviren.entities.MemberLoginResponse;
import dk.dorviren.entities.MyTokensParameter;
import dk.dorviren.entities.Search;
import dk.dorviren.entities.SsoToken;
import dk.dorviren.entities.StaffDetails;
import dk.dorviren.entities.VendingMachine;
import dk.dorviren.entities.config.Configuration;
import dk.dorviren.entities.history.TrainingHistory;
import dk.dorviren.entities.subscription.post.FavoriteSearch;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.POST;

public interface MemberService {

    /**
     * The include query is part of the path string, so every login sends it, and the body is
     * serialized by Gson with null fields kept.
     */
    @POST("login?include=user,payment_options")
    Call<MemberLoginResponse> login(@Body LoginParameter loginParameter);

    @POST("login/recover_password")
    Call<ForgotPasswordResponse> recoverPassword(@Body ForgotPasswordParameter forgotPasswordParameter);

    @POST("my/tokens/generate")
    Call<SsoToken> generateSsoToken(@Body MyTokensParameter tokenParams);

    @GET("my/bookings")
    Call<List<Booking>> getBookings();

    /**
     * Booking is a POST to the same path that cancelBooking and deleteBooking hit with DELETE, and
     * those two send identical requests; the id is URL-encoded as a path segment.
     */
    @POST("my/bookings/{id}")
    Call<Booking> bookClass(@Path("id") String id);

    @DELETE("my/bookings/{id}")
    Call<Object> cancelBooking(@Path("id") String id);

    @DELETE("my/bookings/{id}")
    Call<Object> deleteBooking(@Path("id") String id);

    @GET("my/vending-machines")
    Call<List<VendingMachine>> getVendingMachines();

    /**
     * Despite the get prefix, this issues a POST with no body to the sessions path of the given
     * machine.
     */
    @POST("my/vending-machines/{machineId}/sessions")
    Call<Object> getVendingMachineSessions(@Path("machineId") String machineId);

    @GET("my/favorite-searches")
    Call<List<Search>> getFavoriteSearches();

    @POST("my/favorite-searches")
    Call<Object> addFavoriteSearch(@Body FavoriteSearch favoriteSearch);

    @DELETE("my/favorite-searches/{id}")
    Call<Object> deleteFavoriteSearch(@Path("id") int id);

    @GET("my/training")
    Call<TrainingHistory> getTrainingHistory();

    /**
     * Retrofit expands each list into a repeated query parameter, so centerIds [1, 2] gives
     * center_id=1&center_id=2. A null list adds no parameter.
     */
    @GET("my/class-search")
    Call<List<ActivityClass>> searchClasses(@QueryMap Map<String, String> parameters, @Query("center_id") List<Integer> centerIds, @Query("activity_group_id") List<Integer> classGroupIds, @Query("activity_id") List<Integer> classTypeIds, @Query("day") List<Integer> weekDays, @Query("instructor_key") List<String> instructorIds, @Query("color") List<Integer> colors);

    /**
     * The Continuation is supplied by the coroutine caller, and the Object return carries the
     * Response or a suspension marker. With encoded = true the omni value is inserted as given, so
     * the caller must escape spaces or ampersands itself.
     */
    @GET("my/instructors")
    Object getInstructors(@Query(value = "omni", encoded = true) String searchQuery, @Query("center_id") List<Integer> centerIds, Continuation<? super Response<List<StaffDetails>>> continuation);

    @GET("app-configuration")
    Call<Configuration> getAppConfiguration();

    final class MemberServiceHolder {
        public static final MemberServiceHolder INSTANCE = new MemberServiceHolder();

        private static MemberService cachedService;

        private MemberServiceHolder() {
        }

        /**
         * Dropping the cache makes the next get rebuild with the current domain and locale, while
         * Calls created before keep the old client.
         */
        public final synchronized void reset() {
            cachedService = null;
        }

        public final synchronized MemberService get() {
            if (cachedService == null) {
                cachedService = RetrofitHelper.INSTANCE.createRetrofit().create(MemberService.class);
            }
            MemberService memberService = cachedService;
            return memberService;
        }
    }

}
