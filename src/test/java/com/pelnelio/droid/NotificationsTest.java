/*
 * Covers the Firebase token, the game-choice list for pushes, incoming push messages and the bet
 * reminder alarm. Results are read from the "com.pelnelio.droid" shared preferences, the stub
 * server's recorded requests and the notifications posted to NotificationManager. setUp fixes the
 * device id that the register request sends, and allowGames stores a config limiting how many
 * games may be chosen. Notifications are identified by the intent behind their content
 * PendingIntent, and list rows by the game id in each RankedItem's priority rather than by
 * position.
 */
package com.pelnelio.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CheckBox;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.callbacks.RankedItem;import stubserver.StubServer;

/** Notifications: the token, choosing games for pushes, a push received, the bet reminder. */
public class NotificationsTest extends AppTestBase {
	private Context ctx;
	private SharedPreferences prefs;
	private NotificationManager nm;

	@Before public void setUp() {
		ctx = app();
		prefs = ctx.getSharedPreferences("com.pelnelio.droid", 0);
		nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		// The device id is fixed so the register POST can be checked for "device-1".
		Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
	}

	private void allowGames(String n) {
		// Stores a config whose notificacionesPermitidas value caps how many games may be saved.
		storeConfig("{\"config\":{\"notificacionesPermitidas\":\"" + n + "\"}}");
	}

	private Notification onlyNotification() {
		// Fails unless exactly one notification is posted, so a replaced notification is not
		// counted twice.
		assertEquals(1, shadowOf(nm).getAllNotifications().size());
		return shadowOf(nm).getAllNotifications().get(0);
	}

	private static Intent tapIntent(Notification n) {
		// Reads the intent saved in the notification's content PendingIntent, the one a tap would
		// start.
		return shadowOf(n.contentIntent).getSavedIntent();
	}

	private static String text(Notification n, String key) {
		// String.valueOf yields "null" for a missing extra instead of throwing.
		return String.valueOf(n.extras.getCharSequence(key));
	}

	/**
	 * Finds the row by matching priority to the game id instead of assuming an order; an id with
	 * no row fails the test.
	 */
	private static int position(ModelListViewActivity a, int game) {
		for (int i = 0; i < a.getListAdapter().getCount(); i++)
			if (((RankedItem) a.getListAdapter().getItem(i)).priority == game) return i;
		throw new AssertionError("no game " + game);
	}

	@Test public void tokenIsStoredAsRegIdShownAndGameChoiceOpens() {
		Notificaciones a = Robolectric.buildActivity(Notificaciones.class).setup().get();
		// The token comes from FirebaseMessaging's task result. The screen stores it as regId,
		// shows it and starts the game-choice list.
		String token = FirebaseMessaging.getInstance().getToken().getResult();
		assertEquals(token, prefs.getString("regId", null));
		assertEquals("Firebase Reg Id: " + token, text(a, R.id.txt_reg_id));
		assertNotNull(nextStartedActivity(ModelListViewActivity.class));

		Robolectric.setupService(FCMService.class).onNewToken("token-2"); // a new token: registrationComplete
		shadowOf(Looper.getMainLooper()).idle();
		// After the service's onNewToken, both the stored regId and the shown text switch to the
		// new token once the main looper runs.
		assertEquals("token-2", prefs.getString("regId", null));
		assertEquals("Firebase Reg Id: token-2", text(a, R.id.txt_reg_id));
	}

