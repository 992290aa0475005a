/*
 * Routes the app's server calls through one shared client. Each public method builds a request
 * object for one RequestType, attaches a listener and runs it asynchronously, and the result
 * returns through onSuccess or onError. Those callbacks map the int id reported by the request
 * layer back to a RequestType with RequestIdRegistry before telling the registered
 * ApiClientListeners. A few getters answer from a per-type response cache when it holds an entry,
 * and a successful write removes the entries it makes stale before new data is stored and
 * broadcast. initialize must run on the instance before requests, because it fills the set of
 * cacheable types and sets ServerError as the default error class.
 */
package dk.brarono.dorviren.requests;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import dk.dorviren.data.remote.RemoteResponse;
import dk.dorviren.data.remote.request.RemoteRequests;
import dk.dorviren.data.remote.request.RequestIdRegistry;
import dk.dorviren.entities.ActivityClass;
import dk.dorviren.entities.Addon;
import dk.dorviren.entities.Booking;
import dk.dorviren.entities.Center;
import dk.dorviren.entities.Search;
import dk.dorviren.entities.ServerError;
import dk.dorviren.entities.SubscriptionType;
import dk.dorviren.entities.UserField;
import dk.dorviren.entities.subscription.MembershipType;
import dk.dorviren.entities.subscription.Subscription;
import dk.brarono.dorviren.network.ResponseCache;

import app.session.ObjectChecks;
import app.session.PreferenceHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Acts as the RemoteRequests.Listener for most of the requests it starts, so their results pass
 * through its own onSuccess and onError before reaching registered listeners.
 */
public class ApiClient implements RemoteRequests.Listener {

    /**
     * The cache holds one entry per RequestType and ignores request parameters. A cached result is
     * returned for any search or user until it is removed or cleared.
     */
    private final ResponseCache _cacheManager = new ResponseCache();
    /**
     * Country whose colors were last asked for. It is null until the first getColorsByCountry
     * call, which compares against it to decide whether the cached colors still apply.
     */
    private String _colorsCountryCode;
    /**
     * Receivers of broadcast results, kept free of duplicates by addApiClientListener. Results of
     * createBooking and getBookings go to the listener passed to those methods instead.
     */
    private List<ApiClientListener> _listeners = new ArrayList<ApiClientListener>();
    /**
     * Types whose successful data onSuccess stores in the cache. It stays empty until initialize
     * runs, so nothing is cached before that.
     */
    private Set<RequestType> _cacheableRequests = new HashSet<RequestType>();
    /**
     * Created lazily by getInstance and dropped by clearInstance.
     */
    private static ApiClient _instance;

    /**
     * After this, getInstance builds a fresh client with an empty cache, no listeners and no
     * cacheable types, so initialize and listener registration must be repeated.
     */
    public static void clearInstance() { _instance = null; }

    /**
     * The Base64 "username:token" value sent as Basic authentication with every request.
     */
    public static void setBasicAuthentication(String basicAuthentication) {
        // Set statically on RemoteRequests, so it is not tied to any one ApiClient instance.
        RemoteRequests.setBasicAuthentication(basicAuthentication);
    }

    /**
     * Returns the shared client and creates it on first use. A newly created client still needs
     * initialize.
     */
    public static ApiClient getInstance() {
        if (null == _instance) {
            _instance = new ApiClient();
        }

        return _instance;
    }

    /**
     * Names each request. The value passed to runAsync comes back through RequestIdRegistry as the
     * type in every callback. The _CASH, _EFT and _CLIPCARD names are looked up by building text
     * in getSubscriptionsForCenter, so renaming them breaks that lookup.
     */
    public enum RequestType {
        // Account
        GET_CONFIGURATION,
        GET_USER,
        USER_LOGIN,
        STAFF_LOGIN,
        UPDATE_USER_FIELD,
        FORGOT_CREDENTIALS,
        REGISTER_PUSH_NOTIFICATIONS,
        UNREGISTER_PUSH_NOTIFICATIONS,
        GET_PICTURE,

        // Messages
        GET_MESSAGES,
        MARK_MESSAGE_AS_READ,
        DELETE_MESSAGE,

        // Activities
        GET_ACTIVITIES_BY_COUNTRY,
        GET_STAFF_ACTIVITIES_BY_CENTER,
        SEARCH_ACTIVITY_CLASSES,
        GET_FAVORITE_SEARCHES,
        ADD_SEARCH_TO_FAVORITES,
        REMOVE_SEARCH_FROM_FAVORITES,
        GET_RECENTS,

