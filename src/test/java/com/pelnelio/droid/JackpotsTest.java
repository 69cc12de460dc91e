/*
 * Drives the jackpot list, the prize-shop list, the nearby-shop list, the shop map and the
 * locate-shops screen under Robolectric, checking rows, shared text and the intents each button
 * starts. Jackpot tests serve the XML reply through the stub server and wait for the list adapter
 * to appear. The shop screens instead get their shops in the "messages" extra as a GameResult
 * serialized with Gson, which withShops builds from shop. Rows are inflated straight from the
 * adapter, and clickFor reads the activity that a click started.
 */
package com.pelnelio.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.GoogleMap;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.callbacks.AdministracionItem;
import app.lottery.GameResult;
import stubserver.StubServer;

/** Jackpots (Botes en juego), the prize-selling shops, the nearby shops and their map. */
public class JackpotsTest extends AppTestBase {
	/**
	 * Two jackpots listed out of date order: the first entry is the later draw (07/03) with a zero
	 * amount. The tests can then check that row 0 is the 05/03 draw and that a zero amount is
	 * shared as "No Hay Bote".
	 */
	private static final String BOTES = "<botes>"
			+ "<bote><juego>Primitiva</juego><fecha>07/03/2024</fecha><importe>0,00</importe><IdJuego>1</IdJuego></bote>"
			+ "<bote><juego>Bonoloto</juego><fecha>05/03/2024</fecha><importe>1.500.000,00</importe><IdJuego>2</IdJuego></bote>"
			+ "</botes>";

	/**
	 * Builds a shop whose fields are fixed except name, status and coordinates; an empty lat/lng
	 * gives a shop without position. The trailing spaces and the HTML anchor show how screens
	 * handle each value: poblacion "Madrid " is shown as "Madrid", distancia "1.5 " becomes
	 * "Distancia:1.5 Km", and the web button opens the anchor's href.
	 */
	private static AdministracionItem shop(String nombre, String status, String lat, String lng) {
		AdministracionItem s = new AdministracionItem();
		s.nombre = nombre;
		s.poblacion = "Madrid ";
		s.provincia = "Madrid";
		s.direccion = "Calle Mayor, 1";
		s.status = status;
		s.category = "2";
		s.latitud = lat;
		s.longitud = lng;
		s.distancia = "1.5 ";
		s.tipo = "onlae";
		s.telefono = "910000000";
		s.email = "admin@example.com";
		s.web = "<a href=\"https://admin.example/\">web</a>";
		return s;
	}

	/**
	 * Puts the shops into a new list in the administrations field of a GameResult, then stores the
	 * whole result as Gson JSON under "messages", where the shop screens read it.
	 */
	private static Intent withShops(Class<?> screen, AdministracionItem... shops) {
		GameResult r = new GameResult();
		r.administrations = new ArrayList<>(Arrays.asList(shops));
		return new Intent(app(), screen).putExtra("messages", new Gson().toJson(r));
	}

	/**
	 * Asks the adapter for the row view with no recycled view, so the row is built whether or not
	 * the ListView has been laid out.
	 */
	private static View row(android.app.ListActivity a, int position) {
		ListView list = a.getListView();
		return a.getListAdapter().getView(position, null, list);
	}

	/**
	 * Clicks the view and returns the next intent started from the activity; this is null when the
	 * click started nothing.
	 */
	private static Intent clickFor(android.app.Activity a, View button) {
		button.performClick();
		return shadowOf(a).getNextStartedActivity();
	}

