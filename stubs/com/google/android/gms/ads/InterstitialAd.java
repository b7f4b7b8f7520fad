// Stand-in for Google Mobile Ads, which no registry here serves: a load always succeeds, and a
// loaded ad shows nothing and is closed at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Loads at once; the real ad loads asynchronously and needs its ad unit id set first.
     */
    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            // Closes synchronously inside show.
            adListener.onAdClosed();
        }
    }
}
