/*
 * Shows a selector for one part of the current search, picked in onCreate either from an item type
 * number or from the type name in a search parameters object. populateContent builds the matching
 * presenter and view, starts any network load the list needs and sets the title. The request
 * callbacks then hand centers, activities or colors to whichever presenter was made. Choices are
 * written into the shared current search held by SearchManager, and the screen closes once a
 * center, a duration or another selection is done.
 */
package dk.brarono.dorviren.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dorviren.firebase.AnalyticsScreen;
import com.dorviren.genericapp.R;

import dk.dorviren.entities.Activity;
import dk.dorviren.entities.Center;
import dk.dorviren.entities.SearchManager;
import dk.dorviren.entities.ServerError;
import dk.dorviren.entities.config.SearchParameters;
import dk.dorviren.misc.constants.SearchItemType;
import dk.brarono.dorviren.location.LocationManager;
import dk.brarono.dorviren.presenters.ActivitySelectionPresenter;
import dk.brarono.dorviren.presenters.CenterListPresenter;
import dk.brarono.dorviren.presenters.ColorPresenter;
import dk.brarono.dorviren.presenters.SearchDayPresenter;
import dk.brarono.dorviren.presenters.SearchTimePresenter;
import dk.brarono.dorviren.j.selector.ActivityMinutesPresenter;
import dk.brarono.dorviren.j.selector.DateRangePresenter;
import dk.brarono.dorviren.j.selector.GenericListPresenter;
import dk.brarono.dorviren.requests.ApiClient;
import dk.brarono.dorviren.ui.MessageHelper;
import dk.brarono.dorviren.views.GenericListView;
import dk.brarono.dorviren.views.SearchDaySelectorView;
import dk.brarono.dorviren.views.SearchTimeSelectorView;
import dk.brarono.dorviren.views.staff.DatesSelectorView;

import app.session.ObjectChecks;
import app.session.PreferenceHelper;
import app.session.UserSession;

import java.util.ArrayList;
import java.util.List;

