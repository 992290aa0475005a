/*
 * Fills one filter row of a search overview view from a Search. For the parameter's type it builds
 * a summary of the search's current values and picks a colour, then looks up that row's text view
 * and layout, shows the layout, attaches a click listener that reports the parameter back, and
 * sets the text and colour. When the search has no value for that type, the row shows the
 * parameter's own name in the dim colour. A null view still computes the title but binds nothing,
 * and a null or unknown type leaves the row untouched.
 */
package dk.brarono.dorviren.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorviren.genericapp.R;

import dk.dorviren.entities.Search;
import dk.dorviren.entities.config.SearchParameters;
import dk.brarono.dorviren.ViewIds;
import dk.brarono.dorviren.views.SearchOverviewViewNew;

import app.ids.util.format.DateFormatStyle;
import app.ids.util.format.DateFormatter;

import app.session.FormatUtils;
import app.session.ObjectChecks;

import java.util.Calendar;

public final class SearchParameterBinder {

    /**
     * One shared instance; the constructor is private.
     */
    public static final SearchParameterBinder instance = new SearchParameterBinder();
    /**
     * These are copied from ThemeColors once, when this class is initialised. contentColorNormal
     * is only set by ThemeColors.initColors, so if this class loads before that call the dim
     * colour stays 0.
     */
    private static final int dimTextColor = ThemeColors.contentColorNormal;
    private static final int activeTextColor = ThemeColors.contentColor;

    private SearchParameterBinder() {
        // Avoid instantiation
    }

