package app.callbacks;

import android.widget.TextView;

import app.network.RequestError;
import app.network.ResponseCallbacks;

import com.pelnelio.droid.SplashActivity;

/**
 * When the config download fails the splash screen falls back to the Amazon-hosted config.
 */
public final class ConfigErrorListener implements ResponseCallbacks.FailureListener {
    public final SplashActivity activity;
    public final TextView view;
    public ConfigErrorListener(SplashActivity activity,TextView tx){
        this.activity=activity;
        this.view=tx;
    }
        @Override
        public void onFailure(RequestError error) {
            view.setText("Error Cargando configuracion...");
            // The false flag and the status view are passed on to the fallback load.
            SplashActivity.loadAmazonConfig(activity,false,view);
        }
}
