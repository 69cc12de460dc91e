/*
 * Robolectric tests for pieces shared by every screen: ConfigStore persistence, BoteParser turning
 * jackpot XML into sortable Jackpot objects, the ActionBar with its buttons and popup ActionMenu,
 * and ConnectionChecker against a shadowed ConnectivityManager. Each test builds its own activity
 * or store through helpers from AppTestBase. Action buttons are reached through actionButton,
 * which indexes the bar's actions container in the order addAction was called.
 */
package com.pelnelio.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnelio.droid.widget.ActionBar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import app.callbacks.ConnectionChecker;
import app.lottery.Jackpot;
import config.ConfigStore;
import menu.ActionItem;
import menu.ActionMenu;
import parsing.BoteParser;

/** The pieces every screen shares: config store, jackpots parser, action bar and its menu, connectivity. */
public class SharedPiecesTest extends AppTestBase {

	/**
	 * A missing key must read as an empty string, not null, and a save after each put makes the
	 * value visible to every later reader.
	 */
	@Test public void configStoreReadsMissingKeyAsEmptyAndKeepsWhatIsSaved() {
		Context app = app();
		ConfigStore store = ConfigStore.getInstance(app);
		assertEquals("", store.getString("configuracion"));

		store.putString("configuracion", "{\"config\":{\"timeout\":\"2000\"}}");
		store.save();
		store.putString("version", "5");
		store.save();
		// another caller (any context of the app) reads the same values, also straight from the prefs file
		assertEquals("{\"config\":{\"timeout\":\"2000\"}}", ConfigStore.getInstance(app.getApplicationContext()).getString("configuracion"));
		assertEquals("5", app.getSharedPreferences(ConfigStore.PREFS_NAME, Context.MODE_PRIVATE).getString("version", null));

		// a removal holds even without save (VersionResponseListener relies on it for "99998")
		store.remove("version");
		assertEquals("", ConfigStore.getInstance(app).getString("version"));
	}

	@Test public void boteParserReadsEveryJackpotOfTheXml() throws Exception {
		// Two entries; the first amount is padded with spaces so that trimming is checked.
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<botes>"
				+ "<bote><juego>La Primitiva</juego><fecha>07/03/2024</fecha><importe> 12.000.000 </importe><IdJuego>1</IdJuego></bote>"
				+ "<bote><juego>Euromillones</juego><fecha>05/03/2024</fecha><importe>45.000.000</importe><IdJuego>14</IdJuego></bote>"
				+ "</botes>";
		ArrayList<Jackpot> botes = BoteParser.parseBotes(xml);
		assertEquals(2, botes.size());
		Jackpot first = botes.get(0);
		assertEquals("La Primitiva", first.gameName);
		// The padding is trimmed, so " 12.000.000 " comes back as "12.000.000".
		assertEquals("12.000.000", first.amount);
		assertEquals("1", first.gameId);
		assertEquals("07/03/2024", first.dateText);
		assertEquals("14", botes.get(1).gameId);
		// the date is parsed, so the natural order is by draw date
		java.util.Collections.sort(botes);
		// Sorting by parsed date puts 05/03/2024 before 07/03/2024, so Euromillones, second in the
		// XML, comes first.
		assertEquals("Euromillones", botes.get(0).gameName);
	}

	/**
	 * Both an unclosed element and plain text must throw; any Exception type passes.
	 */
	@Test public void boteParserThrowsOnBrokenXml() {
		try {
			BoteParser.parseBotes("<botes><bote><juego>La Primitiva</juego><importe>1</bote>");
			fail("broken XML was accepted");
		} catch (Exception expected) {
		}
		try {
			BoteParser.parseBotes("Error 500");
			fail("a non-XML answer was accepted");
		} catch (Exception expected) {
		}
	}

