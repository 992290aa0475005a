/*
 * Shows the user's training sessions as a list, newest first, with a month header before each new
 * calendar month. onViewCreated first builds the RecyclerView with a sticky-header layout manager,
 * then subscribes to the activity-scoped TrainingViewModel's training history for the view's
 * lifetime. Each successful result is sorted, interleaved with TrainingSessionHeader items in
 * showHistory and submitted to the single adapter, while an error result shows a message instead.
 * Views are looked up through findCachedView, and that cache is emptied in onDestroyView.
 */
package dk.brarono.dorviren.h.h.d.sessions;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.brandongogetap.stickyheaders.StickyLayoutManager;

import dk.dorviren.data.remote.resource.Resource;
import dk.dorviren.entities.history.TrainingHistory;
import dk.dorviren.entities.history.TrainingSession;
import dk.brarono.dorviren.ViewIds;
import dk.brarono.dorviren.base.BaseFragment;
import dk.brarono.dorviren.ui.trainingoverview.tabs.activity.model.TrainingSessionHeader;

import com.dorviren.firebase.AnalyticsScreen;
import com.dorviren.genericapp.R;

import app.ids.decoration.CenterItemDecoration;
import app.centers.viewmodel.TrainingViewModel;
import app.session.MessageHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * A simple Fragment subclass that lists training sessions grouped by month.
 */
public final class ActivitiesFragment extends BaseFragment {

    /**
     * Handed to the base class through getAnalyticsTracker.
     */
    private final AnalyticsScreen analyticsScreen = AnalyticsScreen.OVERVIEW_ACTIVITIES;
    /**
     * Created on the first setupList call and kept on the fragment, so a recreated view reuses the
     * same adapter instance.
     */
    private TrainingSessionAdapter adapter;
    /**
     * Maps a view id to the View found for it; created on first use by findCachedView.
     */
    private HashMap cachedViews;

    /**
     * Resolved on the first getViewModel call. true makes the activity the owner, so the view
     * model outlives this fragment's view and is shared with other activity-scoped requests for
     * TrainingViewModel in that activity.
     */
    private final Lazy viewModel = LazyKt.lazy(
            new ActivitiesViewModelInitializer(this, true)
    );

    /**
     * Must run before observeHistory, because showHistory only submits data once the adapter field
     * is set.
     */
    private final void setupList() {
        if (this.adapter == null) {
            this.adapter = new TrainingSessionAdapter();
        }

        RecyclerView list = (RecyclerView) this.findCachedView(ViewIds.activitiesList);
        list.setAdapter(this.adapter);
        // The adapter is also given to the layout manager, which asks it which items are headers
        // to pin at the top.
        list.setLayoutManager(new StickyLayoutManager(this.requireContext(), this.adapter));
        ((RecyclerView) this.findCachedView(ViewIds.activitiesList))
                .addItemDecoration(new CenterItemDecoration(ContextCompat.getDrawable(this.requireContext(), R.drawable.item_divider)));
    }

    private final void observeHistory(final View view) {
        this.getViewModel().getTrainingHistory().observe(this.getViewLifecycleOwner(), new Observer<Resource<TrainingHistory>>() {
            @Override
            public final void onChanged(Resource<TrainingHistory> resource) {
                // Only SUCCESS and ERROR act; any other status, such as loading, leaves the
                // current list untouched.
                switch (resource.getStatus()) {
                    case SUCCESS:
                        Intrinsics.checkNotNullExpressionValue(resource, "it");
                        ActivitiesFragment.this.showHistory(resource);
                        break;
                    case ERROR:
                        Context context = ActivitiesFragment.this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        // view is the root view that onViewCreated passed when observing began.
                        MessageHelper.showError(context, view, resource.getMessage());
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * Does nothing when the resource has no data or the history has no session list, so the
     * previous list stays on screen.
     */
    private final void showHistory(Resource<TrainingHistory> resource) {
        TrainingHistory history = resource.getData();
        if (history != null) {
            List sessions = history.getSessions();
            if (sessions != null) {
                List sessionWithHeaders = new ArrayList();
                List sortedSessions = CollectionsKt.sortedWith(sessions,
                        new TrainingSessionDateComparator<>());
                Calendar previousMonth = null;
                // The newest session's date seeds previousMonth and the first header, so the loop
                // below adds no second header for that same month.
                if (!sessions.isEmpty()) {
                    previousMonth = ((TrainingSession) sortedSessions.get(0)).getDate();
                    if (previousMonth != null) {
                        sessionWithHeaders.add(new TrainingSessionHeader(previousMonth));
                    }
                }

                // A header is inserted whenever the month changes.
                for (TrainingSession session : (List<TrainingSession>) sortedSessions) {
                    // A session without a date skips the header check and stays under the current
                    // header; the comparator sorts such sessions after all dated ones.
                    Calendar sessionDate = session.getDate();
                    if (sessionDate != null) {
                        // Counted from 0 for January.
                        int sessionMonth = sessionDate.get(Calendar.MONTH);
                        // Month and year are both compared, so January of two different years gets
                        // two headers. Example: sessions sorted as March, March, February of one
                        // year give [header(March), session, session, header(February), session].
                        if (previousMonth == null || sessionMonth != previousMonth.get(Calendar.MONTH)
                                || sessionDate.get(Calendar.YEAR) != previousMonth.get(Calendar.YEAR)) {
                            sessionWithHeaders.add(new TrainingSessionHeader(sessionDate));
                            previousMonth = sessionDate;
                        }
                    }

                    sessionWithHeaders.add(session);
                }

                // Normally already set, because onViewCreated runs setupList before observing.
                TrainingSessionAdapter adapter = this.adapter;
                if (adapter != null) {
                    adapter.submitList(sessionWithHeaders);
                }
            }
        }

    }

    private final TrainingViewModel getViewModel() {
        return (TrainingViewModel) this.viewModel.getValue();
    }

    @Override
    public AnalyticsScreen getAnalyticsTracker() {
        return this.analyticsScreen;
    }

    @Override
    public Toolbar getToolbar() {

        // This screen hands no toolbar view to the base class.
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the adapter must exist before any history is delivered.
        this.setupList();
        this.observeHistory(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false; the container only supplies layout parameters, and the fragment
        // framework attaches the view itself.
        return inflater.inflate(R.layout.fragment_activities, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops views of the destroyed hierarchy so a later view never gets stale references.
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    /**
     * Same memoization as in the settings screen: null while getView() has no root view, cleared in
     * onDestroyView.
     */
    public View findCachedView(int id) {
        if (cachedViews == null) {
            cachedViews = new HashMap();
        }
        // The int id is boxed into an Integer key.
        View view = (View) cachedViews.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            // A null lookup result is stored too, but a null entry counts as missing, so the next
            // call searches again.
            cachedViews.put(id, view);
        }
        return view;
    }
}
