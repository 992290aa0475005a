/*
 * Keeps the logged-in member in static fields shared by the whole process, with copies in
 * PreferenceHelper. onLoggedIn sets the user and saves the username, configuration and country
 * code. It then calls storeLogin, which builds the Basic auth value and passes it to
 * PreferenceHelper and ApiClient. clear resets the in-memory part and the stored session values.
 */
package app.session;

import android.util.Base64;

import dk.brarono.dorviren.requests.ApiClient;
import dk.dorviren.entities.MemberLoginResponse;
import dk.dorviren.entities.User;
import dk.dorviren.entities.config.Configuration;

import app.data.config.AppConfig;

public class UserSession {

    private static User user;
    private static String username;
    private static String accessToken;
    private static String basicAuthHeader;

    public static User getUser() {
        return user;
    }

    public static void setUser(User newUser) {
        user = newUser;
    }

    public static void setUsername(String newUsername) {
        username = newUsername;
    }

    public static String getBasicAuthHeader() {
        return basicAuthHeader;
    }

    public static void setBasicAuthHeader(String newBasicAuthHeader) {
        basicAuthHeader = newBasicAuthHeader;
    }

    /**
     * Needs both a user and an auth header, so a user set without storeLogin does not count.
     */
    public static boolean isLoggedIn() {
        return hasUser() && basicAuthHeader != null;
    }

    public static boolean hasUser() {
        return user != null;
    }

    /**
     * Clears both the in-memory fields and the session values held by PreferenceHelper; the domain,
     * scope and app settings stay.
     */
    public static void clear() {
        user = null;
        username = null;
        accessToken = null;
        basicAuthHeader = null;
        PreferenceHelper.getInstance().clear();
    }

    /**
     * The header value is the Base64 of username:accessToken, encoded with NO_WRAP so no line
     * break ends up in the header. A null response changes nothing.
     */
    public static void storeLogin(MemberLoginResponse response) {
        if (response == null) {
            return;
        }
        String accessToken = response.getAccessToken();
        String username = response.getUsername();

        String authHeader = String.format("%1$s:%2$s", username, accessToken);
        UserSession.username = username;
        UserSession.accessToken = accessToken;
        UserSession.basicAuthHeader = Base64.encodeToString(authHeader.getBytes(), Base64.NO_WRAP);

        PreferenceHelper.getInstance().setBasicAuth(UserSession.basicAuthHeader);
        ApiClient.setBasicAuthentication(UserSession.basicAuthHeader);
    }

    public static void onLoggedIn(MemberLoginResponse response) {
        // The user is set first because applyCountryCode reads it. Unlike storeLogin, this method
        // needs a non-null response.
        setUser(response.getUser());
        PreferenceHelper.getInstance().setUsername(response.getUsername());
        Configuration configuration = response.getConfiguration();
        if (configuration != null) {
            PreferenceHelper.getInstance().setConfiguration(configuration);
        }
        applyCountryCode();
        UserSession.storeLogin(response);
    }

    /**
     * Prefers the user's own country code, then the home center's. With a user present the code is
     * stored even when it is null, but AppConfig is updated only with a non-null code.
     */
    private static void applyCountryCode() {
        User user = getUser();
        String countryCode = null;
        if (user != null) {
            if (user.getCountryCode() != null) {
                countryCode = user.getCountryCode();
            } else if (user.getHomecenter() != null) {
                countryCode = user.getHomecenter().getCountryCode();
            }
            PreferenceHelper.getInstance().setCountryCode(countryCode);
        }
        if (countryCode != null) {
            AppConfig.INSTANCE.setCountryCode(countryCode);
        }
    }
}
