/*
 * Lazily creates one shared SearchManager that holds the current Search. The first getInstance
 * call builds it and resets the search to defaults taken from ConfigHelper. From then on
 * getCurrentSearch is non-null until setCurrentSearch replaces it.
 */
package dk.dorviren.entities;

import dk.dorviren.misc.constants.TimeStampType;

import app.session.ConfigHelper;

import java.util.Calendar;

public class SearchManager {
    private static SearchManager _instance;
    private Search _currentSearch;

    private final void createWithDefaultValues() {
        // Shifted to start at 0
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        // Each reset discards the previous Search entirely; a default is added only for a
        // parameter the configuration declares.
        this._currentSearch = new Search();
        if (ConfigHelper.INSTANCE.hasSearchParameter("weekdays")) {
            this._currentSearch.getDays().add(today);
        }

        if (ConfigHelper.INSTANCE.hasSearchParameter("time_of_day")) {
            this._currentSearch.setTimeStamp(ConfigHelper.INSTANCE.getTimeStamp(TimeStampType.ALL_DAY));
        }

    }

    public Search getCurrentSearch() {
        return this._currentSearch;
    }

    public void setCurrentSearch(Search search) {
        this._currentSearch = search;
    }

    public void resetSearch() {
        this.createWithDefaultValues();
    }

    public static SearchManager getInstance() {
        if (_instance == null) {
            _instance = new SearchManager();
            _instance.resetSearch();
        }

        return _instance;
    }
}
