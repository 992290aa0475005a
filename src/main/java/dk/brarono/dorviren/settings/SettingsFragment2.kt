/*
 * Shows the member settings screen on top of SettingsFragment. It supplies that base class's views
 * and two display flags through overrides, and adds country, calendar-reminder and logout
 * handling. Every onResume rebinds these settings from the current session user, so they are read
 * again each time the screen returns to the foreground. Logout first asks the activity-scoped
 * MainViewModel to delete the device token when one exists. It restarts through MemberMainActivity
 * once that request reports success or error; with no token it restarts at once.
 */
package dk.brarono.dorviren.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.centers.viewmodel.MainViewModel
import app.centers.viewmodel.UserSettingsViewModel
import app.session.ConfigHelper
import app.session.PreferenceHelper
import app.session.UserSession
import com.dorviren.firebase.AnalyticsScreen
import com.dorviren.genericapp.R
import dk.dorviren.data.remote.resource.ResourceStatus
import dk.dorviren.entities.AvailableCountry
import dk.dorviren.entities.DeviceTokenObj
import dk.dorviren.entities.User
import dk.dorviren.entities.config.Feature
import dk.brarono.dorviren.ViewIds
import dk.brarono.dorviren.activities.CountriesActivity
import dk.brarono.dorviren.activities.main.MemberMainActivity

class SettingsFragment2 : SettingsFragment() {

    private val analyticsScreen: AnalyticsScreen = AnalyticsScreen.SETTINGS
    override fun getAnalyticsTracker(): AnalyticsScreen = analyticsScreen
    override fun getToolbar(): Toolbar? = view?.findViewById(ViewIds.toolbar)

    /**
     * These overrides give the base class the views it fills. Each one looks the view up at call
     * time, so it requires the view to exist.
     */
    override fun getFooterText(): TextView =
        requireView().findViewById(ViewIds.appVersionTextView)

    override fun getSubscriptionsContainer(): ViewGroup =
        requireView().findViewById(ViewIds.subscriptionsContainer)

    override fun getNoSubscriptionsView(): TextView =
        requireView().findViewById(ViewIds.headerSubscriptionsTextView)

    override fun getUserFieldsContainer(): ViewGroup =
        requireView().findViewById(ViewIds.userFieldsContainer)

    /**
     * Fixed answers for the base class: prices are not hidden, and start times are shown.
     */
    override fun isPriceHiddenForAxa(): Boolean =
        false

    override fun isStartTimeVisible(): Boolean =
        true

