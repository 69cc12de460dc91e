// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not served here: only the members the app calls; no ad ever loads or shows.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
