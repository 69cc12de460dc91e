/*
 * When the config request fails, shows an error status in the given TextView and hands control
 * back to SplashActivity.loadConfig, passing false and the same view.
 */
package app.callbacks;

import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.pelnelio.droid.SplashActivity;

public final class ConfigErrorListener implements Response.ErrorListener {
    public final SplashActivity activity;
    public final TextView view;
    public ConfigErrorListener(SplashActivity activity,TextView tx){
        this.activity=activity;
        this.view=tx;
    }
        @Override
        public void onErrorResponse(VolleyError error) {
            view.setText("Error Cargando configuracion...");
            SplashActivity.loadConfig(activity,false,view);
        }
}
