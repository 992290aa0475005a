/*
 * Checks that a custom web page with sign-on markers in its URL loads with them filled in for the
 * signed-in member, and that opening it again reuses the stored token. open pushes a WebFragment
 * onto the navigation activity and returns the URL its shadow web view last loaded.
 */
package dk.brarono.dorviren.base;

import static com.dorviren.genericapp.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.dorviren.genericapp.AppDriver;
import com.dorviren.genericapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.session.PreferenceHelper;
import backend.BackendServer;
import dk.brarono.dorviren.activities.main.BaseNavigationActivity;
import dk.dorviren.entities.SsoToken;
import dk.dorviren.entities.config.Feature;

/** A custom page with sign-on for anna (stand-in server): the page URL carries a fresh token. */
@RunWith(RobolectricTestRunner.class)
public class WebFragmentTest {

    @Before
    public void setUp() {
        AppDriver.startBackend();
    }

    @After
    public void tearDown() {
        AppDriver.stopBackend();
    }

    @Test
    public void signOnPageUrlCarriesTheToken() {
        Activity main = AppDriver.signIn("anna", "anna-pass1");
        // The two @@ markers are the parts of the URL the page must fill in.
        String url = "https://" + BackendServer.domain() + "/mapi/v1/pages/news?person=@@personExternalId@@&token=@@SSOToken@@";
        Feature feature = new Feature(Feature.Type.CUSTOM, "News", url, null, null, null);
        String loaded = open(main, url, feature);
        List<SsoToken> tokens = PreferenceHelper.getInstance().getSsoTokens();
        // The first open must have stored exactly one token.
        assertEquals(1, tokens.size());
        // Expected: the same URL with the person marker replaced by the member's external id and
        // the token marker replaced by the stored access token.
        assertEquals(url.replace("@@personExternalId@@", "M-1001").replace("@@SSOToken@@", tokens.get(0).getAccessToken()), loaded);
        // opened again before the token expires: the same token
        assertEquals(loaded, open(main, url, feature));
    }

    private static String open(Activity main, String url, Feature feature) {
        WebFragment page = WebFragment.Companion.newInstance("News", url, false, feature);
        ((BaseNavigationActivity) main).pushFragment(page);
        // Waits until the fragment has a view and its web view has loaded a URL.
        assertTrue(waitFor(() -> page.getView() != null && shadowOf((WebView) page.getView().findViewById(R.id.webView)).getLastLoadedUrl() != null));
        return shadowOf((WebView) page.getView().findViewById(R.id.webView)).getLastLoadedUrl();
    }
}
