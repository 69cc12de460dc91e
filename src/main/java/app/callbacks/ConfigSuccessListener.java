package app.callbacks;

import android.content.Intent;
import android.widget.TextView;

import app.network.ResponseCallbacks;
import app.storage.ConfigStore;

import com.pelnelio.droid.SplashActivity;
import com.pelnelio.droid.TableLotoLuck;

/**
 * Stores the downloaded configuration and then moves from the splash screen to the main table.
 */
public final class ConfigSuccessListener implements ResponseCallbacks.SuccessListener {
    public final SplashActivity activity;
    public final TextView view;
    public ConfigSuccessListener(SplashActivity activity,TextView tx){
        this.activity=activity;
        this.view=tx;
    }
    @Override
    public void onSuccess(Object response) {
        // at this point the request succeeded
        String json=(String)response;
        view.setText("Cargando configuracion recibida...");
        final SplashActivity activity = this.activity;
        ConfigStore preferences= ConfigStore.getInstance(activity.getBaseContext());
        // Stored under "configuracion"; commit persists it before the next screen starts reading
        // it.
        preferences.put("configuracion",json);
        preferences.commit();
        Intent intent = new Intent(activity.getBaseContext(), TableLotoLuck.class);
        activity.startActivityForResult(intent, 0);
    }
}
