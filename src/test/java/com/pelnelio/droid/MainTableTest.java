/*
 * Exercises the main table, its sibling screens Opciones and Otros, and the screens they start.
 * Covered are tiles, remote flags, news and privacy dialogs, the notification permission, the
 * action bar, the overflow menu and offline handling. A config is stored before each test, and
 * tests that need another config store it again before building an activity. Tiles are found by
 * tag inside their container and dialogs by text among those still showing. Asynchronous replies
 * are awaited with idleUntil, and after gives a late reply time to arrive when a test must prove
 * that nothing appeared.
 */
package com.pelnelio.droid;

import static com.pelnelio.droid.StartTest.BOTES;
import static com.pelnelio.droid.StartTest.CONFIG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.android.gms.ads.AdView;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.callbacks.AdApplication;
import app.callbacks.ClearFlagErrorListener;
import app.callbacks.FlagResponseListener;
import app.callbacks.LotteryUtils;

/** The main table's jobs, its action bar and menu, Opciones, Otros and the screens they open. */
public class MainTableTest extends AppTestBase {
	static final String NEWS = "app-server.example/resultadosloterias/noticias.txt";

	@Before public void config() {
		storeConfig(CONFIG);
	}

	/** A condition that holds once ms of wall time have passed (to let late replies arrive). */
	static BooleanSupplier after(long ms) {
		// The deadline is fixed when after is called, not when the condition is first checked, so
		// the wait counts from the call. It uses wall time rather than the Robolectric clock.
		long end = System.currentTimeMillis() + ms;
		return () -> System.currentTimeMillis() >= end;
	}

	/**
	 * setup runs the activity through create, start, resume and visible, so its onCreate jobs and
	 * dialogs are already under way when it returns.
	 */
	static TableLotoLuck table(Intent intent) {
		return Robolectric.buildActivity(TableLotoLuck.class, intent).setup().get();
	}

	static TableLotoLuck table() {
		return table(new Intent(app(), TableLotoLuck.class));
	}

