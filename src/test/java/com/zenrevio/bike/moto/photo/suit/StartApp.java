package com.zenrevio.bike.moto.photo.suit;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app as a user would: the launcher (splash) until its start button shows, then a press
 * on it and the home screen. Each screen is drawn into target/screens/. Not a test of its own (a
 * plain test run skips it): run with mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Editor_Splash splash = Robolectric.buildActivity(Editor_Splash.class).setup().get();
        Screens.snap(splash, "start-1-splash");
        // Runs at most 50 steps of 100 ms, 5 s of looper time, and stops as soon as the start
        // button shows.
        for (int i = 0; i < 50 && splash.startButton.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Screens.snap(splash, "start-2-splash-ready");
        splash.startButton.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Home is built from the intent the splash started, so it gets whatever that intent
        // carries.
        Editor_Slash home = Robolectric.buildActivity(Editor_Slash.class, next).setup().get();
        Screens.snap(home, "start-3-home");
        System.out.println("Screens written to target/screens/start-*.png");
    }
}
