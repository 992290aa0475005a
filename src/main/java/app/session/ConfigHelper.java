/*
 * Reads the app Configuration held by PreferenceHelper and answers questions about it: whether a
 * feature or a booking search parameter exists, which Feature matches a type, and which TimeStamp
 * belongs to a time-of-day key. Feature and search-parameter queries re-read the configuration on
 * every call, so they follow whatever PreferenceHelper holds at that moment. Time-of-day intervals
 * are the one piece of cached state. The static map is filled once when the class initializes, and
 * is refilled from the booking feature only while it is still empty.
 */
package app.session;

import dk.dorviren.entities.config.Configuration;
import dk.dorviren.entities.config.Feature;
import dk.dorviren.entities.config.SearchParameters;
import dk.dorviren.entities.config.TimeStamp;
import dk.dorviren.misc.constants.TimeStampType;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Config helper class.
 */
public final class ConfigHelper {

    public static final ConfigHelper INSTANCE = new ConfigHelper();
    /**
     * Maps a TimeStampType's ext key to its TimeStamp, taken from the booking feature's
     * time_of_day search parameter; an empty map means nothing could be loaded yet.
     */
    private static Map<String, TimeStamp> intervals;

    static {
        // Assigned before loadIntervals runs, so the map is never null.
        intervals = MapsKt.emptyMap();
        INSTANCE.loadIntervals();
    }

    private ConfigHelper() {
    }

    private final void loadIntervals() {
        Configuration configuration = getConfiguration();
        Feature bookingFeature = configuration != null ? configuration.getFeature(Feature.Type.BOOKING) : null;
        if (bookingFeature == null) {
            intervals = MapsKt.emptyMap();
            return;
        }
        List<SearchParameters> searchParameters = bookingFeature.getSearchParameters();
        if (searchParameters != null) {
            // last search parameter whose type is "time_of_day"
            ListIterator<SearchParameters> listIterator = searchParameters.listIterator(searchParameters.size());
            SearchParameters searchParameter;
            // Walks backward from the end, so when several parameters match, the last one wins.
            // For types [date, time_of_day A, time_of_day B] it stops at B. If none match, the
            // iterator runs out and the parameter becomes null. The type match ignores case.
            do {
                if (!listIterator.hasPrevious()) {
                    searchParameter = null;
                    break;
                }
                searchParameter = listIterator.previous();
            } while (!StringsKt.equals(searchParameter.getType(), "time_of_day", true));
            SearchParameters timeOfDayParameter = searchParameter;
            if (timeOfDayParameter != null) {
                Map<String, TimeStamp> timeOfDayIntervals = timeOfDayParameter.getIntervals();
                // A matching parameter with no intervals still leaves an empty map, so the next
                // getTimeStamp call tries loading again.
                intervals = timeOfDayIntervals != null ? timeOfDayIntervals : MapsKt.emptyMap();
                return;
            }
        }
        intervals = MapsKt.emptyMap();
    }

    public final Configuration getConfiguration() {
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance();
        Intrinsics.checkNotNullExpressionValue(preferenceHelper, "PreferenceHelper.getInstance()");
        return preferenceHelper.getConfiguration();
    }

    public final Feature getFeature(Feature.Type type) {
        Intrinsics.checkNotNullParameter(type, "type");
        if (getConfiguration() == null) {
            return null;
        }
        Configuration configuration = getConfiguration();
        Intrinsics.checkNotNull(configuration);
        for (Feature it : configuration.getFeatures()) {
            if (it.getType() == type) {
                return it;
            }
        }
        return null;
    }

    public final TimeStamp getTimeStamp(TimeStampType timeStampType) {
        Intrinsics.checkNotNullParameter(timeStampType, "timeStampType");
        // An empty map counts as not loaded, so every lookup retries loadIntervals until the
        // configuration supplies intervals; a key that is merely absent returns null without a
        // reload.
        if (intervals.isEmpty()) {
            loadIntervals();
        }
        return intervals.get(timeStampType.getExt());
    }

    public final boolean hasFeature(Feature.Type type) {
        Intrinsics.checkNotNullParameter(type, "type");
        if (getConfiguration() == null) {
            return false;
        }
        Configuration configuration = getConfiguration();
        Intrinsics.checkNotNull(configuration);
        List<Feature> features = configuration.getFeatures();
        if (!(features instanceof Collection) || !features.isEmpty()) {
            for (Feature it : features) {
                if (it.getType() == type) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean hasSearchParameter(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        if (getConfiguration() == null) {
            return false;
        }
        Feature bookingFeature = getFeature(Feature.Type.BOOKING);
        List<SearchParameters> searchParameters = bookingFeature != null ? bookingFeature.getSearchParameters() : null;
        if (searchParameters != null) {
            if (!(searchParameters instanceof Collection) || !searchParameters.isEmpty()) {
                for (SearchParameters parameter : searchParameters) {
                    if (StringsKt.equals(parameter.getType(), type, true)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