        // Staff Member
        GET_MEMBER_SEARCH,
        GET_MEMBER_LAST_SESSIONS,
        GET_MEMBER_AVAILABLE_TIME,
        GET_MEMBER_AVAILABLE_TIME_SLOTS,
        GET_MEMBER_DETAILS,
        GET_MEMBER_DEFAULT_FILTER,
        CREATE_MEMBER_BOOKING,

        // Booking
        GET_SERVER_TIME,
        GET_COLORS_BY_COUNTRY,
        GET_BOOKINGS,
        FLAG_BOOKING_AVAILABLE,
        MARK_MEMBER_SHOW_UP,
        CREATE_BOOKING,
        DELETE_BOOKING,

        // Center
        GET_COUNTRIES,
        GET_CENTERS_BY_COUNTRY,
        GET_CENTERS,
        ADD_CENTER_TO_FAVORITES,
        REMOVE_CENTER_FROM_FAVORITES,


        GET_PARTICIPANTS,
        GET_REFERRAL_INTRO,
        GET_REFERRAL_FACEBOOK,

        GET_USER_INPUT_PROPERTIES_FOR_CENTER,
        GET_FINAL_PRICE_FOR_SUBSCRIPTION,
        GET_FINAL_PRICE_FOR_CLIPCARDS,
        GET_FINAL_PRICE_FOR_MY_SUBSCRIPTION,
        GET_MY_FINAL_PRICE_SUBSCRIPTION_FOR_CHANGE,
        GET_SUBSCRIPTIONS_FOR_CENTER,
        GET_SUBSCRIPTIONS_FOR_CENTER_CASH,
        GET_SUBSCRIPTIONS_FOR_CENTER_EFT,
        GET_SUBSCRIPTIONS_FOR_CENTER_CLIPCARD,
        GET_SUBSCRIPTION_TYPES_FOR_CENTER,
        GET_SUBSCRIPTIONS,
        GET_FREEZE_SUBSCRIPTION,
        GET_ACTIVATE_SUBSCRIPTION,
        GET_TERMINATE_SUBSCRIPTION,
        GET_MY_AVAILABLE_SUBSCRIPTIONS,
        GET_MY_SUBSCRIPTIONS_FOR_CHANGE,
        GET_ADDONS_FOR_SUBSCRIPTION,
        GET_ADDONS_FOR_MY_SUBSCRIPTION,
        GET_ADDONS_FOR_MY_SUBSCRIPTION_FOR_CHANGE,
        GET_CLIP_CARDS,
        GET_MY_AVAILABLE_CLIP_CARDS,
        GET_MY_AVAILABLE_CLIP_CARDS_FINAL_PRICE,
        BUY_MY_CLIP_CARD,
        SIGNUP_AND_SELL_SUBSCRIPTION,
        CHANGE_MY_SUBSCRIPTION,
        BUY_MY_SUBSCRIPTION,
        SIGNUP_AND_SELL_CLIP_CARD,
        CREATE_CREDITCARD,
        UPLOAD_STUDENT_IMAGE,
        VALIDATE_USER_FIELDS
    }

    /**
     * Receives each result together with the RequestType that produced it. response is the
     * request's data, and error is null when the request layer reported no error object.
     */
    public interface ApiClientListener {
        abstract void onSuccess(RequestType requestType, Object response);
        abstract void onError(RequestType requestType, int responseCode, ServerError error);
    }

    /**
     * Run this before any request whose result should be cached. Calling it again only re-adds set
     * members, which the HashSet ignores, and it resets the error class and scope.
     */
    public void initialize() {
        _cacheableRequests.add(RequestType.GET_CONFIGURATION);
        _cacheableRequests.add(RequestType.GET_MESSAGES);
        _cacheableRequests.add(RequestType.GET_FAVORITE_SEARCHES);
        _cacheableRequests.add(RequestType.GET_SERVER_TIME);
        _cacheableRequests.add(RequestType.GET_BOOKINGS);
        _cacheableRequests.add(RequestType.GET_COLORS_BY_COUNTRY);
        _cacheableRequests.add(RequestType.GET_ACTIVITIES_BY_COUNTRY);
        _cacheableRequests.add(RequestType.GET_USER);
        _cacheableRequests.add(RequestType.GET_COUNTRIES);

        // Lets the request layer parse error bodies as ServerError, which the onError handlers
        // below cast the error object to.
        RemoteRequests.setDefaultErrorClass(ServerError.class);
        setScope();
    }

