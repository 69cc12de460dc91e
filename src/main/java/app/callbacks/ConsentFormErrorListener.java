/*
 * Runs when the consent form closes: a non-null FormError is shown as a short toast with its
 * message, and a null one shows nothing.
 */
package app.callbacks;

import android.widget.Toast;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import com.pelnelio.droid.BotesAdsLotoluck;

public final class ConsentFormErrorListener implements ConsentForm.OnConsentFormDismissedListener {
    public final BotesAdsLotoluck activity;

    public ConsentFormErrorListener(BotesAdsLotoluck activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        int q = BotesAdsLotoluck.mode;
        BotesAdsLotoluck activity = this.activity;
        if (formError != null) {
            Toast.makeText(activity, formError.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
