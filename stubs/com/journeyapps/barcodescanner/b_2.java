package com.journeyapps.barcodescanner;

import android.app.Activity;

/**
 * Stand-in for journeyapps' CaptureManager as the shrinker named it (b_2): DeferredActionRunnable's
 * inactivity case finishes its activity, which the real class keeps private.
 */
public class b_2 {
    public Activity a;

    public b_2(Activity activity) {
        this.a = activity;
    }
}
