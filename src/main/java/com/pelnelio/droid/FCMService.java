package com.pelnelio.droid;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pelnelio.droid.notificaciones.NotificationUtils;

import java.util.Map;

/**
 * The app's messaging service (declared with no members in the recovered source), filled as its readers
 * imply: the "regId" preference, the "registrationComplete"/"pushNotification" receivers of Notificaciones,
 * the "NOTIFY_NEW_PROMO" receiver of TableLotoLuck and the launcher's "juego" extra.
 */
public class FCMService extends FirebaseMessagingService {

	@Override
	public void onNewToken(String token) {
		getSharedPreferences("com.pelnelio.droid", Context.MODE_PRIVATE).edit().putString("regId", token).commit();
		LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("registrationComplete"));
	}

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		Map<String, String> data = remoteMessage.getData();
		String juego = data.get("juego");
		String fecha = data.get("fecha");
		String message = data.get("message");
		String title = data.get("title");
		String payload = data.get("payload");

		LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(this);
		broadcaster.sendBroadcast(new Intent("pushNotification").putExtra("message", message));
		broadcaster.sendBroadcast(new Intent("NOTIFY_NEW_PROMO").putExtra("payload", payload)
				.putExtra("juego", juego).putExtra("fecha", fecha).putExtra("message", message));

		// A tap starts the launcher with the game id as "juego", which opens that game's results.
		Intent intent = new Intent(this, SplashActivity.class).putExtra("juego", juego);
		new NotificationUtils(this).showNotificationMessage(title, message, null, intent,
				juego != null ? Long.valueOf(juego) : null);
	}
}
