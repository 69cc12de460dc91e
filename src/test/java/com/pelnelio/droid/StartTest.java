/*
 * Robolectric tests of the start path. SplashActivity fetches a version and a config from the fake
 * server held by the base class, tries a second host when the first has no config, and falls back
 * to its built-in configJson; each case ends with exactly one launch of TableLotoLuck. A "juego"
 * launch extra skips the network and opens Estadisticas directly. TableLotoLuck loads jackpot XML
 * into its tiles, and tapping a tile opens that game's results.
 */
package com.pelnelio.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import config.ConfigStore;

/** The start path: the splash screen's version and config download, and the main table it opens. */
public class StartTest extends AppTestBase {
	/**
	 * Server keys are written without a scheme and are matched by the fake server.
	 */
	static final String VERSION = "lotteryhost.example/resultadosloterias/version";
	static final String FAKE_CONFIG = "lotteryhost.example/resultadosloterias/configFake.json";
	static final String AWS = "s3.eu-west-1.amazonaws.com/lottery-bucket/resultadosloterias/";
	static final String CONFIG = "{\"config\":{\"amazon\":\"true\",\"timeout\":\"1000\"}}";
	/**
	 * The Primitiva amount is not a number, so the table must render it as a blank.
	 */
	static final String BOTES = "<botes>"
			+ "<bote><juego>Euromillones</juego><fecha>14/03/2025</fecha><importe>17.000.000,00</importe><IdJuego>14</IdJuego></bote>"
			+ "<bote><juego>Primitiva</juego><fecha>13/03/2025</fecha><importe>no hay Bote</importe><IdJuego>1</IdJuego></bote>"
			+ "</botes>";

	static ConfigStore store() {
		return ConfigStore.getInstance(app());
	}

	/**
	 * Counts cells across all rows by adding each row's child count, since tiles are spread over
	 * several TableRows.
	 */
	static int tiles(TableLayout grid) {
		int n = 0;
		for (int r = 0; r < grid.getChildCount(); r++) {
			n += ((android.view.ViewGroup) grid.getChildAt(r)).getChildCount();
		}
		return n;
	}

	@Test public void splashStoresVersionAndConfigThenOpensTheMainTableOnce() {
		server.put(VERSION, "5");
		server.put(FAKE_CONFIG, CONFIG);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertNotNull(((TextView) splash.findViewById(R.id.version)).getTypeface());
		// The download is asynchronous, so the looper is idled until the stored config matches.
		idleUntil(() -> CONFIG.equals(store().getString("configuracion")));
		assertEquals("5", store().getString("version"));
		// Exactly one launch is required, so a second start of the table would also fail.
		assertEquals(1, count(started(), TableLotoLuck.class));
	}

	@Test public void splashFallsBackToTheAwsConfig() {
		server.put(AWS + "config.json", CONFIG);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		idleUntil(() -> CONFIG.equals(store().getString("configuracion")));
		// With no version served, the stored version falls back to the activity's defaultVersion.
		assertEquals(splash.defaultVersion, store().getString("version"));
		assertEquals(1, count(started(), TableLotoLuck.class));
	}

	@Test public void splashStoresTheBuiltInConfigWhenNoServerAnswers() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// No responses are registered, so only the built-in configJson can end up stored.
		idleUntil(() -> splash.configJson.equals(store().getString("configuracion")));
		assertEquals(splash.configJson, store().getString("configuracion"));
		assertEquals(1, count(started(), TableLotoLuck.class));
	}

	@Test public void entrarOpensTheMainTable() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		splash.findViewById(R.id.boton_entrar).performClick();
		assertEquals(1, count(started(), TableLotoLuck.class));
	}

	@Test public void juegoExtraOpensThatGamesResults() {
		Intent launch = new Intent(app(), SplashActivity.class).putExtra("juego", "14");
		Robolectric.buildActivity(SplashActivity.class, launch).setup();
		Intent next = shadowOf(app()).getNextStartedActivity();
		assertEquals(Estadisticas.class.getName(), next.getComponent().getClassName());
		// The string extra "14" arrives as long 14 under both "seleccion" and "N14".
		assertEquals(14L, next.getLongExtra("seleccion", 0));
		assertEquals(14L, next.getLongExtra("N14", 0));
		assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		// This path must make no request at all.
		assertTrue(server.requests().isEmpty());
	}

	@Test public void mainTableShowsJackpotsAndOpensAGame() {
		storeConfig(CONFIG);
		server.put("storage.example/botes.xml", BOTES);
		TableLotoLuck table = Robolectric.buildActivity(TableLotoLuck.class).setup().get();
		idleUntil(() -> table.botes != null);
		TableLayout grid = table.findViewById(R.id.tablelotoluck);
		// The grid must hold 26 tiles in total.
		assertEquals(26, tiles(grid));
		View euro = grid.findViewWithTag(14);
		// "17.000.000,00" is shown as "17.000.000 €": the decimals after the comma are dropped and
		// a euro sign is appended.
		assertEquals("17.000.000 \u20ac", ((TextView) euro.findViewById(R.id.icon_text_bote)).getText().toString());
		assertEquals(" ", ((TextView) grid.findViewWithTag(1).findViewById(R.id.icon_text_bote)).getText().toString());
		// The table also asks for the emergency file; with nothing served for it, the tile's
		// Intent carries emergencia false.
		assertTrue(server.requests().toString().contains("app-server.example/servicios/EmergenciaActivada.txt"));
		started();
		euro.performClick();
		Intent next = shadowOf(app()).getNextStartedActivity();
		assertEquals(Estadisticas.class.getName(), next.getComponent().getClassName());
		assertEquals(14L, next.getLongExtra("seleccion", 0));
		assertFalse(next.getBooleanExtra("emergencia", true));
	}
}
