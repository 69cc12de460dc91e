package com.pelnelio.droid;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;

import l6.AppInit;

import app.callbacks.MyAppInitListener;

import t8.ConfigStore;

public class MyApplication2 extends Application {
	public static final int DEFAULT_VALUE = 0;
	@Override
    public final void onCreate() {
        super.onCreate();
        // AppInit runs before the stored configuration is read.
        AppInit.init(this);


		String prefsFinal = ConfigStore.getInstance(this.getBaseContext()).getValue("configuracion");
		// concat throws if getValue returns null, so this assumes a configuration value is always
		// stored.
		Log.d("MyApplication2", "MyApplication2 - Preferencias cargadas de red: ".concat(prefsFinal));
        MobileAds.initialize(this, new MyAppInitListener());
    }
}
