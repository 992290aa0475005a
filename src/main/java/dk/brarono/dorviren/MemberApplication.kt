/*
 * Sets up process-wide services when the app process starts: location and theme singletons, the
 * HTTP clients' domain and auth header, crash-log context, a receiver for new push tokens and, on
 * Android 8 and later, a notification channel. The HTTP domain comes from resolveDomain, which
 * writes a default into preferences the first time, so every later read sees a stored value.
 */
package dk.brarono.dorviren

import android.app.NotificationChannel
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.base.App
import app.centers.viewmodel.MainViewModel
import app.session.PreferenceHelper
import app.session.UserSession
import app.session.ResourcesKt.appStrings
import com.dorviren.genericapp.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dk.dorviren.data.remote.RetrofitHelper
import dk.dorviren.entities.DeviceTokenObj
import dk.brarono.dorviren.location.LocationManager
import dk.brarono.dorviren.requests.ApiClient
import dk.brarono.dorviren.requests.URLUtils
import dk.brarono.dorviren.ui.ThemeColors
import java.util.Locale
import java.util.TimeZone

class MemberApplication : App() {

    override fun onCreate() {
        super.onCreate()
        initDefaults()
        LocationManager.getInstance(applicationContext)
        ThemeColors.initColors(applicationContext)
        // Both providers are lambdas, so the domain and the Basic auth header are read again each
        // time the helper calls them; a changed saved domain or a new sign-in is picked up without
        // setting them again.
        RetrofitHelper.INSTANCE.apply {
            setDomainProvider { resolveDomain() }
            setTokenProvider { UserSession.getBasicAuthHeader() }

        }
        // Unlike the provider above, URLUtils gets the domain once, as it stands at startup.
        URLUtils.setDomain(resolveDomain())
        ApiClient.getInstance().initialize()
        val locale = Locale.getDefault()
        // Language, country and time zone go into the Crashlytics log, so crash reports carry the
        // device's region settings.
        FirebaseCrashlytics.getInstance().log(String.format("Language: %s", locale.language))
        FirebaseCrashlytics.getInstance().log(String.format("Country: %s", locale.country))
        FirebaseCrashlytics.getInstance().log(String.format("Time-zone: %s", TimeZone.getDefault()))

        // NotificationService hands a new push token on as a "REGISTER" broadcast: it is stored, and
        // registered at once when a member is signed in (the main screen registers a stored one).
        val tokenReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val token = intent.getStringExtra("TOKEN") ?: return
                PreferenceHelper.getInstance().setDeviceToken(token)
                if (UserSession.hasUser()) MainViewModel().updateDeviceToken(DeviceTokenObj(token))
            }
        }
        // From Android 13 a runtime receiver must state whether it is exported, and
        // RECEIVER_NOT_EXPORTED blocks broadcasts from other apps. Older versions only deliver
        // from senders holding the permission named after this package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(tokenReceiver, IntentFilter("REGISTER"), Context.RECEIVER_NOT_EXPORTED)
        else
            registerReceiver(tokenReceiver, IntentFilter("REGISTER"), "$packageName.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = appStrings()[R.string.viewTitle_pushNotification]
            // Channel id "1" gets low importance and an empty description. Creating a channel
            // whose id already exists does not change the importance the user has set, so doing it
            // on every start is allowed.
            NotificationChannels.createChannel(this, "1", name, NotificationManager.IMPORTANCE_LOW, "")
        }
    }

    // Stores a default domain when none is saved; the stored value is returned
    private fun resolveDomain(): String {
        val domain = PreferenceHelper.getInstance().savedDomain

        if (domain.isEmpty())
            PreferenceHelper.getInstance().savedDomain = "sandbox.example"
        return PreferenceHelper.getInstance().savedDomain
    }

    private fun initDefaults() {}

    companion object NotificationChannels {
        private fun createChannel(context: Context, id: String, name: String, importance: Int, description: String) {
            val notificationChannel = NotificationChannel(id, name, importance)
            notificationChannel.description = description
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }
}