	@Test public void actionBarMenuActionShowsTheMenuAndReportsTheTappedPosition() {
		// setup() takes the activity through create, start and resume so that it can show a
		// dialog.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// the bar inflates from a layout (as every screen holds it) inside a parent with margin params
		View screen = LayoutInflater.from(activity).inflate(R.layout.main_ayuda, null);
		ActionBar bar = (ActionBar) screen.findViewById(R.id.actionbar_barr);
		assertTrue(bar.getLayoutParams() instanceof ViewGroup.MarginLayoutParams);
		activity.setContentView(screen);

		ActionMenu menu = new ActionMenu(activity);
		// The first two items share id 7, so only their position can tell them apart in the
		// listener.
		menu.addItem(new ActionItem(7, "Mis Apuestas", null));
		menu.addItem(new ActionItem(7, "Comprobar", null));
		menu.addItem(new ActionItem(3, "Ayuda", null));
		final List<Integer> tapped = new ArrayList<>();
		menu.listener = new ActionMenu.ActionMenuListener() {
			@Override public void onItemSelected(int position) {
				tapped.add(position);
			}
		};
		bar.setTitle("Ayuda");
		// Given an ActionMenu, this HomeAction's button opens the menu instead of starting its
		// Intent; as the first added action, it sits at index 0.
		bar.addAction(new ActionBar.HomeAction(activity, new Intent(activity, ActionMenu.class), menu));
		View menuButton = actionButton(bar, 0);
		assertTrue(menuButton.performClick());

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		ListView list = dialog.getListView();
		// All three items appear, so the duplicate id does not merge entries.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Comprobar", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());
		shadowOf(list).performItemClick(1);
		// Draining the main looper runs the posted click handling and dismissal before the asserts
		// below.
		shadowOf(android.os.Looper.getMainLooper()).idle();

		// the position (not the item id) reaches the listener, and the list closes
		assertEquals(List.of(1), tapped);
		assertFalse(dialog.isShowing());
		// the placeholder Intent of the menu action is never started
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test public void actionBarHomeAndShareStartTheirIntentsAndANullIntentDoesNothing() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The bar is built in code rather than inflated, then given a LinearLayout parent.
		ActionBar bar = new ActionBar(activity, null);
		LinearLayout parent = new LinearLayout(activity);
		parent.addView(bar);
		Intent home = new Intent().setClassName(activity, "com.pelnelio.droid.TableLotoLuck");
		// setHomeAction fills the dedicated home button, not the actions container, so share
		// becomes action index 0.
		bar.setHomeAction(new ActionBar.HomeAction(activity, home, R.drawable.ic_title_home_default));
		Intent share = Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain"), "Compartir");
		bar.addAction(new ActionBar.HomeAction(activity, share, R.drawable.ic_title_share_default));
		// An IntentAction with a null Intent lands at index 1; clicking it must start nothing.
		bar.addAction(new ActionBar.IntentAction(activity, null, R.drawable.ic_title_home_default));

		bar.findViewById(R.id.actionbar_home_btn).performClick();
		// getNextStartedActivity takes the queued launch off the shadow, so each assert sees only
		// the launch from the click just before it.
		assertEquals("com.pelnelio.droid.TableLotoLuck", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		actionButton(bar, 0).performClick();
		// createChooser wraps the send Intent, so the started action is ACTION_CHOOSER, not
		// ACTION_SEND.
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
		actionButton(bar, 1).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test public void connectionCheckerFollowsTheActiveNetwork() {
		// The same checker is queried after each change, so it must read the network state on
		// every call, not once at construction.
		ConnectionChecker checker = new ConnectionChecker(app());
		setInternet(true);
		assertTrue(checker.isConnected());

		// a network that does not reach the internet does not count
		setInternet(false);
		assertFalse(checker.isConnected());

		// no network at all
		ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
		// Both the default-network flag and the active network info are cleared, leaving no
		// network to report.
		shadowOf(cm).setDefaultNetworkActive(false);
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(checker.isConnected());
	}

	private static View actionButton(ActionBar bar, int index) {
		return ((ViewGroup) bar.findViewById(R.id.actionbar_actions)).getChildAt(index);
	}
}