    /**
     * search and searchParameter are dereferenced and must be non-null; view may be null.
     */
    public final void bindSearchParameter(Search search, SearchParameters searchParameter, SearchOverviewViewNew view, SearchParameterListener listener) {

        // These defaults are kept when the search has no value for this parameter: the parameter
        // name, shown dim.
        String title = searchParameter.getName();
        int colorToUse = dimTextColor;
        TextView contentTextView = null;
        FrameLayout filterLayout = null;
        String type = searchParameter.getType();
        if (type != null) {
            switch (type) {
                case "activities":
                    // The row counts as active when either activities or selected groups are
                    // present; the summary joins both.
                    if (!ObjectChecks.isEmpty(search.getActivities()) || !ObjectChecks.isEmpty(search.getSelectedGroups())) {
                        title = FormatUtils.joinGroupAndActivityNames(search.getSelectedGroups(), search.getActivities());
                        colorToUse = activeTextColor;
                    }

                    if (view != null) {
                        contentTextView = view.findViewById(ViewIds.activityText);
                        filterLayout = view.findViewById(ViewIds.activityLayout);
                    }
                    break;
                case "color":
                    if (!ObjectChecks.isEmpty(search.getColors())) {
                        title = FormatUtils.joinColorNames(search.getColors());
                        colorToUse = activeTextColor;
                    }

                    if (view != null) {
                        contentTextView = view.findViewById(ViewIds.colorText);
                        filterLayout = view.findViewById(ViewIds.colorLayout);
                    }
                    break;
                case "dates":
                    Calendar fromCal = search.getFromDate();
                    Calendar toCal = search.getToDate();
                    // If both dates are set, one day shows a single short date, and different days
                    // show "from - to". If only one is set, it is wrapped in a from or to string
                    // resource, which needs the view's context, so a null view yields a null
                    // title.
                    if (fromCal != null || toCal != null) {
                        if (fromCal != null && toCal != null) {
                            if (isSameDay(fromCal, toCal)) {
                                title = DateFormatter.format(fromCal.getTime(), DateFormatStyle.SHORT);
                            } else {
                                title = DateFormatter.formatRange(fromCal.getTime(), toCal.getTime(), "%s - %s", DateFormatStyle.SHORT);
                            }

                            colorToUse = activeTextColor;
                        } else if (fromCal != null) {
                            title = (view != null)
                                    ? view.getContext().getString(R.string.dateSelection_from_formatter, DateFormatter.format(fromCal.getTime(), DateFormatStyle.SHORT))
                                    : null;
                            colorToUse = activeTextColor;
                        } else if (toCal != null) {
                            title = (view != null)
                                    ? view.getContext().getString(R.string.dateSelection_to_formatter, DateFormatter.format(toCal.getTime(), DateFormatStyle.SHORT))
                                    : null;
                            colorToUse = activeTextColor;
                        }
                    }
                    if (view != null) {
                        contentTextView = view.findViewById(ViewIds.datesText);
                        filterLayout = view.findViewById(ViewIds.datesLayout);
                    }
                    break;
                case "time_of_day":
                    // Without a view, formatTimeStamp receives a null context.
                    if (!ObjectChecks.isNull(search.getTimeStamp())) {
                        title = FormatUtils.formatTimeStamp((view != null) ? view.getContext() : null, search.getTimeStamp());
                        colorToUse = activeTextColor;
                    }
                    if (view != null) {
                        contentTextView = view.findViewById(ViewIds.timeText);
                        filterLayout = view.findViewById(ViewIds.timeLayout);
                    }
                    break;
                case "weekdays":
                    if (!ObjectChecks.isEmpty(search.getDays())) {
                        title = FormatUtils.formatDaysWithStyle((view != null) ? view.getContext() : null, search.getDays(), true);
                        colorToUse = activeTextColor;
                    }
                    if (view != null) {
                        contentTextView = view.findViewById(ViewIds.daysText);
                        filterLayout = view.findViewById(ViewIds.daysLayout);
                    }
                    break;
                case "staff_activities":
                    if (!ObjectChecks.isEmpty(search.getActivities())) {
                        // Only the first activity's name is shown, even when several are selected.
                        title = kotlin.collections.CollectionsKt.first(search.getActivities()).getName();
                        colorToUse = activeTextColor;
                    }
                    if (view != null) {
                        contentTextView = view.findViewById(ViewIds.staffActivityText);
                        filterLayout = view.findViewById(ViewIds.staffActivityLayout);
                    }
                    break;
                case "duration":
                    // Any negative duration means unset. Values 0 and 1 take the singular label
                    // and anything above 1 the plural, so 45 gives "45 " plus the plural word.
                    // With no view the suffix concatenates as "null", but nothing is displayed
                    // then because no text view was found.
                    if (search.getDuration() > -1) {
                        int durationNameResId = (search.getDuration() > 1)
                                ? R.string.labelTitle_generic_minutes_plural
                                : R.string.labelTitle_generic_minutes_singular;

                        title = search.getDuration() + " " +
                                ((view != null) ? view.getContext().getResources().getString(durationNameResId) : null);

                        colorToUse = activeTextColor;
                    }
                    if (view != null) {
                        contentTextView = view.findViewById(ViewIds.durationText);
                        filterLayout = view.findViewById(ViewIds.durationLayout);
                    }
                    break;
                case "instructor_name":
                    if (!FormatUtils.isNullOrEmpty(search.getInstructorName())) {
                        title = "" + search.getInstructorName();
                        colorToUse = activeTextColor;
                    }
                    if (view != null) {
                        contentTextView = view.findViewById(ViewIds.instructorText);
                        filterLayout = view.findViewById(ViewIds.instructorLayout);
                    }
                    break;
                case "center":
                    if (!ObjectChecks.isEmpty(search.getCenters())) {
                        title = FormatUtils.joinCenterNames(search.getCenters());
                        colorToUse = activeTextColor;
                    }
                    if (view != null) {
                        contentTextView = view.findViewById(ViewIds.centerText);
                        filterLayout = view.findViewById(ViewIds.centerLayout);
                    }
                    break;
            }
        }

        // The row is only shown and wired when its layout was found in the view. Each bind
        // installs a fresh listener, replacing the one from any earlier bind.
        if (filterLayout != null) {
            filterLayout.setVisibility(View.VISIBLE);
        }
        if (filterLayout != null) {
            filterLayout.setOnClickListener(new SearchParameterClickListener(listener, searchParameter));
        }
        if (contentTextView != null) {
            contentTextView.setText(title);
        }
        if (contentTextView != null) {
            contentTextView.setTextColor(colorToUse);
        }
    }

    /**
     * Compares the year, month and day-of-month fields, each read in its own Calendar's time zone;
     * the time of day is ignored.
     */
    private boolean isSameDay(Calendar firstCal, Calendar secondCal) {
        return firstCal.get(Calendar.YEAR) == secondCal.get(Calendar.YEAR) &&
                firstCal.get(Calendar.MONTH) == secondCal.get(Calendar.MONTH) &&
                firstCal.get(Calendar.DAY_OF_MONTH) == secondCal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Receives the parameter whose row was tapped, so the caller can open the matching editor.
     */
    public interface SearchParameterListener {

        void onSearchParameterClicked(SearchParameters searchParameter);
    }
}
