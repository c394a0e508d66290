/*
 * Opens MainActivity after the splash has created the shared ad. The tests check the banner's
 * placeholder, that a missing ad is recreated, and that taps step the root background through the
 * pictures. The ad and the picture index are static, so both are reset before each test.
 */
package com.us.like.body.no.adapps_scratch;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void openAfterSplash() {
        LoadingActivity.ads = null;
        // The expected picture sequence below starts from this value.
        MainActivity.indexImg = 1;
        Robolectric.buildActivity(LoadingActivity.class).create().postCreate(null);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void bannerShowsItsPlaceholder() {
        // AdView.loadAd sets a solid background colour, so a ColorDrawable shows the banner was
        // asked to load.
        assertTrue(main.findViewById(R.id.bottomAd).getBackground() instanceof ColorDrawable);
    }

    @Test
    public void restoredWithoutTheSplashOpensWithNoAdToShow() {
        // The field is emptied as if the process had restarted straight into MainActivity, which
        // must then make and load its own ad.
        LoadingActivity.ads = null;
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(LoadingActivity.ads.isLoaded());
    }

    @Test
    public void tapsCycleThePicturesAndGoOnInARecreatedScreen() {
        // After screen_7 the sequence wraps to screen_0, and nine taps cover that wrap.
        int[] pictures = {R.drawable.screen_1, R.drawable.screen_2, R.drawable.screen_3,
                R.drawable.screen_4, R.drawable.screen_5, R.drawable.screen_6, R.drawable.screen_7,
                R.drawable.screen_0, R.drawable.screen_1};
        for (int i = 0; i < pictures.length; i++) {
            if (i == 4) {
                // The fifth tap lands on a new instance yet still expects screen_5, so the index
                // carries over through the static field.
                main = Robolectric.buildActivity(MainActivity.class).setup().get();
            }
            View root = main.findViewById(R.id.rootLayout);
            root.performClick();
            // getDrawable returns a new Drawable on each call, so the test compares constant
            // states to check it is the same resource.
            assertSame(main.getDrawable(pictures[i]).getConstantState(),
                    root.getBackground().getConstantState());
        }
    }
}
