/*
 * Drives the splash screen through Robolectric and checks what it leaves in the static
 * LoadingActivity.ads field. Before each test the field is cleared, so every test starts with no
 * ad. The first test follows the launcher intent to the splash and checks the ad is loaded. It
 * then waits in real time for the splash's timer and advances looper time to find when the welcome
 * screen opens. The other tests check that a paused splash starts nothing and that MainActivity
 * shows the shared ad once per load.
 */
package com.us.like.body.no.adapps_scratch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The app's start: the launcher opens the splash, which hands over to the welcome screen. */
@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    @Before
    public void firstStart() {
        // The field is static and outlives each activity, so an ad loaded in an earlier test would
        // otherwise make the loaded checks here pass without the splash doing anything.
        LoadingActivity.ads = null;
    }

    @Test
    public void launcherOpensWelcomeOnceAdHasLoadedAndFadeIsOver() throws InterruptedException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.us.like.body.no.adapps_scratch");
        // The package's launch intent must resolve to the splash, not to the welcome or main
        // screen.
        assertEquals(LoadingActivity.class.getName(), launch.getComponent().getClassName());

        // The first start has no ad to show yet.
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class, launch).setup().get();
        // setup() runs create through resume, so a non-null, loaded ad here shows the splash both
        // created the shared ad and called loadAd on it.
        assertTrue(LoadingActivity.ads.isLoaded());

        // The timer polls from its own thread in real time; its first poll comes after 0.5 s.
        long deadline = System.currentTimeMillis() + 5000;
        // The main looper stays idle until the timer thread posts work to it, so this spins for up
        // to 5 s of wall time, checking every 10 ms.
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        // Running the posted work first puts the looper back at rest, so looper time is measured
        // from that poll.
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        // At 4900 ms of looper time nothing has started; at 5600 ms the welcome screen has, so the
        // hand-over falls between the two.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // The splash must finish as it starts the welcome screen.
        assertTrue(splash.isFinishing());
        // The welcome screen is built from the exact intent the splash sent.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        assertTrue(welcome.findViewById(R.id.buttonContinue).isShown());
    }

    @Test
    public void pausedSplashStopsPollingAndOpensNothing() throws InterruptedException {
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup().pause().get();
        // 700 ms of real time lets the timer pass its first 0.5 s poll. The following 6000 ms of
        // looper time goes beyond the 5600 ms by which an unpaused splash has opened the welcome
        // screen.
        Thread.sleep(700);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void sharedAdIsShownOnTapsOnlyWhenLoadedAndLoadsAgainAfterEachClose() {
        // Only the creation steps run, which is enough to fill the static ad.
        Robolectric.buildActivity(LoadingActivity.class).create().postCreate(null);
        InterstitialAd ad = LoadingActivity.ads;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity must reuse the ad the splash made rather than replace it.
        assertSame(ad, LoadingActivity.ads);

        View root = main.findViewById(R.id.rootLayout);
        root.performClick();
        // Whatever the first tap did, the ad must be loaded again afterwards.
        assertTrue(ad.isLoaded());

        int[] shown = {0};
        // This listener replaces whatever MainActivity set, so nothing reloads after a close.
        // InterstitialAd.show() clears loaded and then calls onAdClosed, so the first tap counts 1
        // and the second finds the ad not loaded.
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                shown[0]++;
            }
        });
        root.performClick();
        root.performClick();
        assertEquals(1, shown[0]);
    }
}
