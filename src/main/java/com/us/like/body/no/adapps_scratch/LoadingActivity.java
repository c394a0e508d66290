/*
 * Shows a loading screen that waits for the shared interstitial ad to load and then moves on to
 * the welcome screen. onCreate shows an ad if one is already loaded, and onPostCreate starts a
 * load. onResume starts a timer that posts run() to the main-thread handler, first after 500 ms
 * and then every second. Once the ad reports loaded, run() stops the timer and, 5 seconds later,
 * fades the layout out and opens WelcomeActivity. The static ads field and the LoadAd and ShowAd
 * helpers are shared with the other activities, so they all reuse one interstitial.
 */
package com.us.like.body.no.adapps_scratch;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

public class LoadingActivity extends Activity implements Runnable, View.OnClickListener {

    /**
     * Static, so every activity's LoadAd and ShowAd calls work on the same interstitial, which is
     * created once with the application context.
     */
    public static InterstitialAd ads;
    private Timer timer;
    private TimerTask timerTask;
    private Handler handler;
    LinearLayout loadLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_loading);

        loadLayout = findViewById(R.id.loadLayout);

        try {
            LoadingActivity.ShowAd();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        LoadAd(LoadingActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        timer = new Timer();
        handler = new Handler();

        // The timer runs on its own thread, so it only posts this activity's run() to the handler,
        // which was created on the main thread, and views are touched there.
        timerTask = new TimerTask() {
            public void run() {
                handler.post(LoadingActivity.this);
            }
        };

        timer.scheduleAtFixedRate(timerTask, 500, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops polling and a pending switch; onResume starts polling again.
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onClick(View v) {

    }

    public static void LoadAd(Activity activity) {
        // The ad is created only on the first call; later calls reuse it and just request another
        // ad.
        if (ads == null) {
            ads = new InterstitialAd(activity.getApplicationContext());
            ads.setAdUnitId(IDs.interstitialAD);
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        ads.loadAd(adRequest);

        // Each call replaces the listener; after the user closes an ad, a fresh one is loaded so
        // the next ShowAd has one ready.
        ads.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                AdRequest adRequest = new AdRequest.Builder().build();
                ads.loadAd(adRequest);
            }
        });
    }

    /**
     * Does nothing if no ad has been created or none is loaded yet, so callers need no checks of
     * their own.
     */
    public static void ShowAd() {
        if (ads != null && ads.isLoaded()) {
            ads.show();
        }
    }

    // Polled by the timer; once the interstitial is loaded, stops polling and moves on to the welcome screen
    @Override
    public void run() {

        // ads is already set here because onPostCreate, which calls LoadAd, runs before onResume
        // starts the timer.
        if (ads.isLoaded()) {
            try {
                // Stopping the timer keeps later ticks from queuing another delayed switch.
                // Nulling it lets onPause's null check skip the cancelled timer.
                timer.cancel();
                timerTask.cancel();
                timer.purge();
                timer = null;
                timerTask = null;
            } catch (Exception e) {

            }

            // Waits 5000 ms and then plays a 500 ms fade of loadLayout; the switch happens when
            // the fade ends. If onPause runs before the delay ends, removeCallbacksAndMessages
            // drops this pending switch.
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    YoYo.with(Techniques.FadeOutLeft)
                            .duration(500)
                            .onEnd(new YoYo.AnimatorCallback() {
                                @Override
                                public void call(Animator animator) {
                                    startActivity(new Intent(LoadingActivity.this, WelcomeActivity.class));
                                    finish();
                                }
                            })
                            .playOn(loadLayout);
                }
            }, 5000);
        }
    }
}
