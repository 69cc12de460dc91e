/*
 * Mobile Ads SDK initialization-complete callback that writes one info log line under the tag
 * "MyApplication2" when the SDK reports it is ready; the status argument is not read.
 */
package app.callbacks;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final  class MyAppInitListener  implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Log.i("MyApplication2", "AdMob Mobile Ads SDK inicializado con éxito de forma asíncrona.");

    }
}