    public void setScope() {
        // The stored scope is handed to URLUtils.addMaxScopeParameter; an empty scope is passed on
        // as an empty string.
        String scope = PreferenceHelper.getInstance().getScope();
        if(scope.isEmpty()) {
            URLUtils.addMaxScopeParameter("");
        }else{
            URLUtils.addMaxScopeParameter(scope);
        }
    }

    public void getConfiguration(Activity context) {
        RequestType requestType = RequestType.GET_CONFIGURATION;

        // A cached configuration is reported to the registered listeners at once, on the calling
        // thread, and no request is sent.
        if (isInCache(requestType)) {
            notifyListenersOnSuccess(requestType, _cacheManager.get(requestType));
        } else {
            new GetConfigurationRequest().withContext(context).setOnRequestListener(this).runAsync(requestType);
        }
    }

    /**
     * Always sends a request, even though GET_USER is cacheable. onSuccess still stores the
     * result, and user-field or favorite-center changes remove it again.
     */
    public void getUser(Activity context) {
        RequestType requestType = RequestType.GET_USER;
        new GetUserRequest().withContext(context).setOnRequestListener(this).runAsync(requestType);
    }

    public void updateUserField(Activity context, UserField userField, String value) {
        RequestType requestType = RequestType.UPDATE_USER_FIELD;
        // A successful update removes the cached GET_USER and GET_CENTERS_BY_COUNTRY entries in
        // onSuccess.
        new UpdateUserFieldRequest(userField.getKey(), value).withContext(context).setOnRequestListener(this).runAsync(requestType);
    }

    public void getInputUserPropertiesForCenter(Context context, Center center) {
        RequestType requestType = RequestType.GET_USER_INPUT_PROPERTIES_FOR_CENTER;

        new GetInputUserPropertiesForCenterRequest(center.getId()).withContext(context).setOnRequestListener(this).runAsync(requestType);
    }

    public void getFinalPriceForSubscription(Context context, Center center, Subscription subscription, String memberNo, List<Addon> addons, Calendar fromData) {
        RequestType requestType = RequestType.GET_FINAL_PRICE_FOR_SUBSCRIPTION;

        // The same request class without addons and date serves getFinalPriceForClipcard below;
        // the two cases report under different RequestTypes.
        new GetFinalPriceRequest(center.getId(), subscription.getId(), memberNo, addons, fromData).withContext(context).setOnRequestListener(this).runAsync(requestType);
    }

    public void getFinalPriceForMySubscription(Context context, String subscriptionId, List<Addon> addons, Calendar fromData) {
        RequestType requestType = RequestType.GET_FINAL_PRICE_FOR_MY_SUBSCRIPTION;
        // Works from the member's own subscription id rather than a center and subscription pair.
        new GetMyFinalPriceRequest(subscriptionId, addons, fromData).withContext(context).setOnRequestListener(this).runAsync(requestType);
    }

    public void getFinalPriceForClipcard(Context context, Center center, Subscription subscription, String memberNo) {
        RequestType requestType = RequestType.GET_FINAL_PRICE_FOR_CLIPCARDS;

        new GetFinalPriceRequest(center.getId(), subscription.getId(), memberNo).withContext(context).setOnRequestListener(this).runAsync(requestType);
    }

    public void getMyFinalPriceSubscriptionForChange(Context context, String subscriptionId, String newSubscriptionId, List<Addon> addons, Calendar fromData) {
        RequestType requestType = RequestType.GET_MY_FINAL_PRICE_SUBSCRIPTION_FOR_CHANGE;
        new GetMyFinalPriceSubscriptionForChangeRequest(subscriptionId, newSubscriptionId, addons, fromData).withContext(context).setOnRequestListener(this).runAsync(requestType);
    }

    public void getSubscriptionTypesForCenter(Context context, Center center) {
        RequestType requestType = RequestType.GET_SUBSCRIPTION_TYPES_FOR_CENTER;

        new GetSubscriptionTypesForCenterRequest(center.getId()).withContext(context).setOnRequestListener(this).runAsync(requestType);
    }