	@Test public void jackpotsAreListedByDateAndShared() {
		server.put("storage.example/botes.xml", BOTES);
		BotesLotoluck a = Robolectric.buildActivity(BotesLotoluck.class).setup().get();
		// The jackpots arrive asynchronously, and the adapter is set only once the reply has been
		// parsed.
		idleUntil(() -> a.getListAdapter() != null);

		assertEquals(2, a.getListAdapter().getCount());
		View first = row(a, 0);
		// Row 0 is the Bonoloto draw of 05/03, although the XML lists it second; its amount keeps
		// a trailing space.
		assertEquals("Fecha:05/03/2024", text(first, R.id.fecha));
		assertEquals("1.500.000,00 ", text(first, R.id.importe));

		action(a, 0).performClick();
		Intent share = sharedIntent();
		// The shared text has a header line, then one block per jackpot: game, date, and either
		// the amount with the euro sign or "No Hay Bote" for 0,00. Each block ends in a blank
		// line, and the blocks follow the row order.
		assertEquals("Botes en juego\nBonoloto\nFecha:05/03/2024\nUn acertante podria ganar:1.500.000,00 €\n\n"
				+ "Primitiva\nFecha:07/03/2024\nNo Hay Bote\n\n", share.getStringExtra(Intent.EXTRA_TEXT));

		// the banner is loaded into its container; home leaves at once, as no interstitial is ready
		assertTrue(((ViewGroup) a.findViewById(R.id.ad_view_container)).getChildAt(0) instanceof AdView);
		a.findViewById(R.id.actionbar_home_btn).performClick();
		assertTrue(a.isFinishing());
	}

	@Test public void jackpotsArePostedForWhenNotOnAmazon() {
		// With the stored config's flag set to "false", the list comes from the app server instead
		// of the storage path used by the first test.
		storeConfig("{\"config\":{\"amazon\":\"false\"}}");
		server.put("app-server.example/resultadosloterias/servicio.php?do=getbotes", BOTES);
		BotesLotoluck a = Robolectric.buildActivity(BotesLotoluck.class).setup().get();
		idleUntil(() -> a.getListAdapter() != null);

		assertEquals(2, a.getListAdapter().getCount());
		// The reply is registered under the do=getbotes key, while the recorded request shows the
		// bare path; it must be a POST whose username form field is "lotoluck".
		StubServer.Request post = server.requests().get(0);
		assertEquals("POST app-server.example/resultadosloterias/servicio.php lotoluck",
				post.method + " " + post.hostAndPath + " " + post.form.get("username"));
	}

