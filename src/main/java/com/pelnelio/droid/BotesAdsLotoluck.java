package com.pelnelio.droid;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The ads screen whose handlers (ConsentFormErrorListener, AdsInitListener, VideoEndCallback;
 * ConsentMenuItemListener stays out of the build) and posted jobs (DeferredActionRunnable 2,
 * ViewPostAction 5) survive; nothing starts it.
 */
public class BotesAdsLotoluck extends AppCompatActivity {

    public static int mode;

    public static final int REQUEST_CODE = 0;

    public Button playButton;

    public TextView statusText;

    /** Called on the UI thread once MobileAds has been initialised. */
    public void onMobileAdsReady() {
        // Passes this activity and its simple class name, so renaming the class changes the value
        // AdPreloader receives.
        AdPreloader.getInstance().preloadBanner(this, getClass().getSimpleName());
    }
}