    public void getSubscriptionsForCenter(Context context, Center center, MembershipType membershipType, SubscriptionType.PersonType personType) {
        RequestType requestType = RequestType.GET_SUBSCRIPTIONS_FOR_CENTER;

        if (null != membershipType) {
            // Builds the type name from the membership type. For example, EFT gives
            // GET_SUBSCRIPTIONS_FOR_CENTER_EFT, so listeners can tell the results for each
            // membership type apart.
            requestType = RequestType.valueOf(RequestType.GET_SUBSCRIPTIONS_FOR_CENTER + "_" + membershipType.name().toUpperCase());
        }

        // A null membershipType requests all subscriptions for the center. Any value other than
        // EFT, CASH or CLIPCARD sends no request.
        if (null == membershipType) {
            new GetAvailableSubscriptionsRequest(center.getId(), membershipType, personType).withContext(context).setOnRequestListener(this).runAsync(requestType);
            return;
        }
        switch (membershipType) {
            case EFT:
            case CASH:
                new GetAvailableSubscriptionsRequest(center.getId(), membershipType, personType).withContext(context).setOnRequestListener(this).runAsync(requestType);
                break;
            case CLIPCARD:
                // Clip cards use their own request class, but the result is still reported under
                // GET_SUBSCRIPTIONS_FOR_CENTER_CLIPCARD.
                new GetAvailableClipCardsRequest(center.getId()).withContext(context).setOnRequestListener(this).runAsync(requestType);
                break;
        }
    }
    public void getMySubscriptionsForChange(Context context, String memberNo) {
        RequestType requestType = RequestType.GET_MY_SUBSCRIPTIONS_FOR_CHANGE;

        new GetMySubscriptionsForChange(memberNo).withContext(context).setOnRequestListener(this).runAsync(requestType);
    }

    public void getCountries(Activity context) {
        RequestType requestType = RequestType.GET_COUNTRIES;

        // Once loaded, countries are served from the cache until clearCache runs or the instance
        // is replaced.
        if (isInCache(requestType)) {
            notifyListenersOnSuccess(requestType, _cacheManager.get(requestType));
        } else {
            new GetCountriesRequest().withContext(context).setOnRequestListener(this).runAsync(requestType);
        }
    }

    public void getCentersByCountry(Activity context, String countryCode) {
        RequestType requestType = RequestType.GET_CENTERS_BY_COUNTRY;
        // GET_CENTERS_BY_COUNTRY is not cacheable, so each call sends a request and the result is
        // only broadcast.
        new GetCentersInCountryRequest(countryCode).withContext(context).setOnRequestListener(this).runAsync(requestType);
    }

    public void getColorsByCountry(Activity context, String countryCode) {
        RequestType requestType = RequestType.GET_COLORS_BY_COUNTRY;

        // The cache key ignores countryCode, so the cached colors are dropped when another
        // country is requested.
        if (null != _colorsCountryCode && !_colorsCountryCode.equals(countryCode)) {
            _cacheManager.remove(requestType);
        }
        // Recorded before the cache check, so the next call compares against this country.
        _colorsCountryCode = countryCode;
        if (isInCache(requestType)) {
            notifyListenersOnSuccess(requestType, _cacheManager.get(requestType));
        } else {
            new GetCountryColorsRequest(countryCode).withContext(context).setOnRequestListener(this).runAsync(requestType);
        }
    }

    public void getActivitiesByCenters(Activity context, List<Center> centers) {
        RequestType requestType = RequestType.GET_ACTIVITIES_BY_COUNTRY;

        // The result is reported as GET_ACTIVITIES_BY_COUNTRY, which is cacheable, so onSuccess
        // stores it even though this method always sends a request.
        new GetActivitiesAtCenterRequest(centers).withContext(context).setOnRequestListener(this).runAsync(requestType);
    }

    public void markMemberShowUp(Context context, String bookingId, String memberId) {
        RequestType requestType = RequestType.MARK_MEMBER_SHOW_UP;
        new MarkMemberShowUpRequest(bookingId, memberId).withContext(context).setOnRequestListener(this).runAsync(requestType);
    }

    public void getMembersLastSessions(Context context, String memberId) {
        RequestType requestType = RequestType.GET_MEMBER_LAST_SESSIONS;
        new GetMemberLastSessionsRequest(memberId).withContext(context).setOnRequestListener(this).runAsync(requestType);
    }

