/*
 * An Activity that shows how to play the game picked by the "seleccion" extra. It sets an icon for
 * the game, builds the action bar and insets handling, and adds a banner ad. It then asks Volley
 * for a remote text file whose name contains the selection number; HowToPlayResponseListener
 * receives the reply together with this Activity, and errors go to ErrorLogListener. The ad view
 * created here is destroyed in onDestroy, and the other lifecycle overrides only call their super
 * methods.
 */
package com.pelnelio.droid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pelnelio.droid.widget.ActionBar;

import app.callbacks.EmptyParamsRequest;
import app.callbacks.ErrorLogListener;
import app.callbacks.HowToPlayResponseListener;
import app.callbacks.LotteryUtils;
import app.callbacks.TopMarginInsetsListener;
import app.callbacks.WindowInsetsListener;

public class ComoJugar extends Activity {
	public static final int RESULT_CODE = 0;

	public AdView adView;

	public ActionBar actionBar;

	/**
	 * Set from the "seleccion" extra. Bundle.getLong returns 0 when the key is missing. The value
	 * picks both the icon and the remote file name.
	 */
	public long seleccion;

	

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.main_comojugar);
		final Intent mIntent = getIntent();
		final Bundle extras = mIntent.getExtras();
		// getExtras is used without a null check, so the launching intent must carry extras.
		this.seleccion = extras.getLong("seleccion");
		final QuickActionPopup qaPopup = new QuickActionPopup(ComoJugar.this);
		final ImageView icon = (ImageView) findViewById(R.id.icon);				
				
		LotteryUtils.setResultImage(icon, this.seleccion);
				
		
		final ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar_barr);
		final Intent homeIntent = new Intent(this, TableLotoLuck.class);
		homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		actionBar.setHomeAction(new ActionBar.HomeAction(this, homeIntent,R.drawable.ic_title_home_default));
		actionBar.setTitle("Como Jugar");
		
		
		// la barra de acciones recibe los insets de la ventana
		this.actionBar = (ActionBar) findViewById(R.id.actionbar_barr);
		if (null != this.actionBar) {
			final View decorView = getWindow().getDecorView();
			// The 1 passed here is forwarded to TopMarginInsetsListener as is.
			ViewCompat.setOnApplyWindowInsetsListener(decorView, new TopMarginInsetsListener(this.actionBar, 1));
			// Asks for insets to be dispatched again, so the new listener runs now instead of
			// waiting for the next layout change.
			ViewCompat.requestApplyInsets(decorView);
		}
		
		final View settings = findViewById(R.id.settingsayuda);

		if (null != settings) {
			final View decorView = getWindow().getDecorView();
			// A view keeps only one insets listener. When settingsayuda exists, this call
			// therefore replaces the TopMarginInsetsListener set just above.
			ViewCompat.setOnApplyWindowInsetsListener(decorView, new WindowInsetsListener(settings, 3));
			ViewCompat.requestApplyInsets(decorView);
		}
		
		/*
         * Create the AdView.
         */

        // Create a banner ad.
        this.adView = new AdView(this);
		final String miClave = this.getResources().getString(
				R.string.claveadmob_nuevo_banner);
        this.adView.setAdUnitId(miClave);
		this.adView.setAdSize(AdSize.SMART_BANNER);

		final LinearLayout layout = (LinearLayout) findViewById(R.id.settingsayuda);

		// Add the AdView to it.
		layout.addView(this.adView);

        // Load an ad.
        final AdRequest testRequest = new AdRequest.Builder().build();
		this.adView.loadAd(testRequest);
		
        // The number is concatenated into the file name, so a seleccion of 3 requests
        // "ComoJugar3.txt". A missing extra gives "ComoJugar0.txt".
        final String url = "http://www.sorteoapps.example/ComoJugar" + this.seleccion + ".txt";
        // A new request queue is created on each onCreate, and the request is sent as soon as it
        // is added.
        final RequestQueue queue = Volley.newRequestQueue(this);
        final HowToPlayResponseListener listener = new HowToPlayResponseListener(this);
        final ErrorLogListener err = new ErrorLogListener();
        final EmptyParamsRequest lotteryNumbersRequest = new EmptyParamsRequest(url,listener,err);
        queue.add(lotteryNumbersRequest);
	}


	@Override
    public final void onDestroy() {
      // Frees the ad view's resources before the Activity is torn down.
      this.adView.destroy();
      super.onDestroy();
    }

	@Override
	public final void onPause() {
	    super.onPause();
	}

	@Override
	public final void onRestart() {
	  super.onRestart();
	}

	@Override
	public final void onResume() {
	  super.onResume();
	}

	@Override
	public final void onStart() {
	    super.onStart();
	}

	@Override
	public final void onStop() {
	    super.onStop();
	}
	

}
