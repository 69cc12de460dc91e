/*
 * Opens the maps application with a search for lottery administrations near the device. onCreate
 * sets up the action bar and registers a network-provider LocationListener that writes the
 * latitude and longitude fields. It then launches a geo: view intent built from those fields'
 * current values, and arms a map image whose click looks up a last known location and relaunches
 * the search. A smart banner is added to the settingsAdmob layout, with a custom background on
 * denser screens. The listener is kept in a field so onDestroy can unregister it.
 */
package com.pelnelio.droid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pelnelio.droid.widget.ActionBar;

import java.util.List;

public class LocalizarAdministraciones extends Activity {
	public LocationManager locationManager;
	/**
	 * Both start at 0.0 until the listener or the click handler writes them.
	 */
	public double longitude = 0.0;
	public double latitude = 0.0;
	public String mapUri;
	public AdView adView;
	/**
	 * Kept so onDestroy can remove exactly the listener registered here.
	 */
	private LocationListener locationListener;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.localizaradministraciones);
		ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar_barr);
		Context context = getBaseContext();
		Intent intent = new Intent(context,TableLotoLuck.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
		actionBar.setHomeAction(new ActionBar.HomeAction(this,intent,R.drawable.ic_title_home_default));
		actionBar.setTitle("Administraciones Cercanas");

		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// A minimum time and distance of 0 request updates as often as the network provider
		// delivers them; without location permission the call throws a SecurityException.
		locationManager.requestLocationUpdates(
				LocationManager.NETWORK_PROVIDER, 0, 0,
				locationListener = new LocationListener() {

					@Override
					public final void onLocationChanged(Location location) {
						longitude = location.getLongitude();
						latitude = location.getLatitude();
					}

					@Override
					public final void onStatusChanged(String provider, int status,
							Bundle extras) {

					}

					@Override
					public final void onProviderEnabled(String provider) {

					}

					@Override
					public final void onProviderDisabled(String provider) {

					}
				});

		// Example: with both fields still 0.0, this gives "geo:0.0,0.0?q=adminstracion de
		// loterias&z=16", where z=16 is the map zoom level.
		mapUri = "geo:" + latitude + "," + longitude
				+ "?q=adminstracion de loterias&z=16";
		Uri uri = Uri.parse(mapUri);
		Intent mapIntent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(mapIntent);
		ImageView myImageView = (ImageView) findViewById(R.id.ImageViewMap);
		myImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {

				// The network provider's last fix is tried first.
				Location location = locationManager
						.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
				if (location == null) {
					// getProviders(true) lists only enabled providers. The loop walks them from
					// last to first and stops at the first one with a non-null last known fix.
					List<String> providers = locationManager.getProviders(true);
					for (int i = providers.size() - 1; i >= 0; i--) {
						location = locationManager
								.getLastKnownLocation(providers.get(i));
						if (location != null) {
							break;
						}
					}

					if (location == null) {
						// If no provider has a fix, the click does nothing and the user gets no
						// feedback.
						return;
					} else {
						longitude = location.getLongitude();
						latitude = location.getLatitude();
						mapUri = "geo:" + latitude + ","
								+ longitude
								+ "?q=adminstracion de loterias&z=16";
						Uri uri = Uri.parse(mapUri);
						Intent mapIntent = new Intent(
								Intent.ACTION_VIEW, uri);
						startActivity(mapIntent);
					}
				}

				else {
					// The network fix overwrites the fields, so a later click or listener update
					// replaces these values again.
					longitude = location.getLongitude();
					latitude = location.getLatitude();
					mapUri = "geo:" + latitude + "," + longitude
							+ "?q=adminstracion de loterias&z=16";
					Uri uri = Uri.parse(mapUri);
					Intent mapIntent = new Intent(Intent.ACTION_VIEW,
							uri);
					startActivity(mapIntent);
				}
			}
		});
		// Builds an AdView and then call loadAd.
		adView = new AdView(LocalizarAdministraciones.this);
		adView.setAdUnitId(getResources().getString(R.string.claveadmob_nuevo_banner));
		adView.setAdSize(AdSize.SMART_BANNER);
		// Add adView to the settings LinearLayout.
		LinearLayout settings = (LinearLayout) findViewById(R.id.settingsAdmob);
		// Example: a density of 2.0 passes the 1.5 threshold and gets the custom background, while
		// exactly 1.5 does not.
		float factor=this.getResources().getDisplayMetrics().density;
		
        if( factor > 1.5 ) {
        	// View.setBackground needs API level 16 or higher.
        	settings.setBackground(getResources().getDrawable(
					R.drawable.customshape));
        }
		settings.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		// Starts loading the banner ad.
		adView.loadAd(adRequest);
	}

	@Override
	public final void onDestroy() {
		// The null check skips removal if onCreate ended before the listener was assigned.
		if (locationListener != null) {
			locationManager.removeUpdates(locationListener);
		}
		super.onDestroy();
	}

	@Override
	public final void onPause() {
		super.onPause();
	}

	@Override
	public final void onResume() {
		super.onResume();
	}
}
