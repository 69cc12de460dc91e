// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not served here: only the members the app calls; no ad ever loads or shows.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final int FULL_WIDTH = -1;
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize SMART_BANNER = new AdSize(FULL_WIDTH, -2);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The height is fixed at 50. The real SDK derives it from the width and the device.
        return new AdSize(width, 50);
    }
}
