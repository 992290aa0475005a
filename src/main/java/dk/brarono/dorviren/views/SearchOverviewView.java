/*
 * Shows a summary row for each configured search filter and reports taps on those rows. setContent
 * stores the listener and passes each search parameter of the given Feature to
 * displaySearchParameter. That method makes the matching row visible and shows either the
 * parameter's configured name in the normal color or the current selection from the Search in the
 * selected color. Rows are only ever made visible here, never hidden. Taps reach onItemClicked,
 * which maps the tapped row's id to a SearchItemType and forwards it to the stored listener.
 */
package dk.brarono.dorviren.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;
import dk.dorviren.entities.Search;
import dk.dorviren.entities.config.Feature;
import dk.dorviren.entities.config.SearchParameters;
import dk.dorviren.misc.constants.SearchItemType;
import dk.brarono.dorviren.ui.ThemeColors;

import app.session.PreferenceHelper;
import app.session.FormatUtils;
import app.session.ObjectChecks;

public class SearchOverviewView extends BaseLayoutView {
    /**
     * Each filter has a clickable FrameLayout row and a TextView inside it for the summary; all
     * are assigned by the generated binding.
     */
    @BindView(R.id.centerLayout)
    protected FrameLayout centerLayout;

    @BindView(R.id.centerText)
    protected TextView centerText;

    @BindView(R.id.activityLayout)
    protected FrameLayout activityLayout;

    @BindView(R.id.activityText)
    protected TextView activityText;

    @BindView(R.id.daysLayout)
    protected FrameLayout daysLayout;

    @BindView(R.id.daysText)
    protected TextView daysText;

    @BindView(R.id.timeLayout)
    protected FrameLayout timeLayout;

    @BindView(R.id.timeText)
    protected TextView timeText;

    @BindView(R.id.colorLayout)
    protected FrameLayout colorLayout;

    @BindView(R.id.colorText)
    protected TextView colorText;

    @BindView(R.id.instructorLayout)
    protected FrameLayout instructorLayout;

    @BindView(R.id.instructorText)
    protected TextView instructorText;

    @BindView(R.id.hideFullClassesSwitch)
    public SwitchCompat hideFullClassesSwitch;

    /**
     * Text color for a filter with no value, copied from ThemeColors once in init, so later
     * changes to ThemeColors do not reach an existing view.
     */
    private int _normal;
    /**
     * Text color for a filter that has a value, read from the content_color resource.
     */
    private int _selected;
    /**
     * Set by setContent; while null, row taps are ignored.
     */
    private OverviewItemListener _listener;

    /**
     * Receives which filter row was tapped so the caller can open the matching picker.
     */
    public interface OverviewItemListener {
        void onItemClicked(SearchItemType searchItemType);
    }

    public SearchOverviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchOverviewView(Context context) {
        super(context);
        init();
    }

    /**
     * Called from both constructors after super, so the colors are ready before setContent can
     * run.
     */
    private void init() {
        _normal = ThemeColors.contentColorNormal;
        _selected = getResources().getColor(R.color.content_color);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.search_filter;
    }

