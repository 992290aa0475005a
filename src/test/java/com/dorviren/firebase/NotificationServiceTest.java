package com.dorviren.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.dorviren.genericapp.AppDriver;
import com.google.firebase.messaging.RemoteMessage;

import app.session.PreferenceHelper;
import dk.dorviren.data.remote.UserService;
import dk.dorviren.entities.DeviceTokenObj;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A push message arriving while the app runs is shown as a notification; a new push token is registered. */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    @Before
    public void setUp() {
        AppDriver.startBackend();
    }

    @After
    public void tearDown() {
        AppDriver.stopBackend();
    }

    @Test
    public void newTokenIsStoredAndRegistered() throws Exception {
        // A real login through the screens runs before the token arrives, so a signed-in session
        // exists when onNewToken runs.
        AppDriver.signIn("anna", "anna-pass1");
        Robolectric.buildService(NotificationService.class).create().get().onNewToken("push-7");
        // Runs the main-looper work the service queued before the stored token is read.
        AppDriver.idle();
        assertEquals("push-7", PreferenceHelper.getInstance().getDeviceToken());
        // the server holds the token: dropping it changes its set
        assertTrue(AppDriver.waitFor(() -> {
            try {
                return Boolean.TRUE.equals(UserService.UserServiceHolder.INSTANCE.get().deregisterDevice(new DeviceTokenObj("push-7", "FIREBASE", "prod")).execute().body());
            } catch (java.io.IOException e) {
                return false;
            }
        }));
    }

    /** A notification message as it comes in from the push service, with this title and text. */
    private static Bundle push(String title, String body) {
        Bundle push = new Bundle();
        // In the Firebase message key format, gcm.n.e set to "1" marks a notification message,
        // whose title and body come from gcm.n.title and gcm.n.body.
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", title);
        push.putString("gcm.n.body", body);
        return push;
    }

    @Test
    public void pushMessageIsShownAsNotification() {
        Bundle push = push("Holiday opening hours", "All centres close at 16:00 on public holidays.");
        Robolectric.buildService(NotificationService.class).create().get().onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = (NotificationManager) ApplicationProvider.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // The service itself must have created channel "1" for the notification to carry that
        // channel id below.
        assertNotNull(manager.getNotificationChannel("1"));
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("1", shown.getChannelId());
        assertEquals("Holiday opening hours", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("All centres close at 16:00 on public holidays.", shown.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void pushMessageWithADeepLinkOpensWhatTheHostsResolverGives() {
        Context context = ApplicationProvider.getApplicationContext();
        PendingIntent bookings = PendingIntent.getActivity(context, 0, new Intent(Intent.ACTION_VIEW, Uri.parse("member://bookings")), PendingIntent.FLAG_IMMUTABLE);
        List<Uri> asked = new ArrayList<>();
        // Records every Uri it is asked for and answers with the prepared bookings intent, so the
        // test can check both the lookup and its effect.
        NotificationService.Companion.setDeepLinkResolver(uri -> {
            asked.add(uri);
            return bookings;
        });
        try {
            Bundle push = push("Class moved", "Spinning starts at 18:00 today.");
            push.putString("deepLink", "member://bookings");
            Robolectric.buildService(NotificationService.class).create().get().onMessageReceived(new RemoteMessage(push));

            // Exactly one lookup, with the deepLink extra parsed into a Uri.
            assertEquals(List.of(Uri.parse("member://bookings")), asked);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            assertEquals(bookings, shadowOf(manager).getAllNotifications().get(0).contentIntent);
        } finally {
            // Reset in finally because the resolver is static and would otherwise carry over into
            // later tests when an assertion fails.
            NotificationService.Companion.setDeepLinkResolver(null);
        }
    }
}
