/*
 * An Activity that loads the web address from the "enlace" extra into a WebView and shows a
 * progress dialog until a page finishes loading. It also adds a banner ad and an action bar whose
 * home action uses an intent from LotteryUtils. The inner NavidadWebClient keeps link navigation
 * inside the WebView and dismisses the dialog that onCreate opened.
 */
package com.pelnelio.droid;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pelnelio.droid.widget.ActionBar;

import app.callbacks.LotteryUtils;

public class ComprobadorNavidad extends Activity {
	public WebView webView;
	/**
	 * Opened in onCreate before loading starts and dismissed by NavidadWebClient.onPageFinished.
	 */
	public ProgressDialog loadingDialog;
	public String url;
	public static final int RESULT_CODE = 0;
	public AdView adView;
	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_main_comprobador);
		this.webView = (WebView) findViewById(R.id.web);

		final Intent mIntent = getIntent();
		final Bundle extras = mIntent.getExtras();
	    
		// getExtras is used without a null check, so the launching intent must carry extras with
		// an "enlace" entry.
		this.url = extras.getString("enlace");
		this.adView = new AdView(this);

        /*
         * Set the AdView properties.
         */

        // Set an ad unit ID for your AdView.
		final String miClave = this.getResources().getString(
				R.string.claveadmob_nuevo_banner);
        this.adView.setAdUnitId(miClave);

        // Set an ad size for your AdView.
        this.adView.setAdSize(AdSize.SMART_BANNER);

		final LinearLayout layout = (LinearLayout) findViewById(R.id.settings);

		// Add the AdView to it.
		layout.addView(this.adView);

        // Load an ad.
        final AdRequest testRequest = new AdRequest.Builder().build();
        this.adView.loadAd(testRequest);
        final ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar_barr);
		final Intent homeIntent = LotteryUtils.newTableIntent(this);
		
		actionBar.setHomeAction(new ActionBar.HomeAction(this, homeIntent,R.drawable.ic_title_home_default));
		actionBar.setTitle("Sorteo Navidad");
				
		this.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

		this.loadingDialog = new ProgressDialog(ComprobadorNavidad.this, R.style.AlertDialogStyle);
		this.loadingDialog.setTitle("Resultados Loterias y Apuestas");
		this.loadingDialog.setMessage("...Cargando");
		this.loadingDialog.setIcon(R.drawable.icon);
		// The dialog is shown before the client and the URL are set, so it is already visible when
		// page callbacks begin.
		this.loadingDialog.show();
		final WebViewClient webViewClient = new NavidadWebClient();
		this.webView.setWebViewClient(webViewClient);
		this.webView.loadUrl(this.url);
		// JavaScript is enabled on the WebView's settings only after loadUrl has been called.
		this.webView.getSettings().setJavaScriptEnabled(true);

	}

	/**
	 * Non-static inner class, so it can reach the Activity's loadingDialog field.
	 */
	public final class NavidadWebClient extends WebViewClient {
		@Override
		public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
			super.shouldOverrideUrlLoading(view, url);
			view.loadUrl(url);
			return true;
		}

		@Override
		public final void onPageFinished(final WebView view, String url) {
			Log.i("MyWebView", "Finished loading URL: " + url);
			if (ComprobadorNavidad.this.loadingDialog.isShowing()) {
				ComprobadorNavidad.this.loadingDialog.dismiss();
			}
		}

		@Override
		public final void onReceivedError(final WebView view, final int errorCode, final String description,
				final String failingUrl) {
			// Only delegates to the base class. The loading dialog is closed only in
			// onPageFinished.
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
	}
}