    /**
     * Dispatches on the parameter's type string; a type matching none of the six keys falls to
     * default and changes no view, although its name is still looked up first.
     */
    public void displaySearchParameter(Search search, SearchParameters searchParameter) {
        String name = getCorrectParameterName(searchParameter.getType());

        switch (searchParameter.getType()) {
            case "center":
                centerLayout.setVisibility(View.VISIBLE);

                if (ObjectChecks.isEmpty(search.getCenters())) {
                    centerText.setText(name);
                    centerText.setTextColor(_normal);
                } else {
                    centerText.setText(FormatUtils.joinCenterNames(search.getCenters()));
                    centerText.setTextColor(_selected);
                }
                break;

            case "activities":
                activityLayout.setVisibility(View.VISIBLE);

                // The activities row counts as set when either activities or selected groups are
                // present, and the summary joins both.
                if (ObjectChecks.isEmpty(search.getActivities()) && ObjectChecks.isEmpty(search.getSelectedGroups())) {
                    activityText.setText(name);
                    activityText.setTextColor(_normal);
                } else {
                    activityText.setText("");
                    activityText.setText(FormatUtils.joinGroupAndActivityNames(search.getSelectedGroups(), search.getActivities()));
                    activityText.setTextColor(_selected);
                }
                break;

            case "weekdays":
                daysLayout.setVisibility(View.VISIBLE);

                if (ObjectChecks.isEmpty(search.getDays())) {
                    daysText.setText(name);
                    daysText.setTextColor(_normal);
                } else {
                    daysText.setText(FormatUtils.formatDaysWithStyle(getContext(), search.getDays(), true));
                    daysText.setTextColor(_selected);
                }
                break;

            case "time_of_day":
                timeLayout.setVisibility(View.VISIBLE);

                // Time of day is a single timestamp, so the check is for null rather than for an
                // empty collection.
                if (ObjectChecks.isNull(search.getTimeStamp())) {
                    timeText.setText(name);
                    timeText.setTextColor(_normal);
                } else {
                    timeText.setText(FormatUtils.formatTimeStamp(getContext(), search.getTimeStamp()));
                    timeText.setTextColor(_selected);
                }
                break;

            case "color":
                colorLayout.setVisibility(View.VISIBLE);

                if (ObjectChecks.isEmpty(search.getColors())) {
                    colorText.setText(name);
                    colorText.setTextColor(_normal);
                } else {
                    colorText.setText(FormatUtils.joinColorNames(search.getColors()));
                    colorText.setTextColor(_selected);
                }
                break;

            case "instructor_name":
                instructorLayout.setVisibility(View.VISIBLE);

                // When the instructor name is null or empty the placeholder name is shown;
                // otherwise the name itself is shown in the selected color.
                if (FormatUtils.isNullOrEmpty(search.getInstructorName())) {
                    instructorText.setText(name);
                    instructorText.setTextColor(_normal);
                } else {
                    instructorText.setText("" + search.getInstructorName());
                    instructorText.setTextColor(_selected);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Scans the stored features' search parameters in order, skips null entries and returns the
     * name of the first one whose type equals parameterType; for example "color" returns that
     * entry's name. If none matches it returns "", so the row's placeholder text is blank.
     */
    public String getCorrectParameterName(String parameterType) {
        for (SearchParameters param : PreferenceHelper.getInstance().getAllStoredFeatures().getSearchParameters()) {
            if (param != null && param.getType().equals(parameterType)) {
                return param.getName();
            }
        }
        return "";
    }

    /**
     * Only the six rows are routed here; the hide-full-classes switch is not among these ids.
     */
    @OnClick({
            R.id.centerLayout, R.id.activityLayout, R.id.daysLayout, R.id.timeLayout,
            R.id.colorLayout, R.id.instructorLayout
    })
    protected void onItemClicked(View view) {
        // Any id not matched below leaves UNKNOWN, which the guard at the end never forwards.
        SearchItemType searchItemType = SearchItemType.UNKNOWN;

        switch (view.getId()) {
            case R.id.centerLayout:
                searchItemType = SearchItemType.CENTER;
                break;

            case R.id.activityLayout:
                searchItemType = SearchItemType.ACTIVITIES;
                break;

            case R.id.daysLayout:
                searchItemType = SearchItemType.WEEKDAYS;
                break;

            case R.id.timeLayout:
                searchItemType = SearchItemType.TIME_OF_DAY;
                break;

            case R.id.colorLayout:
                searchItemType = SearchItemType.COLOR;
                break;

            case R.id.instructorLayout:
                searchItemType = SearchItemType.INSTRUCTOR_NAME;
                break;

            default:
                break;
        }

        // Without a listener from setContent the tap is dropped.
        if (_listener != null && searchItemType != SearchItemType.UNKNOWN) {
            _listener.onItemClicked(searchItemType);
        }
    }

    /**
     * Replaces any earlier listener and renders the parameters in the feature's order. Calling it
     * again updates texts and colors but leaves rows shown by an earlier call visible.
     */
    public void setContent(
            OverviewItemListener listener,
            Feature feature,
            Search search
    ) {
        _listener = listener;

        for (SearchParameters parameter : feature.getSearchParameters()) {
            displaySearchParameter(search, parameter);
        }
    }
}
