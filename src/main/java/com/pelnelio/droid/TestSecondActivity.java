/*
 * Shows the banner held by the application object in this screen's layout, or asks the application
 * to load one when none is held.
 */
package com.pelnelio.droid;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.callbacks.AdApplication;

public class TestSecondActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity_second);

        LinearLayout evento = (LinearLayout) findViewById(R.id.layad);
        AdApplication globalApp = (AdApplication) getApplication();

        // Si ya hay un banner cargado, lo pegamos
        if (globalApp.bannerView != null) {
            // A view can have only one parent, so the banner is detached from any previous parent;
            // without this, addView would throw.
            if (globalApp.bannerView.getParent() != null) {
                ((ViewGroup) globalApp.bannerView.getParent()).removeView(globalApp.bannerView);
            }
            // Derivamos al nuevo contenedor
            evento.addView(globalApp.bannerView);
        } else {
            // Si no hay banner, pedimos su carga
            Log.d("m1", "extracted1");
            globalApp.loadBanner();
        }
    }
}
