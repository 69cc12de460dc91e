package app.callbacks;

import android.content.Intent;
import android.widget.TextView;

import app.network.ResponseCallbacks;
import app.storage.ConfigStore;

import com.pelnelio.droid.SplashActivity;
import com.pelnelio.droid.TableLotoLuck;

/**
 * Stores the received version, loads remote config when allowed, then opens the main table.
 */
public final class VersionResponseListener implements ResponseCallbacks.SuccessListener {
    public final SplashActivity activity;
    public final TextView view;
    public VersionResponseListener(SplashActivity activity,TextView tx){
        this.activity=activity;
        this.view=tx;
    }
    @Override
    public void onSuccess(Object response){
        // at this point the request succeeded
        String text=(String)response;
        view.setText("Respuesta recibida....");
        final SplashActivity activity = this.activity;
        ConfigStore preferences= ConfigStore.getInstance(activity.getBaseContext());
        // The old value is always cleared, so a "99998" reply leaves no stored version.
        preferences.remove("version");
        // The reply "99998", compared after trim and ignoring case, skips storing and config
        // loading.
        if(!"99998".equalsIgnoreCase(text.trim()))
        {
            // The untrimmed text is stored.
            preferences.put("version",text);
            preferences.commit();
            SplashActivity.loadRemoteConfig(activity,view);
        }
        // Runs in every case, even while the config load started above is still in progress.
        Intent intent = new Intent(activity.getBaseContext(), TableLotoLuck.class);
        activity.startActivityForResult(intent, 0);
    }
}
