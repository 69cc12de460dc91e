/*
 * Logs a failed consent-information update as a warning, tagged with the calling activity's simple
 * class name. Nothing else happens, so no consent form is shown from this path.
 */
package app.callbacks;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * The consent information update failed: the form error is logged.
 */
public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Activity activity;
    public final int kind;
    public ConsentFailureListener(Activity activity, int kind) { this.activity = activity; this.kind = kind; }
    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        Log.w(activity.getClass().getSimpleName(), "consent info update failed: " + formError.getMessage());
    }
}
