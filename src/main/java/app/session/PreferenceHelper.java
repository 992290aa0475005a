package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.base.App;
import dk.dorviren.entities.SsoToken;
import dk.dorviren.entities.config.Configuration;
import dk.dorviren.entities.config.Feature;

import java.util.ArrayList;

/**
 * The app's stored settings, kept in one SharedPreferences file of the application context. Every
 * value is read from and written to the file directly, so any instance sees what another wrote.
 */
public final class PreferenceHelper {

    private static final String PREFERENCES_NAME = "member_preferences";

    private static final String KEY_DOMAIN = "domain";
    private static final String KEY_MAX_SCOPE = "max_scope";
    private static final String KEY_BASIC_AUTH = "basic_auth";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_COUNTRY_CODE = "country_code";
    private static final String KEY_CONFIGURATION = "configuration";
    private static final String KEY_SSO_TOKENS = "sso_tokens";
    private static final String KEY_DEVICE_TOKEN = "device_token";
    private static final String KEY_TIME_OFFSET = "time_offset";
    private static final String KEY_SHOW_SUGGESTED_COUNTRIES = "show_suggested_countries";
    private static final String KEY_CALENDAR_REMINDER = "show_calendar_reminder";
    private static final String KEY_HIDE_FULL_CLASSES = "hide_full_classes";
    private static final String KEY_APPLIED_HIDE_FULL_CLASSES = "applied_hide_full_classes";
    private static final String KEY_LOCATION_ENABLED = "location_enabled";
    private static final String KEY_VISIT_COUNT = "visit_count";
    private static final String KEY_FREE_CLASSES_AFTER_LAST_REMIND = "free_classes_after_last_remind";
    private static final String KEY_FREE_CLASSES_AFTER_REMINDER = "free_classes_after_reminder";
    private static final String KEY_RATE_APP_ENABLED = "rate_app_enabled";

    /**
     * Number of free classes before the first rate-app prompt. "Later" raises it to 10.
     */
    private static final int DEFAULT_FREE_CLASSES_AFTER_REMINDER = 5;

    /**
     * What clear() removes: the signed-in member's data. The domain and scope (the server this
     * install talks to) and the app settings stay.
     */
    private static final String[] SESSION_KEYS = {
            KEY_BASIC_AUTH, KEY_USERNAME, KEY_COUNTRY_CODE, KEY_CONFIGURATION, KEY_SSO_TOKENS
    };

    private static PreferenceHelper instance;

    private final Context appContext;
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private PreferenceHelper(Context context) {
        appContext = context.getApplicationContext();
        preferences = appContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The shared instance; made for the running application on first use.
     */
    public static synchronized PreferenceHelper getInstance() {
        if (instance == null) {
            instance = new PreferenceHelper(App.Companion.getInstance());
        }
        return instance;
    }

    /**
     * The shared instance, made anew when the application context is another one than the one it
     * was made for.
     */
    public static synchronized PreferenceHelper getInstance(Context context) {
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new PreferenceHelper(context);
        }
        return instance;
    }

    /**
     * A helper over the same stored settings as getInstance(context).
     */
    public static PreferenceHelper from(Context context) {
        return new PreferenceHelper(context);
    }

