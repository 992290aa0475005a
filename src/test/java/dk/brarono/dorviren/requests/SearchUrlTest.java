package dk.brarono.dorviren.requests;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.base.App;
import app.session.PreferenceHelper;
import dk.dorviren.data.remote.util.JsonSerializer;
import dk.dorviren.entities.Activity;
import dk.dorviren.entities.Center;
import dk.dorviren.entities.Color;
import dk.dorviren.entities.Group;
import dk.dorviren.entities.Search;
import dk.dorviren.entities.config.Configuration;
import dk.dorviren.entities.config.TimeStamp;

/**
 * The URL the older stack builds for a class search, with the domain, scope, country and the
 * configuration's all-day interval set the way the app sets them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SearchUrlTest {

    private static final String CONFIGURATION = "{\"features\":[{\"type\":\"BOOKING\",\"name\":\"Book\","
            + "\"search_parameters\":[{\"type\":\"center\"},{\"type\":\"time_of_day\",\"single_choice\":true,"
            + "\"intervals\":{\"lateMorning\":{\"from\":\"09:00\",\"to\":\"12:00\"},"
            + "\"allDay\":{\"from\":\"00:00\",\"to\":\"23:59\"}}}]}]}";

    private static final String BASE = "https://gym.example/mapi/v1/my/class-search";

    private PreferenceHelper preferences;

    @Before
    public void setUp() throws Exception {
        preferences = PreferenceHelper.getInstance(ApplicationProvider.getApplicationContext());
        preferences.setConfiguration(JsonSerializer.parse(Configuration.class, CONFIGURATION));
        preferences.setCountryCode("DK");
        preferences.setMaxScope("");
        URLUtils.setDomain("gym.example");
        ApiClient.getInstance().setScope();
    }

    private static Center center(int id) throws Exception {
        return JsonSerializer.parse(Center.class, "{\"id\":" + id + ",\"name\":\"Centre " + id + "\"}");
    }

    private static Activity activity(int id, int groupId) throws Exception {
        return JsonSerializer.parse(Activity.class, "{\"id\":" + id + ",\"group\":{\"id\":" + groupId + "}}");
    }

    private static TimeStamp timeStamp(String from, String to) throws Exception {
        return JsonSerializer.parse(TimeStamp.class, "{\"from\":\"" + from + "\",\"to\":\"" + to + "\"}");
    }

    private static Search searchWithSeveralFilters() throws Exception {
        Search search = new Search();
        search.getCenters().add(center(3));
        search.getCenters().add(center(7));
        search.getSelectedGroups().add(new Group(20, "Yoga"));
        // 100 belongs to the selected group, so the group id stands for it.
        search.getActivities().add(activity(100, 20));
        search.getActivities().add(activity(101, 21));
        search.getColors().add(new Color(5, "Red", "#ff0000ff"));
        search.getDays().add(1);
        search.getDays().add(3);
        search.setInstructorName("Ann Lee");
        search.setTimeStamp(timeStamp("09:00", "12:00"));
        return search;
    }

    @Test
    public void everyFilterBecomesAQueryParameterInOrder() throws Exception {
        assertEquals(BASE + "?country_code=DK&center_id=3&center_id=7&activity_group_id=20&activity_id=101"
                        + "&color=5&day=1&day=3&instructor_name=Ann+Lee&time_from=09%3A00&time_to=12%3A00",
                URLUtils.getSearchResultsUrl(searchWithSeveralFilters()));
    }

    @Test
    public void theStoredScopeComesFirst() throws Exception {
        preferences.setMaxScope("region-2");
        ApiClient.getInstance().setScope();
        Search search = new Search();
        search.getCenters().add(center(3));
        assertEquals(BASE + "?max_scope_key=region-2&country_code=DK&center_id=3",
                URLUtils.getSearchResultsUrl(search));
    }

    @Test
    public void theWholeDaySendsNoTimeRange() throws Exception {
        Search search = new Search();
        search.getDays().add(0);
        search.setTimeStamp(timeStamp("00:00", "23:59"));
        assertEquals(BASE + "?country_code=DK&day=0", URLUtils.getSearchResultsUrl(search));

        search.setTimeStamp(timeStamp("00:00", "12:00"));
        assertEquals(BASE + "?country_code=DK&day=0&time_from=00%3A00&time_to=12%3A00",
                URLUtils.getSearchResultsUrl(search));
    }

    @Test
    public void theDomainIsReadWhenTheUrlIsBuilt() throws Exception {
        URLUtils.setDomain("other.example");
        assertEquals("https://other.example/mapi/v1/my/class-search?country_code=DK",
                URLUtils.getSearchResultsUrl(new Search()));
    }
}
