/*
 * Runs one of several delayed actions, chosen by taskId, on unrelated targets. These are
 * dispatching process lifecycle events, releasing a service bind request that took too long,
 * preloading a banner, or building a fallback banner inline. Every branch casts target, so the
 * taskId must match the object type given at construction.
 */
package app.activity;

import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pelnelio.droid.AdPreloader;
import com.pelnelio.droid.CompruebaDecimo;
import com.pelnelio.droid.GenerarCombinacion2;

import push.BoundServiceConnection;

public final class DelayedTaskRunnable implements Runnable {
    /**
     * Values 1, 2 and 3 have cases; 0 and any other value run the inline banner branch.
     */
    public final int taskId;

    public final Object target;

    public DelayedTaskRunnable(Object target, int taskId) {
        this.taskId = taskId;

        this.target = target;
    }

    public final void run() {
        switch (taskId) {
            case 1: {
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) (Object) this.target;
                // ON_PAUSE is dispatched only when n is zero. o is set first, so the check below
                // can see it in the same run.
                if (owner.n == 0) {
                    owner.o = true;
                    owner.r.f(Lifecycle.Event.ON_PAUSE);
                }
                // ON_STOP needs m to be zero and o to be set, so it goes out only after an
                // ON_PAUSE from this run or an earlier one; p is set after dispatch.
                if (owner.m == 0 && owner.o) {
                    owner.r.f(Lifecycle.Event.ON_STOP);
                    owner.p = true;
                }
                return;
            }

            case 2: {
                BoundServiceConnection.BindRequest request = (BoundServiceConnection.BindRequest) (Object) this.target;
                StringBuilder sb = new StringBuilder("Service took too long to process intent: ");
                // If getAction returns null, StringBuilder.append writes the text null.
                sb.append(request.intent.getAction());
                sb.append(" finishing.");
                Log.w("FirebaseMessaging", sb.toString());
                // After the warning, the request is completed with a null result, so it no longer
                // waits on the service.
                request.taskCompletion.setResult(null);
                return;
            }
            case 3: {
                CompruebaDecimo activity = (CompruebaDecimo) (Object) this.target;
                activity.getClass();
                // getClass works as a null check; the banner is preloaded under the activity's
                // simple class name.
                AdPreloader.getInstance().preloadBanner(activity, activity.getClass().getSimpleName());
                break;
            }
            default:
                GenerarCombinacion2 activity2 = (GenerarCombinacion2) (Object) this.target;
                activity2.getClass();
                AdView adView = new AdView(activity2);
                adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

                DisplayMetrics safari = new DisplayMetrics();
                activity2.getWindowManager().getDefaultDisplay().getMetrics(safari);
                // Width in dp uses float division then truncation: 1440 px at density 3.5 is
                // 411.43, stored as 411.
                int displayWidth = (int) (safari.widthPixels / safari.density);
                // Zero or negative widths fall back to 360 dp before the adaptive size is
                // requested.
                if (displayWidth <= 0) {
                    displayWidth = 360;
                }
                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity2, displayWidth));

                FrameLayout.LayoutParams params =
                        new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT);
                // The container is emptied first so only this banner remains, then the ad is
                // requested and a fallback load is logged.
                activity2.adContainer.removeAllViews();
                activity2.adContainer.addView(adView, params);

                AdRequest request = new AdRequest.Builder().build();
                adView.loadAd(request);

                android.util.Log.w("AdMobDebug", "GenerarCombinacion2: Caché vacía. Cargando banner de respaldo al vuelo.");
                break;
        }
    }
}
