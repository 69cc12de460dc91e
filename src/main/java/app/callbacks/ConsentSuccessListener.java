package app.callbacks;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.pelnelio.droid.TableLotoLuck;

/**
 * The consent information is up to date: the consent form is loaded and shown if one is required;
 * its dismissal goes to TableLotoLuckDismissListener.
 */
public final class ConsentSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final TableLotoLuck activity;
    public ConsentSuccessListener(TableLotoLuck activity) { this.activity = activity; }
    @Override
    public void onConsentInfoUpdateSuccess() {
        // The UMP SDK shows the form only when consent is required. Otherwise the dismiss listener
        // is called at once with no error.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new TableLotoLuckDismissListener(activity));
    }
}
