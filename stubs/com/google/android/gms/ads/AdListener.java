// Stand-in for Google Mobile Ads, which no registry here serves: the one callback the app uses.
package com.google.android.gms.ads;

/**
 * Only onAdClosed here; the real listener has more callbacks, such as onAdLoaded.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
