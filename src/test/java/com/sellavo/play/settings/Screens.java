package com.sellavo.play.settings;

import static com.sellavo.play.TestBackend.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens a screen the way the app does: the app's own call starts it, and the test builds the
 * activity from the intent that call started.
 */
final class Screens {

    private Screens() {
    }

    /** The intent the app started last, checked to be for the given screen. */
    static Intent started(Class<? extends Activity> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Runs the app's call, then brings up the screen it started. */
    static <T extends Activity> T open(Class<T> screen, Runnable appCall) {
        appCall.run();
        T activity = Robolectric.buildActivity(screen, started(screen)).setup().get();
        idle();
        return activity;
    }
}
