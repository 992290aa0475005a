package app.base

import android.app.Application

/**
 * Base class of the application. It keeps the running instance, so code that has no Context of
 * its own (preferences, resources, the HTTP client) can reach the application context.
 */
open class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: App
            private set
    }
}