	@Test public void offlineJackpotsShowOneDialogThatLeadsToTheMainTable() {
		// Without a data connection the screen shows exactly one dialog on setup and loads no
		// list. The adapter is still null after the dialog's button starts the main table.
		setInternet(false);
		BotesLotoluck a = Robolectric.buildActivity(BotesLotoluck.class).setup().get();

		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertEquals("No existe conexion de datos.Activela por favor.", dialogMessage());
		accept();
		assertEquals(TableLotoLuck.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertNull(a.getListAdapter());
	}

	@Test public void prizeShopsAreListedAndOpenOnTheMap() {
		// The seleccion extra of 9 travels with the shop list. The shop has no coordinates, so the
		// location button's query is built from the address.
		Intent start = withShops(AdministracionesLotoluck.class, shop("Admin 1", "1", "", "")).putExtra("seleccion", 9L);
		AdministracionesLotoluck a = Robolectric.buildActivity(AdministracionesLotoluck.class, start).setup().get();

		assertEquals(1, a.getListAdapter().getCount());
		View r = row(a, 0);
		assertEquals("Madrid", text(r, R.id.poblacion));
		assertEquals("Calle Mayor, 1", text(r, R.id.direccion));
		assertEquals("Primer Premio", text(r, R.id.categoria));
		Intent maps = clickFor(a, r.findViewById(R.id.location));
		// The comma in "Calle Mayor, 1" becomes a space, so the query has two spaces between
		// "Mayor" and "1"; the intent targets the Maps activity by class name.
		assertEquals("http://maps.google.com/maps?q=Calle Mayor  1,Madrid,1", maps.getData().toString());
		assertEquals("com.google.android.maps.MapsActivity", maps.getComponent().getClassName());
	}

	@Test public void nearbyShopsButtonsOpenMapPhoneMailWebSignUpAndTheMapScreen() {
		// Admin 1 has status "1" and Admin 2 has status "0". The second row shows the "¿es su
		// administracion?" title and a publicar button that opens the sign-up URL resource.
		Intent start = withShops(AdministracionesLotoluckCercanas.class,
				shop("Admin 1", "1", "40.4", "-3.7"), shop("Admin 2", "0", "40.5", "-3.6"));
		AdministracionesLotoluckCercanas a = Robolectric.buildActivity(AdministracionesLotoluckCercanas.class, start).setup().get();

		View r = row(a, 0);
		assertEquals("Distancia:1.5 Km", text(r, R.id.distancia));
		// With coordinates present, the query uses the loc: form: lat,lng followed by the shop
		// name in parentheses.
		assertEquals("http://maps.google.com/maps?q=loc:40.4,-3.7 (Admin 1)", clickFor(a, r.findViewById(R.id.location)).getData().toString());
		Intent dial = clickFor(a, r.findViewById(R.id.phone));
		assertEquals(Intent.ACTION_DIAL + " tel:910000000", dial.getAction() + " " + dial.getData());
		Intent mail = clickFor(a, r.findViewById(R.id.mail));
		assertEquals("admin@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		// The web button opens the href taken out of the anchor stored in the web field.
		assertEquals("https://admin.example/", clickFor(a, r.findViewById(R.id.cloud)).getData().toString());

		View unregistered = row(a, 1);
		assertEquals("¿es su administracion?", text(unregistered, R.id.titulo));
		assertEquals(a.getString(R.string.url_registro_administracion),
				clickFor(a, unregistered.findViewById(R.id.publicar)).getData().toString());

		// The map button passes both shops on, serialized again under "messages".
		Intent map = clickFor(a, a.findViewById(R.id.btn_show_map));
		assertEquals(MapaAdministracionesLotoluck.class.getName(), map.getComponent().getClassName());
		assertEquals(2, new Gson().fromJson(map.getStringExtra("messages"), GameResult.class).administrations.size());
	}

	@Test public void mapScreenHasOneMarkerPerShopAndGivesDirections() {
		// The middle shop has no coordinates, so only two markers are expected, in list order.
		Intent start = withShops(MapaAdministracionesLotoluck.class,
				shop("Admin 1", "1", "40.4", "-3.7"), shop("Sin coordenadas", "1", "", ""), shop("Admin 2", "1", "40.5", "-3.6"));
		MapaAdministracionesLotoluck a = Robolectric.buildActivity(MapaAdministracionesLotoluck.class, start).setup().get();

		GoogleMap map = a.map;
		assertEquals(2, map.markers.size());
		assertEquals("Admin 1 Admin 2", map.markers.get(0).getTitle() + " " + map.markers.get(1).getTitle());
		// The camera moves once, to the first shop with coordinates, at zoom 16.
		assertEquals(1, map.cameraMoves.size());
		assertEquals("40.4,-3.7 16.0", map.cameraMoves.get(0).target.latitude + "," + map.cameraMoves.get(0).target.longitude
				+ " " + map.cameraMoves.get(0).zoom);
		// Clicking the second marker's info window starts a directions URL with that shop's
		// coordinates as the destination.
		map.infoWindowClickListener.onInfoWindowClick(map.markers.get(1));
		assertEquals("http://maps.google.com/maps?daddr=40.5,-3.6", shadowOf(a).getNextStartedActivity().getData().toString());
	}

	@Test public void locateShopsOpensTheMapAppAtTheLastKnownPlace() {
		Context ctx = app();
		// Location permissions are granted before setup, so the screen opens the maps app at once;
		// with no last known fix yet, it uses 0.0,0.0.
		shadowOf(app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
				android.Manifest.permission.ACCESS_COARSE_LOCATION);
		LocalizarAdministraciones a = Robolectric.buildActivity(LocalizarAdministraciones.class).setup().get();
		assertEquals("geo:0.0,0.0?q=adminstracion de loterias&z=16", shadowOf(a).getNextStartedActivity().getData().toString());

		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(40.4);
		fix.setLongitude(-3.7);
		// The map image button uses the network fix set afterwards, building the same geo query
		// around 40.4,-3.7 with zoom 16.
		shadowOf((LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
		Intent geo = clickFor(a, a.findViewById(R.id.ImageViewMap));
		assertEquals("geo:40.4,-3.7?q=adminstracion de loterias&z=16", geo.getData().toString());
	}
}
