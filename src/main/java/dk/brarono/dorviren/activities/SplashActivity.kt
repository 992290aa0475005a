/*
 * Splash screen that fills in BaseActivity's startup hooks: the configuration from MainViewModel,
 * the progress and refresh views, the login and main screens to open, and how to reload.
 */
package dk.brarono.dorviren.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import app.centers.viewmodel.MainViewModel
import com.dorviren.firebase.AnalyticsScreen
import com.dorviren.genericapp.R
import dk.brarono.dorviren.activities.main.MemberMainActivity
import dk.brarono.dorviren.ui.login.MemberLoginActivity

class SplashActivity : BaseActivity() {

    /**
     * ViewModelProvider creates this on first use and scopes it to this activity, so the
     * configuration getter and the reload share one view model.
     */
    private val viewModel: MainViewModel by lazy {
        ViewModelProvider(this).get(MainViewModel::class.java)
    }

    override fun getConfigurationData() = viewModel.getConfiguration()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
    }

    /**
     * Both views must exist in activity_splash. The casts throw if an id is missing or the view
     * has another type.
     */
    override fun getProgressBar() = findViewById<View>(R.id.progressBar) as ProgressBar
    override fun getRefreshButton() = findViewById<View>(R.id.refreshButton) as View

    override fun openLogin() {
        startActivity(Intent(this, MemberLoginActivity::class.java))
    }

    override fun openMain() {
        startActivity(MemberMainActivity.createIntent(this))
    }

    /**
     * Asks the same view model to fetch the configuration again, with true as its argument.
     */
    override fun reloadConfiguration() {
        viewModel.fetchConfiguration(true)
    }

    // The splash has no toolbar title and is not tracked; its layout is set in onCreate.
    override fun getTrackingScreen(): AnalyticsScreen? = null

    override fun getTitleResId() = -1

    override fun getLayoutResId() = R.layout.activity_splash
}
