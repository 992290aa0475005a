/*
 * Retrofit declaration of the user API, covering the profile, push-device registration, messages,
 * and center and country lookups, each returning a Call to execute or enqueue. As in
 * MemberService, the holder builds one implementation lazily and returns it until reset, after
 * which the next get picks up the current domain and locale.
 */
package dk.dorviren.data.remote;

import dk.dorviren.entities.AvailableCountry;
import dk.dorviren.entities.Center;
import dk.dorviren.entities.DeviceTokenObj;
import dk.dorviren.entities.Message;
import dk.dorviren.entities.MessageRead;
import dk.dorviren.entities.SimpleUserField;
import dk.dorviren.entities.User;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface UserService {

    @GET("my/user")
    Call<User> getUser();

    @PUT("my/user")
    Call<User> updateUser(@Body List<SimpleUserField> simpleUserValues);

    /**
     * The Boolean response comes back through the Scalars converter, which is registered ahead of
     * Gson, while the DeviceTokenObj body is written by Gson.
     */
    @POST("my/devices/register")
    Call<Boolean> registerDevice(@Body DeviceTokenObj obj);

    @POST("my/devices/deregister")
    Call<Boolean> deregisterDevice(@Body DeviceTokenObj obj);

    @GET("my/messages")
    Call<List<Message>> getMessages();

    @DELETE("my/messages/{id}")
    Call<Object> deleteMessage(@Path("id") String id);

    @PUT("my/messages/{id}")
    Call<Object> markMessageRead(@Path("id") String id, @Body MessageRead read);

    @GET("centers")
    Call<List<Center>> getCenters();

    /**
     * countryCode is URL-encoded as a single path segment.
     */
    @GET("centers/byCountry/{countryCode}")
    Call<List<Center>> getCentersByCountry(@Path("countryCode") String countryCode);

    @GET("countries")
    Call<List<AvailableCountry>> getCountries();

    final class UserServiceHolder {
        public static final UserServiceHolder INSTANCE = new UserServiceHolder();

        private static UserService cachedService;

        private UserServiceHolder() {
        }

        /**
         * Call this after changing the domain so that the next get builds a client against it.
         */
        public final synchronized void reset() {
            cachedService = null;
        }

        public final synchronized UserService get() {
            if (cachedService == null) {
                cachedService = RetrofitHelper.INSTANCE.createRetrofit().create(UserService.class);
            }
            UserService userService = cachedService;
            return userService;
        }
    }

}
