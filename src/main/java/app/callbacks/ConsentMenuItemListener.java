/*
 * Handles the privacy popup menu of BotesAdsLotoluck. The privacy_settings item works directly on
 * the Google UMP consent SDK's internal objects to show the privacy options form, or to retry
 * loading it, and passes a ConsentFormErrorListener along. The ad_inspector item opens the Mobile
 * Ads ad inspector. Work from the consent path is either posted to the handler t0_2.a or run on
 * executors held by the SDK objects. Any other item returns false, so the click is not consumed.
 */
package app.callbacks;

import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.ads.InspectorClosedListener;
import app.consentform.ConsentFormHandle;
import app.consentform.RequestSettings;
import app.dispatch.DispatchTask;
import app.errors.RetryFailureHandler;
import app.retry.RetrySuccessHandler;
import app.tasks.CallbackTask;
import app.tasks.ListenerTask;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.a_2;
import com.google.android.gms.internal.consent_sdk.ma;
import com.google.android.gms.internal.consent_sdk.n_2;
import com.google.android.gms.internal.consent_sdk.na;
import com.google.android.gms.internal.consent_sdk.s_2;
import com.google.android.gms.internal.consent_sdk.t0_2;
import com.google.android.gms.internal.consent_sdk.t_2;
import com.google.android.gms.internal.consent_sdk.x4_2;
import com.pelnelio.droid.BotesAdsLotoluck;
import com.pelnelio.droid.ConsentHelper;
import com.pelnelio.droid.R;

public final class ConsentMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final BotesAdsLotoluck activity;
    public ConsentMenuItemListener(BotesAdsLotoluck activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        BotesAdsLotoluck activity = this.activity;
        int q = BotesAdsLotoluck.mode;
        int itemId = item.getItemId();
        if (itemId == R.id.privacy_settings) {
            // Show the privacy options form, loading it first when needed
            ConsentHelper consentHelper = activity.consentHelper;
            // This one listener instance is passed to every task and form call below.
            ConsentFormErrorListener listener = new ConsentFormErrorListener(activity);
            consentHelper.getClass();
            t_2 consentInformation = a_2.a(activity).c();
            consentInformation.getClass();
            t0_2.a();

            x4_2 consentForm = a_2.a(activity).b();
            Handler handler;
            Runnable runnable;
            // With no form object, a ListenerTask is posted and nothing else happens.
            if (consentForm == null) {
                handler = t0_2.a;
                runnable = new ListenerTask(listener, 4);
            } else {
                // The retry path runs only when consentForm.c.c holds null and b() is not 2. It
                // posts a CallbackTask first, then either queues a retry or logs why it did not,
                // and returns true either way.
                if (consentForm.c.c.get() == null && consentForm.b() != 2) {
                    t0_2.a.post(new CallbackTask(listener, 1));
                    boolean updateCalled;
                    // g is read under lock d, and h is read under lock e.
                    synchronized (consentForm.d) {
                        updateCalled = consentForm.g;
                    }
                    if (updateCalled) {
                        boolean retryInProgress;
                        synchronized (consentForm.e) {
                            retryInProgress = consentForm.h;
                        }
                        if (!retryInProgress) {
                            // h is set to true before the retry is queued, so a later click made
                            // while h stays true skips the retry and only logs.
                            synchronized (consentForm.e) {
                                consentForm.h = true;
                            }
                            RequestSettings settings = consentForm.i;
                            RetrySuccessHandler onSuccess = new RetrySuccessHandler(consentForm);
                            RetryFailureHandler onFailure = new RetryFailureHandler(consentForm);
                            na loader = consentForm.b;
                            loader.getClass();
                            ma retryTask = new ma(loader, activity, settings, onSuccess, onFailure, 0);
                            // The retry runs on the loader's executor c, and RetrySuccessHandler
                            // and RetryFailureHandler receive its outcome.
                            loader.c.execute(retryTask);
                            return true;
                        }
                    }
                    boolean updateCalledNow;
                    synchronized (consentForm.d) {
                        updateCalledNow = consentForm.g;
                    }
                    boolean retryInProgressNow;
                    synchronized (consentForm.e) {
                        retryInProgressNow = consentForm.h;
                    }
                    // Reached when g is false or a retry is already running. Both flags are read
                    // again under their locks so the log shows their current values.
                    Log.w("UserMessagingPlatform",
                            "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + updateCalledNow
                            + ", retryRequestIsInProgress=" + retryInProgressNow);
                    return true;
                }
                // When b() returns 2, an n_2 task is posted instead of showing a form.
                if (consentForm.b() == 2) {
                    handler = t0_2.a;
                    runnable = new n_2(listener, 1);
                } else {
                    ConsentFormHandle form = (ConsentFormHandle) consentInformation.d.get();
                    if (form != null) {
                        // If consentInformation.d holds a form handle, the form is shown right
                        // away and an s_2 task runs on consentInformation.b.
                        form.show(activity, listener);
                        s_2 task = new s_2(consentInformation, 0);
                        consentInformation.b.execute(task);
                        return true;
                    }
                    handler = t0_2.a;
                    runnable = new DispatchTask(listener, 1);
                }
            }
            // One post serves the three branches above that do not return early.
            handler.post(runnable);
        } else {
            if (item.getItemId() != R.id.ad_inspector) {
                return false;
            }
            // The InspectorClosedListener gets the activity and is called when the inspector
            // closes.
            MobileAds.openAdInspector(activity, new InspectorClosedListener(activity));
        }
        return true;
    }
}
