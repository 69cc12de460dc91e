/*
 * Receives a failed consent-information update from the UMP ConsentInformation API and passes it
 * to the helper's callback. It reuses the completion method, so consent gathering ends with the
 * FormError that describes the failure.
 */
package app.callbacks;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.pelnelio.droid.ConsentHelper;

/**
 * Passes the consent error on to the callback.
 */
public final class ResponseForwarder implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentHelper.ConsentCallback callback;
    public ResponseForwarder(ConsentHelper.ConsentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        callback.onConsentGatheringComplete(error);
    }
}
