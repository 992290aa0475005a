/*
 * Lets the user edit one UserField passed in as a parcelable argument, and saves it through the
 * activity-scoped UserSettingsViewModel. newInstance stores the field under ARG_FIELD, and
 * onViewCreated reads it back, fills the toolbar title, hint and text, and starts observing the
 * update result. Saving starts from either the menu save item or the keyboard Done key, both
 * through saveUserField, which checks mandatory fields, writes the new value into the field and
 * calls updateFields. The observer then drives the progress bar, and on success it stores the
 * returned user in UserSession and calls goBack; on error it shows the message.
 */
package dk.brarono.dorviren.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.dorviren.firebase.AnalyticsScreen;
import com.dorviren.genericapp.R;

import dk.dorviren.data.remote.resource.Resource;
import dk.dorviren.entities.User;
import dk.dorviren.entities.UserField;

import dk.brarono.dorviren.ViewIds;
import dk.brarono.dorviren.base.BaseFragment;

import app.centers.viewmodel.UserSettingsViewModel;
import app.session.FragmentHelper;
import app.session.MessageHelper;
import app.session.UserSession;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A simple Fragment subclass for editing a single user field.
 * Use the {@link EditUserFieldFragment.Companion#newInstance} factory method to
 * create an instance of this fragment.
 */
public final class EditUserFieldFragment extends BaseFragment {

    /**
     * Holds the factory; the static newInstance below forwards to it.
     */
    public static final Companion Companion = new Companion(null);
    private final AnalyticsScreen analyticsScreen = AnalyticsScreen.EDIT_FIELD;
    /**
     * Maps a view id to its View for findCachedView; emptied in onDestroyView.
     */
    private HashMap cachedViews;
    /**
     * Read from the arguments in onViewCreated. While it is null, no observer or Done listener is
     * set, and a save from the menu changes nothing.
     */
    private UserField userField;
    /**
     * true scopes the view model to requireActivity() instead of this fragment, so every fragment using the
     * same owner gets the same UserSettingsViewModel instance. It is created on first access, not
     * at construction.
     */
    private final Lazy viewModel = LazyKt.lazy(
            new ViewModelInitializer(this, true)
    );

    /**
     * The fragment framework recreates fragments through this no-arg constructor, so the field
     * travels in the arguments bundle rather than in a constructor parameter.
     */
    public EditUserFieldFragment() {
    }

    private final UserSettingsViewModel getViewModel() {
        return (UserSettingsViewModel) this.viewModel.getValue();
    }

    /**
     * The observer is tied to the view lifecycle, so it stops when the view is destroyed; view is
     * the root view given to error messages.
     */
    private final void observeSaveResult(final View view) {
        this.getViewModel().getUpdateResult().observe(this.getViewLifecycleOwner(), new Observer<Resource<User>>() {
            @Override
            public final void onChanged(Resource<User> resource) {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        ProgressBar progressBar = (ProgressBar) EditUserFieldFragment.this.findCachedView(ViewIds.progressBar);
                        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                        // The bar is hidden and takes no layout space.
                        progressBar.setVisibility(View.GONE);
                        // Only non-null data updates UserSession; goBack runs either way.
                        User user = resource.getData();
                        if (user != null) {
                            UserSession.setUser(user);
                        }

                        EditUserFieldFragment.this.goBack();
                        break;
                    case ERROR:
                        ProgressBar errorProgressBar = (ProgressBar) EditUserFieldFragment.this.findCachedView(ViewIds.progressBar);
                        Intrinsics.checkNotNullExpressionValue(errorProgressBar, "progressBar");
                        errorProgressBar.setVisibility(View.GONE);
                        Context context = EditUserFieldFragment.this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        MessageHelper.showError(context, view, resource.getMessage());
                        break;
                    case LOADING:
                        ProgressBar loadingProgressBar = (ProgressBar) EditUserFieldFragment.this.findCachedView(ViewIds.progressBar);
                        Intrinsics.checkNotNullExpressionValue(loadingProgressBar, "progressBar");
                        // Shown while the update is in flight.
                        loadingProgressBar.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }

            }
        });
    }

    private final void saveUserField() {
        AppCompatEditText editText = (TextInputEditText) this.findCachedView(ViewIds.fieldTextInputEditText);
        Intrinsics.checkNotNullExpressionValue(editText, "fieldTextInputEditText");
        String input = String.valueOf(editText.getText());

        UserField field = this.userField;
        // Stays null when no field was given, which skips the mandatory check entirely.
        Boolean mandatory;
        if (field != null) {
            mandatory = field.isMandatory();
        } else {
            mandatory = null;
        }

        // Only zero-length input counts as empty: a single space has length 1 and passes the
        // mandatory check.
        boolean isEmpty = input.length() == 0;
        if (mandatory != null && mandatory) {
            // A mandatory field left empty shows the error on the layout and returns without
            // touching the field or calling the view model.
            if (isEmpty) {
                TextInputLayout layout = (TextInputLayout) this.findCachedView(ViewIds.fieldTextInputLayout);
                Intrinsics.checkNotNullExpressionValue(layout, "fieldTextInputLayout");
                layout.setError(this.getString(R.string.error_message_mandatory_field));
                layout = (TextInputLayout) this.findCachedView(ViewIds.fieldTextInputLayout);
                Intrinsics.checkNotNullExpressionValue(layout, "fieldTextInputLayout");
                layout.setErrorEnabled(true);
                return;
            }
        }

        // Reached by any input that passes the check, so an error shown by an earlier attempt is
        // cleared.
        TextInputLayout layout = (TextInputLayout) this.findCachedView(ViewIds.fieldTextInputLayout);
            Intrinsics.checkNotNullExpressionValue(layout, "fieldTextInputLayout");
            layout.setErrorEnabled(false);
            UserField savedField = this.userField;
        if (savedField != null) {
            // Changes the field object held by this fragment in place, then sends it as a
            // one-element list; the outcome arrives through the update result observed in
            // observeSaveResult.
            savedField.setValue(input);
            FragmentHelper.INSTANCE.hideKeyboard(this.requireActivity());
            this.getViewModel().updateFields(CollectionsKt.listOf(savedField));
        }

    }

    @Override
    public AnalyticsScreen getAnalyticsTracker() {
        return this.analyticsScreen;
    }

    @Override
    public Toolbar getToolbar() {
        // Null until the view exists, since findCachedView returns null without a root view.
        Toolbar toolbar = (Toolbar) this.findCachedView(ViewIds.toolbar);
        return toolbar;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.showBackArrow();
        Bundle arguments = this.getArguments();
        UserField argumentField;
        if (arguments != null) {
            // The key must match the one Companion.newInstance writes.
            argumentField = (UserField) arguments.getParcelable("ARG_FIELD");
        } else {
            argumentField = null;
        }

        this.userField = argumentField;
        // Without a field argument, all of the setup below is skipped and the input stays empty.
        if (this.userField != null) {
            this.observeSaveResult(view);
            UserField userField = this.userField;
            String title;
            if (userField != null) {
                title = userField.getTitle();
            } else {
                title = null;
            }

            if (title != null) {
                // The same title serves as the toolbar title and as the input hint.
                setToolbarTitle(title);
                TextInputLayout layout = (TextInputLayout) this.findCachedView(ViewIds.fieldTextInputLayout);
                Intrinsics.checkNotNullExpressionValue(layout, "fieldTextInputLayout");
                layout.setHint(title);
            }

            userField = this.userField;
            String value;
            if (userField != null) {
                value = userField.getValue();
            } else {
                value = null;
            }

            if (value != null) {
                TextInputEditText editText = (TextInputEditText) this.findCachedView(ViewIds.fieldTextInputEditText);
                // Calling setSelection with the text length puts the cursor after the last
                // character: for the value "abc" it goes to index 3.
                editText.setText(value);
                ((TextInputEditText) this.findCachedView(ViewIds.fieldTextInputEditText)).setSelection(value.length());
            }

            ((TextInputEditText) this.findCachedView(ViewIds.fieldTextInputEditText)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                    boolean handled;
                    // The keyboard's Done key saves the same
                    // way as the menu action.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        EditUserFieldFragment.this.saveUserField();
                        handled = true;
                    } else {
                        handled = false;
                    }

                    // true consumes the Done action; any other action returns false, so the
                    // editor's default handling runs.
                    return handled;
                }
            });
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateOptionsMenu(menu, inflater);
        // Adds the edit_text menu entries after whatever the superclass adds.
        inflater.inflate(R.menu.edit_text, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The save item is consumed here; every other item goes to the superclass.
        if (item.getItemId() == R.id.action_save) {
            this.saveUserField();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_edit_user_field, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Keeps a later view from reusing references into the destroyed hierarchy.
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    /**
     * For Kotlin callers, which reach Companion only through this static.
     */
    public static EditUserFieldFragment newInstance(UserField field) {
        return Companion.newInstance(field);
    }

    /**
     * Companion object that holds the factory; only the private constructor and the marker
     * constructor create it.
     */
    public static final class Companion {
        private Companion() {
        }

        public final EditUserFieldFragment newInstance(UserField field) {
            // A null field throws here instead of producing a fragment without an argument.
            Intrinsics.checkNotNullParameter(field, "field");
            EditUserFieldFragment fragment = new EditUserFieldFragment();
            Bundle arguments = new Bundle();
            // Stored under ARG_FIELD, the key that onViewCreated reads back.
            arguments.putParcelable("ARG_FIELD", field);
            fragment.setArguments(arguments);
            return fragment;
        }

        /**
         * Called by the static Companion field with a null marker; the marker itself is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Looks up a view by id and memoizes it until clearViewCache. Returns null while getView() has no
     * root view, and nothing is cached then. A null lookup result is stored but is looked up again
     * on the next call.
     */
    public View findCachedView(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View)this.cachedViews.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            // Caches the result under the boxed id, even when the lookup found nothing.
            this.cachedViews.put(id, view);
        }

        return view;
    }
}
