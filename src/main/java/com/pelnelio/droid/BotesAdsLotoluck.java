package com.pelnelio.droid;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The ads screen whose handlers (ConsentMenuItemListener, ConsentFormErrorListener,
 * AdsInitListener, VideoEndCallback) and posted jobs (DeferredActionRunnable 2,
 * ViewPostAction 5) survive; nothing starts it.
 */
public class BotesAdsLotoluck extends AppCompatActivity {

    public static int mode;

    public static final int REQUEST_CODE = 0;

    public ConsentHelper consentHelper;

    public Button playButton;

    public TextView statusText;

    /** Called on the UI thread once MobileAds has been initialised. */
    public void onMobileAdsReady() {
        AdPreloader.getInstance().preloadBanner(this, getClass().getSimpleName());
    }
}
