/*
 * Lists the countries open to the signed-in user with the stored country preselected. Picking one
 * marks its row checked, saves its code as the country preference, clears the API cache so later
 * requests are made for the new country, and closes the screen.
 */
package dk.brarono.dorviren.activities;

import android.os.Bundle;

import butterknife.BindView;

import com.dorviren.firebase.AnalyticsScreen;
import com.dorviren.genericapp.R;

import dk.dorviren.entities.AvailableCountry;
import dk.brarono.dorviren.presenters.CountryItemPresenter;
import dk.brarono.dorviren.presenters.CountryListPresenter;
import dk.brarono.dorviren.requests.ApiClient;
import dk.brarono.dorviren.views.GenericListView;

import app.session.PreferenceHelper;
import app.session.UserSession;

import java.util.List;

public class CountriesActivity extends BaseActivity implements CountryItemPresenter.CountryClickListener
{
    @BindView (R.id.genericListView) protected GenericListView genericListView;

    private List<AvailableCountry> availableCountries;
    /**
     * The row currently checked; null until the first click in this instance.
     */
    private CountryItemPresenter countryItemPresenter;

    @Override
    protected AnalyticsScreen getTrackingScreen ()
    {
        return AnalyticsScreen.COUNTRIES;
    }

    @Override
    public void onCountryClicked (CountryItemPresenter sender, AvailableCountry country)
    {
        // Unchecks the earlier row so only one row stays checked.
        if (null != countryItemPresenter)
        {
            countryItemPresenter.setChecked (false);
        }
        countryItemPresenter = sender;
        countryItemPresenter.setChecked (true);

        PreferenceHelper.getInstance ().setCountryCode (country.getCountryCode ());
        // Cached responses were fetched for the old country, so they are dropped.
        ApiClient.getInstance ().clearCache ();

        onBackPressed ();
    }

    @Override
    public void onCreate (Bundle savedInstanceState)
    {
        super.onCreate (savedInstanceState);

        // Requires a signed-in user; the list is read once here and reused on every start.
        availableCountries = UserSession.getUser ().getAvailableCountries ();
    }

    @Override
    protected void onStart ()
    {
        super.onStart ();

        // Read on every start so the preselected row matches the latest stored code.
        String selectedCountryCode = PreferenceHelper.getInstance ().getCountryCode ();

        CountryListPresenter countryListPresenter = new CountryListPresenter (this, selectedCountryCode);
        countryListPresenter.bind (genericListView);
        countryListPresenter.showCountries (availableCountries);
    }

    @Override
    protected int getTitleResId ()
    {
        return R.string.viewTitle_countryList;
    }

    @Override
    protected int getLayoutResId ()
    {
        return R.layout.activity_countries;
    }
}
