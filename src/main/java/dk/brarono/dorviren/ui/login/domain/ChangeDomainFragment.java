/*
 * Lets the user point the app at another server domain and scope, with quick-fill buttons for
 * fixed endpoints. When the view is created, the stored domain and scope are read from preferences
 * into fields and shown in two inputs, whose watchers copy edits back. Saving from the menu
 * validates the domain as a web URL, then persists both values and resets the session, API client
 * and services before opening the drawer. The isUpdatingDomain flag is shared by updateDomainField
 * and the domain watcher, so text set in code does not pass through the watcher.
 */
package dk.brarono.dorviren.ui.login.domain;

import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dorviren.firebase.Analytics;
import com.dorviren.firebase.AnalyticsScreen;
import com.dorviren.genericapp.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import app.session.FragmentHelper;
import app.session.MessageHelper;
import app.session.PreferenceHelper;
import app.session.UserSession;

import dk.dorviren.data.remote.MemberService;
import dk.dorviren.data.remote.UserService;
import dk.brarono.dorviren.ViewIds;
import dk.brarono.dorviren.base.BaseFragment;
import dk.brarono.dorviren.requests.ApiClient;
import dk.brarono.dorviren.requests.URLUtils;
import dk.brarono.dorviren.ui.SimpleTextWatcher;

import java.util.HashMap;

public final class ChangeDomainFragment extends BaseFragment {
    /**
     * True only while domain is being written in code; each writer sets it and clears it again
     * within the same call.
     */
    private boolean isUpdatingDomain;
    private HashMap _$_findViewCache;

    private final AnalyticsScreen screenType = AnalyticsScreen.CHANGE_DOMAIN;
    /**
     * Current domain text, which saveDomain validates and stores; loadDomain sets it before the
     * inputs are filled.
     */
    private String domain = "";

    private String scope = "";

    /**
     * The stored values go into the inputs before the watchers are attached, so this first setText
     * never reaches them.
     */
    private final void initInputs() {
        ((MaterialEditText)this.getCachedView(ViewIds.inputDomain)).setText(this.domain);
        ((MaterialEditText)this.getCachedView(ViewIds.inputDomain)).requestFocus();
        ((MaterialEditText)this.getCachedView(ViewIds.inputDomain)).addTextChangedListener(new SimpleTextWatcher() {
            @Override
            protected void onTextChanged(String s, boolean fromUser) {
                // Ignores changes made while the field is being updated programmatically
                if (!isUpdatingDomain) {
                    isUpdatingDomain = true;
                    ChangeDomainFragment.this.domain = String.valueOf(s);
                    isUpdatingDomain = false;
                }

            }
        });
        ((MaterialEditText)this.getCachedView(ViewIds.inputScope)).setText(this.scope);
        ((MaterialEditText)this.getCachedView(ViewIds.inputScope)).addTextChangedListener(new SimpleTextWatcher() {
            @Override
            protected void onTextChanged(String s, boolean fromUser) {
                // Scope is copied on every edit without validation and is saved exactly as typed.
                ChangeDomainFragment.this.scope = String.valueOf(s);
            }
        });
    }

    /**
     * The keyboard is hidden and the analytics event is logged before validation, so both happen
     * even when the domain is rejected. A domain that fails the Android web URL pattern, such as
     * "my gym" with its space, shows an input error on the field and nothing is saved.
     */
    private final void saveDomain() {
        FragmentHelper fragmentHelper = FragmentHelper.INSTANCE;
        fragmentHelper.hideKeyboard(this.requireActivity());
        Analytics.INSTANCE.logEvent("domain_changed", null);
        if (!Patterns.WEB_URL.matcher(this.domain).matches()) {
            Context context = this.requireContext();
            MaterialEditText inputDomain = (MaterialEditText)this.getCachedView(ViewIds.inputDomain);
            MessageHelper.showInputError(context, inputDomain);
        } else {
            // Order of the save: both values are persisted and the URL helper gets the new domain.
            // Next the session is cleared, and the old API client's cache is cleared before that
            // instance is dropped, so the instance fetched next is created after the domain change
            // and gets its scope set. The user and member service holders are reset last, before
            // the drawer opens.
            PreferenceHelper preferences = PreferenceHelper.getInstance(this.requireContext());
            preferences.setDomain(this.domain);
            preferences = PreferenceHelper.getInstance(this.requireContext());
            preferences.setMaxScope(this.scope);
            URLUtils.setDomain(this.domain);
            UserSession.clear();
            ApiClient.getInstance().clearCache();
            ApiClient.clearInstance();
            ApiClient.getInstance().setScope();
            UserService.UserServiceHolder.INSTANCE.reset();
            MemberService.MemberServiceHolder.INSTANCE.reset();
            this.openDrawer();
        }
    }

