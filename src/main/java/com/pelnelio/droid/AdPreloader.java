/*
 * Keeps one shared holder for a preloaded AdMob adaptive banner and one interstitial, so a screen
 * can take an ad fetched earlier instead of waiting for it. Each ad slot pairs a field holding the
 * ad with a loading flag. A preload starts only when both show nothing ready or in flight. The
 * load callbacks reset the flag and, on failure, clear the field so a later call can retry.
 * takeBanner hands the banner over and empties its slot, while showInterstitial empties its slot
 * after display and starts fetching the next ad.
 */
package com.pelnelio.droid;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Gestor centralizado de carga de anuncios AdMob (Singleton).
 * Precarga Banners Adaptativos y Pantallas Completas (Interstitials).
 */
public final class AdPreloader {
    /**
     * Created lazily by getInstance; the field is public, so other code can also set it directly,
     * as TestActivity does.
     */
    public static AdPreloader instance;
    public AdView bannerView;
    public InterstitialAd interstitialAd;

    /**
     * True from the moment a banner load starts until its onAdLoaded or onAdFailedToLoad callback
     * runs; while true, further preloads are skipped.
     */
    public boolean bannerLoading = false;
    public boolean interstitialLoading = false;

    public interface AdClosedListener {
        void onAdClosed();
    }

    /** Entrega el banner precargado y lo suelta del gestor; si no hay, fuerza la precarga. */
    public synchronized AdView takeBanner(final String source, Activity activity) {
        // bannerView is set as soon as a load starts, so the banner handed out here may still be
        // loading. Clearing the field and the flag passes ownership to the caller and lets the
        // next preload build a new banner.
        if (bannerView != null) {
            AdView stockBanner = bannerView;
            bannerView = null;
            bannerLoading = false;
            
            return stockBanner;
        }
        Log.w("AdMobDebug", "Banner estaba nulo en " + source + ". Forzando precarga.");
        // With nothing in stock the caller gets null this time, and a load starts for a later
        // call.
        preloadBanner(activity, source);
        return null;
    }

    /** Inicia la carga de un Banner Adaptativo si no hay uno listo o en curso. */
    public synchronized void preloadBanner(Activity activity, final String source) {
        if (bannerView == null && !bannerLoading) {
            bannerLoading = true;
            Log.i("AdMobDebug", "Banner: Iniciando precarga adaptativa desde: " + source);
            
            bannerView = new AdView(activity);
            bannerView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // Converts the screen width from pixels to dp, the unit the adaptive size expects:
            // 1080 px at density 2.75 gives 392 dp. A zero width falls back to 360 dp.
            int adWidth = (int) (widthPixels / density);
            if (adWidth <= 0) adWidth = 360;

            AdSize adaptiveSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
            bannerView.setAdSize(adaptiveSize);

            // Captured so the log reads the banner this listener was attached to, even if
            // bannerView has been handed out or replaced by then.
            final AdView loadingBanner = bannerView;
            bannerView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bannerLoading = false;
                    Log.i("AdMobDebug", "Banner: ¡Cargado con éxito! ¿Es contraíble?: " + loadingBanner.isCollapsible());
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    // Libera el banner fallido para permitir futuros reintentos
                    Log.e("AdMobDebug", "Banner: Falló la carga. Código: " + error.getCode() + " en: " + source);
                    bannerView = null; 
                    bannerLoading = false;
                }
            });

            AdRequest adRequest = new AdRequest.Builder().build();
            bannerView.loadAd(adRequest);
        } else {
            Log.d("AdMobDebug", "Banner: Ya existe un banner listo o en curso en: " + source);
        }
    }

    /** Precarga un intersticial en segundo plano si no hay uno listo o en curso. */
    public void preloadInterstitial(final Activity activity) {
        if (interstitialAd == null && !interstitialLoading) {
            interstitialLoading = true;
            Log.i("AdMobDebug", "Intersticial: Iniciando descarga en segundo plano...");
            AdRequest adRequest = new AdRequest.Builder().build();
            // Only the application context is passed to the load, not the activity itself.
            InterstitialAd.load(activity.getApplicationContext(), "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    // Qualified with AdPreloader.this because the callback parameter shadows the
                    // field of the same name.
                    AdPreloader.this.interstitialAd = interstitialAd;
                    interstitialLoading = false;
                    Log.i("AdMobDebug", "Intersticial: ¡Anuncio cargado y listo!");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    interstitialAd = null;
                    interstitialLoading = false;
                    Log.e("AdMobDebug", "Intersticial: Error al precargar. Código: " + error.getCode());
                }
            });
        }
    }

    /**
     * Muestra el intersticial si está listo. Al cerrarse o fallar
     * se lanza la precarga del siguiente.
     */
    public void showInterstitial(final Activity activity, final AdClosedListener listener) {
        if (interstitialAd != null) {
            
            // Dismissal and failure to show end the same way: the used ad is dropped, the next one
            // starts loading, and the caller resumes through the listener.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    interstitialAd = null;
                    preloadInterstitial(activity);
                    if (listener != null) listener.onAdClosed();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    interstitialAd = null;
                    preloadInterstitial(activity);
                    if (listener != null) listener.onAdClosed();
                }
            });
            
            interstitialAd.show(activity);
            
        } else if (listener != null) {
            listener.onAdClosed();
        }
    }

    /** Devuelve la instancia única (Singleton). */
    public static synchronized AdPreloader getInstance() {
        // Locks on the class object, the same lock TestActivity takes when it creates the instance
        // by hand, so the two cannot each create one.
        if (instance == null) {
            instance = new AdPreloader();
        }
        return instance;
    }
}
