package com.raldarix.debus;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The app's Application: creates and loads the shared interstitial before any screen opens.
 */
public class Ad_Fullpage_Ids extends Application {
    /**
     * Static so the editor can show it; null until onCreate runs, and tests replace it.
     */
    public static InterstitialAd interstitialAd_2;

    @Override
    public void onCreate() {
        super.onCreate();
        interstitialAd_2 = new InterstitialAd(this);
        interstitialAd_2.loadAd(new AdRequest.Builder().build());
    }
}