	@Test public void chosenGamesAreSavedRegisteredAndNotified() {
		allowGames("5");
		// juegoreg "1|" pre-ticks game 1, and regId becomes the registrationid of the POST.
		prefs.edit().putString("regId", "token-1").putString("juegoreg", "1|").commit();
		server.put("www.app-server.example/scripts/register_aux.php", "OK");
		ModelListViewActivity a = Robolectric.buildActivity(ModelListViewActivity.class).setup().get();
		assertTrue(((RankedItem) a.getListAdapter().getItem(position(a, 1))).selected);
		// Game 14 is ticked through its row's checkbox, adding it to the selection before saving.
		int euro = position(a, 14);
		((CheckBox) a.getListAdapter().getView(euro, null, a.getListView()).findViewById(R.id.check)).performClick();

		menu(a, 1, 0); // Guardar

		// Saving writes each chosen id followed by "|": games 1 and 14 give "1|14|".
		assertEquals("1|14|", prefs.getString("juegoreg", ""));
		assertEquals("Cambios Guardados", ShadowToast.getTextOfLatestToast());
		// Registration is posted asynchronously. It carries the device id, the token, the new
		// choice and "1" in antiguo, and a "Cambios Guardados" notification opens the table.
		idleUntil(() -> !server.requests().isEmpty());
		StubServer.Request post = server.requests().get(0);
		assertEquals("POST", post.method);
		assertEquals("www.app-server.example/scripts/register_aux.php", post.hostAndPath);
		assertEquals("device-1", post.form.get("deviceid"));
		assertEquals("token-1", post.form.get("registrationid"));
		assertEquals("1|14|", post.form.get("juegos"));
		assertEquals("1", post.form.get("antiguo"));
		Notification n = onlyNotification();
		assertEquals("Cambios Guardados", text(n, Notification.EXTRA_TEXT));
		assertEquals(TableLotoLuck.class.getName(), tapIntent(n).getComponent().getClassName());

		for (int game : new int[] {1, 14}) // unticking every game turns the notifications off
			((CheckBox) a.getListAdapter().getView(position(a, game), null, a.getListView()).findViewById(R.id.check)).performClick();
		menu(a, 1, 0);
		assertEquals("", prefs.getString("juegoreg", null));
		// The second save also posts, this time with an empty juegos.
		idleUntil(() -> server.requests().size() == 2);
		assertEquals("", server.requests().get(1).form.get("juegos"));
	}

	@Test public void savingMoreGamesThanAllowedIsRefused() {
		// Three stored games against a limit of 2: saving shows the refusal dialog and leaves the
		// prefs, the server and the notifications untouched.
		allowGames("2");
		prefs.edit().putString("regId", "token-1").putString("juegoreg", "1|2|3|").commit();
		ModelListViewActivity a = Robolectric.buildActivity(ModelListViewActivity.class).setup().get();

		menu(a, 1, 0);

		assertEquals("No se pueden checkear mas de 2 elementos", dialogMessage());
		assertEquals("1|2|3|", prefs.getString("juegoreg", ""));
		assertTrue(server.requests().isEmpty());
		assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
	}

	@Test public void helpIconOpensAyudaAndMensajeIsShown() {
		ModelListViewActivity a = Robolectric.buildActivity(ModelListViewActivity.class,
				new Intent(ctx, ModelListViewActivity.class).putExtra("mensaje", "Hola")).setup().get();
		assertEquals("Hola", dialogMessage());
		action(a, 0).performClick(); // the help icon
		Intent help = shadowOf(a).getNextStartedActivity();
		assertEquals(Ayuda.class.getName(), help.getComponent().getClassName());
		// Ayuda opens with pantalla 1.
		assertEquals(1L, help.getLongExtra("pantalla", 0));
	}

	@Test public void offlineShowsAlertAndOffersNoSave() {
		setInternet(false);
		ModelListViewActivity a = Robolectric.buildActivity(ModelListViewActivity.class).setup().get();
		assertEquals("No existe conexion de datos.Activela por favor.", dialogMessage());
		// Offline, the screen shows the no-connection alert and has no action at index 0, so no
		// save action is offered.
		assertNull(action(a, 0));
	}

	@Test public void pushPostsNotificationOpeningTheGameAndBroadcasts() throws Exception {
		Notificaciones screen = Robolectric.buildActivity(Notificaciones.class).setup().get();
		List<Intent> promos = new ArrayList<>();
		// Records every NOTIFY_NEW_PROMO local broadcast so the test can count the ones the
		// service sends.
		LocalBroadcastManager.getInstance(ctx).registerReceiver(new BroadcastReceiver() {
			@Override public void onReceive(Context c, Intent i) { promos.add(i); }
		}, new IntentFilter("NOTIFY_NEW_PROMO"));
		Bundle data = new Bundle();
		data.putString("juego", "14");
		data.putString("fecha", "2024-05-10");
		data.putString("title", "Euromillones");
		data.putString("message", "Resultados disponibles");
		data.putString("payload", "p");

		// A copy of the same payload for game 9, delivered first.
		Bundle earlier = new Bundle(data);
		earlier.putString("juego", "9");
		FCMService service = Robolectric.setupService(FCMService.class);
		service.onMessageReceived(new RemoteMessage(earlier));
		Thread.sleep(5); // ids and request codes come from the clock
		service.onMessageReceived(new RemoteMessage(data));
		// Idling the main looper delivers the broadcasts and the screen update that the two
		// messages produced.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("Resultados disponibles", text(screen, R.id.txt_push_message));
		assertEquals(2, promos.size());
		assertEquals("14", promos.get(1).getStringExtra("juego"));
		assertEquals("2024-05-10", promos.get(1).getStringExtra("fecha"));
		List<Notification> posted = shadowOf(nm).getAllNotifications();
		assertEquals(2, posted.size());
		// The two notifications may be posted in either order, so the one for game 14 is picked by
		// its tap intent's seleccion.
		Notification n = tapIntent(posted.get(0)).getLongExtra("seleccion", 0) == 14 ? posted.get(0) : posted.get(1);
		Notification older = n == posted.get(0) ? posted.get(1) : posted.get(0);
		assertEquals(9L, tapIntent(older).getLongExtra("seleccion", 0)); // each tap opens its own game
		assertEquals("Euromillones", text(n, Notification.EXTRA_TITLE));
		assertEquals("Resultados disponibles", text(n, Notification.EXTRA_TEXT));
		Intent tap = tapIntent(n);
		assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
		started();

		// Creating the splash screen with the tap intent starts the results screen for game 14,
		// with the same value in both seleccion and N14.
		Robolectric.buildActivity(SplashActivity.class, tap).create();
		Intent results = next();
		assertEquals(Estadisticas.class.getName(), results.getComponent().getClassName());
		assertEquals(14L, results.getLongExtra("seleccion", 0));
		assertEquals(14L, results.getLongExtra("N14", 0));
	}