    private void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    private void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    private void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Removes the session values (see SESSION_KEYS).
     */
    public void clear() {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : SESSION_KEYS) {
            editor.remove(key);
        }
        editor.apply();
    }

    /* Server: the domain and the scope. "" when none is stored. */

    public String getDomain() {
        return preferences.getString(KEY_DOMAIN, "");
    }

    public void setDomain(String domain) {
        putString(KEY_DOMAIN, domain);
    }

    public String getSavedDomain() {
        return getDomain();
    }

    public void setSavedDomain(String domain) {
        setDomain(domain);
    }

    public String getMaxScope() {
        return preferences.getString(KEY_MAX_SCOPE, "");
    }

    public void setMaxScope(String scope) {
        putString(KEY_MAX_SCOPE, scope);
    }

    public String getScope() {
        return getMaxScope();
    }

    /* Session */

    public void setBasicAuth(String basicAuth) {
        putString(KEY_BASIC_AUTH, basicAuth);
    }

    public String getUserName() {
        return preferences.getString(KEY_USERNAME, null);
    }

    public void setUsername(String username) {
        putString(KEY_USERNAME, username);
    }

    /**
     * The member's country: from the user at login, or as picked in the country list.
     */
    public String getCountryCode() {
        return preferences.getString(KEY_COUNTRY_CODE, null);
    }

    public void setCountryCode(String countryCode) {
        putString(KEY_COUNTRY_CODE, countryCode);
    }

    public String getUserCountryCode() {
        return getCountryCode();
    }

    public String getUserCountryCodePref() {
        return getCountryCode();
    }

    /**
     * The stored app configuration, or null.
     */
    public Configuration getConfiguration() {
        String json = preferences.getString(KEY_CONFIGURATION, null);
        return json != null ? gson.fromJson(json, Configuration.class) : null;
    }

    public void setConfiguration(Configuration configuration) {
        putString(KEY_CONFIGURATION, configuration != null ? gson.toJson(configuration) : null);
    }

    public Configuration getConfig() {
        return getConfiguration();
    }

    /**
     * The stored configuration's booking feature, which holds the search parameters; null without
     * one.
     */
    public Feature getAllStoredFeatures() {
        Configuration configuration = getConfiguration();
        return configuration != null ? configuration.getFeature(Feature.Type.BOOKING) : null;
    }

    /**
     * A new list each call; empty when none are stored.
     */
    public ArrayList<SsoToken> getSsoTokens() {
        String json = preferences.getString(KEY_SSO_TOKENS, null);
        ArrayList<SsoToken> tokens = json != null
                ? gson.<ArrayList<SsoToken>>fromJson(json, new TypeToken<ArrayList<SsoToken>>() { }.getType())
                : null;
        return tokens != null ? tokens : new ArrayList<SsoToken>();
    }

    public void setSsoTokens(ArrayList<SsoToken> tokens) {
        putString(KEY_SSO_TOKENS, gson.toJson(tokens));
    }

    public void clearSsoTokens() {
        preferences.edit().remove(KEY_SSO_TOKENS).apply();
    }

    /* Device */

    public String getDeviceToken() {
        return preferences.getString(KEY_DEVICE_TOKEN, null);
    }

    public void setDeviceToken(String deviceToken) {
        preferences.edit().putString(KEY_DEVICE_TOKEN, deviceToken).apply();
    }

    /**
     * Milliseconds added to the device clock for check-in codes; 0 unless stored.
     */
    public long getTimeOffset() {
        return preferences.getLong(KEY_TIME_OFFSET, 0L);
    }

    public boolean isLocationEnabled() {
        return preferences.getBoolean(KEY_LOCATION_ENABLED, true);
    }

    /* App settings */

    public boolean isShowSuggestedCountries() {
        return preferences.getBoolean(KEY_SHOW_SUGGESTED_COUNTRIES, true);
    }

    public void setShowSuggestedCountries(boolean show) {
        putBoolean(KEY_SHOW_SUGGESTED_COUNTRIES, show);
    }

    /**
     * Whether a booked class is offered for the calendar. The settings switch and the dialog's
     * "Never" button write this one setting.
     */
    public boolean isShowCalendarReminder() {
        return preferences.getBoolean(KEY_CALENDAR_REMINDER, true);
    }

    public void setShowCalendarReminder(boolean show) {
        putBoolean(KEY_CALENDAR_REMINDER, show);
    }

    public boolean isCalendarSyncEnabled() {
        return isShowCalendarReminder();
    }

    public void setAddToCalendarEnabled(boolean enabled) {
        setShowCalendarReminder(enabled);
    }

    public boolean isHideFullClasses() {
        return preferences.getBoolean(KEY_HIDE_FULL_CLASSES, false);
    }

    public void setHideFullClasses(boolean hide) {
        putBoolean(KEY_HIDE_FULL_CLASSES, hide);
    }

    /**
     * The hide-full-classes value last applied to the class list.
     */
    public void setAppliedHideFullClasses(boolean hide) {
        putBoolean(KEY_APPLIED_HIDE_FULL_CLASSES, hide);
    }

    /* Counters and prompts */

    public int getVisitCount() {
        return preferences.getInt(KEY_VISIT_COUNT, 0);
    }

    public void setVisitCount(int visitCount) {
        putInt(KEY_VISIT_COUNT, visitCount);
    }

    /**
     * The prompt after a booking opens with the add-to-calendar dialog, so it follows that
     * setting: after "Never" it is not shown again.
     */
    public boolean shouldShowMembershipPrompt() {
        return isShowCalendarReminder();
    }

    public int getFreeClassesAfterLastRemind() {
        return preferences.getInt(KEY_FREE_CLASSES_AFTER_LAST_REMIND, 0);
    }

    public void setFreeClassesAfterLastRemind(int count) {
        putInt(KEY_FREE_CLASSES_AFTER_LAST_REMIND, count);
    }

    public int getFreeClassesAfterReminder() {
        return preferences.getInt(KEY_FREE_CLASSES_AFTER_REMINDER, DEFAULT_FREE_CLASSES_AFTER_REMINDER);
    }

    public void setFreeClassesAfterReminder(int count) {
        putInt(KEY_FREE_CLASSES_AFTER_REMINDER, count);
    }

    public boolean isRateAppEnabled() {
        return preferences.getBoolean(KEY_RATE_APP_ENABLED, true);
    }

    public void setRateAppEnabled(boolean enabled) {
        putBoolean(KEY_RATE_APP_ENABLED, enabled);
    }
}