public class SearchItemSelectorActivity extends BaseActivity implements SearchTimePresenter.TimeSelectionListener, ApiClient.ApiClientListener, CenterListPresenter.CenterListListener, ActivitySelectionPresenter.ActivityInfoListener,
        ActivityMinutesPresenter.ActivityMinutesListener
{
    @BindView (R.id.contentLayout) protected FrameLayout contentLayout;

    /**
     * Decides which branch of populateContent runs.
     */
    private SearchItemType itemType;
    /**
     * Null when launched by item type; only the center branch reads it, for its single-choice
     * flag.
     */
    private SearchParameters searchParameters;

    /**
     * These three presenters are fields so onSuccess can hand them loaded data; the other
     * selectors need no callback and stay local.
     */
    private CenterListPresenter centerListPresenter;
    private ActivitySelectionPresenter activityListPresenter;
    private ColorPresenter colorListPresenter;

    @Override
    protected AnalyticsScreen getTrackingScreen ()
    {
        return AnalyticsScreen.ACTIVITY_FILTERS;
    }

    /**
     * Creates a launch intent for the search item selector activity
     * @param context the context from where to launch the intent
     * @param searchParameters the search parameters whose type selects the item to start this view with
     * @return a launch intent for the search item selector activity
     */
    public static Intent createIntent (Context context, SearchParameters searchParameters)
    {
        Intent intent = new Intent (context, SearchItemSelectorActivity.class);
        intent.putExtra ("BUNDLE_SEARCH_PARAMETER", searchParameters);
        return intent;
    }

    /**
     * Creates a launch intent for the search item selector activity
     * @param context the context from where to launch the intent
     * @param type the type of SearchItem to start this view with
     * @return a launch intent for the search item selector activity
     */
    public static Intent createIntentForType (Context context, SearchItemType type)
    {
        Intent intent = new Intent (context, SearchItemSelectorActivity.class);
        intent.putExtra ("BUNDLE_SEARCH_ITEM_TYPE", type.getValue());
        return intent;
    }

    private void populateContent()
    {
        // Clears the previous selector first so only one is ever shown.
        contentLayout.removeAllViews ();

        // Stays 0 only when no case matches itemType.
        int titleResId = 0;

        switch (itemType)
        {
            case CENTER:
            {
                // The center presenter is made once and reused if populateContent runs again.
                if (ObjectChecks.isNull (centerListPresenter))
                {
                    // The boolean handed to the presenter is the opposite of single choice; with
                    // no parameters, as when launched by item type, it is true.
                    if (null != searchParameters && searchParameters.getSingleChoice ())
                    {
                        centerListPresenter = new CenterListPresenter (this, false);
                    }
                    else
                    {
                        centerListPresenter = new CenterListPresenter (this, true);
                    }

                    GenericListView centerView = new GenericListView (this);
                    centerListPresenter.bind (centerView);
                }

                // Centers are cached in LocationManager; when empty they are fetched for the
                // stored country and onSuccess refreshes the list, otherwise the cached centers
                // are shown right away.
                if (ObjectChecks.isEmpty (LocationManager.requireInstance ().getCenters ()))
                {
                    apiClient.getCentersByCountry (this, PreferenceHelper.getInstance ().getCountryCode ());
                }
                else
                {
                    centerListPresenter.refresh ();
                }

                contentLayout.addView (centerListPresenter.getView ());
                titleResId = R.string.viewTitle_centerList;
                break;
            }

            case ACTIVITIES:
            {
                activityListPresenter = new ActivitySelectionPresenter (this);

                GenericListView activityView = new GenericListView (this);
                activityListPresenter.bind (activityView);

                contentLayout.addView (activityView);

                // Activities are loaded for the centers already chosen in the current search, so a
                // center choice is expected to come first.
                apiClient.getActivitiesByCenters (SearchItemSelectorActivity.this, SearchManager.getInstance ().getCurrentSearch ().getCenters ());

                titleResId = R.string.viewTitle_booking_searchItem_activities;
                break;
            }

            case WEEKDAYS:
            {
                SearchDaySelectorView dayView = new SearchDaySelectorView (this);

                SearchDayPresenter dayPresenter = new SearchDayPresenter ();
                dayPresenter.bind (dayView);

                contentLayout.addView (dayView);

                titleResId = R.string.viewTitle_booking_searchItem_weekdays;
                break;
            }

            case TIME_OF_DAY:
            {
                titleResId = R.string.viewTitle_booking_searchItem_time;

                SearchTimeSelectorView timeView = new SearchTimeSelectorView (this);

                SearchTimePresenter timePresenter = new SearchTimePresenter (this);
                timePresenter.bind (timeView);

                contentLayout.addView (timeView);
                break;
            }

            case COLOR:
            {
                GenericListView colorView = new GenericListView (this);

                colorListPresenter = new ColorPresenter (this);
                colorListPresenter.bind (colorView);

                contentLayout.addView (colorView);

                // Colors use the signed-in user's country code, not the stored preference used for
                // centers, so a user must be signed in here.
                apiClient.getColorsByCountry (SearchItemSelectorActivity.this, UserSession.getUser ().getCountryCode ());

                titleResId = R.string.viewTitle_booking_searchItem_colors;
                break;
            }

            case DURATION:
            {
                GenericListPresenter durationPresenter = new GenericListPresenter (this);

                GenericListView durationView = new GenericListView (this);
                durationPresenter.bind (durationView);

                // Durations come from the first chosen activity only; the current search needs at
                // least one activity or get(0) throws.
                durationPresenter.showDurations (SearchManager.getInstance ().getCurrentSearch ().getActivities ().get (0).getAllowedDuration ());

                contentLayout.addView (durationView);

                titleResId = R.string.searchParameter_duration;
                break;
            }

            case DATES:
            {
                DateRangePresenter datesPresenter = new DateRangePresenter ();

                DatesSelectorView datesView = new DatesSelectorView (this);

                datesPresenter.bind (datesView);

                contentLayout.addView (datesView);

                titleResId = R.string.searchParameter_dates;
                break;
            }
        }

        super.setTitleResource (titleResId);
    }

    @Override
    public void onSelectionDone ()
    {
        onBackPressed ();
    }

    @Override
    public void onInfoRequested (Activity activity)
    {
        startActivity (ActivityDetailsActivity.createIntent (this, activity));
    }

    @Override
    public void onCenterSelected (Center center)
    {
        // Replaces any earlier center choice with a list holding only this center.
        List<Center> centers = new ArrayList<> ();
        centers.add (center);

        SearchManager.getInstance ().getCurrentSearch ().setCenters (centers);
        finish ();
    }

    @Override
    public void onMinutesSelected (int minutes)
    {
        // Stores the picked value as the search duration and closes with finish rather than
        // onBackPressed.
        SearchManager.getInstance ().getCurrentSearch ().setDuration (minutes);
        finish ();
    }

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate (savedInstanceState);

        Intent data = getIntent ();
        // When both extras are present, the item type number wins over the parameters object.
        if (data.hasExtra ("BUNDLE_SEARCH_ITEM_TYPE"))
        {
            int type = getIntent ().getExtras ().getInt ("BUNDLE_SEARCH_ITEM_TYPE", 0);
            itemType = SearchItemType.fromInt (type);
        }
        else
        {
            searchParameters = data.getParcelableExtra ("BUNDLE_SEARCH_PARAMETER");
            // The type name is upper-cased before lookup, e.g. "center" becomes "CENTER"; the
            // parameters extra and its type must both be non-null.
            itemType = SearchItemType.fromString (searchParameters.getType ().toUpperCase ());
        }
        // Content is built once here, not on each start, so returning to the screen keeps the same
        // selector.
        populateContent ();
    }

    @Override
    public void onError (ApiClient.RequestType type, int statusCode, ServerError serverError)
    {
        switch (type)
        {
            case GET_CENTERS_BY_COUNTRY:
                MessageHelper.showMessage (this, "CENTER request: onError() {" + statusCode + "}");
                break;

            case GET_ACTIVITIES_BY_COUNTRY:
                MessageHelper.showMessage (this, "ACTIVITIES request: onError() {" + statusCode + "}");
                break;

            case GET_COLORS_BY_COUNTRY:
                MessageHelper.showMessage (this, "COLORS request: onError() {" + statusCode + "}");
                break;
        }
    }

    @Override
    public void onSuccess (ApiClient.RequestType type, Object response)
    {
        switch (type)
        {
            case GET_CENTERS_BY_COUNTRY:
            {
                // The response is cast to a center list and stored in LocationManager, so a later
                // center selector skips the fetch.
                List<Center> centers = (List<Center>) response;
                LocationManager.requireInstance ().setCenters (centers);

                // Guards against the presenter not having been made, since it only exists for the
                // center selector.
                if (null != centerListPresenter)
                {
                    centerListPresenter.refresh ();
                }
                break;
            }

            case GET_ACTIVITIES_BY_COUNTRY:
            {
                List<Activity> activities = (List<Activity>) response;
                // Activities are handed over only when the activity selector was built in
                // populateContent.
                if (null != activityListPresenter)
                {
                    activityListPresenter.setActivities (activities);
                }

                break;
            }

            case GET_COLORS_BY_COUNTRY:
            {
                if (null != colorListPresenter)
                {
                    colorListPresenter.setColors ((List) response);
                }
                break;
            }
        }
    }

    @Override
    protected ApiClient.ApiClientListener getApiClientListener ()
    {
        return this;
    }

    @Override
    protected int getTitleResId ()
    {
        // populateContent sets the title for the chosen item right after creation.
        return R.string.app_name;
    }

    @Override
    protected int getLayoutResId ()
    {
        return R.layout.activity_generic;
    }
}
