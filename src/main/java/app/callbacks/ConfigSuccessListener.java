/*
 * Stores the config response text as-is under the key "configuracion", saves the store, then opens
 * TableLotoLuck from the splash activity with request code 0.
 */
package app.callbacks;

import android.content.Intent;
import android.widget.TextView;

import com.android.volley.Response;

import config.ConfigStore;

import com.pelnelio.droid.SplashActivity;
import com.pelnelio.droid.TableLotoLuck;

public final class ConfigSuccessListener implements Response.Listener<String> {
    public final SplashActivity activity;
    public final TextView view;
    public ConfigSuccessListener(SplashActivity activity,TextView tx){
        this.activity=activity;
        this.view=tx;
    }
    @Override
    public void onResponse(String response) {
        // at this point the request succeeded
        String json=(String)response;
        // The response is not parsed or checked here, so any text, even an empty string, is stored
        // as the config.
        view.setText("Cargando configuracion recibida...");
        final SplashActivity activity = this.activity;
        ConfigStore preferences= ConfigStore.getInstance(activity.getBaseContext());
        preferences.putString("configuracion",json);
        preferences.save();
        Intent intent = new Intent(activity.getBaseContext(), TableLotoLuck.class);
        activity.startActivityForResult(intent, 0);
    }
}
