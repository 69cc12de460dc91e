package app.callbacks;

import android.content.Intent;
import android.widget.TextView;

import com.android.volley.Response;

import config.ConfigStore;

import com.pelnelio.droid.SplashActivity;
import com.pelnelio.droid.TableLotoLuck;

/**
 * Stores the received version and loads the remote config when allowed (that load opens the main
 * table); otherwise opens the main table.
 */
public final class VersionResponseListener implements Response.Listener<String> {
    public final SplashActivity activity;
    public final TextView view;
    public VersionResponseListener(SplashActivity activity,TextView tx){
        this.activity=activity;
        this.view=tx;
    }
    @Override
    public void onResponse(String response){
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
            preferences.putString("version",text);
            preferences.save();
            SplashActivity.loadFakeConfig(activity,view);
            // The config load opens the main table once the config is stored.
            return;
        }
        // Reached only when no config load was started.
        Intent intent = new Intent(activity.getBaseContext(), TableLotoLuck.class);
        activity.startActivityForResult(intent, 0);
    }
}