	@Test public void reminderSetOnResultsFiresAndNotifiesTodaysGamesAndItsScreenClearsThem() throws Exception {
		// Index 0 is unused because DAY_OF_WEEK runs from 1 (SUNDAY) to 7 (SATURDAY): on a Sunday
		// game is 12, on a Tuesday it is 14.
		int[] gameForDay = {0, 12, 2, 14, 2, 1, 14, 1}; // a game drawn on each Calendar.DAY_OF_WEEK
		int game = gameForDay[Calendar.getInstance().get(Calendar.DAY_OF_WEEK)];
		prefs.edit().putString("alarmasreg", "3|" + game + "|").commit(); // 3 (El Gordo) has no reminder day
		server.put(EstadisticasTest.RESULTS + "?do=resultados", EstadisticasTest.PRIMITIVA);
		Estadisticas results = Robolectric.buildActivity(Estadisticas.class,
				new Intent(ctx, Estadisticas.class).putExtra("seleccion", 1L)).setup().get();
		// The quick action's listener is set only after the results load, so the test waits for
		// it.
		idleUntil(() -> results.mQuickAction.listener != null);

		results.mQuickAction.listener.onActionSelected(3); // Primitiva (1) is drawn on Thursdays and Saturdays
		// Choosing action 3 appends game 1 to the stored reminders, so "3|" + game + "|" becomes
		// "3|" + game + "|1|".
		assertEquals("3|" + game + "|1|", prefs.getString("alarmasreg", ""));
		// AlarmManager delivers the alarm with its count filled in
		PendingIntent alarm = shadowOf(ctx.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation;
		alarm.send(ctx, 0, new Intent().putExtra(Intent.EXTRA_ALARM_COUNT, 1));
		// The scheduled alarm's PendingIntent is sent directly, and its notification appears once
		// the main looper runs.
		shadowOf(Looper.getMainLooper()).idle();

		Notification n = onlyNotification();
		assertEquals("Recordatorio de Apuesta", text(n, Notification.EXTRA_TITLE));
		// The notification names the reminder due today, which is the game taken from gameForDay.
		assertEquals(app.callbacks.LotteryUtils.getGameName(game), text(n, Notification.EXTRA_TEXT));
		Intent tap = tapIntent(n);
		assertEquals(AlarmScreenActivity.class.getName(), tap.getComponent().getClassName());

		AlarmScreenActivity screen = Robolectric.buildActivity(AlarmScreenActivity.class, tap).setup().get();
		// The alarm screen lists one line per stored reminder in stored order, El Gordo included
		// although it has no reminder day.
		assertEquals("Recordatorio de Alarma de Apuesta de Juego El Gordo\nRecordatorio de Alarma de Apuesta de Juego "
				+ app.callbacks.LotteryUtils.getGameName(game) + "\nRecordatorio de Alarma de Apuesta de Juego Primitiva\n",
				text(screen, R.id.textoalarma));
		screen.findViewById(R.id.one_shot).performClick();
		// The one_shot button clears all reminders, leaving "".
		assertEquals("", prefs.getString("alarmasreg", null));

		new MyAlarmReceiver().showNotification(ctx, 13); // another game due the same day takes the notification
		assertEquals(13L, tapIntent(onlyNotification()).getLongExtra("seleccion", 0));
	}
}
