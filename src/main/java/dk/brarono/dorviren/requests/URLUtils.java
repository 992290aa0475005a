/*
 * Builds the request URLs for the app's remote API as strings, one static method per endpoint;
 * request classes such as UpdateUserFieldRequest pass them to their superclass constructors. Two
 * static fields are shared by all of them: the host stored by setDomain and an optional max-scope
 * key stored by addMaxScopeParameter. Both are read each time a URL is built, so they must be set
 * before the URLs that depend on them are requested. Every endpoint method starts from
 * authentication(), which wraps getDomain() in a UrlBuilder, then selects version one, appends a
 * relative path with any ids concatenated in, adds query parameters and returns build().
 */
package dk.brarono.dorviren.requests;

import android.text.TextUtils;

import dk.dorviren.entities.Activity;
import dk.dorviren.entities.Addon;
import dk.dorviren.entities.Center;
import dk.dorviren.entities.Color;
import dk.dorviren.entities.Group;
import dk.dorviren.entities.Search;
import dk.dorviren.entities.SubscriptionType;
import dk.dorviren.entities.config.TimeStamp;
import dk.dorviren.entities.subscription.MembershipType;
import dk.dorviren.misc.constants.TimeStampType;
import dk.brarono.dorviren.network.UrlBuilder;

import app.session.PreferenceHelper;
import app.session.FormatUtils;
import app.session.ConfigHelper;
import app.session.ObjectChecks;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class URLUtils {

    private static String _domain = "";
    /**
     * Null until addMaxScopeParameter runs; authentication() copies it into each later builder
     * only when it is non-empty.
     */
    private static String _maxScope;
    /**
     * Used only by formatBaseUrl; the endpoint methods build from getDomain() and never add this
     * suffix.
     */
    private static String MAPI_NAME = "/mapi/";

    /**
     * Only URLs built after this call carry the new key; strings already returned are unaffected.
     */
    static void addMaxScopeParameter(final String maxScope) {
        _maxScope = maxScope;
    }

    /**
     * Creates a new UrlBuilder for each URL rather than reusing one, so the only state carried
     * between URLs is _domain and _maxScope.
     */
    private static UrlBuilder authentication() {
        UrlBuilder builder = new UrlBuilder(getDomain());
        // TextUtils.isEmpty is true for both null and zero length, so the key is set only once a
        // non-empty value has been stored.
        if (!TextUtils.isEmpty(_maxScope)) {
            builder.setMaxScopeKey(_maxScope);
        }
        return builder;
    }

    static String buyMyClipCardURL() {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("my/clipcards/sell");
        return builder.build();
    }

    static String buyMySubscription() {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("my/subscriptions/sell");
        return builder.build();
    }

    public static String formatBaseUrl(final String url) {
        return url + MAPI_NAME;
    }

    /**
     * The id is inserted into the path verbatim: "42" gives my/subscriptions/42/activate.
     */
    static String getActivateSubscriptionUrl(final String subscriptionId) {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("my/subscriptions/" + subscriptionId + "/activate");
        return builder.build();
    }

    /**
     * Same as calling the two-argument overload with staffBooking false, so no type parameter is
     * added.
     */
    static String getActivitiesAtCenterUrl(final List<Center> centers) {
        return getActivitiesAtCenterUrl(centers, false);
    }

    /**
     * centers must be non-null, since isEmpty is called on it directly.
     */
    static String getActivitiesAtCenterUrl(final List<Center> centers, final boolean staffBooking) {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        // An empty list selects the plain activities path with no center filter; a non-empty one
        // switches to activities/possible, and the loop below adds one center_id per center, e.g.
        // ids 3 and 7 give center_id=3 and center_id=7.
        if (centers.isEmpty()) {
            builder.appendPath("activities");
        } else {
            builder.appendPath("activities/possible");
        }
        for (Center center : centers) {
            builder.addParam("center_id", String.valueOf(center.getId()));
        }
        // The flag only adds type=staffbooking; it does not affect which path was chosen above.
        if (staffBooking) {
            builder.addParam("type", "staffbooking");
        }
        return builder.build();
    }

    /**
     * Both ids go into the path in order: the current subscription first, then the candidate it
     * may change to.
     */
    static String getAddonsForMyAvailableSubscriptionsForChangeUrl(final String subscriptionId, final String myAvailableSubscriptionId) {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("my/subscriptions/" + subscriptionId + "/available-for-change/" + myAvailableSubscriptionId + "/addons");
        return builder.build();
    }

    static String getAddonsForMyAvailableSubscriptionsUrl(final String subscriptionId) {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("my/available-subscriptions/" + subscriptionId + "/addons");
        return builder.build();
    }

    /**
     * centerId is rendered in decimal by string concatenation; subscriptionType is inserted
     * verbatim.
     */
    static String getAddonsForSubscriptionUrl(final int centerId, final String subscriptionType) {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("centers/" + centerId + "/available-subscriptions/" + subscriptionType + "/addons");
        return builder.build();
    }

    static String getBookingsUrl() {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("my/bookings");
        return builder.build();
    }

    static String getCentersInCountryUrl(final String countryCode) {
        String directionPath;

        // Whatever FormatUtils.isNullOrEmpty accepts falls back to the unfiltered centers path, so
        // a missing code never produces centers/byCountry/ with nothing after it.
        if (FormatUtils.isNullOrEmpty(countryCode)) {
            directionPath = "centers";
        } else {
            directionPath = "centers/byCountry/" + countryCode;
        }

        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath(directionPath);
        return builder.build();
    }

    static String getChangeMySubscriptionUrl(final String subscriptionId) {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("my/subscriptions/" + subscriptionId + "/change");
        return builder.build();
    }

    /**
     * The result is centers/{centerId}/available-clipcards with no query parameters.
     */
    static String getClipcardsForCenter(final int centerId) {
        String directionPath = "centers/" + centerId + "/available-clipcards";

        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath(directionPath);
        return builder.build();
    }

    static String getConfigurationUrl() {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("app-configuration");
        return builder.build();
    }

    static String getCountriesUrl() {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("countries");
        return builder.build();
    }

    static String getCountryColorsUrl(final String countryCode) {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("countries/" + countryCode + "/colors");
        return builder.build();
    }

    static String getCreateBookingForMemberUrl(final String memberID) {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("staff/members/" + memberID + "/bookings");
        return builder.build();
    }

    /**
     * For a given id this yields the same path as getDeleteBookingRequestUrl.
     */
    static String getCreateBookingRequestUrl(final String bookingId) {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("my/bookings/" + bookingId);
        return builder.build();
    }

    static String getCreateCreditCard() {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("my/creditcards");
        return builder.build();
    }

    static String getCreateFavoriteSearchUrl() {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("my/favorite-searches");
        return builder.build();
    }

    /**
     * For a given id this yields the same path as getDeletePreferredCenterUrl.
     */
    static String getCreatePreferredCenterUrl(final int centerId) {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("my/preferred-centers/" + centerId);
        return builder.build();
    }

    static String getDeleteBookingRequestUrl(final String bookingId) {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("my/bookings/" + bookingId);
        return builder.build();
    }

    static String getDeleteFavoriteSearchUrl(final int searchId) {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("my/favorite-searches/" + searchId);
        return builder.build();
    }

    static String getDeletePreferredCenterUrl(final int centerId) {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("my/preferred-centers/" + centerId);
        return builder.build();
    }

    public static String getDomain() {
        return String.format("https://%s", _domain);
    }

    static String getFinalPriceForClipcardUrl(final int centerId, final String clipcardId, final String personType) {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("centers/" + centerId + "/available-clipcards/" + clipcardId + "/final-price");
        // person_type is added without a null check here, unlike getFinalPriceForSubscriptionUrl,
        // which omits a null one.
        builder.addParam("person_type", personType);
        return builder.build();
    }

    /**
     * For a given id this yields the same path as getMyAvailableClipCardsFinalPriceUrl.
     */
    static String getFinalPriceForClipcardsUrl(final String clipcardId) {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("my/available-clipcards/" + clipcardId + "/final-price");
        return builder.build();
    }

    /**
     * startDate is required here: its getTime() is called without a null check, whereas addons may
     * be null.
     */
    static String getFinalPriceForMySubscriptionUrl(final String subscriptionId, final List<Addon> addons, final Calendar startDate) {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("my/available-subscriptions/" + subscriptionId + "/final-price");
        // SimpleDateFormat uses the device's default time zone and zero-pads month and day, so the
        // value sent is the local calendar day in yyyy-MM-dd form.
        builder.addParam("start_date", new SimpleDateFormat("yyyy-MM-dd").format(startDate.getTime()));

        // A null list adds no addon parameters; otherwise one addon_id is added per addon, in list
        // order.
        if (addons != null) {
            for (Addon addon : addons) {
                builder.addParam("addon_id", addon.getId());
            }
        }

        return builder.build();
    }

    /**
     * Unlike the my/ variant, personType, startDate and addons are all optional, and each null one
     * is simply left out of the query.
     */
    static String getFinalPriceForSubscriptionUrl(final int centerId, final String subscriptionId, final String personType, final List<Addon> addons, final Calendar startDate) {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("centers/" + centerId + "/available-subscriptions/" + subscriptionId + "/final-price");

        if (personType != null) {
            builder.addParam("person_type", personType);
        }
        if (startDate != null) {
            builder.addParam("start_date", new SimpleDateFormat("yyyy-MM-dd").format(startDate.getTime()));
        }

        if (addons != null) {
            for (Addon addon : addons) {
                builder.addParam("addon_id", addon.getId());
            }
        }

        return builder.build();
    }

    static String getFreezeSubscription(final String subscriptionId) {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("my/subscriptions/" + subscriptionId + "/freeze");
        return builder.build();
    }

    static String getInputUserPropertiesForCenterUrl(final int centerId) {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("centers/" + centerId + "/user-fields");
        return builder.build();
    }

    static String getMarkMemberShowUpUrl(final String lessonId, final String memberId) {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("staff/bookings/" + lessonId + "/participants/" + memberId + "/show-up");
        return builder.build();
    }

    /**
     * activityId and durationInMinutes are primitives and always sent; the date strings are passed
     * through as given, and centerId is boxed so that null leaves out the center filter.
     */
    static String getMemberAvailableTimeSlotUrl(final int activityId, final int durationInMinutes, final String fromDate, final String toDate, final Integer centerId) {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("staff/bookings/available-time-slots");

        builder.addParam("activity_id", String.valueOf(activityId));
        builder.addParam("duration_in_minutes", String.valueOf(durationInMinutes));
        if (fromDate != null) {
            builder.addParam("from_date", fromDate);
        }
        if (toDate != null) {
            builder.addParam("to_date", toDate);
        }
        if (centerId != null) {
            builder.addParam("center_id", String.valueOf(centerId));
        }

        return builder.build();
    }

    /**
     * customerId goes into the staff member path; the URL carries no query parameters.
     */
    static String getMemberDefaultFilter(final String customerId) {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("staff/members/" + customerId + "/bookings/available-time-slots-filter");
        return builder.build();
    }

    static String getMemberDetailsUrl(final String memberId) {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("staff/members/" + memberId);
        return builder.build();
    }

    static String getMemberLastSessionsUrl(final String memberId) {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("staff/members/" + memberId + "/last-sessions");
        return builder.build();
    }

    /**
     * Public, unlike most methods here; the id is inserted verbatim into the picture path.
     */
    public static String getMemberProfileImageUrl(final String user_id) {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("staff/members/" + user_id + "/picture");
        return builder.build();
    }

    static String getMyAvailableClipCardsFinalPriceUrl(final String clipCardId) {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("my/available-clipcards/" + clipCardId + "/final-price");
        return builder.build();
    }

    static String getMyAvailableClipCardsUrl() {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("my/available-clipcards");
        return builder.build();
    }

    static String getMyAvailableSubscriptionsUrl() {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("my/available-subscriptions");
        return builder.build();
    }

    /**
     * Like getFinalPriceForMySubscriptionUrl but under the change path, and startDate is likewise
     * dereferenced without a null check.
     */
    static String getMyFinalPriceSubscriptionForChangeUrl(final String subscriptionId, final String myAvailableSubscriptionId, final List<Addon> addons, final Calendar startDate) {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("my/subscriptions/" + subscriptionId + "/available-for-change/" + myAvailableSubscriptionId + "/final-price");
        builder.addParam("start_date", new SimpleDateFormat("yyyy-MM-dd").format(startDate.getTime()));

        if (addons != null) {
            for (Addon addon : addons) {
                builder.addParam("addon_id", addon.getId());
            }
        }

        return builder.build();
    }

    static String getMySubscriptionsForChange(final String subscriptionId) {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("my/subscriptions/" + subscriptionId + "/available-for-change");
        return builder.build();
    }

    /**
     * Each collection getter on search is iterated directly, so each must return a non-null
     * collection.
     */
    static String getSearchResultsUrl(final Search search) {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("my/class-search");
        // The country comes from the PreferenceHelper singleton, not from the search itself.
        builder.addParam("country_code", PreferenceHelper.getInstance().getCountryCode());

        if (search.getCenters().size() > 0) {
            for (Center center : search.getCenters()) {
                builder.addParam("center_id", "" + center.getId());
            }
        }

        // groupIds is filled in the same pass that adds the activity_group_id parameters, so the
        // activity loop below can test membership against it.
        List<Integer> groupIds = new ArrayList<>();
        for (Group group : search.getSelectedGroups()) {
            groupIds.add(group.getId());
            builder.addParam("activity_group_id", "" + group.getId());
        }

        // Activities of an already selected group are covered by the group parameter
        for (Activity activity : search.getActivities()) {
            // E.g. with group 4 selected and activities belonging to groups 4 and 9, only the
            // group-9 activity gets an activity_id parameter.
            if (groupIds.contains(activity.getGroup().getId())) {
                continue;
            }

            builder.addParam("activity_id", "" + activity.getId());
        }


        for (Color c : search.getColors()) {
            builder.addParam("color", "" + c.getId());
        }

        // Each weekday integer is sent as-is, one day parameter per entry.
        for (Integer weekday : search.getDays()) {
            builder.addParam("day", "" + weekday);
        }

        // The instructor filter is added only for a non-empty name, so an unset name leaves the
        // search unfiltered by instructor.
        if (!FormatUtils.isNullOrEmpty(search.getInstructorName())) {
            builder.addParam("instructor_name", search.getInstructorName());
        }

        // A null timestamp adds no time parameters at all.
        if (!ObjectChecks.isNull(search.getTimeStamp())) {
            // The all-day range comes from ConfigHelper at call time rather than from a constant
            // in this class.
            TimeStamp all_day_stamp = ConfigHelper.INSTANCE.getTimeStamp(TimeStampType.ALL_DAY);
            TimeStamp searchStamp = search.getTimeStamp();
            // Only send a time range when it differs from the whole day
            if (!all_day_stamp.getFrom().equals(searchStamp.getFrom()) ||
                    !all_day_stamp.getTo().equals(searchStamp.getTo())) {
                // Both ends are sent together even if only one differs, e.g. a range whose from
                // matches the all-day value but whose to is earlier still sends time_from and
                // time_to.
                builder.addParam("time_from", search.getTimeStamp().getFrom());
                builder.addParam("time_to", search.getTimeStamp().getTo());
            }
        }

        return builder.build();
    }

    static String getSignUpAndSellClipcardUrl(final int centerId) {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("centers/" + centerId + "/sell-clipcard");
        // A single include parameter whose value is the comma-joined list user,payment_options.
        builder.addParam("include", "user,payment_options");
        return builder.build();
    }

    static String getSignUpAndSellSubscriptionUrl(final int centerId) {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("centers/" + centerId + "/sell-subscription");
        builder.addParam("include", "user,payment_options");
        return builder.build();
    }

    static String getSubscriptionTypesForCenterUrl(final int centerId) {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("centers/" + centerId + "/subscription-types");
        return builder.build();
    }

    /**
     * Both filters are optional: each null argument leaves its parameter out.
     */
    static String getSubscriptionsForCenterUrl(final int centerId, final MembershipType membershipType, final SubscriptionType.PersonType personType) {
        String directionPath = "centers/" + centerId + "/available-subscriptions";
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath(directionPath);

        if (membershipType != null) {
            // Enum constants are sent as their lowercased names, e.g. a constant named STUDENT is
            // sent as student.
            builder.addParam("subscription_type", membershipType.name().toLowerCase());
        }

        if (personType != null) {
            builder.addParam("person_type", personType.name().toLowerCase());
        }

        return builder.build();
    }

    static String getTerminateSubscriptionUrl(final String subscriptionId) {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("my/subscriptions/" + subscriptionId + "/terminate");
        return builder.build();
    }

    static String getUploadStudentImageUrl() {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("my/documentation/student-cards");
        return builder.build();
    }

    /**
     * The URL UpdateUserFieldRequest writes to; it always asks for payment_options to be included.
     */
    static String getUserUrl() {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("my/user");
        builder.addParam("include", "payment_options");
        return builder.build();
    }

    /**
     * The URL ValidateUserFieldsRequest posts to; the center id is the only variable part.
     */
    static String getValidateUserFieldsUrl(final int centerId) {
        UrlBuilder builder = authentication();
        builder.useVersionOne();
        builder.appendPath("centers/" + centerId + "/validate-sign-up");
        return builder.build();
    }

    /**
     * Takes a bare host, since getDomain adds the scheme; only URLs built after this call use the
     * new value.
     */
    public static void setDomain(final String domain) {
        _domain = domain;
    }
}