    public void getMemberDefaultFilter(Context context, String memberId) {
        RequestType requestType = RequestType.GET_MEMBER_DEFAULT_FILTER;
        new GetMemberDefaultFilterRequest(memberId).withContext(context).setOnRequestListener(this).runAsync(requestType);
    }

    public void getMemberDetails(Context context, String memberId) {
        RequestType requestType = RequestType.GET_MEMBER_DETAILS;
        new GetMemberDetailsRequest(memberId).withContext(context).setOnRequestListener(this).runAsync(requestType);
    }

    public void uploadStudentImage(Context context, Bitmap studentImage) {
        RequestType requestType = RequestType.UPLOAD_STUDENT_IMAGE;
        new UploadStudentImageRequest(studentImage).withContext(context).setOnRequestListener(this).runAsync(requestType);
    }

    public void signUpAndSellClipcard(Context context, int centerId, Subscription subscription, String memberId, boolean sendInvoice,
                                      HashMap<String, String> userAndMembershipFieldValues, String pos, boolean signUp, float price) {
        RequestType requestType = RequestType.SIGNUP_AND_SELL_CLIP_CARD;
        // Shares SignUpAndSellRequest with signUpAndSellSubscription. This overload takes pos,
        // where the other takes a start date, access templates and a payment method.
        new SignUpAndSellRequest(centerId, subscription, memberId, sendInvoice, userAndMembershipFieldValues, pos, signUp, price).withContext(context).setOnRequestListener(this).runAsync(requestType);
    }

    public void signUpAndSellSubscription(Context context, int centerId, Subscription subscription, String memberId,
                                          boolean sendInvoice, HashMap<String, String> userAndMembershipFieldValues,
                                          Calendar plannedStartDate, List<Integer> checkedAccessTemplates, String paymentMethod, boolean signUp, float price) {
        RequestType requestType = RequestType.SIGNUP_AND_SELL_SUBSCRIPTION;
        new SignUpAndSellRequest(centerId, subscription, memberId, sendInvoice, userAndMembershipFieldValues,
                plannedStartDate, checkedAccessTemplates, paymentMethod, signUp, price).withContext(context).setOnRequestListener(this).runAsync(requestType);
    }

    public void buyMyClipCard(Activity context, String memberId, String clipcardTypeId, Boolean sendInvoice, float totalPrice) {
        RequestType requestType = RequestType.BUY_MY_CLIP_CARD;
        new BuyMyClipCardRequest(memberId, clipcardTypeId, sendInvoice, totalPrice).withContext(context).setOnRequestListener(this).runAsync(requestType);
    }

    public void buyMySubscription(Context context, Calendar plannedStartDate, String subscriptionTypeId, List<Addon> addons, String memberId, Boolean sendInvoice, float totalPrice) {
        RequestType requestType = RequestType.BUY_MY_SUBSCRIPTION;
        // Buy and change share one request class. false marks a purchase, which is sent with an
        // empty old subscription id.
        new BuyChangeMySubscriptionRequest(false, plannedStartDate, "", subscriptionTypeId, addons, memberId, sendInvoice, totalPrice).withContext(context).setOnRequestListener(this).runAsync(requestType);
    }

    public void changeMySubscription(Context context, Calendar plannedStartDate, String oldSubscriptionId, String newSubscriptionTypeId, List<Addon> addons, String memberId, Boolean sendInvoice, float totalPrice) {
        RequestType requestType = RequestType.CHANGE_MY_SUBSCRIPTION;
        // true marks a change from oldSubscriptionId to newSubscriptionTypeId.
        new BuyChangeMySubscriptionRequest(true, plannedStartDate, oldSubscriptionId, newSubscriptionTypeId, addons, memberId, sendInvoice, totalPrice).withContext(context).setOnRequestListener(this).runAsync(requestType);
    }


    public void getAddonsForSubscription(Context context, Center center, Subscription subscription) {
        RequestType requestType = RequestType.GET_ADDONS_FOR_SUBSCRIPTION;
        // The three add-on lookups share GetAddonsForSubscriptionRequest. They differ only in the
        // ids they pass and the RequestType they report under.
        new GetAddonsForSubscriptionRequest(center.getId(), subscription.getId()).withContext(context).setOnRequestListener(this).runAsync(requestType);
    }

