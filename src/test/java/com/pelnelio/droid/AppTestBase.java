package com.pelnelio.droid;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubserver.StubServer;

/** Base of the app's tests: a fresh stub server per test (empty data folder; fill it with server.put), online. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	protected StubServer server;

	@Before public void startStubServer() throws Exception {
		server = StubServer.start(tmp.newFolder("data"));
		StubServer.routeAllHosts(server);
		setInternet(true);
	}

	/** The device's active network has internet (or has none), as ConnectivityManager reports it. */
	public static void setInternet(boolean on) {
		ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
		if (on) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
		shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
	}

	@After public void stopStubServer() {
		server.stop();
	}

	/** Runs the main looper (its clock moving with real time) while background threads work, until cond holds or ~10 s pass. */
	protected void idleUntil(BooleanSupplier cond) {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			if (cond.getAsBoolean()) return;
			try { Thread.sleep(50); } catch (InterruptedException e) { return; }
		}
	}

	/** Takes the started intents up to the first one for cls (fails if there is none) and builds that activity. */
	protected <T extends Activity> T nextStartedActivity(Class<T> cls) {
		Intent i;
		do {
			i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertNotNull("no started activity " + cls.getSimpleName(), i);
		} while (i.getComponent() == null || !i.getComponent().getClassName().equals(cls.getName()));
		return Robolectric.buildActivity(cls, i).setup().get();
	}
}
