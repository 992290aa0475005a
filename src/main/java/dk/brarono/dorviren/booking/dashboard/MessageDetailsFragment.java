/*
 * Shows one message passed in through the fragment arguments, marks it as read as soon as the view
 * exists, and lets the user delete it after a yes/no dialog. Both the mark-as-read and delete
 * calls go through the activity-scoped MessagesViewModel, and this screen follows their results
 * through LiveData observers that drive a progress bar. On success each observer sets the view
 * model's refresh flag to TRUE, which MessagesListFragment turns into a forced reload. After a
 * successful delete the fragment also navigates back.
 */
package dk.brarono.dorviren.booking.dashboard;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.core.messages.viewmodel.MessagesViewModel;
import app.session.FormatUtils;
import app.session.MessageHelper;
import app.shared.dialogs.DialogHelper;

import com.dorviren.firebase.AnalyticsScreen;
import com.dorviren.genericapp.R;

import dk.dorviren.data.remote.resource.Resource;
import dk.dorviren.entities.Message;
import dk.brarono.dorviren.ViewIds;
import dk.brarono.dorviren.base.BaseFragment;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MessageDetailsFragment extends BaseFragment {

    /**
     * Bundle key that newInstance writes and getMessageArgument reads, so both sides must use this
     * same constant.
     */
    private static final String ARG_MESSAGE = "ARG_MESSAGE";

    public static final Companion Companion = new Companion();

    /**
     * Maps view ids to views already found in the current view hierarchy; it is created on first
     * lookup and emptied in onDestroyView.
     */
    private HashMap<Integer, View> _$_findViewCache;

    private final AnalyticsScreen analyticsTracker = AnalyticsScreen.MESSAGE_DETAILS;

    // The view model is shared with the hosting activity
    private final Lazy<MessagesViewModel> viewModel = LazyKt.lazy(
            () -> new ViewModelProvider(requireActivity()).get(MessagesViewModel.class));

    /**
     * The lazy holder puts off requireActivity until first use, from onViewCreated or later
     * callbacks; calling it while the fragment is detached would throw.
     */
    private MessagesViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_message_details, menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showBackArrow();
        setToolbarTitle("");
        // Binding comes first, then the observers are attached, and only then is markAsRead
        // triggered, so the progress bar and the refresh flag react to the states this call
        // produces. Without a message argument the views stay unfilled and nothing is marked.
        bindMessage();
        observeViewModel(view);
        Message message = getMessageArgument();
        if (message != null) {
            getViewModel().markAsRead(message);
        }
    }

    /**
     * Does nothing when no argument was supplied. Views come from the cache, which needs getView
     * to be non-null, so this must run after onCreateView.
     */
    private void bindMessage() {
        Message message = getMessageArgument();
        if (message != null) {
            TextView messageDate = (TextView) _$_findCachedViewById(ViewIds.messageDate);
            // The elapsed time is rendered relative to now with abbreviated units. For example, a
            // message sent 90 seconds ago falls past the one-minute mark and shows as one minute
            // ago rather than in seconds.
            messageDate.setText(FormatUtils.capitalize(DateUtils.getRelativeTimeSpanString(
                    message.getMessageSentTime().getTime(),
                    System.currentTimeMillis(),
                    DateUtils.SECOND_IN_MILLIS,
                    DateUtils.FORMAT_ABBREV_RELATIVE
            )));

            TextView messageTitle = (TextView) _$_findCachedViewById(ViewIds.messageTitle);
            messageTitle.setText(message.getTitle());
            TextView messageBody = (TextView) _$_findCachedViewById(ViewIds.messageBody);
            messageBody.setText(message.getText());
        }
    }

    /**
     * Returns null when the fragment has no arguments or no entry under the key, and every caller
     * checks for that.
     */
    private Message getMessageArgument() {
        Bundle arguments = getArguments();
        return arguments != null ? (Message) arguments.getParcelable(ARG_MESSAGE) : null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the action_options item opens the delete confirmation, yet the super result is
        // returned for every item, this one included.
        if (item.getItemId() == R.id.action_options) {
            Message message = getMessageArgument();
            if (message != null) {
                showDeleteConfirmation(message);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void showDeleteConfirmation(Message message) {
        Context context = getContext();
        // Skips the dialog when the fragment is detached and getContext returns null.
        if (context != null) {
            DialogHelper.INSTANCE.show(
                    context,
                    new DialogHelper.AlertDialogConfig(
                            context.getString(R.string.optionsAction_messages_delete),
                            context.getString(R.string.alertMessage_messages_deleteMessage),
                            context.getString(R.string.button_title_yes),
                            context.getString(R.string.button_title_no),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Dismisses first and then requests deletion by id; the
                                    // outcome is handled by the deleteResult observer, not here.
                                    dialog.dismiss();
                                    getViewModel().deleteMessage(message.getId());
                                }
                            },
                            NoOpDialogClickListener.INSTANCE
                    )
            );
        }
    }

    private void observeViewModel(View view) {
        // Both observers are bound to the view lifecycle, so callbacks stop after onDestroyView
        // and the cached views they fetch belong to the live hierarchy. Setting refresh to TRUE on
        // success is what makes the list screen reload.
        getViewModel().getMarkAsReadResult().observe(getViewLifecycleOwner(), new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> res) {
                ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(ViewIds.progressBar);
                switch (res.getStatus()) {
                    case SUCCESS:
                        progressBar.setVisibility(View.GONE);
                        getViewModel().getRefresh().setValue(Boolean.TRUE);
                        break;
                    case ERROR:
                        progressBar.setVisibility(View.GONE);
                        MessageHelper.showError(requireContext(), view, res.getMessage());
                        break;
                    case LOADING:
                        progressBar.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });

        // Because the view model is activity-scoped, the list screen observes this same
        // deleteResult. Here success also leaves the screen through goBack, since the shown
        // message no longer exists.
        getViewModel().getDeleteResult().observe(getViewLifecycleOwner(), new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> res) {
                ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(ViewIds.progressBar);
                switch (res.getStatus()) {
                    case SUCCESS:
                        progressBar.setVisibility(View.GONE);
                        getViewModel().getRefresh().setValue(Boolean.TRUE);
                        goBack();
                        break;
                    case ERROR:
                        progressBar.setVisibility(View.GONE);
                        MessageHelper.showError(requireContext(), view, res.getMessage());
                        break;
                    case LOADING:
                        progressBar.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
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
                R.layout.fragment_message_details,
                container,
                false
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment object can outlive its view on the back stack, so without this the cache
        // would hand out views from a destroyed hierarchy once the view is recreated.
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
     * Looks each id up once per view hierarchy and memoizes it. It returns null before a view
     * exists or after it is gone. A null from findViewById is stored, but it reads as a miss, so
     * the next call looks it up again.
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

    /**
     * The second dialog listener only dismisses, so answering no leaves the message untouched.
     */
    private static final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
        static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Stores the message as a Parcelable in the arguments Bundle, which the framework keeps
         * when it recreates the fragment, so getMessageArgument still finds it after a
         * configuration change.
         */
        public MessageDetailsFragment newInstance(Message message) {
            Bundle arguments = new Bundle();
            MessageDetailsFragment fragment = new MessageDetailsFragment();
            arguments.putParcelable(ARG_MESSAGE, message);
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