    /**
     * Scoped to the activity, unlike accountViewModel below, which is tied to this fragment.
     */
    private val viewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }

    private val accountViewModel: UserSettingsViewModel by lazy {
        ViewModelProvider(this).get(UserSettingsViewModel::class.java)
    }

    /**
     * Throws if the arguments are missing or ARG_TITLE holds no String, so create the fragment
     * through newInstance.
     */
    private val titleArg: String by lazy { requireArguments()[ARG_TITLE] as String }


    /**
     * Called only when the user has more than one available country. It shows the country row and
     * the suggested-countries switch, and restores the switch from preferences. The row's label is
     * the name of the available country whose code matches the saved code. If none matches, the
     * label is set to null; with duplicate codes, the last match wins.
     */
    private fun showCountrySettings(user: User) {
        requireView().findViewById<CompoundButton>(ViewIds.suggestedCountriesSwitch).visibility = View.VISIBLE

        requireView().findViewById<LinearLayout>(ViewIds.userCountryItem).visibility = View.VISIBLE
        val prefHelper = PreferenceHelper.from(requireContext())
        val currentUserCountryCode = prefHelper.userCountryCode
        var currentCountry: String? = null
        requireView().findViewById<SwitchCompat>(ViewIds.suggestedCountriesSwitch).isChecked =
            prefHelper.isShowSuggestedCountries

        for (country: AvailableCountry in user.availableCountries.orEmpty()) {
            if (currentUserCountryCode == country.countryCode) {
                currentCountry = country.name
            }
        }
        requireView().findViewById<TextView>(ViewIds.userCountryText).text = currentCountry

        requireView().findViewById<LinearLayout>(ViewIds.userCountryItem).setOnClickListener {
            val intent = Intent(requireActivity(), CountriesActivity::class.java)
            startActivity(intent)
        }

        // A click listener rather than a checked-change listener, so setting isChecked above never
        // writes back. On a tap the switch has already toggled, so isChecked reads the new state.
        requireView().findViewById<SwitchCompat>(ViewIds.suggestedCountriesSwitch).setOnClickListener {
            prefHelper.isShowSuggestedCountries =
                requireView().findViewById<CompoundButton>(ViewIds.suggestedCountriesSwitch).isChecked
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_member_settings, container, false)
    }

    /**
     * Both ERROR and SUCCESS lead to a restart, so a failed token deletion does not block logout.
     * Outside MemberMainActivity the safe cast makes this do nothing.
     */
    private fun observeTokenResult() {
        viewModel.deleteDeviceTokenResult
            .observe(viewLifecycleOwner) {
                when (it?.status) {
                    ResourceStatus.ERROR,
                    ResourceStatus.SUCCESS -> (requireActivity() as? MemberMainActivity)?.logOutAndRestart()
                    else -> {}
                }
            }
    }

    /**
     * The checked-change listener is attached after the state is restored from preferences. After
     * that, each change writes the new value straight to preferences.
     */
    private fun setupCalendarReminderSwitch() {
        requireView().findViewById<CompoundButton>(ViewIds.showCalendarReminderSwitch).visibility =
            View.VISIBLE

        // Switch checked state
        val preferenceHelper = PreferenceHelper.getInstance()
        requireView().findViewById<SwitchCompat>(ViewIds.showCalendarReminderSwitch).isChecked =
            preferenceHelper.isShowCalendarReminder

        // Manage checked change listener
        requireView().findViewById<SwitchCompat>(ViewIds.showCalendarReminderSwitch)
            .setOnCheckedChangeListener { _, isChecked ->
                PreferenceHelper.getInstance().isShowCalendarReminder = isChecked
            }
    }

    /**
     * A null user leaves every view untouched. The country block needs more than one available
     * country (null counts as 0), and the reminder switch needs the BOOKING feature; otherwise
     * each is hidden.
     */
    private fun bindUserSettings(user: User?) {
        user?.run {
            if ((availableCountries?.size ?: 0) > 1) {
                showCountrySettings(user)

            } else {
                requireView().findViewById<LinearLayout>(ViewIds.countrySettingsContainer).visibility =
                    View.GONE
            }

            if (ConfigHelper.INSTANCE.hasFeature(Feature.Type.BOOKING)) {
                setupCalendarReminderSwitch()
            } else {
                requireView().findViewById<CompoundButton>(ViewIds.showCalendarReminderSwitch).visibility =
                    View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        bindUserSettings(UserSession.getUser())
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        if (titleArg != null) {
            setToolbarTitle(titleArg)
        } else {
            setToolbarTitle(getString(R.string.header_settings))
        }

        observeTokenResult()
    }

    /**
     * With a token, deletion is requested and the restart waits for observeTokenResult. Without
     * one, the restart is immediate.
     */
    override fun performLogout(deviceToken: String?) {
        if (deviceToken != null) {
            viewModel.deleteDeviceToken(DeviceTokenObj(deviceToken))
        } else {
            (requireActivity() as? MemberMainActivity)?.logOutAndRestart()

        }
    }

    companion object {

        private const val ARG_TITLE = "ARG_TITLE"

        fun newInstance(title: String) =
            SettingsFragment2::class.java.newInstance().apply {
                arguments = bundleOf(ARG_TITLE to title)
            }
    }
}
