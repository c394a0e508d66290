/*
 * Opens the welcome screen after the splash has made the shared ad, then tests its two buttons.
 * Rate must send an ACTION_VIEW market intent for this package and keep the screen open when no
 * app can take it. Continue must start MainActivity only after looper time moves on, then finish.
 */
package com.us.like.body.no.adapps_scratch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private WelcomeActivity welcome;

    @Before
    public void openAfterSplash() {
        LoadingActivity.ads = null;
        Robolectric.buildActivity(LoadingActivity.class).create().postCreate(null);
        welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    @Test
    public void rateOpensStorePageAndStaysOpenWhenNoAppCanShowIt() {
        welcome.findViewById(R.id.buttonRate).performClick();
        Intent store = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.us.like.body.no.adapps_scratch", store.getDataString());

        // With activity checking on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. The second tap therefore must catch it, record no start and
        // leave the screen open.
        shadowOf(welcome.getApplication()).checkActivities(true);
        welcome.findViewById(R.id.buttonRate).performClick();
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertFalse(welcome.isFinishing());
    }

    @Test
    public void continueOpensMainAfterTheFade() {
        welcome.findViewById(R.id.buttonContinue).performClick();
        // Nothing starts on the tap itself; the start is delayed.
        assertNull(shadowOf(welcome).getNextStartedActivity());

        // 600 ms of looper time is enough for the delayed start to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
