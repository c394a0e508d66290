/*
 * Shows a full-screen picture that changes on each tap, with a banner ad at the bottom. Taps cycle
 * the background through drawables named screen_1 to screen_7 and then screen_0. Each tap also
 * tries to show the shared interstitial, and onPostCreate requests a new one through
 * LoadingActivity.LoadAd.
 */
package com.us.like.body.no.adapps_scratch;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {
    /**
     * Static, so the position in the cycle survives re-creating this activity. Because it starts
     * at 1, the first tap shows screen_1.
     */
    static int indexImg = 1;
    AdView BottomAd;
    LinearLayout rootLayout;
    ImageView imgView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        LoadingActivity.ShowAd();

        BottomAd = (AdView) findViewById(R.id.bottomAd);
        BottomAd.loadAd(new AdRequest.Builder().build());

        rootLayout = (LinearLayout) findViewById(R.id.rootLayout);
        imgView = (ImageView) findViewById(R.id.imageView);

        rootLayout.setOnClickListener(new View.OnClickListener() {
            int index;
            @Override
            public void onClick(View v) {

                LoadingActivity.ShowAd();
                // Example: with indexImg at 7, a tap shows screen_7 and sets it to 8. The next tap
                // takes the else branch, shows screen_0 and sets it to 1, so the tap after that
                // shows screen_1 again.
                if (indexImg < 8) {
                    // The drawable is looked up at run time by its built name in this app's
                    // package.
                    index = getApplication().getApplicationContext().getResources().getIdentifier("screen_" + indexImg, "drawable", getApplication().getApplicationContext().getPackageName());
                    rootLayout.setBackground(getDrawable(index));
                    indexImg++;
                }
                else
                {
                    indexImg = 0;
                    index = getApplication().getApplicationContext().getResources().getIdentifier("screen_" + 0, "drawable", getApplication().getApplicationContext().getPackageName());
                    rootLayout.setBackground(getDrawable(index));
                    indexImg++;

                }
            }
        });
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Requests the next interstitial after the screen is set up, reusing the shared ad object.
        LoadingActivity.LoadAd(MainActivity.this);
    }
}
