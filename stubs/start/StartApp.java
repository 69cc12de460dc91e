/*
 * The start: runs the app as Android would, under Robolectric. The stub server answers every host from
 * stubs/stubserver/data; the manifest's launcher activity is started (extras from -Dextras=key=value,key2=value2),
 * the main looper runs until the app settles, and each activity the app starts is followed. Each screen reached is
 * printed (class and visible texts); the last one is saved as target/start.png. -Dlog prints the app's log.
 * The device is online (its active network has internet), as a phone usually is.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import com.pelnelio.droid.AppTestBase;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	private final Set<Dialog> printedDialogs = Collections.newSetFromMap(new IdentityHashMap<>());

	@Test
	public void start() throws Exception {
		if (System.getProperty("log") != null) {
			ShadowLog.stream = System.out;
		}
		StubServer server = StubServer.start(new File("stubs/stubserver/data"));
		StubServer.routeAllHosts(server);
		AppTestBase.setInternet(true);
		try {
			Application app = RuntimeEnvironment.getApplication();
			Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			String extras = System.getProperty("extras", "");
			for (String pair : extras.split(",")) {
				if (pair.contains("=")) {
					intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
				}
			}
			ActivityController<? extends Activity> screen = open(intent, null, server);
			for (int hops = 0; hops < 10; hops++) {
				Intent next = shadowOf(app).getNextStartedActivity();
				if (next == null) {
					break;
				}
				ComponentName c = next.getComponent();
				if (c == null || !c.getPackageName().equals(app.getPackageName())) {
					System.out.println("-> " + next + " (not an activity of the app: not followed)");
					continue;
				}
				screen = open(next, screen, server);
			}
			Activity last = screen.get();
			View root = last.getWindow().getDecorView();
			Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(b));
			new File("target").mkdirs();
			try (FileOutputStream o = new FileOutputStream("target/start.png")) {
				b.compress(Bitmap.CompressFormat.PNG, 100, o);
			}
			System.out.println("Requests answered by the stub server:");
			for (StubServer.Request r : server.requests()) {
				System.out.println("   " + r);
			}
			System.out.println("Saved target/start.png (" + last.getClass().getSimpleName() + ", " + root.getWidth() + "x"
					+ root.getHeight() + ")");
		} finally {
			server.stop();
		}
	}

	/** Starts the activity of intent (pausing/stopping the previous one as Android does), settles and prints it. */
	private ActivityController<? extends Activity> open(Intent intent, ActivityController<? extends Activity> previous,
			StubServer server) throws Exception {
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		System.out.println("-> " + cls.getName() + (intent.getExtras() == null ? "" : " " + intent.getExtras()));
		if (previous != null && !previous.get().isFinishing()) {
			previous.pause();
		}
		ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
		if (previous != null) {
			if (previous.get().isFinishing()) {
				previous.destroy();
			} else {
				previous.stop();
			}
		}
		List<String> shown = texts(c.get().getWindow().getDecorView(), new ArrayList<>());
		settle(server);
		print(c.get(), shown);
		return c;
	}

	/** Runs the main looper (its clock moving with real time) until a second passes with no new request (~20 s at most). */
	private static void settle(StubServer server) throws InterruptedException {
		int last = -1;
		for (int i = 0, quiet = 0; i < 200 && quiet < 10; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(50);
			int n = server.requests().size();
			quiet = n == last ? quiet + 1 : 0;
			last = n;
		}
	}

	/** Prints the screen's texts as it first showed (when they changed since) and as it settled, with its dialogs. */
	private void print(Activity a, List<String> shown) {
		String name = "== Screen " + a.getClass().getName();
		List<String> now = texts(a.getWindow().getDecorView(), new ArrayList<>());
		if (!now.equals(shown)) {
			System.out.println(name + " (as started)");
			shown.forEach(System.out::println);
		}
		System.out.println(name + (a.isFinishing() ? " (finishing)" : ""));
		now.forEach(System.out::println);
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing() && printedDialogs.add(d)) {
				System.out.println("   dialog:");
				texts(d.getWindow().getDecorView(), new ArrayList<>()).forEach(System.out::println);
			}
		}
	}

	/** The texts of the visible TextViews under v (buttons in brackets), one line each. */
	private static List<String> texts(View v, List<String> out) {
		if (v.getVisibility() != View.VISIBLE) {
			return out;
		}
		if (v instanceof TextView) {
			CharSequence t = ((TextView) v).getText();
			if (t != null && t.length() > 0) {
				String s = t.toString().replace('\n', ' ');
				out.add("   " + (v instanceof Button ? "[" + s + "]" : s));
			}
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				texts(((ViewGroup) v).getChildAt(i), out);
			}
		}
		return out;
	}
}
