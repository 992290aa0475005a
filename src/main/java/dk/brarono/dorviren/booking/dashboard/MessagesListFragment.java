/*
 * Lists the user's messages newest first, with pull-to-refresh, an empty-state text, and hooks for
 * opening or deleting a message. It shares the activity-scoped MessagesViewModel with
 * MessageDetailsFragment. Three LiveData streams drive it: messages fills the list, refresh forces
 * a reload, and deleteResult turns a successful delete into a refresh. Opening a message pushes
 * MessageDetailsFragment, whose successful actions set refresh so this list reloads when it comes
 * back.
 */
package dk.brarono.dorviren.booking.dashboard;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.messages.adapter.MessageAdapter;
import app.core.messages.viewmodel.MessagesViewModel;
import app.session.MessageHelper;
import app.ids.decoration.CenterItemDecoration;

import com.brandongogetap.stickyheaders.StickyLayoutManager;
import com.dorviren.firebase.AnalyticsScreen;
import com.dorviren.genericapp.R;

import dk.dorviren.data.remote.resource.Resource;
import dk.dorviren.entities.Message;
import dk.brarono.dorviren.ViewIds;
import dk.brarono.dorviren.base.BaseFragment;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

public final class MessagesListFragment extends BaseFragment implements MessageAdapter.MessageActionListener {

    public static final Companion Companion = new Companion();

    /**
     * Created once per fragment instance and kept when the view is recreated, so each new
     * RecyclerView is attached to the same adapter and the list it already holds.
     */
    private MessageAdapter adapter;

    private HashMap<Integer, View> _$_findViewCache;

    private final AnalyticsScreen analyticsTracker = AnalyticsScreen.MESSAGES;

    // The view model is shared with the hosting activity
    private final Lazy<MessagesViewModel> viewModel = LazyKt.lazy(
            () -> new ViewModelProvider(requireActivity()).get(MessagesViewModel.class));

    /**
     * This is the same activity-scoped instance the details screen uses, which is how refresh and
     * deleteResult connect the two screens.
     */
    private MessagesViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle(getString(R.string.viewTitle_messages));
        showBackArrow();
        // The RecyclerView setup must come before observing, because updateAdapter silently drops
        // the list while adapter is still null.
        setupRecyclerView();
        observeViewModel(view);
    }

    @Override
    public void onMessageDelete(Message message) {
        // Deletes at once, with no confirmation here, unlike the details screen; the result
        // arrives through the deleteResult observer.
        getViewModel().deleteMessage(message.getId());
    }

    @Override
    public void onMessageOpened(Message message) {
        showFragment(MessageDetailsFragment.Companion.newInstance(message));
    }

    private void observeViewModel(View view) {
        getViewModel().getMessages().observe(getViewLifecycleOwner(), new Observer<Resource<List<Message>>>() {
            @Override
            public void onChanged(Resource<List<Message>> res) {
                switch (res.getStatus()) {
                    case SUCCESS:
                        // SUCCESS hides the progress indicators inside showMessages, while LOADING
                        // only shows the spinner.
                        showMessages(res.getData());
                        break;
                    case ERROR:
                        hideProgress();
                        MessageHelper.showError(requireContext(), view, res.getMessage());
                        break;
                    case LOADING:
                        ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(ViewIds.progressBar);
                        progressBar.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
        getViewModel().getRefresh().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refresh) {
                // LiveData redelivers its latest value to a new observer, so a TRUE left by the
                // details screen triggers a forced reload once this view is recreated.
                if (refresh) {
                    getViewModel().loadMessages(true);
                }
            }
        });
        getViewModel().getDeleteResult().observe(getViewLifecycleOwner(), new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> res) {
                switch (res.getStatus()) {
                    case SUCCESS:
                        // The list is not edited locally. Setting refresh to TRUE makes the
                        // refresh observer above force a reload.
                        getViewModel().getRefresh().setValue(Boolean.TRUE);
                        break;
                    case ERROR:
                        hideProgress();
                        MessageHelper.showError(requireContext(), view, res.getMessage());
                        break;
                    case LOADING:
                        ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(ViewIds.progressBar);
                        progressBar.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
        // Initial load passes false, while the refresh observer and the swipe gesture pass true.
        MessagesViewModel.loadMessages$default(getViewModel(), false, 1, null);
    }

    private void showMessages(List<Message> messages) {
        hideProgress();
        TextView emptyTextView = (TextView) _$_findCachedViewById(ViewIds.emptyTextView);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.recyclerView);
        // A null or empty list shows only the empty text and never reaches the adapter.
        if (messages == null || messages.isEmpty()) {
            emptyTextView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.GONE);
            updateAdapter(messages);
        }
    }

    /**
     * Clears both indicators, because a load may have been started by the swipe gesture, which
     * shows its own spinner, or by the LOADING state.
     */
    private void hideProgress() {
        ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(ViewIds.progressBar);
        progressBar.setVisibility(View.GONE);
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) _$_findCachedViewById(ViewIds.refreshLayout);
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    private void updateAdapter(List<Message> messages) {
        // sortedWith returns a new sorted list and leaves the input as it is. The sort is stable,
        // so messages with equal sent times keep their incoming order.
        List<Message> messagesSorted = CollectionsKt.sortedWith(messages, new MessageSentTimeComparator<>());

        MessageAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.submitList(messagesSorted);
        }
    }

    private void setupRecyclerView() {
        ((SwipeRefreshLayout) _$_findCachedViewById(ViewIds.refreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Forces a reload; the swipe spinner is stopped later by hideProgress once the
                // result or error arrives.
                getViewModel().loadMessages(true);
            }
        });
        if (adapter == null) {
            adapter = new MessageAdapter(requireContext(), this);
        }

        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.recyclerView);
        recyclerView.setLayoutManager(new StickyLayoutManager(requireContext(), adapter));
        recyclerView.setAdapter(adapter);
        Drawable divider = ContextCompat.getDrawable(requireContext(), R.drawable.item_divider);
        ((RecyclerView) _$_findCachedViewById(ViewIds.recyclerView)).addItemDecoration(new CenterItemDecoration(divider));
    }

    @Override
    public AnalyticsScreen getAnalyticsTracker() {
        return analyticsTracker;
    }

    @Override
    public Toolbar getToolbar() {
        return (Toolbar) _$_findCachedViewById(ViewIds.toolbar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.fragment_messages_list,
                container,
                false
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can sit on the back stack while the details screen is shown, so cached
        // views must be dropped with the old hierarchy.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap<Integer, View> cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Memoizes lookups per view hierarchy and returns null when no view exists; null entries read
     * as misses and are looked up again.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    // Orders messages newest first
    public static final class MessageSentTimeComparator<T> implements Comparator<T> {
        @Override
        public int compare(T a, T b) {
            // The arguments are swapped to sort newest first. For example, with a sent at 10:00
            // and b at 11:00, compareValues(11:00, 10:00) is positive, so a sorts after b.
            // compareValues ranks null below any value, so with the swap, messages without a sent
            // time go last.
            return ComparisonsKt.compareValues(((Message) b).getMessageSentTime(), ((Message) a).getMessageSentTime());
        }
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Needs no arguments; everything shown comes from the shared view model.
         */
        public MessagesListFragment newInstance() {
            return new MessagesListFragment();
        }
    }
}
