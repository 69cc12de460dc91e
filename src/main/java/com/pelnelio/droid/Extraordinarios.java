/*
 * Shows a list screen titled "Sorteos Extraordinarios" with an action bar and a banner ad.
 * onCreate reads boolean flags from string resources and inflates the layout. It wires a home
 * action back to TableLotoLuck and a share action, and adds a smart banner to the settings layout.
 * The share subject and text buffers are filled before the share intent is built, and the menu
 * handler later reads the same buffers. onResume shows a dialog when the ConnectionChecker reports
 * no connection, and onDestroy releases the banner before the superclass teardown.
 */
package com.pelnelio.droid;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pelnelio.droid.widget.ActionBar;

import app.callbacks.ConnectionChecker;
import app.callbacks.LuckActivityReturnListener;

public class Extraordinarios extends ListActivity {
	/**
	 * Public fields hold what onCreate creates, so the later lifecycle and menu callbacks can
	 * reach them.
	 */
	public ActionBar actionBar;
	public ConnectionChecker connectivity;
	public AdView adView;
	public StringBuffer shareSubject;
	public StringBuffer shareText;
	/**
	 * Stays false until onCreate reads R.string.log; the lifecycle callbacks log only while it is
	 * true.
	 */
	public boolean logEnabled=false;

	/** Called when the activity is first created. */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
	
		//check to see if we are using http proxy or not.
		boolean useProxy= Boolean.parseBoolean(getString(R.string.proxy));
		// Boolean.parseBoolean yields true only for the text "true" in any letter case, so any
		// other resource value leaves logging off.
		logEnabled= Boolean.parseBoolean(getString(R.string.log));
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mainextraordinarios);	
		Context appContext= getApplicationContext();
		// checker for connectivity...
		connectivity = new ConnectionChecker(appContext);
		actionBar = (ActionBar) findViewById(R.id.actionbar_barr);
		Intent intent = new Intent(this,TableLotoLuck.class);
		// With CLEAR_TOP, if TableLotoLuck is already in the task, the activities above it are
		// finished instead of a second copy being stacked.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
		actionBar.setHomeAction(new ActionBar.HomeAction(this,intent,R.drawable.ic_title_home_default));	     
		actionBar.setTitle("Sorteos Extraordinarios");
		
		// Builds an AdView and then call loadAd.
		adView = new AdView(this);
		// The ad unit id and size must be set before loadAd is called.
		adView.setAdUnitId(getResources().getString(R.string.claveadmob_nuevo_banner));
		adView.setAdSize(AdSize.SMART_BANNER);
		// Add adView to the settings LinearLayout.

		LinearLayout settings = (LinearLayout) this
				.findViewById(R.id.settingsextraordinarios);
		settings.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		// Starts loading the banner ad.
		adView.loadAd(adRequest);
		
		// prepare share subject
		shareSubject = new StringBuffer();
		shareSubject.append("Sorteos Extraordinarios");
		shareText = new StringBuffer();
		// The trailing newline leaves room for further lines to be appended to the shared text.
		shareText.append("Sorteos Extraordinarios\n");
		//setting Typeface 
		Typeface face= Typeface.createFromAsset(getAssets(),getString(R.string.fuente));

		
		useProxy= Boolean.parseBoolean(getString(R.string.proxy));
		logEnabled= Boolean.parseBoolean(getString(R.string.log));
		final String url= getResources().getString(R.string.url_extraordinarios);	
			
		// Generate a Share Action, this callback will be invoked when the Share
		// ActionBarItem is clicked.
			
		final Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_SUBJECT, shareSubject.toString());
		i.putExtra(Intent.EXTRA_TEXT, shareText.toString());
		// The chooser is built once here, and its extras hold the buffer strings as they are at
		// this point.
		final Intent chooser = Intent.createChooser(i,
				"Selecciona una opcion para compartir los resultados");

		// HomeAction is reused for the share button; clicking it starts the chooser intent instead
		// of going home.
		final ActionBar.HomeAction action2 = new ActionBar.HomeAction(Extraordinarios.this,
					chooser, R.drawable.ic_title_share_default);
			// Add the action to the actionBar
			actionBar.addAction(action2);
			     	
		
	}
	@Override
	public final boolean onMenuItemSelected(int featureId, MenuItem item) {
		super.onMenuItemSelected(featureId, item);
		boolean eventConsumed = false;
		// Only item id 1 is handled. It builds a fresh share intent from the buffers' current
		// contents, so it reflects any change made after onCreate.
		switch (item.getItemId()) {
		case 1:
			final String emailSubject = shareSubject.toString();
			final String emailText = shareText.toString();
			Intent email = new Intent(Intent.ACTION_SEND);
			email.setType("text/plain");
			email.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
			email.putExtra(Intent.EXTRA_TEXT, emailText);
			startActivity(Intent.createChooser(email,
					"Selecciona una opcion para compartir los Sorteos extraordinarios."));
			eventConsumed = false;
			break;
		default:
			break;
		}
		// Returns false for every item, including id 1.
		return eventConsumed;
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		if (this.logEnabled ) {
			Log.d("Extraordinarios", "onResume");
		}
		//check if we are connected, else we should let the user know
		if( ! this.connectivity.isConnected() ) {   
			//prompt message
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
        	builder.setTitle("Mensaje");
        	builder.setIcon(R.drawable.icon);
        	builder.setMessage("No existe conexion de datos.Activela por favor.");
          	// The positive button's click is handed to a LuckActivityReturnListener built with
          	// this activity.
          	builder.setPositiveButton("Aceptar", new LuckActivityReturnListener(this));
        	builder.show();
		} 
	
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		
		// Create menu items.
		super.onCreateOptionsMenu(menu);
		// Returning true lets the options menu be shown.
		return true;
	}





	@Override
	public final void onDestroy() {
		if(this.logEnabled) {
			Log.d("Extraordinarios", "onDestroy");
		}
		//destroy ad view.
		this.adView.destroy();
		super.onDestroy();
	}

	@Override
	public final void onPause() {
		super.onPause();
		if(this.logEnabled) {
			Log.d("Extraordinarios", "onPause");
		}
	}

}