    public void getAddonsForMySubscription(Context context, Subscription subscription) {
        RequestType requestType = RequestType.GET_ADDONS_FOR_MY_SUBSCRIPTION;
        new GetAddonsForSubscriptionRequest(subscription.getId()).withContext(context).setOnRequestListener(this).runAsync(requestType);
    }

    public void getAddonsForMySubscriptionForChange(Context context, String subscriptionId, String newSubscriptionTypeId) {
        RequestType requestType = RequestType.GET_ADDONS_FOR_MY_SUBSCRIPTION_FOR_CHANGE;
        new GetAddonsForSubscriptionRequest(subscriptionId, newSubscriptionTypeId).withContext(context).setOnRequestListener(this).runAsync(requestType);
    }

    public void getMemberAvailableTimeSlots(Context context, Search search) {
        
        // Returns without sending anything, and therefore without any callback, when the centers
        // or activities are empty or the duration is -1.
        if (ObjectChecks.isEmpty(search.getCenters()) || ObjectChecks.isEmpty(search.getActivities()) || search.getDuration() == -1) {
            return;
        }
        
        // Only the first center and first activity are used. For centers [A, B] and activities
        // [X], the request goes out for A and X.
        Integer centerId = search.getCenters().get(0).getId();
        int activityId = search.getActivities().get(0).getId();
        int duration = search.getDuration();
        Calendar fromDate = search.getFromDate();
        Calendar toDate = search.getToDate();
        
        getMemberAvailableTimeSlots(context, centerId, activityId, duration, fromDate, toDate);
    }

    public void getMemberAvailableTimeSlots(Context context, Integer centerId, int activityId, int duration, Calendar fromDate, Calendar toDate) {
        RequestType requestType = RequestType.GET_MEMBER_AVAILABLE_TIME_SLOTS;
        // A new formatter is made on each call because SimpleDateFormat keeps mutable state and
        // cannot be shared across threads. Dates are sent as year-month-day with no time part.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String fromDateString;
        String toDateString;
        // A null date stays null rather than being formatted.
        if (null != fromDate) {
            fromDateString = formatter.format(fromDate.getTime());
        } else {
            fromDateString = null;
        }
        if (null != toDate) {
            toDateString = formatter.format(toDate.getTime());
        } else {
            toDateString = null;
        }
        // The constructor takes the arguments in a different order, with centerId last.
        new GetMemberAvailableTimeSlotRequest(activityId, duration, fromDateString, toDateString, centerId).withContext(context).setOnRequestListener(this).runAsync(requestType);
    }

    public void deleteBooking(Activity context, Booking booking) {
        RequestType requestType = RequestType.DELETE_BOOKING;
        new DeleteBookingRequest(booking).withContext(context).setOnRequestListener(this).runAsync(requestType);
    }

    public void createBooking(Activity context, ActivityClass activityClass, final ApiClientListener listener) {
        final RequestType requestType = RequestType.CREATE_BOOKING;
        // This listener replaces the client itself, so the result goes only to the given listener.
        // Registered listeners are not told, and the removal of cached bookings in the client's
        // onSuccess does not run.
        new CreateBookingRequest(activityClass).withContext(context).setOnRequestListener(new RemoteRequests.Listener() {
            @Override
            public void onProcessing() {

            }

            @Override
            public void onSuccess(int typeId, RemoteResponse remoteResponse) {
                // Maps the id to a type the same way the client's own callbacks do.
                RequestType requestType = (RequestType) RequestIdRegistry.get(typeId);
                listener.onSuccess(requestType, remoteResponse.data);
            }

            @Override
            public void onError(int typeId, int errorCode, Object errorObject) {
                RequestType requestType = (RequestType) RequestIdRegistry.get(typeId);
                // Relies on initialize having set ServerError as the default error class.
                listener.onError(requestType, errorCode, (ServerError)errorObject);
            }

            @Override
            public void onError(int typeId, int errorCode) {
                RequestType requestType = (RequestType) RequestIdRegistry.get(typeId);
                // The two-argument error carries no error object, so null is passed on.
                listener.onError(requestType, errorCode, null);
            }
        }).runAsync(requestType);
    }

