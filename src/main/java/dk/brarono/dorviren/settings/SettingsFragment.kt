/*
 * Base screen for account settings. It lists the signed-in user's subscriptions with their add-ons
 * and a fixed set of profile fields, and offers logout from the options menu. Subclasses supply
 * the containers and footer through the abstract getters, choose the price layout and price hiding
 * through two flags, and carry out logout in performLogout. onViewCreated calls refreshContent,
 * which clears both containers and rebuilds them from UserSession's current user. Tapping a field
 * opens EditUserFieldFragment, and the logout item opens a confirm dialog that hands the stored
 * device token to performLogout.
 */
package dk.brarono.dorviren.settings

import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.dialogs.AlertDialogHelper
import app.userfields.ui.UserFieldBinder
import app.session.PreferenceHelper
import app.session.SdkUtils
import app.session.UserSession
import app.session.ResourcesKt.drawables
import com.dorviren.firebase.Analytics
import com.dorviren.genericapp.R
import dk.dorviren.common.views.SubscriptionAddonItemView
import dk.dorviren.common.views.SubscriptionSettingsItemView
import dk.dorviren.common.views.UserFieldItemView
import dk.dorviren.entities.User
import dk.dorviren.entities.UserField
import dk.dorviren.entities.subscription.MySubscription
import dk.brarono.dorviren.base.BaseFragment
import java.text.DateFormat

abstract class SettingsFragment : BaseFragment(), UserFieldBinder.OnUserFieldClickListener {

    /**
     * These getters are called many times in one refresh, so each should return the same attached
     * view every time.
     */
    abstract fun getUserFieldsContainer(): ViewGroup
    abstract fun getNoSubscriptionsView(): TextView
    abstract fun getSubscriptionsContainer(): ViewGroup
    abstract fun getFooterText(): TextView
    /**
     * When true, the price goes in subscriptionPriceText next to a visible startTimeLayout. When
     * false, startTimeLayout is gone and the price moves to subscriptionPriceUpText.
     */
    abstract fun isStartTimeVisible(): Boolean
    abstract fun isPriceHiddenForAxa(): Boolean

    private fun refreshContent() {
        // Clearing first keeps repeated refreshes from stacking duplicate rows. With no signed-in
        // user both containers stay empty and the footer is not set.
        getUserFieldsContainer().removeAllViews()
        getSubscriptionsContainer().removeAllViews()

        val currentUser = UserSession.getUser()

        if (currentUser != null) {
            val subscriptions = currentUser.subscriptions

            // A null list and an empty list are handled the same way, and the empty-state text and
            // the container always share one visibility.
            if (subscriptions == null || subscriptions.isEmpty()) {
                getNoSubscriptionsView().visibility = View.GONE
                getSubscriptionsContainer().visibility = View.GONE
            } else {
                getNoSubscriptionsView().visibility = View.VISIBLE
                getSubscriptionsContainer().visibility = View.VISIBLE
                // Rows are added in list order, and each subscription row is followed by its own
                // add-on rows.
                for (subscription in subscriptions) {
                    addSubscriptionView(subscription)
                }
            }

            populateUserFields(currentUser)
        }
    }

    private fun addSubscriptionView(subscription: MySubscription) {
        val subscriptionSettingsItemView = SubscriptionSettingsItemView(requireContext())
        val subscriptionName = subscription.name
        subscriptionSettingsItemView.subscriptionDetailsText.text = subscriptionName

        val startDate = subscription.startDate
        // A null start date leaves the valid-from text as inflated; otherwise it uses the default
        // locale's medium date style.
        if (startDate != null) {
            subscriptionSettingsItemView.subscriptionValidFromText.text = getString(R.string.labelTitle_settings_subscriptionValidFrom_formatted,
                    DateFormat.getDateInstance(DateFormat.MEDIUM).format(startDate.time))
        }

        if (isStartTimeVisible()) {
            subscriptionSettingsItemView.startTimeLayout.visibility = View.VISIBLE
            subscriptionSettingsItemView.subscriptionPriceUpText.visibility = View.INVISIBLE
            subscriptionSettingsItemView.subscriptionPriceText.visibility = View.VISIBLE
            subscriptionSettingsItemView.subscriptionPriceText.text = subscription.priceFormatted
            subscriptionSettingsItemView.subscriptionPriceUpText.visibility = View.INVISIBLE
            // The match is a case-insensitive substring. For example, "Gold AXA Subscription"
            // lowercases to a string containing "axa subscription", so the price becomes INVISIBLE
            // and keeps its space. A null name yields null, which is not true, so the price stays
            // shown.
            if (isPriceHiddenForAxa() && subscriptionName?.toLowerCase()?.contains("axa subscription") == true) {
                subscriptionSettingsItemView.subscriptionPriceText.visibility = View.INVISIBLE
            }

        } else {
            subscriptionSettingsItemView.startTimeLayout.visibility = View.GONE
            subscriptionSettingsItemView.subscriptionPriceUpText.visibility = View.VISIBLE
            subscriptionSettingsItemView.subscriptionPriceUpText.text = subscription.priceFormatted
            // The same name rule applied to the price text used in the layout without a start
            // time.
            if (isPriceHiddenForAxa() && subscriptionName?.toLowerCase()?.contains("axa subscription") == true) {
                subscriptionSettingsItemView.subscriptionPriceUpText.visibility = View.INVISIBLE
            }
        }
        getSubscriptionsContainer().addView(subscriptionSettingsItemView)

        for (addon in subscription.addons) {
            val subscriptionAddonItemView = SubscriptionAddonItemView(requireContext())
            subscriptionAddonItemView.addonTitle.text = addon.name
            subscriptionAddonItemView.addonPrice.text = addon.priceFormatted

            getSubscriptionsContainer().addView(subscriptionAddonItemView)
        }
    }

