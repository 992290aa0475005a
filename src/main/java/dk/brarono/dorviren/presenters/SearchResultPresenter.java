/*
 * Shows the results of the current search as a list grouped under sticky date headers, with a
 * filter panel and a search overview above it. bind wires the list, adapter, header adapter and
 * overview presenter. setActivityClasses sorts the classes by start time, pairs each with the
 * user's booking and adds a date header whenever a new day starts. A copy of the built list, kept
 * in items, lets fully booked classes be hidden and later put back in place. The hide-full-classes
 * preference is applied when the filter panel closes.
 */
package dk.brarono.dorviren.presenters;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorviren.genericapp.R;

import dk.dorviren.entities.ActivityClass;
import dk.dorviren.entities.Booking;
import dk.dorviren.entities.Search;
import dk.dorviren.entities.SearchManager;
import dk.dorviren.misc.constants.AvailabilityStatus;
import dk.brarono.dorviren.views.ActivityClassItemView;
import dk.brarono.dorviren.views.GenericListView;
import dk.brarono.dorviren.views.SearchResultView;

import com.eowise.recyclerview.stickyheaders.StickyHeadersBuilder;
import com.eowise.recyclerview.stickyheaders.StickyHeadersItemDecoration;

import app.list.sticky.header.adapter.NotificationConstants;
import app.list.sticky.header.adapter.PresenterAdapter;

