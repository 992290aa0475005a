/*
 * Runs member login in two steps. The login action first asks the main view model to load the app
 * configuration. When the configuration arrives, the observer stores it in preferences and only
 * then sends the credentials from LoginView to the login view model. A successful login logs an
 * analytics event, records the session, opens the member main screen and finishes the current
 * activity. Configuration and login errors both go to showLoginError, which resets the form and
 * shows a message.
 */
package dk.brarono.dorviren.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.centers.viewmodel.LoginViewModel
import app.centers.viewmodel.MainViewModel
import app.session.FragmentHelper
import app.session.MessageHelper
import app.session.PreferenceHelper
import app.session.UserSession
import com.dorviren.firebase.Analytics
import com.dorviren.firebase.AnalyticsScreen
import com.dorviren.genericapp.R
import dk.dorviren.data.remote.resource.Resource
import dk.dorviren.data.remote.resource.ResourceStatus
import dk.dorviren.entities.LoginParameter
import dk.dorviren.entities.MemberLoginResponse
import dk.dorviren.entities.ServerError
import dk.dorviren.entities.config.Configuration
import dk.brarono.dorviren.ViewIds
import dk.brarono.dorviren.activities.WebViewActivity
import dk.brarono.dorviren.activities.main.MemberMainActivity
import dk.brarono.dorviren.base.BaseFragment
import dk.brarono.dorviren.ui.centers.CentersActivity
import dk.brarono.dorviren.ui.login.domain.ChangeDomainFragment
import dk.brarono.dorviren.ui.login.forgotpassword.ForgotPasswordFragment
import dk.brarono.dorviren.views.LoginView

class LoginFragment : BaseFragment(), LoginView.LoginViewListener {

    private val firebaseScreen = AnalyticsScreen.LOGIN

    private val loginRequestCode = 1005  // used in onActivityResult

    // The login screen has a reference to the app's main view model,
    // because it needs to load configuration.
    private val mainViewModel: MainViewModel by lazy {
        // ViewModelProvider(this) scopes this view model to the fragment, not to the host
        // activity.
        ViewModelProvider(this).get(MainViewModel::class.java)
    }

    private val loginViewModel: LoginViewModel by lazy {
        ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    override fun getAnalyticsTracker(): AnalyticsScreen = firebaseScreen

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // set listeners
        with(requireView().findViewById<LoginView>(ViewIds.loginView)) {
            changeDomain.visibility = View.VISIBLE
            changeDomain.setOnClickListener { showChangeDomainScreen() }

            setListener(this@LoginFragment)

            observeMemberLogin(changeDomain)
            observeConfiguration(changeDomain)
        }
    }

    /**
     * Observes the app configuration; once it is loaded it is stored and the login is performed.
     */
    private fun observeConfiguration(view: View) {
        // Only SUCCESS and ERROR are acted on; any other status is ignored.
        mainViewModel.configuration.observe(viewLifecycleOwner, Observer { result ->
            when (result.status) {
                ResourceStatus.SUCCESS -> {
                    storeConfigurationAndLogin(result)
                }
                ResourceStatus.ERROR -> {
                    showLoginError(view, result.error)
                }
                else -> {}
            }
        })
    }

    private fun storeConfigurationAndLogin(configResult: Resource<Configuration>) {
        val configResult = configResult.data
        // A successful result with no data stores nothing and sends no login request.
        if (configResult != null) {

            PreferenceHelper.getInstance(requireContext()).configuration = configResult
            // If a session user already exists, the configuration is still stored but no second
            // login is sent.
            if (!UserSession.hasUser()) {
                login()
            }
        }
    }

    private fun login() {
        // The credentials are read when the configuration arrives, not when the login button was
        // pressed.
        val username = requireView().findViewById<LoginView>(ViewIds.loginView).getUsername()
        val password = requireView().findViewById<LoginView>(ViewIds.loginView).getPassword()
        val loginParameter = LoginParameter(username, password)
        loginViewModel.login(loginParameter)
    }

    private fun observeMemberLogin(view: View) {
        loginViewModel.loginResult.observe(viewLifecycleOwner, Observer { result ->
            when (result.status) {
                ResourceStatus.SUCCESS -> {
                    Analytics.logEvent("login")
                    handleMemberLoggedIn(result)
                }
                ResourceStatus.ERROR -> {
                    showLoginError(view, result.error)
                }
                else -> {}
            }
        })
    }

    private fun showLoginError(view: View, error: ServerError?) {
        // The form is reset before any message is shown, including when the error is null and the
        // generic message is used.
        requireView().findViewById<LoginView>(ViewIds.loginView).reset()

        if (error == null) {
            MessageHelper.showMessage(requireContext(), view)
            return
        }

        val errorCode = error.errorCode
        val serverMessage = error.message

        // Shows the error message based on errorCode.
        var errorMessage: String
        // The error code takes precedence over the server text. For example, "-1003" with a server
        // message still shows the network-error string, and "BAD_CREDENTIALS" shows the login
        // error string. An unknown code with the message "Account locked" shows "Account locked",
        // and an unknown code with no message falls back to the login error string.
        when {
            errorCode.contentEquals("-1009") ->
                errorMessage = getString(R.string.alertMessage_login_networkError)
            errorCode.contentEquals("-1003") ->
                errorMessage = getString(R.string.alertMessage_login_networkError)
            errorCode.contentEquals("BAD_CREDENTIALS") -> // Bad login credentials
                errorMessage = getString(R.string.login_error_message)
            serverMessage != null -> // If backend returns message
                errorMessage = serverMessage
            else -> // Default message
                errorMessage = getString(R.string.login_error_message)
        }
        MessageHelper.showMessage(requireContext(), view, errorMessage)
    }

    private fun handleMemberLoggedIn(result: Resource<MemberLoginResponse>) {
        // The session is recorded before the main activity starts. Finishing this activity
        // afterwards means Back does not return to the login screen.
        UserSession.onLoggedIn(result.data)
        startActivity(MemberMainActivity.createIntent(requireContext()))
        requireActivity().finish()
    }

    private fun showChangeDomainScreen() {

        showFragment(ChangeDomainFragment())
    }

    override fun onLogin() {
        FragmentHelper.hideKeyboard(requireActivity())
        // No login request is sent here; it is sent from the configuration observer once loading
        // succeeds.
        mainViewModel.loadConfiguration()
    }

    override fun onFindClosestCenter() {
        val intent = Intent(requireActivity(), CentersActivity::class.java)
        startActivity(intent)
    }

    override fun onForgotPasswordClicked(username: String) {
        var intent: Intent
        // A non-empty forgotPasswordUrl in the stored configuration is opened in the web view. A
        // missing configuration or a null or empty URL falls back to the in-app
        // ForgotPasswordFragment.
        if (PreferenceHelper.getInstance().configuration != null) {
            val forgotPasswordUrl = PreferenceHelper.getInstance().configuration.forgotPasswordUrl
            if (forgotPasswordUrl == null || forgotPasswordUrl.isEmpty()) {
                showFragment(ForgotPasswordFragment())
                return
            }

            intent = WebViewActivity.createIntent(requireContext(), forgotPasswordUrl)
            startActivity(intent)
        } else {
            showFragment(ForgotPasswordFragment())
        }
    }

    override fun onNotMemberClicked() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_member_login_main, container, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for loginRequestCode opens the drawer and finishes the host activity.
        // Every other result is passed on to the base implementation.
        if (resultCode == Activity.RESULT_OK && requestCode == loginRequestCode) {
            openDrawer()
            requireActivity().finish()
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getToolbar(): Toolbar? = null
}