    private fun populateUserFields(currentUser: User) {
        val userFields = ArrayList<UserField>()

        // The fields have a fixed display order. Name, address, zip, city and member id take their
        // keys from string resources, while email and phone use literal keys with separate labels.
        userFields.add(UserField(getString(R.string.key_name), currentUser.fullName))
        userFields.add(UserField(getString(R.string.key_address), currentUser.address))
        userFields.add(UserField(getString(R.string.key_zip), currentUser.zipCode))
        userFields.add(UserField(getString(R.string.key_city), currentUser.city))
        userFields.add(UserField("email", getString(R.string.label_email), currentUser.email))
        userFields.add(UserField("phone_number_mobile", getString(R.string.label_phone), currentUser.formattedPhoneNumberMobile))
        userFields.add(UserField(getString(R.string.member_id), currentUser.id))

        val editableUserFields = currentUser.editableUserFields
        // A field becomes editable only when its key equals an editable field's key exactly;
        // contentEquals is case-sensitive, and null keys never match. If several editable entries
        // share a key, the mandatory flag of the last one wins.
        for (userField in userFields) {
            for (editableField in editableUserFields) {
                if (userField.key != null &&
                        editableField.key != null &&
                        userField.key!!.contentEquals(editableField.key)) {
                    userField.setEditable(true)
                    userField.setMandatory(editableField.isMandatory)
                }
            }

            val view = UserFieldItemView(requireContext())
            // Passing this as the listener sends taps to onUserFieldClick.
            UserFieldBinder.instance.bind(view, userField, this)
            getUserFieldsContainer().addView(view)
        }
        // The footer is set here only, so it is filled only when a user is signed in.
        getFooterText().text = SdkUtils.buildFooterText(requireContext())
    }

    override fun onUserFieldClick(field: UserField) {
        showFragment(EditUserFieldFragment.newInstance(field))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showDrawerButton()
        refreshContent()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.settings, menu)

        val logoutIcon = drawables(this).get(R.drawable.settings_logout_icon)
        // Replaces the logout item's icon with the drawable obtained through drawables(this).
        menu.findItem(R.id.action_logout).icon = logoutIcon
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_logout -> showLogoutDialog()
        }

        // Opening the dialog does not consume the event: super still runs and its result is
        // returned.
        return super.onOptionsItemSelected(item)
    }

    private fun showLogoutDialog() {
        val title = getString(R.string.action_button_log_out)
        val message = getString(R.string.alertMessage_settings_logout)
        val positiveButton = getString(R.string.action_button_log_out)
        val negativeButton = getString(R.string.action_button_cancel)
        // The dialog is dismissed before logout starts, and the device token is passed on as
        // stored, including when it is null.
        val onClickListener = DialogInterface.OnClickListener{ dialog, _ ->
            Analytics.logEvent("logout")
            dialog.dismiss()
            val deviceToken = PreferenceHelper.getInstance().deviceToken
            performLogout(deviceToken)
        }
        val config = AlertDialogHelper.Config(title, message, positiveButton, negativeButton, onClickListener)
        AlertDialogHelper.show(requireContext(), config)
    }

    abstract fun performLogout(deviceToken: String?)
}
