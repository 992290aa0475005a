/*
 * Receives Firebase Cloud Messaging pushes and shows each one as a notification on channel "1".
 * onCreate registers that channel on Android O and later before any message is handled. When a
 * message's data has a "deepLink" entry and the host app has set the companion resolver, the
 * resolver's PendingIntent becomes the tap action. Without both, the notification has no content
 * intent. Each new registration token is sent out as a "REGISTER" broadcast, with the token under
 * "TOKEN".
 */
package com.dorviren.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class NotificationService : FirebaseMessagingService() {
    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // The channel id "1" must match the id passed to NotificationChannel in
        // createNotificationChannel, because on Android O and later a notification posted to an
        // unregistered channel is not shown.
        val builder = NotificationCompat.Builder(this, "1")
        builder.setContentTitle(remoteMessage.notification?.title)
        builder.setContentText(remoteMessage.notification?.body)
        builder.setSmallIcon(R.drawable.icon_notification)
        builder.setColor(-1)
        builder.setAutoCancel(true)
        if (remoteMessage.data.containsKey("deepLink")) {
            // Copying the companion var to a local lets the null check smart-cast, since the
            // shared property could change between reads.
            val deepLinkResolver = deepLinkResolver
            if (deepLinkResolver != null) {
                val deepLink = Uri.parse(remoteMessage.data["deepLink"] as String?)

                val deepLinkIntent = deepLinkResolver.createDeepLinkIntent(deepLink)

                if (deepLinkIntent != null) {
                    builder.setContentIntent(deepLinkIntent)
                }
            }
        }

        val notification = builder.build()
        val notificationManager = NotificationManagerCompat.from(this)
        // Posting under Notifications.All.id means a later notification with the same id replaces
        // the one still shown instead of adding another.
        notificationManager.notify(Notifications.All.id, notification);
    }

    private fun createNotificationChannel() {
        // Notification channels are required from Android O on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "All notifications"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel("1", name, importance)
            mChannel.enableVibration(true)
            val notificationManager =
                this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)
        }
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        val intent = Intent()
        intent.action = "REGISTER"
        intent.putExtras(bundleOf("TOKEN" to newToken))
        // The intent names no component or package, so it reaches receivers registered for the
        // "REGISTER" action.
        sendBroadcast(intent)
    }

    /**
     * Returning null leaves the notification with no tap action.
     */
    interface DeepLinkResolver {
        fun createDeepLinkIntent(uri: Uri): PendingIntent?
    }

    companion object {
        /** Set by the app that hosts this service, to give a message's deep link a tap action. */
        var deepLinkResolver: DeepLinkResolver? = null
    }
}
