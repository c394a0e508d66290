package com.us.like.body.no.adapps_scratch;

import android.animation.Animator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class WelcomeActivity extends AppCompatActivity {

    LinearLayout welcomeLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        // This shows the interstitial only if the loading screen's ad has already loaded;
        // otherwise nothing happens.
        LoadingActivity.ShowAd();

        welcomeLayout = (LinearLayout) findViewById(R.id.welcomeLayout);

        Button buttonRate = (Button) findViewById(R.id.buttonRate);
        buttonRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplication().getApplicationContext().getPackageName())));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        Button buttonContinue = (Button) findViewById(R.id.buttonContinue);
        buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next screen starts only after the 500 ms fade ends. Finishing this activity
                // means Back from MainActivity will not return to the welcome screen.
                YoYo.with(Techniques.FadeOutLeft)
                        .duration(500)
                        .onEnd(new YoYo.AnimatorCallback() {
                            @Override
                            public void call(Animator animator) {
                                startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                                finish();
                            }
                        })
                        .playOn(welcomeLayout);
            }
        });
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // This replaces the shared ad's close listener and starts loading another interstitial.
        LoadingActivity.LoadAd(WelcomeActivity.this);
    }
}
