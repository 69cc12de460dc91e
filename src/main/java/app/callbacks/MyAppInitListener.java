package app.callbacks;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.pelnelio.droid.MyApplication2;

public final  class MyAppInitListener  implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        int requestCode = MyApplication2.requestCode;
        Log.i("MyApplication2", "AdMob Mobile Ads SDK inicializado con éxito de forma asíncrona.");

    }
}
