/*
 * Posts betting reminders when an alarm broadcast arrives. onReceive reads the pipe-separated game
 * ids under "alarmasreg" and checks each against a fixed table of the games that draw on today's
 * weekday. It calls showNotification for every match, and the resulting notification opens
 * AlarmScreenActivity with the game id as "seleccion". Days follow Calendar.DAY_OF_WEEK, where
 * Sunday is 1 and Saturday 7.
 */
package com.pelnelio.droid;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BaseBundle;

import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

import app.callbacks.LotteryUtils;

import com.pelnelio.droid.notificaciones.NotificationUtils;

public class MyAlarmReceiver extends BroadcastReceiver {
	public NotificationManager notificationManager;

	public MyAlarmReceiver() {
	}

	/**
	 * Builds the reminder notification with id 1, so each call replaces the previous one and only
	 * the last game notified stays visible.
	 */
	public final void showNotification(Context paramContext, long paramLong) {
		Intent localIntent1 = new Intent(paramContext,AlarmScreenActivity.class);
		localIntent1.putExtra("seleccion", paramLong);
		localIntent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.notificationManager = ((NotificationManager) paramContext
				.getSystemService(Context.NOTIFICATION_SERVICE));
		String gameName = LotteryUtils.getGameName((int) paramLong);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each call
		// overwrites its "seleccion" extra with the latest game.
		PendingIntent contentIntent = PendingIntent.getActivity(paramContext, 0, localIntent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		// Posted on the app's channel (NotificationUtils creates it), naming the game; a tap opens
		// AlarmScreenActivity.
		new NotificationUtils(paramContext);
		Notification notification = new Notification.Builder(paramContext, "com.jipdroid.notificaciones.APP_CHANNEL")
				.setSmallIcon(R.drawable.icon).setTicker("Recordatorio de Apuesta").setWhen(System.currentTimeMillis())
				.setContentTitle("Recordatorio de Apuesta").setContentText(gameName).setContentIntent(contentIntent).build();
		// Sound and vibration follow the device defaults.
		notification.defaults |= Notification.DEFAULT_VIBRATE;
		notification.defaults |= Notification.DEFAULT_SOUND;

		this.notificationManager.notify(1, notification);
	}

	@Override
	public final void onReceive(Context paramContext, Intent paramIntent) {
		BaseBundle extras = paramIntent.getExtras();
		extras.getLong("seleccion");
		extras.getLong("juego");

		SharedPreferences prefs = paramContext.getSharedPreferences("com.pelnelio.droid", Context.MODE_PRIVATE);
		// Example: "alarmasreg" = "2|14|" on a Friday (k = 6) matches both ids. Two notifications
		// are posted but, since they share id 1, only Euromillones (14) remains. A non-numeric
		// token throws NumberFormatException and ends the loop.
		String a = prefs.getString("alarmasreg", "");
		StringTokenizer st = new StringTokenizer(a, "|");
		int k;
		Date now = new Date();
		System.out.println("Current Hour is:- " + now.getHours());
		System.out.println("Current Minute is:- " + now.getMinutes());

		Calendar calS = Calendar.getInstance();
		// Calendar.getInstance uses the device's default time zone and locale when the broadcast
		// is received.
		k = calS.get(Calendar.DAY_OF_WEEK);

		while (st.hasMoreTokens()) {
			String item = st.nextToken();
			int alarmaJuego=Integer.parseInt(item);
			System.out.println("alarmaJuego is:- " + alarmaJuego);
			System.out.println("day is:- " + k);
			if(k==2){//Monday
				if(alarmaJuego==2 || alarmaJuego==10){
					showNotification(paramContext, alarmaJuego);
				}
			}else{
				if(k==3){//Tuesday
					if(alarmaJuego==2 || alarmaJuego==14){
						showNotification(paramContext, alarmaJuego);
					}
				}else{
					if(k==4){//Wednesday
						if(alarmaJuego==2 || alarmaJuego==10){
							showNotification(paramContext, alarmaJuego);
						}
					}else{
						if(k==5){//Thursday
							if(alarmaJuego==1 || alarmaJuego==9){
								showNotification(paramContext, alarmaJuego);
							}
						}else{
							if(k==6){//Friday
								if(alarmaJuego==14 || alarmaJuego==11 || alarmaJuego==2){
									showNotification(paramContext, alarmaJuego);
								}
							}else{
								if(k==7){//Saturday
									if(alarmaJuego==1 || alarmaJuego==9 || alarmaJuego==13 || alarmaJuego==4 || alarmaJuego==16 || alarmaJuego==17){
										showNotification(paramContext, alarmaJuego);
									}
								}else{
									// Sunday reminds only for id 12; on any day, an id with no
									// match posts nothing.
									if(k==1){//Sunday
										if(alarmaJuego==12){
											showNotification(paramContext, alarmaJuego);
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
