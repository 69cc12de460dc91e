/*
 * Shows two web pages from links passed in the launching intent, with an ad banner and the shared
 * action bar. onCreate reads the "enlace" and "enlace_listado" extras and installs a
 * TopMarginInsetsListener on the action bar. It shows a progress dialog, then loads each link into
 * its own WebView through a DirectoWebViewClient. That client keeps every navigation inside the
 * view that asked for it, and closes the dialog when a page finishes.
 */
package com.pelnelio.droid;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pelnelio.droid.widget.ActionBar;

import app.callbacks.LotteryUtils;
import app.callbacks.TopMarginInsetsListener;

public class SorteosDirecto extends Activity {

	public WebView					webView			= null;
	public WebView					webViewSorteos	= null;
	public ProgressDialog			progressDialog;
	public String					enlace;
	public String					listadoEnlace;
	public static final int			NO_FLAG			= 0;

	public AdView adView;
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_sorteos_directo);
		
		webView = (WebView) findViewById(R.id.web);
		webViewSorteos = (WebView) findViewById(R.id.web_sorteos);
		Bundle extras = getIntent().getExtras();
		// Both links must be present in the extras; a missing bundle fails here.
		enlace = extras.getString("enlace");
		listadoEnlace = extras.getString("enlace_listado");
		
		adView = new AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.claveadmob_nuevo_banner));

		adView.setAdSize(AdSize.SMART_BANNER);
		// Get the LinearLayout reference and add the AdView to it
		final LinearLayout layoutCalendario = (LinearLayout) findViewById(R.id.settings);
		layoutCalendario.addView(adView);
		final AdRequest adRequest = new AdRequest.Builder()
		.build();
		// Start loading the ad for this container
		adView.loadAd(adRequest);
		
		
		final ActionBar actionbar = ((ActionBar) findViewById(R.id.actionbar_barr));
		if (actionbar != null) {
			final View contentView = getWindow().getDecorView();
			// Attached to the decor view, with an insets pass requested straight away so the
			// listener runs before the first layout.
			final var listener = new TopMarginInsetsListener(actionbar, 1);
			ViewCompat.setOnApplyWindowInsetsListener(contentView, listener);
			ViewCompat.requestApplyInsets(contentView);
		}
		actionbar.setHomeAction(new ActionBar.HomeAction(this, LotteryUtils.newTableIntent(this),R.drawable.ic_title_home_default));
		actionbar.setTitle("Sorteos En Directo");
		
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

		// Shown before either page starts loading; the first page to finish dismisses it.
		progressDialog = new ProgressDialog(this, R.style.AlertDialogStyle);
		progressDialog.setTitle("Resultados Loterias y Apuestas");
		progressDialog.setMessage("...Cargando");
		progressDialog.setIcon(R.drawable.icon);
		progressDialog.show();

		webView.setWebViewClient(new DirectoWebViewClient());
		webView.loadUrl(enlace);
		webView.getSettings().setJavaScriptEnabled(true);
		
		webViewSorteos.setWebViewClient(new DirectoWebViewClient());
		webViewSorteos.loadUrl(listadoEnlace);
		webViewSorteos.getSettings().setJavaScriptEnabled(true);
		
	}

	public final class DirectoWebViewClient extends WebViewClient {
		public DirectoWebViewClient() {
			super();
		}

		@Override
		public final void onPageFinished(final WebView view, final String url) {
			Log.i("MyWebView", "Finished loading URL: " + url);
			// Whichever view finishes first closes the dialog; later finishes find it already
			// hidden.
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}

		@Override
		public final void onReceivedError(final WebView view, final int errorCode,	final String description,
				final String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);

		}

		@Override
		public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
			super.shouldOverrideUrlLoading(view, url);
			// Every link loads in the same view, and returning true stops the system from handing
			// the URL to another app.
			view.loadUrl(url);
			return true;
		}

	}

}
