/*
 * Fills a list with the allowed durations of an activity, one selectable row per duration. bind
 * sets up a vertical RecyclerView with a stable-id adapter. showDurations, called afterwards,
 * either shows the empty text or replaces the rows with ActivityMinutesPresenter rows, which all
 * report to the listener passed at construction. The progress bar is hidden in both cases.
 */
package dk.brarono.dorviren.j.selector;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dk.dorviren.entities.ActivityAllowedDuration;
import dk.brarono.dorviren.presenters.BasePresenter;
import dk.brarono.dorviren.views.GenericListView;

import app.session.ObjectChecks;

import kotlin.jvm.internal.Intrinsics;

public final class GenericListPresenter
        extends BasePresenter<GenericListView> {

    /**
     * Created in bind; showDurations relies on it, so bind must run first.
     */
    private app.list.sticky.header.adapter.PresenterAdapter<ActivityMinutesPresenter> adapter;
    private Context context;
    private GenericListView view;
    private final ActivityMinutesPresenter.ActivityMinutesListener listener;

    @Override
    public void bind(GenericListView view) {
        this.view = view;
        this.context = view != null ? view.getContext() : null;
        // Each bind makes a new adapter, so rows added to an earlier adapter do not carry over to
        // the rebound list.
        this.adapter = new app.list.sticky.header.adapter.PresenterAdapter<>(this.context);
        if (this.adapter != null) {
            this.adapter.setHasStableIds(true);
        }
        if (view != null) {
            RecyclerView recyclerView = view.list;
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
            }
        }
        if (view != null) {
            RecyclerView recyclerView = view.list;
            if (recyclerView != null) {
                recyclerView.setAdapter(this.adapter);
            }
        }
    }

    public final void showDurations(ActivityAllowedDuration duration) {
        // A null duration is checked as null durations. When the check finds them empty, only the
        // progress bar and the empty text change, and the list keeps whatever rows and visibility
        // it already had.
        if (ObjectChecks.isEmpty(duration != null ? duration.getDurations() : null)) {
            if (view != null) {
                ProgressBar progressBar = this.view.progress;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
            if (this.view != null) {
                TextView textView = this.view.empty;
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            return;
        }
        if (this.view != null) {
            ProgressBar progressBar = this.view.progress;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
        if (this.view != null) {
            TextView textView = this.view.empty;
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        }
        if (this.view != null) {
            ViewGroup scrollView = this.view.list;
            if (scrollView != null) {
                scrollView.setVisibility(View.VISIBLE);
            }
        }
        Integer itemCount = this.adapter != null ? this.adapter.getItemCount() : null;
        // Throws NullPointerException when bind has not yet created the adapter.
        Intrinsics.checkNotNull(itemCount);
        // Old rows are dropped first so that repeated calls replace rather than append: a call
        // with [15, 30] after one with [10] leaves two rows, not three.
        if (itemCount.intValue() > 0) {
            if (this.adapter != null) {
                this.adapter.clearItems();
            }
        }
        if (duration != null) {
            if (duration.getDurations() != null) {
                for (int durationMinutes : duration.getDurations()) {
                    if (this.adapter != null) {
                        this.adapter.addItem(new ActivityMinutesPresenter(durationMinutes, listener));
                    }
                }
            }
        }
        if (this.adapter != null) {
            // Redraws the list once, after all rows are added.
            this.adapter.notifyDataSetChanged();
        }
    }

    public GenericListPresenter(
            ActivityMinutesPresenter.ActivityMinutesListener _listener) {
        this.listener = _listener;
    }
}
