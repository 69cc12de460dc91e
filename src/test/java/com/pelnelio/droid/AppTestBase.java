package com.pelnelio.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import config.ConfigStore;
import stubserver.StubServer;

/** Base of the app's tests: a fresh stub server per test (empty data folder; fill it with server.put), online. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	/**
	 * Deleted after each test, so files served by the stub server never carry over between tests.
	 */
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	protected StubServer server;

	@Before public void startStubServer() throws Exception {
		// Files under data are served by host and path, so a test may write data/<host>/<path>
		// itself.
		server = StubServer.start(tmp.newFolder("data"));
		// Every host the app asks goes to this server; paths nobody put answer 404.
		StubServer.routeAllHosts(server);
		// Tests start online; a test calls setInternet(false) to go offline.
		setInternet(true);
	}

	/** The device's active network has internet (or has none), as ConnectivityManager reports it. */
	public static void setInternet(boolean on) {
		ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		// A fresh capabilities object has no INTERNET capability, so off leaves a network that
		// lacks internet.
		NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
		if (on) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
		// Only the active network's capabilities change.
		shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
	}

	@After public void stopStubServer() {
		server.stop();
	}

	/** Runs the main looper (its clock moving with real time) while background threads work, until cond holds or ~10 s pass. */
	protected void idleUntil(BooleanSupplier cond) {
		// 200 rounds of 50 ms idling plus 50 ms sleep make about 10 s. Returns without failing
		// when cond never holds, so callers assert afterwards.
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			if (cond.getAsBoolean()) return;
			// The sleep lets background threads run; an interrupt ends the wait early.
			try { Thread.sleep(50); } catch (InterruptedException e) { return; }
		}
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Stores the app's config JSON, as the splash screen does after its download. */
	static void storeConfig(String json) {
		ConfigStore.getInstance(app()).putString("configuracion", json);
		ConfigStore.getInstance(app()).save();
	}

	/** Every activity started so far (in order), as intents. */
	static List<Intent> started() {
		List<Intent> all = new ArrayList<>();
		// Drains the queue, so later next() calls see only activities started afterwards.
		for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
			all.add(i);
		}
		return all;
	}

	static long count(List<Intent> intents, Class<?> cls) {
		// Implicit intents, which have no component, are never counted.
		return intents.stream().filter(i -> i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())).count();
	}

	/** The next started intent, once the main looper has run (fails when there is none). */
	static Intent next() {
		// Runs posted work first, so starts posted to the main looper are seen.
		shadowOf(Looper.getMainLooper()).idle();
		Intent i = shadowOf(app()).getNextStartedActivity();
		assertNotNull("no activity started", i);
		return i;
	}

	/** Takes the started intents up to the first one for cls (fails if there is none). */
	static Intent next(Class<?> cls) {
		Intent i;
		do {
			// Intents before the match are taken off the queue and lost.
			i = shadowOf(app()).getNextStartedActivity();
			assertNotNull("no started activity " + cls.getSimpleName(), i);
		} while (i.getComponent() == null || !i.getComponent().getClassName().equals(cls.getName()));
		return i;
	}

	/** Takes the started intents up to the first one for cls (fails if there is none) and builds that activity. */
	protected <T extends Activity> T nextStartedActivity(Class<T> cls) {
		// setup runs create, start, postCreate, resume and visible.
		return Robolectric.buildActivity(cls, next(cls)).setup().get();
	}

	/** What the next started activity, a chooser, shares (fails when it is no chooser). */
	static Intent sharedIntent() {
		Intent chooser = next();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The wrapped intent that the chooser carries as EXTRA_INTENT.
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	/** Taps a dialog button; the dialog hands the tap to its listener through the main looper. */
	static void press(AlertDialog d, int which) {
		d.getButton(which).performClick();
		// Without idling, the listener would not yet have run when the test goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the positive button of the latest dialog. */
	static void accept() {
		// Throws NullPointerException when no dialog has been shown.
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
	}

	/** The message of the latest AlertDialog. */
	static String dialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** The action bar's action at index (its buttons left to right, home not counted). */
	static View action(Activity a, int index) {
		// getChildAt gives null when there is no action at index, which tests use to see a missing
		// menu.
		return ((ViewGroup) a.findViewById(R.id.actionbar_actions)).getChildAt(index);
	}

	/** Opens the menu behind the action bar's action at index and taps the item at position. */
	static void menu(Activity a, int index, int position) {
		action(a, index).performClick();
		// Clicks the list item in the latest dialog, the one the action's menu has just shown.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(position);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}
}
