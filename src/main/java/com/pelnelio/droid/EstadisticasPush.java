/*
 * Forwards its intent extras to Estadisticas. It does so at once if the application reports its
 * banner loaded after loadBanner, otherwise after a 1500 ms Timer delay. The active flag is
 * cleared in onPause, so a later return to this screen opens TableLotoLuck instead.
 */
package com.pelnelio.droid;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

import app.callbacks.AdApplication;

public class EstadisticasPush extends androidx.appcompat.app.AppCompatActivity {
    public boolean active;
    public AdApplication app;
    public final boolean debugLog = true;
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        active = true;

        final Bundle extras = getIntent().getExtras();
        app = (AdApplication) getApplication();
        Log.d("EstadisticasPush","extracted");
        app.loadBanner();
        if (app.bannerLoaded) {
            Intent i = new Intent(getBaseContext(), Estadisticas.class);
            i.putExtras(extras);
            startActivityForResult(i, 0);
        } else {
            // The delayed start runs on the Timer's own thread 1500 ms later, even if this
            // activity has been paused by then.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Intent i = new Intent(getBaseContext(), Estadisticas.class);
                    i.putExtras(extras);
                    startActivityForResult(i, 0);
                }
            }, 1500);
        }

    }

    @Override
    public void onDestroy() {
        if (debugLog) {
            Log.d("EstadisticasPush","onDestroy");
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (debugLog) {
            Log.d("EstadisticasPush", "onPause");
        }
        active = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // active is false only after an onPause, so the first resume after creation does nothing.
        if (!active) {
            getIntent().getExtras();
            Intent i;
            i = new Intent(getBaseContext(),  TableLotoLuck.class);
            startActivityForResult(i, 0);
        }
    }
}
