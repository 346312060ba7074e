/*
 * Main menu screen. On creation it asks for storage write permission on Android 6.0 and later,
 * starts the StartApp SDK and shows its splash, and styles the title. It then wires three buttons:
 * introduction, test and rating. The test and rating buttons each start loading a fresh Google
 * interstitial, then launch their activity at once. The ad appears over that activity when it
 * loads, or a StartApp ad is shown instead if loading fails. The ad objects are held in static
 * fields, so each click replaces them, and onBackPressed depends on startAppAd having been set in
 * onCreate.
 */
package com.branerix.advanced_test_rorscharch.Views;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.branerix.advanced_test_rorscharch.R;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class MainActivity extends AppCompatActivity {
    private ImageButton imgButtonIntroduccio, imgButtonTest, imgButtonValoracio;
    /**
     * Static, so it stays reachable from the listener callbacks after the activity has started
     * another screen; each button click overwrites it.
     */
    public static InterstitialAd mInterstitialAd;
    private TextView titol;
    public static StartAppAd startAppAd;
    /**
     * Request code passed with the storage permission request.
     */
    private static final int requestcode = 33;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runtime permission requests exist only from API 23; older versions grant the permission
        // at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestcode);
            }
        }

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        // The saved state is passed so the splash is managed across recreation rather than only
        // shown on a first launch.
        StartAppAd.showSplash(this, savedInstanceState,
                new SplashConfig()
                        .setTheme(SplashConfig.Theme.SKY)
                        .setAppName("Psychology test advanced " + "Rorschach")
                        .setLogo(R.drawable.logo) // resource ID
                        .setOrientation(SplashConfig.Orientation.PORTRAIT)
        );
        // Created here so that onBackPressed always has an instance to call.
        startAppAd = new StartAppAd(this);

        titol = findViewById(R.id.titol);
        Typeface type1 = Typeface.createFromAsset(getAssets(), "font/Arizonia-Regular.ttf");
        titol.setTypeface(type1);

        imgButtonIntroduccio = findViewById(R.id.button_study_of_love);
        imgButtonTest = findViewById(R.id.button_fes_el_test);
        imgButtonValoracio = findViewById(R.id.button_valoracio);

        imgButtonIntroduccio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getBaseContext(), IntroductionActivity.class);
                startActivity(i);
            }
        });

        imgButtonTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built before the ad is requested, then started right after loadAd returns, so
                // navigation does not wait for the ad.
                final Intent i = new Intent(getBaseContext(), TestActivity.class);

                mInterstitialAd = new InterstitialAd(getBaseContext());
                mInterstitialAd.setAdUnitId("YOUR_TEST_INTERSTITIAL_AD_UNIT_ID");
                AdRequest adRequest = new AdRequest.Builder().build();

                mInterstitialAd.loadAd(adRequest);
                mInterstitialAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {
                        // Runs once the ad has finished loading, usually after TestActivity is
                        // already in front, so the interstitial appears over it.
                        showInterstitial();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Fall back to a StartApp ad
                        startAppAd = new StartAppAd(getBaseContext());
                        StartAppAd.showAd(getBaseContext());
                    }
                });
                startActivity(i);
            }

        });


        imgButtonValoracio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the test button, but it opens the rating screen and uses a separate
                // interstitial unit id.
                final Intent i = new Intent(getBaseContext(), ValoracioActivity.class);
                mInterstitialAd = new InterstitialAd(getBaseContext());
                mInterstitialAd.setAdUnitId("YOUR_RATING_INTERSTITIAL_AD_UNIT_ID");
                AdRequest adRequest = new AdRequest.Builder().build();

                mInterstitialAd.loadAd(adRequest);
                mInterstitialAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {
                        showInterstitial();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Fall back to a StartApp ad
                        startAppAd = new StartAppAd(getBaseContext());
                        StartAppAd.showAd(getBaseContext());
                    }
                });
                startActivity(i);

            }
        });
    }


    /**
     * Shows a short toast when the storage permission result reports a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, R.string.permision_denied, Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onBackPressed() {
        // The StartApp SDK is given the back press before the activity handles it.
        startAppAd.onBackPressed();

        super.onBackPressed();
    }

    /**
     * Reads the static mInterstitialAd, so it shows the most recently requested ad, and only when
     * that ad reports it is loaded.
     */
    private void showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

}
