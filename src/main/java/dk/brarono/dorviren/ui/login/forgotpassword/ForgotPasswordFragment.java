/*
 * Runs the forgot-password screen: a user enters an email, taps the button, and the screen reports
 * the outcome. onViewCreated subscribes to the view model's response LiveData and wires the button
 * to submitEmail. submitEmail sends a non-empty email to the view model or prompts for one. The
 * observer then moves the UI through its states: LOADING shows a spinner in place of the label,
 * ERROR restores the button and shows the message, and SUCCESS restores it, shows an alert and
 * goes back. Views are fetched through findCachedView, whose map is emptied in onDestroyView.
 */
package dk.brarono.dorviren.ui.login.forgotpassword;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import app.centers.viewmodel.ForgotPasswordViewModel;
import app.session.MessageHelper;

import com.dorviren.firebase.AnalyticsScreen;
import com.dorviren.genericapp.R;

import dk.dorviren.data.remote.resource.Resource;
import dk.dorviren.data.remote.resource.ResourceStatus;
import dk.dorviren.entities.ForgotPasswordParameter;
import dk.dorviren.entities.ForgotPasswordResponse;
import dk.brarono.dorviren.ViewIds;
import dk.brarono.dorviren.base.BaseFragment;
import dk.brarono.dorviren.support.AlertHelper;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordFragment extends BaseFragment {
    /**
     * Built on the first getViewModel call. Passing true makes the initializer ask the hosting
     * activity's ViewModelProvider, so this fragment shares one view model instance with that
     * activity.
     */
    private final Lazy viewModel$delegate = LazyKt.lazy(new ViewModelInitializer(this, true));
    private final AnalyticsScreen firebaseScreen = AnalyticsScreen.FORGOT_PASSWORD;
    /**
     * Maps view ids to views found under getView(). It is created on the first lookup and emptied
     * when the view is destroyed, so views from an earlier view hierarchy are not handed out
     * again.
     */
    private HashMap viewCache;

    @Override
    public AnalyticsScreen getAnalyticsTracker() {
        return this.firebaseScreen;
    }

    @Override
    public void onViewCreated(final View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Subscribes once for each created view. The root view is captured so messages anchor to
        // it.
        this.observeResult(view);
        ((TextView) this.findCachedView(ViewIds.forgotBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                // Messages are anchored to the fragment's root view, not the tapped button
                ForgotPasswordFragment.this.submitEmail(view);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_forgot_password, viewGroup, false);
    }

    private final void observeResult(final View rootView) {
        // Tying the observer to the view lifecycle owner removes it when the view is destroyed, so
        // the next onViewCreated can register a fresh one without stacking observers.
        this.getViewModel().getResponse().observe(this.getViewLifecycleOwner(), new Observer<Resource<ForgotPasswordResponse>>() {
            @Override
            public final void onChanged(Resource<ForgotPasswordResponse> resource) {
                ResourceStatus status = resource.getStatus();
                // Any status other than the three handled cases leaves the UI unchanged.
                switch (status) {
                    case LOADING: {
                        ForgotPasswordFragment.this.showLoading();
                        return;
                    }
                    case ERROR: {
                        // The button is re-enabled before the error is shown, so the user can
                        // correct the email and retry.
                        ForgotPasswordFragment.this.showIdleButton();
                        Context requireContext = ForgotPasswordFragment.this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        MessageHelper.showError(requireContext, rootView, resource.getMessage());
                        return;
                    }
                    case SUCCESS: {
                        ForgotPasswordFragment.this.showIdleButton();
                        AlertHelper.showMessage(ForgotPasswordFragment.this.requireContext(), R.string.alert_message_password_reset, true);
                        // Leaves the screen right after the success alert is requested.
                        ForgotPasswordFragment.this.goBack();
                        return;
                    }
                    default:
                        break;
                }
            }
        });
    }

    private final void showLoading() {
        // Makes the progress bar visible, disables the button so a second request cannot be sent
        // while one is pending, and blanks the label so only the spinner shows.
        ProgressBar forgotBtnProgressBar = (ProgressBar)this.findCachedView(ViewIds.forgotBtnProgressBar);
        Intrinsics.checkNotNullExpressionValue(forgotBtnProgressBar, "forgotBtnProgressBar");
        forgotBtnProgressBar.setVisibility(View.VISIBLE);
        TextView forgotBtn = (TextView)this.findCachedView(ViewIds.forgotBtn);
        Intrinsics.checkNotNullExpressionValue(forgotBtn, "forgotBtn");
        forgotBtn.setEnabled(false);
        // Same id as above, so the cache returns the instance already fetched.
        TextView buttonLabel = (TextView)this.findCachedView(ViewIds.forgotBtn);
        Intrinsics.checkNotNullExpressionValue(buttonLabel, "forgotBtn");
        buttonLabel.setText("");
    }

    private final void showIdleButton() {
        // Reverses showLoading: hides the progress bar, re-enables the button and restores its
        // label from resources.
        ProgressBar forgotBtnProgressBar = (ProgressBar)this.findCachedView(ViewIds.forgotBtnProgressBar);
        Intrinsics.checkNotNullExpressionValue(forgotBtnProgressBar, "forgotBtnProgressBar");
        forgotBtnProgressBar.setVisibility(View.GONE);
        TextView forgotBtn = (TextView)this.findCachedView(ViewIds.forgotBtn);
        Intrinsics.checkNotNullExpressionValue(forgotBtn, "forgotBtn");
        forgotBtn.setEnabled(true);
        TextView buttonLabel = (TextView)this.findCachedView(ViewIds.forgotBtn);
        Intrinsics.checkNotNullExpressionValue(buttonLabel, "forgotBtn");
        buttonLabel.setText(this.getString(R.string.forgot_password_button_reset));
    }

    private final ForgotPasswordViewModel getViewModel() {
        return (ForgotPasswordViewModel)this.viewModel$delegate.getValue();
    }

    private final void submitEmail(final View rootView) {
        AppCompatEditText forgotEditUsername = (AppCompatEditText)this.findCachedView(ViewIds.forgotEditUsername);
        Intrinsics.checkNotNullExpressionValue(forgotEditUsername, "forgotEditUsername");
        // Only emptiness is checked below, so any non-empty text, including whitespace, is sent as
        // entered.
        String email = String.valueOf(forgotEditUsername.getText());
        if (email.length() > 0) {
            this.getViewModel().requestPasswordReset(new ForgotPasswordParameter(email));
        } else {
            Context requireContext = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            // An empty field shows the email placeholder string as a prompt instead of sending a
            // request.
            MessageHelper.showMessage(requireContext, rootView, this.getString(R.string.forgot_password_placeholder_email));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the view is torn down, so lookups after a recreated view
        // query the new hierarchy.
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        // The map is still null if no lookup ever ran.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    /**
     * For example, the first call with forgotBtn runs findViewById on getView() and stores the
     * result, and the second call returns the stored view. If getView() is null, before the view
     * exists or after it is destroyed, null is returned and nothing is cached, so a later call
     * tries again. A stored null reads as a miss and is looked up again.
     */
    public View findCachedView(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View)this.viewCache.get(resId);
        if (cachedView == null) {
            View view = this.getView();
            if (view == null) {
                cachedView = null;
            } else {
                cachedView = view.findViewById(resId);
                this.viewCache.put(resId, cachedView);
            }
        }

        return cachedView;
    }
}