    /**
     * Falls back to a built-in demo domain when nothing has been stored, so the field starts with
     * a usable value.
     */
    private final void loadDomain() {
        PreferenceHelper preferences = PreferenceHelper.getInstance(this.requireContext());
        String storedDomain = preferences.getDomain();
        this.domain = storedDomain;
        if ("".equals(this.domain)) {
            this.domain = "demo.gymapp.example";
        }

    }

    private final void updateDomainField(String domain) {
        // Raising the flag before setText makes the domain watcher skip this change; domain is
        // then assigned directly, so it holds the new text either way.
        this.isUpdatingDomain = true;
        ((MaterialEditText)this.getCachedView(ViewIds.inputDomain)).setText(domain);
        this.domain = domain;
        this.isUpdatingDomain = false;
    }

    /**
     * Copies the stored scope into the field unchanged.
     */
    private final void loadScope() {
        PreferenceHelper preferences = PreferenceHelper.getInstance(this.requireContext());
        String storedScope = preferences.getMaxScope();
        this.scope = storedScope;
        if ("".equals(this.scope)) {
            this.scope = "";
        }

    }

    /**
     * Each button fills the domain input through updateDomainField: the first uses its own label
     * text as the endpoint, and the other two use fixed hosts.
     */
    private final void setupEndpointButtons() {
        boolean showEndpoints = "full".equals("full");
        TextView button = (TextView)this.getCachedView(ViewIds.demoEndpointButton);
        button.setVisibility(showEndpoints ? View.VISIBLE : View.GONE);
        ((TextView)this.getCachedView(ViewIds.demoEndpointButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ChangeDomainFragment fragment = ChangeDomainFragment.this;
                TextView demoButton = (TextView)fragment.getCachedView(ViewIds.demoEndpointButton);
                String endpoint = demoButton.getText().toString();
                fragment.updateDomainField(endpoint);
            }
        });
        button = (TextView)this.getCachedView(ViewIds.demoTestEndpointButton);
        button.setVisibility(showEndpoints ? View.VISIBLE : View.GONE);
        ((TextView)this.getCachedView(ViewIds.demoTestEndpointButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ChangeDomainFragment.this.updateDomainField("demo-test.gymapp.example");
            }
        });
        button = (TextView)this.getCachedView(ViewIds.lokeEndpointButton);
        button.setVisibility(!showEndpoints ? View.GONE : View.VISIBLE);
        ((TextView)this.getCachedView(ViewIds.lokeEndpointButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ChangeDomainFragment.this.updateDomainField("weekly.gymapp.example");
            }
        });
    }

    @Override
    public void clearViewCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public AnalyticsScreen getAnalyticsTracker() {
        return this.screenType;
    }

    /**
     * The load calls must run before initInputs, which writes domain and scope into the inputs.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.showBackArrow();
        this.setToolbarTitle(this.getString(R.string.actionbar_change_domain));
        this.loadDomain();
        this.loadScope();
        this.initInputs();
        this.setupEndpointButtons();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_domain_change, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The save item consumes the event; any other item goes to the base handling.
        if (item.getItemId() == R.id.action_save) {
            this.saveDomain();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_domain, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache drops views of the destroyed hierarchy, so a recreated view is looked
        // up afresh.
        this.clearViewCache();
    }

    @Override
    public Toolbar getToolbar() {
        return (Toolbar)this.getCachedView(ViewIds.toolbar);
    }

    /**
     * Finds a view once and caches it by id, returning null while the fragment has no view.
     */
    public View getCachedView(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(viewId);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }

    /**
     * Static accessors that expose the private flag, the fields and updateDomainField.
     */
    public static final boolean isUpdatingDomain(ChangeDomainFragment fragment) {
        return fragment.isUpdatingDomain;
    }

    public static final void setDomain(ChangeDomainFragment fragment, String domain) {
        fragment.domain = domain;
    }

    public static final void setUpdatingDomain(ChangeDomainFragment fragment, boolean isUpdatingDomain) {
        fragment.isUpdatingDomain = isUpdatingDomain;
    }

    public static final void callUpdateDomainField(ChangeDomainFragment fragment, String domain) {
        fragment.updateDomainField(domain);
    }

    public static final void setScope(ChangeDomainFragment fragment, String scope) {
        fragment.scope = scope;
    }
}