	/** The showing AlertDialog whose message holds text, or null. */
	static AlertDialog dialogWith(String text) {
		// Only AlertDialogs still showing count, so a dismissed dialog with the same text is not
		// returned. String.valueOf turns a null message into "null" instead of throwing, and the
		// first match in shown order wins.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d instanceof AlertDialog && d.isShowing() && String.valueOf(shadowOf((AlertDialog) d).getMessage()).contains(text)) {
				return (AlertDialog) d;
			}
		}
		return null;
	}

	static View tile(Activity a, int id, Object tag) {
		// findViewWithTag compares with equals, so the tag's boxed type must match the one set on
		// the tile: an Integer 2 does not equal a Long 2.
		return ((ViewGroup) a.findViewById(id)).findViewWithTag(tag);
	}

	@Test public void emergencyFlagGoesWithATileTap() {
		// The flag reply " 1\n" has whitespace around the 1 and still turns emergency mode on.
		server.put("app-server.example/servicios/EmergenciaActivada.txt", " 1\n");
		TableLotoLuck on = table();
		idleUntil(() -> on.emergencyMode);
		started();
		// Tile tags are game ids. Tile 2 opens its results screen with the emergency flag set,
		// shows a toast naming the game and shows that tile's progress bar.
		tile(on, R.id.tablelotoluck, 2).performClick();
		Intent i = next(Estadisticas.class);
		assertEquals(2L, i.getLongExtra("seleccion", 0));
		assertTrue(i.getBooleanExtra("emergencia", false));
		assertEquals("Resultados de " + LotteryUtils.getGameName(2), ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, tile(on, R.id.tablelotoluck, 2).findViewById(R.id.progresobar).getVisibility());

		// A flag reply of "0" turns emergency mode off. A failed flag request also leaves it off,
		// even after the test has forced it back on.
		new FlagResponseListener(on).onResponse("0");
		assertFalse(on.emergencyMode);
		on.emergencyMode = true;
		new ClearFlagErrorListener(on).onErrorResponse(new VolleyError());
		assertFalse(on.emergencyMode);
	}

	@Test public void opcionesTileOpensTableOpciones() {
		TableLotoLuck t = table();
		started();
		tile(t, R.id.tablelotoluck, 998).performClick();
		assertEquals(998L, next(TableOpciones.class).getLongExtra("seleccion", 0));
	}

	@Test public void jackpotsArePostedForWhenConfigIsNotAmazon() {
		storeConfig("{\"config\":{\"amazon\":\"false\"}}");
		server.put("app-server.example/resultadosloterias/servicio.php?do=getbotes", BOTES);
		TableLotoLuck t = table();
		// The table's botes field is set only after the jackpot reply is parsed, so the tile texts
		// are read after that.
		idleUntil(() -> t.botes != null);
		// Tile 14 shows the jackpot amount with the euro sign; tile 38 shows an amount followed by
		// "Mes".
		assertEquals("17.000.000 \u20ac", text(tile(t, R.id.tablelotoluck, 14), R.id.icon_text_bote));
		assertEquals("20.000 \u20ac Mes", text(tile(t, R.id.tablelotoluck, 38), R.id.icon_text_bote));
		// The table makes several requests, so the jackpot POST is picked out by its do=getbotes
		// form field; its username and password come from string resources.
		stubserver.StubServer.Request post = server.requests().stream().filter(r -> "getbotes".equals(r.form.get("do"))).findFirst().get();
		assertEquals("POST", post.method);
		assertEquals(t.getString(R.string.user_xml_lotoluck_seguro), post.form.get("username"));
		assertEquals(t.getString(R.string.pwd_xml_lotoluck_seguro), post.form.get("password"));
	}

	@Test public void newsDialogIsShownUntilAcceptedOncePerText() {
		// The news text carries HTML, and the dialog shows it with the tags stripped.
		server.put(NEWS, "Sorteo <b>especial</b> hoy");
		table();
		idleUntil(() -> dialogWith("Sorteo especial hoy") != null);
		AlertDialog news = dialogWith("Sorteo especial hoy");
		assertFalse(shadowOf(news).isCancelable());
		press(news, DialogInterface.BUTTON_POSITIVE);
		// A second table fetches the same news again, as the request count of 2 proves, but shows
		// no dialog for text already accepted. after(500) gives a late reply time to arrive before
		// the absence is asserted.
		table();
		idleUntil(() -> server.requests().stream().filter(r -> r.hostAndPath.equals(NEWS)).count() == 2);
		idleUntil(after(500));
		assertNull(dialogWith("Sorteo especial hoy"));
		// Changing the served text makes the next table show the dialog again, so acceptance is
		// remembered per text.
		server.put(NEWS, "Otra noticia");
		table();
		idleUntil(() -> dialogWith("Otra noticia") != null);
		assertNotNull(dialogWith("Otra noticia"));
	}

	@Test public void mensajeExtraIsShownAndAceptarReopensTheTable() {
		// A "mensaje" extra is shown at once in a dialog; its positive button starts the table
		// exactly once.
		table(new Intent(app(), TableLotoLuck.class).putExtra("mensaje", "Hola desde push"));
		AlertDialog d = dialogWith("Hola desde push");
		started();
		press(d, DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, count(started(), TableLotoLuck.class));
	}

	@Test public void privacyNoticeShowsUntilAccepted() {
		table();
		AlertDialog notice = dialogWith("identificadores de dispositivo");
		assertFalse(shadowOf(notice).isCancelable());
		press(notice, DialogInterface.BUTTON_POSITIVE);
		// Accepting the notice sets isFirstRun to false in the "localPreferences" file, and a
		// later table shows no notice.
		assertFalse(app().getSharedPreferences("localPreferences", 0).getBoolean("isFirstRun", true));
		table();
		assertNull(dialogWith("identificadores de dispositivo"));
	}

	@Test public void notificationPermissionIsAskedAndItsRationaleOffered() {
		TableLotoLuck t = table();
		// Setup asks for POST_NOTIFICATIONS with request code 1, and the test feeds denials back
		// with that code.
		assertEquals(1, shadowOf(t).getLastRequestedPermission().requestCode);
		assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(t).getLastRequestedPermission().requestedPermissions[0]);
		// With a rationale to show, a denial opens the "Permisos Necesarios" dialog. Its negative
		// button starts the table again; its positive button opens this app's details settings and
		// finishes the activity.
		shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true);
		String[] perms = {Manifest.permission.POST_NOTIFICATIONS};
		int[] denied = {PackageManager.PERMISSION_DENIED};
		t.onRequestPermissionsResult(1, perms, denied);
		started();
		press(dialogWith("Permisos Necesarios"), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(1, count(started(), TableLotoLuck.class));
		t.onRequestPermissionsResult(1, perms, denied);
		press(dialogWith("Permisos Necesarios"), DialogInterface.BUTTON_POSITIVE);
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(t).getNextStartedActivity().getAction());
		assertTrue(t.isFinishing());
	}

	@Test public void consentInformationIsUpdated() {
		TableLotoLuck t = table();
		// Consent information updates asynchronously, so the test waits until the consent form
		// allows ad requests.
		idleUntil(() -> t.consentForm.canRequestAds());
		assertTrue(t.consentForm.canRequestAds());
	}

	@Test public void logoOpensTheWebSite() {
		TableLotoLuck t = table();
		started();
		t.findViewById(R.id.icon_lotoluck).performClick();
		Intent i = shadowOf(t).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals(t.getString(R.string.urllotoluck), i.getDataString());
	}

	@Test public void backTwiceLeavesTheApp() {
		TableLotoLuck t = table();
		// The first back press only shows a toast and keeps the activity open; the second press
		// finishes it.
		t.onBackPressed();
		assertEquals("Pulsa de nuevo para salir de la app", ShadowToast.getTextOfLatestToast());
		assertFalse(t.isFinishing());
		t.onBackPressed();
		assertTrue(t.isFinishing());
	}

	@Test public void offlineDialogAndItsAceptarReopenTheTable() {
		setInternet(false);
		ActivityController<TableLotoLuck> c = Robolectric.buildActivity(TableLotoLuck.class, new Intent(app(), TableLotoLuck.class)).setup();
		TableLotoLuck t = c.get();
		started();
		// Offline, tile 14 starts nothing and the no-connection dialog is showing; its positive
		// button starts the table.
		tile(t, R.id.tablelotoluck, 14).performClick();
		assertEquals(0, started().size());
		press(dialogWith(t.getString(R.string.noconexiondatos)), DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, count(started(), TableLotoLuck.class));

		setInternet(true); // back online before a resume: a promo finds no receiver of this table
		c.pause().resume();
		androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(app()).sendBroadcast(new Intent("NOTIFY_NEW_PROMO"));
		shadowOf(android.os.Looper.getMainLooper()).idle(); // delivered without a null receiver
	}

	@Test public void promoBroadcastShowsItsDialog() {
		table();
		// Broadcasting NOTIFY_NEW_PROMO to a running table makes it show a dialog with the promo
		// text.
		androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(app()).sendBroadcast(new Intent("NOTIFY_NEW_PROMO"));
		idleUntil(() -> dialogWith("mensaje recibido de firebase") != null);
		assertNotNull(dialogWith("mensaje recibido de firebase"));
	}

	@Test public void actionBarHomeAndShare() {
		TableLotoLuck t = table();
		// The custom action bar title mirrors the activity title.
		assertEquals(t.getTitle().toString(), text(t, R.id.actionbar_title));
		started();
		t.findViewById(R.id.actionbar_home_btn).performClick();
		Intent home = next(TableLotoLuck.class);
		// Home starts the table with FLAG_ACTIVITY_CLEAR_TOP. Action 0 shares the recommendation
		// subject and body from string resources.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		action(t, 0).performClick();
		Intent send = sharedIntent();
		assertEquals(t.getString(R.string.recommendation_subject), send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(t.getString(R.string.recommendation_body), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test public void menuOpensBotesMisApuestasAndTheTicketTest() {
		TableLotoLuck t = table();
		started();
		// Menu items 0, 1 and 3 start the jackpot list, the bets screen and the ticket test
		// screen; items 2, 4 and 5 are covered by the tests below.
		menu(t, 1, 0);
		next(BotesLotoluck.class);
		menu(t, 1, 1);
		next(MisApuestas2.class);
		menu(t, 1, 3);
		next(TestActivity.class);
	}

	@Test public void menuAcercaDeShowsTheVersion() {
		TableLotoLuck t = table();
		menu(t, 1, 2);
		Dialog about = ShadowDialog.getLatestDialog();
		String text = ((TextView) about.findViewById(R.id.TextView01)).getText().toString();
		// The version shown is 86; passing the text as the assertion message prints it in full on
		// failure.
		assertTrue(text, text.contains("Version:86"));
		assertTrue(text.contains(t.getString(R.string.acercade22)));
	}

	@Test public void menuActualizarAsksTheVersionThenOpensTheStore() {
		// The served version is 87 while Acerca de shows 86; the store dialog appears once that
		// reply arrives.
		server.put("app-server.example/resultadosloterias/versionapp.txt", "87");
		TableLotoLuck t = table();
		menu(t, 1, 4);
		idleUntil(() -> dialogWith(t.getString(R.string.mensajegoogleplay)) != null);
		started();
		press(dialogWith(t.getString(R.string.mensajegoogleplay)), DialogInterface.BUTTON_POSITIVE);
		Intent store = shadowOf(t).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(t.getString(R.string.urlmarket), store.getDataString());
	}

	@Test public void menuSalirClosesTheApp() {
		TableLotoLuck t = table();
		menu(t, 1, 5);
		// Salir asks for confirmation, and its positive button finishes the table.
		press(dialogWith("cerrar la aplicacion"), DialogInterface.BUTTON_POSITIVE);
		assertTrue(t.isFinishing());
	}

	static TableOpciones opciones() {
		return Robolectric.buildActivity(TableOpciones.class).setup().get();
	}

	@Test public void opcionesTilesOpenTheirScreens() {
		TableOpciones o = opciones();
		// Tiles tagged 0 to 4 open these screens in order, each with its tag as the long seleccion
		// extra.
		Class<?>[] screens = {MisApuestas2.class, Notificaciones.class, Scaner.class, BotesLotoluck.class, FormFeedback.class};
		started();
		Intent i = null;
		for (int tag = 0; tag < screens.length; tag++) {
			tile(o, R.id.table_opciones, tag).performClick();
			i = next(screens[tag]);
			assertEquals(tag, i.getLongExtra("seleccion", -1));
		}
		// The last intent, the one for FormFeedback, is reused to build that screen. Its send
		// button starts a mailto intent to the support address.
		FormFeedback f = Robolectric.buildActivity(FormFeedback.class, i).setup().get();
		assertEquals("Soporte", text(f, R.id.actionbar_title));
		f.findViewById(R.id.feedback_send).performClick();
		assertEquals("mailto:contacto@sorteoapps.example", sharedIntent().getDataString());
		// With the default config, tile 5 only shows the option-not-available dialog and starts
		// nothing.
		tile(o, R.id.table_opciones, 5).performClick();
		assertNotNull(dialogWith(o.getString(R.string.opcionNoDisponible)));
		assertEquals(0, started().size());
	}

	@Test public void opcionesSorteosEnDirectoOpensOnceWhenEnabled() {
		// Enabling live draws in the config makes tile 5 start SorteosDirecto once, with enlace as
		// its extra. That screen loads enlace in one WebView and enlace_listado in the other.
		storeConfig("{\"config\":{\"enlace_listado\":\"https://tv.example/lista\",\"enlace\":\"https://tv.example/directo\",\"habilitadoSorteosEnDirecto\":\"true\"}}");
		TableOpciones o = opciones();
		started();
		tile(o, R.id.table_opciones, 5).performClick();
		List<Intent> all = started();
		assertEquals(1, count(all, SorteosDirecto.class));
		assertEquals("https://tv.example/directo", all.get(0).getStringExtra("enlace"));
		SorteosDirecto s = Robolectric.buildActivity(SorteosDirecto.class, all.get(0)).setup().get();
		assertEquals("https://tv.example/directo", shadowOf((WebView) s.findViewById(R.id.web)).getLastLoadedUrl());
		assertEquals("https://tv.example/lista", shadowOf((WebView) s.findViewById(R.id.web_sorteos)).getLastLoadedUrl());
	}

	@Test public void opcionesShowsABanner() {
		TableOpciones o = opciones();
		// The banner is added to its container asynchronously, so the test waits for a child view
		// before checking it.
		idleUntil(() -> ((ViewGroup) o.findViewById(R.id.ad_view_container)).getChildCount() > 0);
		assertTrue(((ViewGroup) o.findViewById(R.id.ad_view_container)).getChildAt(0) instanceof AdView);
	}

	@Test public void opcionesAndOtrosOfflineDialogsReopenTheirScreen() {
		// Offline, Opciones and Otros each show the no-connection dialog on setup, and accepting
		// it starts the same screen again.
		setInternet(false);
		opciones();
		assertEquals("No existe conexion de datos.Activela por favor.", dialogMessage());
		started();
		accept();
		next(TableOpciones.class);
		Robolectric.buildActivity(TableOtros.class).setup();
		assertEquals("No existe conexion de datos.Activela por favor.", dialogMessage());
		accept();
		next(TableOtros.class);
	}

	@Test public void otrosTilesOpenTheSpecialDraws() {
		TableOtros o = Robolectric.buildActivity(TableOtros.class).setup().get();
		// Otros puts its banner first in the settings container.
		assertTrue(((ViewGroup) o.findViewById(R.id.settings)).getChildAt(0) instanceof AdView);
		// Tiles 0, 1 and 2 open the results screen for games 26, 25 and 23; tile 3 opens the
		// special-draws screen.
		long[] games = {26, 25, 23};
		started();
		for (int tag = 0; tag < games.length; tag++) {
			tile(o, R.id.table_opciones, tag).performClick();
			assertEquals(games[tag], next(Estadisticas.class).getLongExtra("seleccion", 0));
		}
		tile(o, R.id.table_opciones, 3).performClick();
		Extraordinarios e = nextStartedActivity(Extraordinarios.class);
		assertEquals("Sorteos Extraordinarios", text(e, R.id.actionbar_title));
	}

	@Test public void ayudaShowsHelpAndResetsNotifications() {
		// pantalla 1 selects the help text that contains ayuda5.
		Intent i = new Intent(app(), Ayuda.class).putExtra("pantalla", 1L);
		Ayuda a = Robolectric.buildActivity(Ayuda.class, i).setup().get();
		assertTrue(text(a, R.id.introayuda).contains(a.getString(R.string.ayuda5)));
		// Stored game choices give the reset button something to clear.
		app().getSharedPreferences("com.pelnelio.droid", 0).edit().putString("juegoreg", "1|14|").commit();
		menu(a, 0, 0);
		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(((TextView) help.findViewById(R.id.TextView01)).getText().toString().startsWith("Id de dispositivo:"));
		started();
		// The reset button sets juegoreg to "" rather than removing it, opens Opciones and
		// confirms with a toast.
		help.findViewById(R.id.Button03).performClick();
		assertEquals("", app().getSharedPreferences("com.pelnelio.droid", 0).getString("juegoreg", null));
		next(TableOpciones.class);
		assertEquals("Servicio de Notificaciones Reseteado", ShadowToast.getTextOfLatestToast());
	}

	@Test public void testScreensPassTheBanner() {
		TestActivity t = Robolectric.buildActivity(TestActivity.class).setup().get();
		started();
		t.findViewById(R.id.next).performClick();
		Robolectric.buildActivity(TestSecondActivity.class, next(TestSecondActivity.class)).setup();
		// Going from the first test screen to the second leaves a banner view on the application
		// object.
		assertNotNull(((AdApplication) app()).bannerView);
	}
}