    public void getBookings(Activity context, final ApiClientListener listener) {
        final RequestType requestType = RequestType.GET_BOOKINGS;
        // Always sends a request. Because the client's onSuccess is not the listener here, the
        // result is neither read from nor written to the GET_BOOKINGS cache entry.
        new GetBookingsRequest().withContext(context).setOnRequestListener(new RemoteRequests.Listener() {
            @Override
            public void onProcessing() {

            }

            @Override
            public void onSuccess(int typeId, RemoteResponse remoteResponse) {
                RequestType requestType = (RequestType) RequestIdRegistry.get(typeId);
                listener.onSuccess(requestType, remoteResponse.data);
            }

            @Override
            public void onError(int typeId, int errorCode, Object errorObject) {
                RequestType requestType = (RequestType) RequestIdRegistry.get(typeId);
                listener.onError(requestType, errorCode, (ServerError) errorObject);
            }

            @Override
            public void onError(int typeId, int errorCode) {
                RequestType requestType = (RequestType) RequestIdRegistry.get(typeId);
                listener.onError(requestType, errorCode, null);
            }
        }).runAsync(requestType);
    }

    public void createCreditCard(Context context, String creditCardToken){
        RequestType requestType = RequestType.CREATE_CREDITCARD;

        new CreateCreditCardRequest(creditCardToken).withContext(context).setOnRequestListener(this).runAsync(requestType);
    }

    public void getMyAvailableSubscriptions(Context context) {
        RequestType requestType = RequestType.GET_MY_AVAILABLE_SUBSCRIPTIONS;

        // The no-argument constructor is used for the member's own subscriptions, while
        // getSubscriptionsForCenter passes a center.
        new GetAvailableSubscriptionsRequest().withContext(context).setOnRequestListener(this).runAsync(requestType);
    }

    public void getMyAvailableClipCards(Activity context) {
        RequestType requestType = RequestType.GET_MY_AVAILABLE_CLIP_CARDS;
        // The no-argument form is for the member's own clip cards, while the center form is used
        // from getSubscriptionsForCenter.
        new GetAvailableClipCardsRequest().withContext(context).setOnRequestListener(this).runAsync(requestType);
    }

    public void getMyAvailableClipCardFinalPrice(Activity context, String clipCardId) {
        RequestType requestType = RequestType.GET_MY_AVAILABLE_CLIP_CARDS_FINAL_PRICE;
        new GetMyAvailableClipCardsFinalPriceRequest(clipCardId).withContext(context).setOnRequestListener(this).runAsync(requestType);
    }


    public void createBookingForMember(Context context, String memberId, Integer centerId, Calendar fromRange, Integer activityId, Integer durationMinutes) {
        RequestType requestType = RequestType.CREATE_MEMBER_BOOKING;
        // The constructor takes the arguments in a different order: memberId, activityId,
        // fromRange, centerId, durationMinutes.
        new CreateBookingForMemberRequest(memberId, activityId, fromRange, centerId, durationMinutes).withContext(context).setOnRequestListener(this).runAsync(requestType);
    }

    public void getActivityClassesBySearch(Activity context, Search search) {
        RequestType requestType = RequestType.SEARCH_ACTIVITY_CLASSES;

        // The cache key ignores the search, so any hit would be returned whatever
        // search is passed.
        if (isInCache(requestType)) {
            // return result in cache
            notifyListenersOnSuccess(requestType, _cacheManager.get(requestType));
        } else {
            new GetSearchResultsRequest(search).withContext(context).setOnRequestListener(this).runAsync(requestType);
        }
    }

    public void addSearchToFavorites(Activity context, Search search) {
        RequestType requestType = RequestType.ADD_SEARCH_TO_FAVORITES;
        // A successful add, like a successful delete below, removes the cached favorite searches
        // in onSuccess.
        new CreateFavoriteSearchRequest(search).withContext(context).setOnRequestListener(this).runAsync(requestType);
    }

    public void deleteSearchFromFavorites(Activity context, Search search) {
        RequestType requestType = RequestType.REMOVE_SEARCH_FROM_FAVORITES;
        new DeleteFavoriteSearchRequest(search).withContext(context).setOnRequestListener(this).runAsync(requestType);
    }

    public void addCenterToFavorites(Activity context, Center center) {
        RequestType requestType = RequestType.ADD_CENTER_TO_FAVORITES;
        // A successful add or removal clears the cached GET_CENTERS_BY_COUNTRY and GET_USER
        // entries in onSuccess.
        new CreatePreferredCenterRequest(center).withContext(context).setOnRequestListener(this).runAsync(requestType);
    }

