package com.dorviren.genericapp;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README, "Start the app"): starts the stand-in server, points the app's domain
 * setting at it, starts the app under Robolectric from the manifest's launcher activity (the
 * manifest's application first, then SplashActivity and what it opens), prints what the screen then
 * shows and stops the server. Not a test: it asserts nothing, and surefire runs only *Test classes.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(AppHost.class, "start"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Runs inside Robolectric's Android environment (JUnit's @Test is how the runner is told which). */
    @Test
    public void start() {
        String domain = AppDriver.startBackend();
        try {
            System.out.println("stand-in server: https://" + domain + "/mapi/v1/");
            Activity activity = AppDriver.settle(AppDriver.launch(), 1000);
            System.out.println("screen: " + activity.getClass().getName());
            for (String text : AppDriver.screen(activity)) {
                System.out.println("  " + text);
            }
        } finally {
            AppDriver.stopBackend();
        }
    }
}
