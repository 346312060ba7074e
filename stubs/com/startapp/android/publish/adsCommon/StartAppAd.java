// Stand-in for the StartApp SDK's StartAppAd (the SDK is not served here): no splash and no ad
// is shown.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.android.publish.ads.splash.SplashConfig;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig splashConfig) {
    }

    public static void showAd(Context context) {
    }

    public void onBackPressed() {
    }
}
