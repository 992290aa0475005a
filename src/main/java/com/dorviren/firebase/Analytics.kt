package com.dorviren.firebase

import android.app.Activity
import android.os.Bundle
import app.base.App
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's events and screen views, sent to Firebase Analytics.
 */
object Analytics {

    private val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(App.instance) }

    fun logEvent(name: String, params: Bundle? = null) {
        firebaseAnalytics.logEvent(name, params)
    }

    /**
     * A screen view named after the screen, with the activity that shows it as its class.
     */
    @JvmStatic
    fun trackScreen(activity: Activity, screen: AnalyticsScreen) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen.screenName)
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.javaClass.simpleName)
        logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }
}
