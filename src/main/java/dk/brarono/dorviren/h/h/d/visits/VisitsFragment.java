/*
 * Shows visit statistics and a monthly visits line chart, driven by the training history of an
 * activity-scoped TrainingViewModel. onViewCreated starts observing, and each SUCCESS result goes
 * through bindSummary, which fills the text statistics. When there are monthly counts, bindSummary
 * calls renderChart, which builds gap-filled entries with buildEntries, styles both axes and then
 * calls configureChart. Views are found through findCachedView, whose id cache is cleared in
 * onDestroyView so that a recreated view hierarchy is searched afresh.
 */
package dk.brarono.dorviren.h.h.d.visits;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.dorviren.firebase.AnalyticsScreen;
import com.dorviren.genericapp.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import app.centers.viewmodel.TrainingViewModel;
import app.session.MessageHelper;

import dk.dorviren.data.remote.resource.Resource;
import dk.dorviren.data.remote.resource.ResourceStatus;
import dk.dorviren.entities.history.ActiveCount;
import dk.dorviren.entities.history.TrainingHistory;
import dk.dorviren.entities.history.TrainingSummary;
import dk.brarono.dorviren.ViewIds;
import dk.brarono.dorviren.base.BaseFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class VisitsFragment extends BaseFragment {
    private final AnalyticsScreen analyticsScreen = AnalyticsScreen.OVERVIEW_VISITS;
    /**
     * Added to the highest count to give the left axis maximum, so a top count of 5 ends the axis
     * at 5.7.
     */
    private final float barWidth = 0.7f;
    /**
     * Lower bound for the left axis minimum; together with barWidth it also adds headroom to the
     * visible y range.
     */
    private final float chartPadding = 0.15f;
    /**
     * Maps view ids to views found under getView(); it is emptied in onDestroyView.
     */
    private HashMap viewCache;
    /**
     * Resolved on first use through ViewModelInitializer with the activity scope, so other
     * fragments of the same activity see the same TrainingViewModel.
     */
    private final Lazy viewModel = LazyKt.lazy(new ViewModelInitializer(this, true));
    /**
     * Both limits are 12, so the chart shows exactly twelve months at once, and dragging scrolls
     * through longer histories.
     */
    private final int minVisibleMonths = 12;
    private final int maxVisibleMonths = 12;
    private final int labelOffset = 4;

    private final TrainingViewModel getViewModel() {
        return (TrainingViewModel) this.viewModel.getValue();
    }

    /**
     * Static entry point used by the observer in observeHistory; it only forwards to the private
     * bindSummary.
     */
    public static final void onHistorySuccess(VisitsFragment visitsFragment, Resource resource) {
        visitsFragment.bindSummary(resource);
    }

    private final void bindSummary(Resource<TrainingHistory> resource) {
        // Nothing is bound when the resource carries no data or no summary, so earlier values stay
        // on screen.
        TrainingHistory history = resource.getData();
        if (history != null) {
            TrainingSummary summary = history.getSummary();
            if (summary != null) {
                LinearLayout linearLayout = (LinearLayout) findCachedView(ViewIds.statisticsContainer);
                TrainingHistory currentHistory = resource.getData();
                Collection sessions;
                if (currentHistory != null) {
                    sessions = currentHistory.getSessions();
                } else {
                    sessions = null;
                }
                // Statistics are only shown once there are sessions
                linearLayout.setVisibility(sessions != null && !sessions.isEmpty() ? 0 : 8);
                ActiveCount mostActiveMonth = summary.getMostActiveMonth();
                int weekCount = 0;
                // A missing most-active month or week counts as 0.
                int count = mostActiveMonth != null ? mostActiveMonth.getCount() : 0;
                ActiveCount mostActiveWeek = summary.getMostActiveWeek();
                if (mostActiveWeek != null) {
                    weekCount = mostActiveWeek.getCount();
                }
                String mostPopularActivity = summary.getMostPopularActivity();
                if (mostPopularActivity == null) {
                    mostPopularActivity = getString(R.string.label_text_none_yet);
                }
                TextView textView = (TextView) findCachedView(ViewIds.popularActivity);
                textView.setText(mostPopularActivity);
                String monthText;
                // Only counts above 1 take the plural string, so 0 and 1 both use the singular
                // one, each with the number filled in as text.
                if (count > 1) {
                    monthText = getString(R.string.labelTitle_trainingOverview_visit_plural_formatted, String.valueOf(count));
                } else {
                    monthText = getString(R.string.labelTitle_trainingOverview_visit_singular_formatted, String.valueOf(count));
                }
                TextView monthActivityCount = (TextView) findCachedView(ViewIds.monthActivityCount);
                monthActivityCount.setText(monthText);
                String weekText = weekCount > 1 ? getString(R.string.labelTitle_trainingOverview_visit_plural_formatted, String.valueOf(weekCount)) : getString(R.string.labelTitle_trainingOverview_visit_singular_formatted, String.valueOf(weekCount));
                TextView weekActivityCount = (TextView) findCachedView(ViewIds.weekActivityCount);
                weekActivityCount.setText(weekText);
                List<ActiveCount> monthlyCounts = summary.getMonthlyCounts();
                // An empty month list hides the chart and returns early; renderChart must not get
                // an empty list, because buildEntries reads its first element.
                if (monthlyCounts.isEmpty()) {
                    LineChart lineChart = (LineChart) findCachedView(ViewIds.visitsChart);
                    lineChart.setVisibility(View.GONE);
                    return;
                }
                renderChart(monthlyCounts);
            }
        }
    }

    private final void observeHistory(final View view) {
        // Observing with the view lifecycle owner stops updates once the view is destroyed, and
        // each new view registers again in onViewCreated.
        getViewModel().getTrainingHistory().observe(getViewLifecycleOwner(), new Observer<Resource<TrainingHistory>>() {
            @Override
            public final void onChanged(Resource<TrainingHistory> resource) {
                ResourceStatus status = resource.getStatus();
                // Only SUCCESS and ERROR are handled; any other status leaves the screen
                // unchanged.
                switch (status) {
                    case SUCCESS: {
                        VisitsFragment.onHistorySuccess(VisitsFragment.this, resource);
                        break;
                    }
                    case ERROR: {
                        Context context = VisitsFragment.this.requireContext();
                        MessageHelper.showError(context, view, resource.getMessage());
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    // One entry per month from the first month on; months without visits get a zero entry
    private final Pair<List<Entry>, Integer> buildEntries(List<ActiveCount> list) {
        // Expects counts in chronological order with 1-based months. For example, (2023, month 11,
        // 2 visits) followed by (2024, month 2, 5 visits) gives gaps of 1 and 2 + 12 - 11 = 3.
        // That yields entries (0,2), (1,0), (2,0) and (3,5), with startMonth 11.
        ArrayList<Entry> entries = new ArrayList<>();
        ActiveCount firstCount = CollectionsKt.first(list);
        int month = firstCount.getMonth();
        // Starting one month before the first makes the first gap 1, so no zero entry goes ahead
        // of it.
        int previousMonth = month - 1;
        Integer startMonth = Integer.valueOf(month);
        int year = firstCount.getYear();
        float x = 0.0f;
        for (ActiveCount activeCount : list) {
            int monthGap;
            // A year change adds 12 months for each year passed, and then the previous month is
            // subtracted once.
            if (activeCount.getYear() > year) {
                monthGap = activeCount.getMonth() + (12 * (activeCount.getYear() - year) - previousMonth);
            } else {
                monthGap = activeCount.getMonth() - previousMonth;
            }
            // A gap of n adds n - 1 zero entries. A gap of 0, as from a repeated month, adds none
            // and just places another point.
            for (; monthGap > 1; monthGap--) {
                entries.add(new Entry(x, 0.0f));
                x += (float) 1;
            }
            entries.add(new Entry(x, (float) activeCount.getCount()));
            x += (float) 1;
            previousMonth = activeCount.getMonth();
            year = activeCount.getYear();
        }
        // startMonth lets MonthAxisFormatter map each x back to a month name.
        return new Pair<>(entries, startMonth);
    }

    private final LineDataSet createDataSet(List<Entry> list) {
        // The label is empty because the legend is switched off in configureChart.
        LineDataSet dataSet = new LineDataSet(list, "");
        dataSet.setCircleHoleColor(ContextCompat.getColor(requireContext(), android.R.color.white));
        dataSet.setCircleColor(ContextCompat.getColor(requireContext(), R.color.brand_color_secondary));
        dataSet.setLineWidth(2.5f);
        dataSet.setCircleRadius(7.0f);
        dataSet.setCircleHoleRadius(5.0f);
        dataSet.setDrawFilled(false);
        dataSet.setFillColor(ContextCompat.getColor(requireContext(), R.color.graph_line_fill_color));
        return dataSet;
    }

    private final void configureChart(LineData lineData, LineDataSet dataSet, YAxis leftAxis) {
        ((LineChart) findCachedView(ViewIds.visitsChart)).setPinchZoom(false);
        LineChart lineChart = (LineChart) findCachedView(ViewIds.visitsChart);
        lineChart.setDoubleTapToZoomEnabled(false);
        LineChart lineChart2 = (LineChart) findCachedView(ViewIds.visitsChart);
        lineChart2.setData(lineData);
        // Dragging is the only way to move between months: pinch and double-tap zoom are off, and
        // taps highlight nothing.
        LineChart lineChart3 = (LineChart) findCachedView(ViewIds.visitsChart);
        lineChart3.setDragEnabled(true);
        ((LineChart) findCachedView(ViewIds.visitsChart)).setVisibleXRangeMaximum((float) this.maxVisibleMonths);
        ((LineChart) findCachedView(ViewIds.visitsChart)).setVisibleXRangeMinimum((float) this.minVisibleMonths);
        // With the window fixed at twelve months, moveViewTo below brings the latest month into
        // view. The visible y range is capped at the top count plus 0.85.
        LineChart lineChart4 = (LineChart) findCachedView(ViewIds.visitsChart);
        lineChart4.setHighlightPerTapEnabled(false);
        ((LineChart) findCachedView(ViewIds.visitsChart)).setVisibleYRangeMaximum(dataSet.getYMax() + this.barWidth + this.chartPadding, leftAxis.getAxisDependency());
        ((LineChart) findCachedView(ViewIds.visitsChart)).moveViewTo(dataSet.getXMax(), 0.0f, leftAxis.getAxisDependency());
        ((LineChart) findCachedView(ViewIds.visitsChart)).setDescription("");
        LineChart lineChart5 = (LineChart) findCachedView(ViewIds.visitsChart);
        Legend legend = lineChart5.getLegend();
        legend.setEnabled(false);
        LineChart lineChart6 = (LineChart) findCachedView(ViewIds.visitsChart);
        // getDimension returns pixels, so these offsets scale with screen density.
        lineChart6.setExtraBottomOffset(getResources().getDimension(R.dimen.dp_8));
        LineChart lineChart7 = (LineChart) findCachedView(ViewIds.visitsChart);
        lineChart7.setExtraLeftOffset(getResources().getDimension(R.dimen.dp_4));
        ((LineChart) findCachedView(ViewIds.visitsChart)).animateX(300);
    }

    private final void renderChart(List<ActiveCount> list) {
        LineChart lineChart = (LineChart) findCachedView(ViewIds.visitsChart);
        // Made visible again here because an earlier empty history may have hidden it.
        lineChart.setVisibility(View.VISIBLE);
        Pair<List<Entry>, Integer> entriesAndMonth = buildEntries(list);
        List<Entry> entries = entriesAndMonth.component1();
        int startMonth = entriesAndMonth.component2().intValue();
        LineDataSet dataSet = createDataSet(entries);
        LineData lineData = new LineData(dataSet);
        lineData.setDrawValues(false);
        LineChart lineChart2 = (LineChart) findCachedView(ViewIds.visitsChart);
        XAxis xAxis = lineChart2.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(ContextCompat.getColor(requireContext(), R.color.graph_text_color));
        xAxis.setTextSize(12.0f);
        xAxis.resetAxisMinimum();
        xAxis.resetAxisMaximum();
        // buildEntries starts x at 0, so the axis spans from 0 to the index of the latest month.
        xAxis.setAxisMinimum(entries.get(0).getX());
        xAxis.setAxisMaximum(dataSet.getXMax());
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1.0f);
        xAxis.setLabelCount(this.maxVisibleMonths);
        // A fresh Calendar per render, handed to the formatter, which rewrites its month for each
        // label.
        Calendar monthCalendar = Calendar.getInstance();
        xAxis.setValueFormatter(new MonthAxisFormatter(monthCalendar, startMonth));
        LineChart lineChart3 = (LineChart) findCachedView(ViewIds.visitsChart);
        YAxis axisRight = lineChart3.getAxisRight();
        axisRight.setDrawGridLines(false);
        axisRight.setDrawAxisLine(false);
        axisRight.setDrawLabels(false);
        // With 3 from getYMin() this gives -1, and the axis starts at -0.15; with 10 it gives 6.
        float axisMinimum = dataSet.getYMin() - ((float) this.labelOffset);
        LineChart lineChart4 = (LineChart) findCachedView(ViewIds.visitsChart);
        YAxis leftAxis = lineChart4.getAxisLeft();
        leftAxis.setDrawZeroLine(true);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawTopYLabelEntry(true);
        leftAxis.setTextColor(ContextCompat.getColor(requireContext(), R.color.graph_text_color));
        leftAxis.setTextSize(12.0f);
        // Below the lowest value, but never under a small negative padding
        leftAxis.setAxisMinimum(!(axisMinimum > 0) ? -this.chartPadding : axisMinimum);
        leftAxis.setGranularityEnabled(true);
        // For example, a top count of 5 gives an axis maximum of 5.7, so the highest point is not
        // drawn on the edge.
        leftAxis.setAxisMaximum(dataSet.getYMax() + this.barWidth);
        leftAxis.setSpaceTop(20.0f);
        leftAxis.setSpaceBottom(20.0f);
        leftAxis.setGranularity(1.0f);
        leftAxis.setValueFormatter(new CountAxisFormatter());
        // Both axes are fully set up before configureChart loads the data and sets the visible
        // ranges.
        configureChart(lineData, dataSet, leftAxis);
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_visits, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        observeHistory(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so that views of the destroyed hierarchy are dropped and findCachedView
        // searches the next one.
        clearViewCache();
    }

    public View findCachedView(int id) {
        // Looks each id up once per view hierarchy. When there is no view yet, or it is gone, null
        // is returned without caching, and an id that is not found is stored as null and searched
        // again on the next call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public AnalyticsScreen getAnalyticsTracker() {
        return this.analyticsScreen;
    }

    @Override
    public Toolbar getToolbar() {
        // Returns null because this screen provides no toolbar of its own.
        return null;
    }
}