import app.ids.decoration.CenterItemDecoration;
import app.session.PreferenceHelper;
import dk.brarono.dorviren.j.webpage.SearchItemTypeListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchResultPresenter extends BaseRefreshPresenter<SearchResultView> {

    private PresenterAdapter<BasePresenter> adapter;
    /**
     * Supplies the sticky headers; a date separator presenter is added to it for each new day
     * while the list is built.
     */
    private NotificationConstants sectionAdapter;
    private StickyHeadersItemDecoration decoration;
    private CenterItemDecoration dividerDecoration;

    private Search search;
    private SearchResultView resultView;
    private GenericListView listView;
    private SearchOverviewPresenter overviewPresenter;
    /**
     * The hide-full-classes value last applied to the list. When the filter closes it is compared
     * with the stored preference to decide whether the list must change.
     */
    private boolean filterEnabled;
    private SearchItemTypeListener filterListener;
    private FilterListener listener;
    /**
     * Snapshot of every row presenter in list order as built by setActivityClasses, fully booked
     * ones included; null after an empty result.
     */
    private List<BasePresenter> items;

    public SearchResultPresenter(SearchItemTypeListener listener) {
        this.filterListener = listener;
        search = SearchManager.getInstance().getCurrentSearch();
    }

    private void showFilterBackground() {
        // Only acts when a view is bound and the filter is showing; an alpha of 50 out of 255
        // makes the backdrop about one fifth opaque.
        if (resultView != null && isFilterVisible()) {
            resultView.filter_background.setVisibility(View.VISIBLE);
            resultView.filter_layout.setVisibility(View.VISIBLE);
            resultView.filter_background.getBackground().setAlpha(50);
        }
    }

    private void onFilterToggled() {

        // The panel always closes. The list only changes when the preference differs from what was
        // last applied, so closing without toggling the switch leaves the rows alone.
        setFilterVisible(false);
        if (filterEnabled != PreferenceHelper.getInstance().isHideFullClasses()) {
            filterEnabled = PreferenceHelper.getInstance().isHideFullClasses();
            PreferenceHelper.getInstance().setAppliedHideFullClasses(filterEnabled);
            updateFullyBookedClasses(filterEnabled);
        }

        // The listener is told on every close, whether or not the filter value changed.
        if (listener != null) listener.onFilterChanged();
    }

    public void showList() {
        listView.list.setVisibility(View.VISIBLE);
        listView.progress.setVisibility(View.GONE);
    }

    public void release() {

    }

    public void updateBooking(String classId, Booking booking) {
        // Refreshes only the first row whose class id equals classId; rows of other presenter
        // types are skipped.
        for (BasePresenter presenter : adapter.getItems()) {
            if (!(presenter instanceof ActivityClassPresenter)) continue;

            ActivityClassPresenter activityClassPresenter = (ActivityClassPresenter) presenter;
            if (activityClassPresenter.getActivityClass().getId().equals(classId)) {
                activityClassPresenter.setBooking(booking);
                activityClassPresenter.refresh();

                break;
            }

        }
    }

    public void refreshData() {
        if (overviewPresenter != null) {
            Log.d(SearchResultPresenter.class.getSimpleName().toString(), "setting data");
            overviewPresenter.loadFeature();

        }
    }

    /**
     * Old decorations are removed before new ones are added, so repeated calls do not stack
     * duplicate headers or dividers on the list.
     */
    public void updateDecorations() {
        if (this.decoration != null) listView.list.removeItemDecoration(this.decoration);
        StickyHeadersBuilder builder = new StickyHeadersBuilder();
        builder.setAdapter(this.adapter);
        builder.setRecyclerView(listView.list);
        builder.setStickyHeadersAdapter(this.sectionAdapter, false);
        this.decoration = builder.build();

        if (this.dividerDecoration != null) listView.list.removeItemDecoration(this.dividerDecoration);
        this.dividerDecoration = new CenterItemDecoration(resultView.getResources().getDrawable(R.drawable.item_divider));

        listView.list.addItemDecoration(this.decoration);
        listView.list.addItemDecoration(this.dividerDecoration);
    }

    @Override
    public void bind(SearchResultView view) {

        this.resultView = view;
        this.listView = view.list_view;
        filterEnabled = PreferenceHelper.getInstance().isHideFullClasses();

        this.resultView.filter_background.setOnClickListener(view1 -> onFilterToggled());
        this.resultView.buttonLayout.setOnClickListener(view1 -> {
            // The filter button also marks the search as changed before closing the panel; a tap
            // on the background only closes it.
            SearchManager.getInstance().getCurrentSearch().setHasChanged(true);
            onFilterToggled();
        });

        adapter = new PresenterAdapter<>(this.resultView.getContext());
        adapter.setHasStableIds(true);

        sectionAdapter = new NotificationConstants(adapter);
        listView.empty.setText(R.string.labelTitle_generic_noSearchResults);

        listView.list.setLayoutManager(new LinearLayoutManager(this.resultView.getContext()));
        listView.list.setAdapter(adapter);

        // The overview presenter is bound here, but its content is filled only when refreshData
        // calls loadFeature.
        this.overviewPresenter = new SearchOverviewPresenter(filterListener);
        overviewPresenter.bind(this.resultView.search_overview);
    }

    public void showProgress() {
        // Rows are cleared before the spinner shows, so earlier results disappear while a new
        // search runs.
        this.adapter.clearItems();
        listView.list.setVisibility(View.GONE);
        listView.progress.setVisibility(View.VISIBLE);
    }

    /**
     * A true argument removes fully booked class rows from the adapter; false re-inserts them from
     * the items snapshot.
     */
    public void updateFullyBookedClasses(boolean show){
        // Show
        if(!show){
            // No list has been generated from empty result
            if(this.items == null){
                return;
            }

            // Each row's position in the snapshot is used as its adapter position. Inserting in
            // ascending order puts every row back where it was built. Example: snapshot A,
            // B(full), C, D(full) with the adapter holding A, C; B goes in at 1 giving A, B, C,
            // then D goes in at 3 giving A, B, C, D.
            int index = 0;
            for(BasePresenter presenter : items){
                if(!(presenter instanceof ActivityClassPresenter)){
                    ++index;
                    continue;
                }

                ActivityClass evt = ((ActivityClassPresenter) presenter).getActivityClass();
                if(evt == null){
                    ++index;
                    continue;
                }

                if(evt.getAvailabilityStatus() == AvailabilityStatus.FULLY_BOOKED){
                    adapter.insertItem(index, presenter);
                    adapter.notifyItemInserted(index);
                }

                ++index;
            }

        // Hide
        }else{
            // Walks backwards so removing a row does not shift the positions still to be checked.
            // Example: adapter A, B(full), C, D(full) loses D at 3 and then B at 1, leaving A, C.
            for(int index = adapter.getItems().size() - 1; index >= 0; --index){
                BasePresenter presenter = adapter.getItem(index);
                if(!(presenter instanceof ActivityClassPresenter)) continue;

                ActivityClass evt = ((ActivityClassPresenter) presenter).getActivityClass();
                if(evt == null) continue;

                if(evt.getAvailabilityStatus() == AvailabilityStatus.FULLY_BOOKED){
                    adapter.removeItem(presenter);
                    adapter.notifyItemRemoved(index);
                }
            }
        }
    }

    public boolean isFilterVisible() {
        return this.resultView.isFilterVisible();
    }

    public void setActivityClasses(ActivityClassItemView.ActivityClassItemListener listener, List<ActivityClass> classes, List<Booking> bookings) {
        updateDecorations();

        // Null classes or start dates compare as equal, so the comparator itself never throws on
        // them.
        Collections.sort(classes, new Comparator<ActivityClass>() {
            @Override
            public int compare(ActivityClass o1, ActivityClass o2) {
                if (o1 == null || o2 == null || o1.getStartDate() == null || o2.getStartDate() == null)
                    return 0;

                return o1.getStartDate().compareTo(o2.getStartDate());
            }
        });

        this.showFilterBackground();


        // Map bookings by activity class id
        Map<Object, Booking> activityClassBookings = new HashMap<>();

        // Bookings without a class are skipped; when two bookings share a class id, the later one
        // in the list wins.
        for (Booking booking : bookings) {
            if (booking.getActivityClass() == null) continue;
            activityClassBookings.put(booking.getActivityClass().getId(), booking);
        }

        // Population list
        if(classes.size() > 0) {
            listView.empty.setVisibility(View.GONE);
            listView.progress.setVisibility(View.GONE);
            listView.list.setVisibility(View.VISIBLE);

            // Old rows are cleared so a new result replaces the previous one rather than being
            // appended to it.
            if(this.adapter.getItemCount() > 0) this.adapter.clearItems();

            long sectionHeaderCounter = 0;
            // Starting at epoch millisecond 0 means the first class, dated after that, always
            // opens section 1.
            Calendar prevDate = Calendar.getInstance();
            prevDate.setTimeInMillis(0);

            for(ActivityClass classEntry : classes) {
                // Day of activity
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(classEntry.getStartDate().getTime());

                // Truncating to midnight in the default time zone makes all classes on one
                // calendar day compare equal. Only the first class of each day passes the after
                // test and adds a header. Example: classes at 9:00 and 17:00 on one day and at
                // 8:00 the next get section ids 1, 1, 2.
                instance.set(Calendar.HOUR_OF_DAY, 0);
                instance.set(Calendar.MINUTE, 0);
                instance.set(Calendar.SECOND, 0);
                instance.set(Calendar.MILLISECOND, 0);

                if (instance.after(prevDate)) {
                    sectionHeaderCounter += 1;
                    this.sectionAdapter.addHeader(new DateSeparatorPresenter(instance, sectionHeaderCounter));
                    prevDate = instance;
                }

                Booking booking = null;
                if (activityClassBookings.containsKey(classEntry.getId())) {
                    booking = activityClassBookings.get(classEntry.getId());
                }

                // Each row carries the current section number, which ties it to the header added
                // for its day.
                this.adapter.addItem(new ActivityClassPresenter(listener, classEntry, booking, sectionHeaderCounter));
            }
            this.adapter.notifyDataSetChanged();
            // The snapshot is taken before any hiding, so it holds every class, including fully
            // booked ones.
            this.items = new ArrayList<>(this.adapter.getItems());
            showList();

        }else{
            listView.progress.setVisibility(View.GONE);
            listView.empty.setVisibility(View.VISIBLE);

            this.items = null;

            // With no results, the filter panel opens after 300 ms, posted to the looper of the
            // thread running this method.
            new Handler().postDelayed(() -> setFilterVisible(true), 300);
        }

        // Hiding runs after the full list is built and snapshotted, so fully booked rows can later
        // be restored from items.
        if(filterEnabled) updateFullyBookedClasses(true);
    }

    public void setFilterListener(FilterListener listener) {
        this.listener = listener;
    }

    public void setFilterVisible(boolean visible) {
        this.resultView.showFilter(visible);
    }

    public interface FilterListener {
        void onFilterChanged();
    }
}
