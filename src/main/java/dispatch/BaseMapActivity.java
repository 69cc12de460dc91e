package dispatch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import app.callbacks.AdministracionItem;
import app.lottery.GameResult;

/**
 * Map of the administrations passed as JSON in the "messages" extra: one marker per shop titled
 * with its name and the camera on the first shop at zoom 16. Tapping a marker's info window opens
 * directions to that shop.
 */
public class BaseMapActivity extends Activity implements OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener {
	public GameResult results;
	public MapView mapView;
	public GoogleMap map;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		// Gson returns null for a null string, so a missing extra leaves results null and the map
		// without markers.
		results = new Gson().fromJson(extras != null ? extras.getString("messages") : null, GameResult.class);
		mapView = new MapView(this);
		setContentView(mapView);
		// MapView must receive the activity's lifecycle calls, starting here. onResume, onPause
		// and onDestroy below forward the rest.
		mapView.onCreate(savedInstanceState);
		mapView.getMapAsync(this);
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		map = googleMap;
		map.setOnInfoWindowClickListener(this);
		if (results == null || results.administrations == null) {
			return;
		}
		LatLng first = null;
		for (AdministracionItem item : results.administrations) {
			LatLng position;
			try {
				// Empty or bad text throws NumberFormatException, and a null field throws
				// NullPointerException. Both are caught below.
				position = new LatLng(Double.parseDouble(item.latitud.trim()), Double.parseDouble(item.longitud.trim()));
			} catch (RuntimeException e) {
				// a shop without coordinates gets no marker
				continue;
			}
			map.addMarker(new MarkerOptions().position(position).title(item.nombre));
			if (first == null) {
				first = position;
			}
		}
		// With no shop that has coordinates, the camera stays at the map's default.
		if (first != null) {
			map.moveCamera(CameraUpdateFactory.newLatLngZoom(first, 16f));
		}
	}

	@Override
	public void onInfoWindowClick(Marker marker) {
		// No start point is known here, so Maps plans the route from the phone's own position.
		String url = "http://maps.google.com/maps?daddr=" + marker.getPosition().latitude + "," + marker.getPosition().longitude;
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	public void onPause() {
		// Forwarded before super, the reverse of the order in onResume.
		mapView.onPause();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		mapView.onDestroy();
		super.onDestroy();
	}
}
