/*
 * Callback for the Mobile Ads SDK's initialization-complete event; its handler only copies the
 * static AdApplication.requestCode into a local and returns.
 */
package app.callbacks;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public  final class AdInitCompleteListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus){

        int requestCode = AdApplication.requestCode;
    }
}
