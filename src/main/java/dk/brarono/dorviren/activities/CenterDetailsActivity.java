/*
 * Shows one center taken from the launch intent: an image slider of its carousel media, a details
 * view driven by a presenter, and an optional booking button and favorite star. The favorite state
 * comes from the signed-in user's preferred center ids. Toggling the star sends an add or remove
 * request, flips the local flag at once and redraws the menu. The API callbacks then reload the
 * user so the flag is recomputed from server data, or put back the earlier flag on failure. Phone,
 * email, panorama and navigation callbacks from the details presenter each start another activity.
 */
package dk.brarono.dorviren.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorviren.firebase.AnalyticsScreen;
import com.dorviren.genericapp.R;
import com.google.android.gms.maps.model.LatLng;

import dk.dorviren.entities.CarouselImage;
import dk.dorviren.entities.Center;
import dk.dorviren.entities.Search;
import dk.dorviren.entities.ServerError;
import dk.dorviren.entities.User;
import dk.dorviren.entities.config.Feature;
import dk.dorviren.entities.config.Media;
import dk.brarono.dorviren.presenters.CenterDetailsPresenter;
import dk.brarono.dorviren.requests.ApiClient;
import dk.brarono.dorviren.ui.MessageHelper;
import dk.brarono.dorviren.views.CenterDetailsView;
import dk.brarono.dorviren.widgets.imageslider.ImageSlider;

import app.session.ConfigHelper;
import app.session.ObjectChecks;
import app.session.UserSession;

import java.util.ArrayList;
import java.util.List;

public class CenterDetailsActivity extends BaseActivity implements CenterDetailsPresenter.CenterDetailsListener, ApiClient.ApiClientListener
{
    @BindView (R.id.buttonLayout) protected FrameLayout buttonLayout;
    @BindView (R.id.contentLayout) protected LinearLayout contentLayout;
    @BindView (R.id.toolbar_image_slider) protected ImageSlider imageSlider;

    /**
     * Whether the star and the booking button may be shown; read from the intent in onCreate and
     * checked again in onPrepareOptionsMenu.
     */
    private boolean showStar;

    /**
     * Null when no user is signed in; the favorite menu is only inflated and prepared when this is
     * set.
     */
    private User currentUser;
    private boolean isFavorite;

    private Center center;

    /**
     * Creates a launch intent for the activity
     * @param context the context from where to launch the intent
     * @return a launch intent for the activity
     */
    public static Intent createIntent (Context context, Center center, boolean showButton)
    {
        Intent intent = new Intent (context, CenterDetailsActivity.class);
        // These keys are the ones onCreate reads back; showButton is stored under the star key and
        // controls both the star and the booking button.
        intent.putExtra ("bundle_center", center);
        intent.putExtra ("BUNDLE_SHOW_STAR", showButton);
        return intent;
    }

    private void loadUserAndFavoriteState ()
    {
        // Re-reads the user from the session each call; with no user, isFavorite keeps whatever
        // value it had. Needs center to be set already, so it can only run after onCreate reads
        // the extra.
        currentUser = UserSession.getUser ();
        if (null == currentUser)
        {
            return;
        }

        List<Integer> preferredCenterIds = currentUser.getPreferredCenterIds ();
        // Example: preferred ids [3, 7] and a center with id 7 give isFavorite true; id 5 gives
        // false.
        isFavorite = preferredCenterIds.contains (center.getId ());
    }

    @Override
    protected AnalyticsScreen getTrackingScreen ()
    {
        return AnalyticsScreen.CENTER_DETAILS;
    }

    public void toggleFavorite ()
    {
        // The flag is flipped before the request finishes so the star changes at once; onError
        // restores it and onSuccess recomputes it from a freshly loaded user.
        String favoriteText;
        if (isFavorite)
        {
            apiClient.removeCenterFromFavorites (this, center);
            favoriteText = getString (R.string.toast_remove_favorite_format,  getString (R.string.label_club));
            isFavorite = false;
        }
        else
        {
            apiClient.addCenterToFavorites (this, center);
            favoriteText = getString (R.string.toast_add_favorite_format,  getString (R.string.label_club));
            isFavorite = true;
        }

        MessageHelper.showMessage (this, favoriteText);
        // Makes the menu be prepared again, so onPrepareOptionsMenu swaps the star icon to match
        // the new flag.
        invalidateOptionsMenu ();
    }

    @OnClick (R.id.buttonLayout)
    protected void onButtonClicked (View v)
    {
        // Only signed-in users start a search; the search holds just this one center and is handed
        // to the results screen.
        if (UserSession.hasUser ())
        {
            Search search = new Search ();
            List<Center> list = new ArrayList<> ();
            list.add (center);
            search.setCenters (list);
            CenterDetailsActivity.this.startActivity (SearchResultActivity.createIntent (CenterDetailsActivity.this, search));
        }
    }

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate (savedInstanceState);

        // Needs the extras written by createIntent; a missing boolean reads as false, which hides
        // both the star and the booking button.
        showStar = getIntent ().getExtras ().getBoolean ("BUNDLE_SHOW_STAR");
        center = getIntent ().getExtras ().getParcelable ("bundle_center");
        // Stops right away on a missing center, since loading the favorite state, the images and
        // the details view all read it.
        if (null == center)
        {
            throw new NullPointerException ("Center is null - Use getActivityIntent to start this activity");
        }

        // Runs before the options menu is created, so onCreateOptionsMenu already sees
        // currentUser.
        loadUserAndFavoriteState ();

