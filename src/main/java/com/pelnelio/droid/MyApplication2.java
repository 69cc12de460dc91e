/*
 * Runs once per app process before any activity: it initialises Firebase, then reads and logs the
 * stored "configuracion" string from ConfigStore. It then starts the asynchronous Mobile Ads
 * initialisation, reporting to MyAppInitListener.
 */
package com.pelnelio.droid;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;

import com.google.firebase.FirebaseApp;

import app.callbacks.MyAppInitListener;

import config.ConfigStore;

public class MyApplication2 extends Application {
	public static final int DEFAULT_VALUE = 0;
	@Override
    public final void onCreate() {
        super.onCreate();
        // Firebase is initialised before the stored configuration is read.
        FirebaseApp.initializeApp(this);


		String prefsFinal = ConfigStore.getInstance(this.getBaseContext()).getString("configuracion");
		Log.d("MyApplication2", "MyApplication2 - Preferencias cargadas de red: ".concat(prefsFinal));
        MobileAds.initialize(this, new MyAppInitListener());
    }
}
