package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import dk.dorviren.entities.SsoToken;

/** Settings written through one PreferenceHelper are read back through a new one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceHelperTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void freshInstallHasTheDefaults() {
        PreferenceHelper preferences = PreferenceHelper.from(context);
        assertEquals("", preferences.getSavedDomain());
        assertEquals("", preferences.getScope());
        assertNull(preferences.getCountryCode());
        assertNull(preferences.getUserName());
        assertNull(preferences.getConfiguration());
        assertTrue(preferences.getSsoTokens().isEmpty());
        assertTrue(preferences.isShowCalendarReminder());
        assertTrue(preferences.isRateAppEnabled());
        assertFalse(preferences.isHideFullClasses());
        assertEquals(0, preferences.getVisitCount());
        assertEquals(0L, preferences.getTimeOffset());
    }

    @Test
    public void settingsSurviveANewInstance() {
        PreferenceHelper first = PreferenceHelper.from(context);
        first.setSavedDomain("gym.example");
        first.setMaxScope("center:12");
        first.setCountryCode("DK");
        first.setUsername("ann");
        first.setBasicAuth("YW5uOnQx");
        first.setShowSuggestedCountries(false);
        first.setAddToCalendarEnabled(false);
        first.setHideFullClasses(true);
        first.setAppliedHideFullClasses(true);
        first.setVisitCount(3);
        first.setFreeClassesAfterLastRemind(2);
        first.setFreeClassesAfterReminder(10);
        first.setRateAppEnabled(false);
        ArrayList<SsoToken> tokens = new ArrayList<>();
        tokens.add(new SsoToken("abc", "bearer", 3600, 1234L, null));
        first.setSsoTokens(tokens);

        PreferenceHelper second = PreferenceHelper.from(context);
        // One setting under two names each: the domain, the scope, the country, the user name.
        assertEquals("gym.example", second.getDomain());
        assertEquals("gym.example", second.getSavedDomain());
        assertEquals("center:12", second.getScope());
        assertEquals("center:12", second.getMaxScope());
        assertEquals("DK", second.getUserCountryCodePref());
        assertEquals("DK", second.getUserCountryCode());
        assertEquals("ann", second.getSavedUsername());
        assertEquals("ann", second.getUserName());
        assertFalse(second.isShowSuggestedCountries());
        // "Never" in the calendar dialog turns off the settings switch and the prompts it guards.
        assertFalse(second.isShowCalendarReminder());
        assertFalse(second.isCalendarSyncEnabled());
        assertFalse(second.shouldShowMembershipPrompt());
        assertTrue(second.isHideFullClasses());
        assertEquals(3, second.getVisitCount());
        assertEquals(2, second.getFreeClassesAfterLastRemind());
        assertEquals(10, second.getFreeClassesAfterReminder());
        assertFalse(second.isRateAppEnabled());
        ArrayList<SsoToken> stored = second.getSsoTokens();
        assertEquals(1, stored.size());
        assertEquals("abc", stored.get(0).getAccessToken());
        assertEquals(3600, stored.get(0).getExpiresIn());
        assertEquals(1234L, stored.get(0).getExpiresWhen());
    }

    @Test
    public void clearDropsTheSessionButKeepsTheServer() {
        PreferenceHelper first = PreferenceHelper.from(context);
        first.setDomain("gym.example");
        first.setMaxScope("center:12");
        first.setUsername("ann");
        first.setCountryCode("DK");
        first.setHideFullClasses(true);
        ArrayList<SsoToken> tokens = new ArrayList<>();
        tokens.add(new SsoToken("abc", "bearer", 3600, 1234L, null));
        first.setSsoTokens(tokens);

        first.clear();

        PreferenceHelper second = PreferenceHelper.from(context);
        assertEquals("gym.example", second.getSavedDomain());
        assertEquals("center:12", second.getScope());
        assertNull(second.getSavedUsername());
        assertNull(second.getCountryCode());
        assertTrue(second.getSsoTokens().isEmpty());
        assertTrue(second.isHideFullClasses());
    }

    @Test
    public void clearingTheSsoTokensLeavesTheRest() {
        PreferenceHelper first = PreferenceHelper.from(context);
        first.setUsername("ann");
        ArrayList<SsoToken> tokens = new ArrayList<>();
        tokens.add(new SsoToken("abc", "bearer", 3600, 1234L, null));
        first.setSsoTokens(tokens);

        first.clearSsoTokens();

        PreferenceHelper second = PreferenceHelper.from(context);
        assertTrue(second.getSsoTokens().isEmpty());
        assertEquals("ann", second.getUserName());
    }

    @Test
    public void theSharedInstanceReadsWhatAnotherInstanceWrote() {
        PreferenceHelper.from(context).setVisitCount(7);
        PreferenceHelper shared = PreferenceHelper.getInstance(context);
        assertEquals(7, shared.getVisitCount());
        assertSame(shared, PreferenceHelper.getInstance(context));
        assertSame(shared, PreferenceHelper.getInstance());
    }
}
