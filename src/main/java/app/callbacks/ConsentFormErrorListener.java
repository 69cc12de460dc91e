package app.callbacks;

import android.widget.Toast;

import app.consentform.ConsentFormError;
import app.consentform.ConsentFormHandle;

import com.pelnelio.droid.BotesAdsLotoluck;

/**
 * Shows the consent form error to the user when the form closes with one.
 */
public final class ConsentFormErrorListener implements ConsentFormHandle.DismissListener {
    public final BotesAdsLotoluck activity;

    public ConsentFormErrorListener(BotesAdsLotoluck activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissed(ConsentFormError formError) {
        int q = BotesAdsLotoluck.mode;
        BotesAdsLotoluck activity = this.activity;
        // A null error means the form closed normally, so nothing is shown.
        if (formError != null) {
            Toast.makeText(activity, formError.message, Toast.LENGTH_SHORT).show();
        }
    }
}
