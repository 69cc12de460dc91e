package com.pelnelio.droid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;


/**
 * Test screen that takes the preloaded banner from the shared AdPreloader and shows it.
 */
public class TestActivity extends Activity {

    public FrameLayout adContainer;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity_main);
        adContainer = findViewById(R.id.ad_view_container);
        
        // 1. Solicitamos la instancia al Singleton
        AdPreloader adLoader;
        // Lazy creation under the class lock, so concurrent callers share a single instance.
        synchronized (AdPreloader.class) {
            if (AdPreloader.instance == null) {
                AdPreloader.instance = new AdPreloader();
            }
            adLoader = AdPreloader.instance;
        }
        
        // Extraemos un tag identificativo para los Logs
        String screenTag = this.getClass().getSimpleName();

        // 2. RECUPERACIÓN DEL BANNER
        // Recogemos el banner precargado y relanzamos la precarga en ambos casos
        View bannerToRecover;
        // Takes the banner and clears the loader under its lock so no other screen gets the same
        // view; resetting bannerLoading lets preloadBanner begin the next load in both branches.
        synchronized (adLoader) {
            bannerToRecover = adLoader.bannerView;
            if (bannerToRecover != null) {
                adLoader.bannerView = null;
                adLoader.bannerLoading = false;
                adLoader.preloadBanner(this, screenTag);
            } else {
                Log.w("AdMobDebug", "Banner estaba nulo. Forzando reintento.");
                adLoader.bannerLoading = false;
                adLoader.preloadBanner(this, screenTag);
            }
        }

        // 3. INTEGRACIÓN PROGRAMÁTICA
        if (bannerToRecover != null) {
            // Si el banner ya tiene un padre hay que quitarlo
            // para poder reasignarlo a nuestro contenedor.
            ViewGroup parent = (ViewGroup) bannerToRecover.getParent();
            // A View can have only one parent; adding it while still attached elsewhere throws
            // IllegalStateException.
            if (parent != null) {
                parent.removeView(bannerToRecover);
            }

            // Configuramos los parámetros del layout
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            
            // Clears the container first so banners from earlier passes do not stack.
            adContainer.removeAllViews();
            adContainer.addView(bannerToRecover, params);
        }
        Button next = (Button) findViewById(R.id.next);
        next.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(TestActivity.this, TestSecondActivity.class));
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