        // Gathers the URLs of every image in media entries whose id is "carousel", in order; other
        // media is skipped, and with no such entry the slider gets an empty list.
        List<String> images = new ArrayList<> ();
        for (Media media : center.getMedia ())
        {
            if (media.getId ().equals ("carousel"))
            {
                List<CarouselImage> carouselImages = media.getImages ();
                for (CarouselImage carouselImage : carouselImages)
                {
                    images.add (carouselImage.getUrl ());
                }
            }
        }

        imageSlider.setPlaceholder (R.drawable.club_header_image);
        imageSlider.setImages (images);

        // The booking button stays visible only when the star flag is set, the booking feature is
        // configured and a user is signed in; failing any one hides it.
        if ( ! showStar || !ConfigHelper.INSTANCE.hasFeature (Feature.Type.BOOKING) || ObjectChecks.isNull (UserSession.getUser ()))
        {
            buttonLayout.setVisibility (View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu)
    {
        MenuInflater inflater = getMenuInflater ();

        // Without a user no favorite item exists, which is why onPrepareOptionsMenu repeats this
        // check before findItem.
        if (null != currentUser)
        {
            inflater.inflate (R.menu.center_detail, menu);
        }

        return super.onCreateOptionsMenu (menu);
    }

    @Override
    public void onError (ApiClient.RequestType type, int statusCode, ServerError serverError)
    {
        switch (type)
        {
            case ADD_CENTER_TO_FAVORITES:
            case REMOVE_CENTER_FROM_FAVORITES:
                MessageHelper.showMessage (this, "Request error encountered (" + statusCode + ")");
                // Restores the state from before the toggle: a failed remove means the center is
                // still a favorite, so true; a failed add means it is not, so false.
                isFavorite = type == ApiClient.RequestType.REMOVE_CENTER_FROM_FAVORITES;
                supportInvalidateOptionsMenu ();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item)
    {
        if (item.getItemId () != R.id.action_favorite)
        {
            return super.onOptionsItemSelected (item);
        }

        toggleFavorite ();
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu (Menu menu)
    {
        if (null != currentUser)
        {
            MenuItem actionFavorite = menu.findItem (R.id.action_favorite);

            // With showStar false the item is still inflated but hidden rather than removed.
            if (showStar)
            {
                int imageRes = R.drawable.favorit_star_icon_unselected;

                if (isFavorite)
                {
                    imageRes = R.drawable.favorit_star_icon;
                }

                actionFavorite.setIcon (imageRes);
            }
            else
            {
                actionFavorite.setVisible (false);
            }
        }

        return super.onPrepareOptionsMenu (menu);
    }

    @Override
    protected void onStart ()
    {
        super.onStart ();

        // The details view is rebuilt on every start; clearing first keeps a return to this screen
        // from stacking a second copy.
        contentLayout.removeAllViews ();

        CenterDetailsView centerView = new CenterDetailsView (this);
        CenterDetailsPresenter centerPresenter = new CenterDetailsPresenter (this, center);
        centerPresenter.bind (centerView);

        contentLayout.addView (centerView);
    }

    @Override
    public void onSuccess (ApiClient.RequestType type, Object response)
    {
        switch (type)
        {
            // A successful add or remove does not touch the flag directly; the GET_USER branch
            // sets it from the reloaded user.
            case ADD_CENTER_TO_FAVORITES:
            case REMOVE_CENTER_FROM_FAVORITES:
                // Getting user will contain changes
                apiClient.getUser (this);
                break;

            case GET_USER:
                // Store the refreshed user and update the favorite state from it
                UserSession.setUser ((User) response);

                loadUserAndFavoriteState ();
                supportInvalidateOptionsMenu ();
                break;
        }
    }

    @Override
    public void onPhoneClicked (String phoneNumber)
    {
        Intent intent = new Intent (Intent.ACTION_DIAL);
        // ACTION_DIAL opens the dialer with the number filled in; no call is placed until the user
        // confirms.
        intent.setData (Uri.parse ("tel:" + phoneNumber));
        startActivity (intent);
    }

    @Override
    public void onEmailClicked (String email)
    {
        Intent intent = new Intent (Intent.ACTION_SENDTO);
        // The address is URI-encoded so characters such as '+' or spaces keep their meaning inside
        // the mailto URI.
        intent.setData (Uri.parse ("mailto:" + Uri.encode (email)));
        startActivity (intent);
    }

    @Override
    public void onPanoramaClicked (String panorama)
    {
        this.startActivity (Tour360Activity.createIntent (this, panorama));
    }

    @Override
    public void onNavigate (LatLng location)
    {
        // Example: latitude 55.67 and longitude 12.56 give "google.navigation:q=55.67,12.56";
        // setPackage limits the intent to the Google Maps app.
        Uri gmmIntentUri = Uri.parse ("google.navigation:q=" + location.latitude + "," + location.longitude);
        Intent mapIntent = new Intent (Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage ("com.google.android.apps.maps");
        // When Google Maps is not installed nothing resolves and the tap does nothing.
        if (mapIntent.resolveActivity (getPackageManager ()) != null)
        {
            startActivity (mapIntent);
        }
    }

    @Override
    protected ApiClient.ApiClientListener getApiClientListener ()
    {
        // This activity handles its own request results in onSuccess and onError.
        return this;
    }

    @Override
    protected int getTitleResId ()
    {
        return R.string.activity_class_details_title_center_empty;
    }

    @Override
    protected int getLayoutResId ()
    {
        return R.layout.activity_center_details;
    }
}
