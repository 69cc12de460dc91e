/*
 * Runs one of several deferred UI actions, picked by taskId, and casts target to the type that
 * branch expects. A target and taskId that do not match fail with ClassCastException. The branches
 * range from collapsing a toolbar and starting the Mobile Ads SDK to building a banner and
 * finishing a screen after inactivity.
 */
package app.activity;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import app.callbacks.AdsInitListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.pelnelio.droid.BotesAdsLotoluck;
import com.pelnelio.droid.CompruebaDecimo;

public final class DeferredActionRunnable implements Runnable {
    /**
     * Ids 0 to 3 have their own branches; any other value takes the default branch.
     */
    public final int taskId;
    public final Object target;

    public DeferredActionRunnable(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                PendingTask.runPending((PendingTask) target);
                break;
            }

            case 1: {
                Toolbar toolbar = (Toolbar) target;
                toolbar.collapseActionView();
                return;
            }

            case 2: {
                Activity appCompatActivity = (BotesAdsLotoluck) target;
                // getClass throws NullPointerException when target is null, before the SDK is
                // called.
                appCompatActivity.getClass();
                MobileAds.initialize(appCompatActivity, new AdsInitListener());
                // ViewPostAction case 5 calls onMobileAdsReady; runOnUiThread runs it at once if
                // already on the UI thread and posts it otherwise.
                appCompatActivity.runOnUiThread(new ViewPostAction(appCompatActivity, 5));
                break;
            }

            case 3: {
                CompruebaDecimo activity = (CompruebaDecimo) target;
                activity.getClass();
                AdView adView = new AdView(activity);
                adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

                DisplayMetrics display = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(display);
                // Width in dp is widthPixels divided by density, truncated: 1080 px at density 3.0
                // gives 360.
                int adWidth = (int) (display.widthPixels / display.density);
                // A width of zero or less falls back to 360 dp, so the adaptive size is never
                // asked for a non-positive width.
                if (adWidth <= 0) {
                    adWidth = 360;
                }
                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth));

                FrameLayout.LayoutParams params =
                        new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT);
                // Existing children are removed first, so repeated runs leave only this banner in
                // the container.
                activity.adContainer.removeAllViews();
                activity.adContainer.addView(adView, params);

                AdRequest request = new AdRequest.Builder().build();
                adView.loadAd(request);
                break;
            }

            default: {
                com.journeyapps.barcodescanner.b_2 captureManager = (com.journeyapps.barcodescanner.b_2) target;
                Log.d("b", "Finishing due to inactivity");
                // Logs first, then calls finish on the object held in the target's field a.
                captureManager.a.finish();
                break;
            }
        }
    }
}