    public void removeCenterFromFavorites(Activity context, Center center) {
        RequestType requestType = RequestType.REMOVE_CENTER_FROM_FAVORITES;
        new DeletePreferredCenterRequest(center).withContext(context).setOnRequestListener(this).runAsync(requestType);
    }

    public void validateUserFields(Context context, Center selectedCenter, HashMap<String, String> userFields, String userId, boolean isEditOperation) {
        RequestType requestType = RequestType.VALIDATE_USER_FIELDS;
        new ValidateUserFieldsRequest(selectedCenter, userFields, userId, isEditOperation).withContext(context).setOnRequestListener(this).runAsync(requestType);
    }

    private boolean isInCache(RequestType requestType) {
        // A stored null counts as a miss, so a type whose last response data was null is requested
        // again.
        return !ObjectChecks.isNull(_cacheManager.get(requestType));
    }

    private void notifyListenersOnSuccess(RequestType requestType, Object response) {
        // Runs synchronously on the caller's thread and visits listeners in registration order.
        for (ApiClientListener listener : _listeners) {
            listener.onSuccess(requestType, response);
        }
    }

    /**
     * Synchronized with removal. A listener already present by equals is not added again, so it
     * receives each broadcast once.
     */
    public synchronized void addApiClientListener(ApiClientListener listener) {
        if (!_listeners.contains(listener)) {
            _listeners.add(listener);
        }
    }

    /**
     * Removing a listener that is not registered does nothing.
     */
    public synchronized void removeApiClientListener(ApiClientListener listener) {
        if (_listeners.contains(listener)) {
            _listeners.remove(listener);
        }
    }

    public void clearCache() {
        // Cache entries are keyed by type alone, so clearing is the way to stop results from an
        // earlier user or search being served.
        _cacheManager.clear();
    }

    @Override
    public void onProcessing() {
        // Nothing to do here
    }

    @Override
    public void onSuccess(int requestType, RemoteResponse remoteResponse) {
        // Maps the int id reported by the request layer back to the RequestType that was passed to
        // runAsync.
        RequestType type = (RequestType) RequestIdRegistry.get(requestType);

        // Invalidation runs before caching and before listeners are told, so a listener that asks
        // again from its callback already misses the stale entry. Example: a DELETE_BOOKING
        // success removes GET_BOOKINGS, nothing is stored because DELETE_BOOKING is not cacheable,
        // and listeners receive the delete response.
        switch(type) {
            // Requests that change cached objects invalidate the affected cache entries
            case CREATE_BOOKING:
            case DELETE_BOOKING:
                _cacheManager.remove(RequestType.GET_BOOKINGS);
                break;
            case MARK_MESSAGE_AS_READ:
            case DELETE_MESSAGE:
                _cacheManager.remove(RequestType.GET_MESSAGES);
                break;
            case ADD_SEARCH_TO_FAVORITES:
            case REMOVE_SEARCH_FROM_FAVORITES:
                _cacheManager.remove(RequestType.GET_FAVORITE_SEARCHES);
                break;
            case UPDATE_USER_FIELD:
            case ADD_CENTER_TO_FAVORITES:
            case REMOVE_CENTER_FROM_FAVORITES:
                // Both entries are removed so cached copies of the center list and the user are
                // not served after the change.
                _cacheManager.remove(RequestType.GET_CENTERS_BY_COUNTRY);
                _cacheManager.remove(RequestType.GET_USER);
                break;
        }

        // Example: a GET_COUNTRIES success stores its data here, and later getCountries calls
        // answer from it without a request. Types outside the set, such as GET_CENTERS, are not
        // stored.
        if (_cacheableRequests.contains(type)) {
            _cacheManager.put(type, remoteResponse.data);
        }

        notifyListenersOnSuccess(type, remoteResponse.data);
    }

    @Override
    public void onError(int requestType, int responseCode) {
        // Called when no error object came back, so every listener receives null as the
        // ServerError.
        RequestType type = (RequestType) RequestIdRegistry.get(requestType);
        for (ApiClientListener listener : _listeners) {
            listener.onError(type, responseCode, null);
        }
    }

    @Override
    public void onError(int requestType, int responseCode, Object o) {
        RequestType type = (RequestType) RequestIdRegistry.get(requestType);
        for (ApiClientListener listener : _listeners) {
            // The error object is passed on as ServerError, the default error class set in
            // initialize, and each registered listener receives the same instance.
            listener.onError(type, responseCode, (ServerError) o);
        }
    }
}
