package com.pelnelio.droid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public final class CommonUtilities {

	public static final String TAG = "CommonUtilities";
	private static SharedPreferences prefs;
	/**
	 * Etiqueta con la dirección de su servidor.
	 */
	public static final String SERVER_URL 		= "https://app-server.example/scripts/";

	/**
	 * Etiqueta para pasar el ID de remitente a Google.
	 */
	public static final String SENDER_ID 		= "YOUR_SENDER_ID";

	/**
	 * Etiqueta para la autenticación con Google GCM.
	 */
	public static final String AUTH 	= "authentication";
	public static final String NAMEACTIVITY			= "nameactovity";


	/**
	 * Consonante que representa la acción cuando dibuje mensajes del intento.
	 */
	public static final String DISPLAY_MESSAGE_ACTION =
			"com.pelnelio.droid.DISPLAY_MESSAGE";

	/**
	 * Etiqueta que represente tiene el mensaje en el intento.
	 */
	public static final String EXTRA_MESSAGE 	= "message";


	/**
	 * Notifica el estado del registro de la aplicación en la interfaz de usuario.
	 * <p>
	 * Lo utiliza especialmente cuando la aplicación estaba en ejecución y el dispositivo
	 * recibió un mensaje de registro.
	 *
	 * @param context  Aplicación de Contexto.
	 * @param message  Mensaje a exhibir.
	 */
	public static void displayMessage(Context context, String message) {
		// Receivers must register for DISPLAY_MESSAGE_ACTION and read the text from EXTRA_MESSAGE.
		Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
		intent.putExtra(EXTRA_MESSAGE, message);
		context.sendBroadcast(intent);
	}

	/**
	 * Guarda en las preferencias los datos de autenticación
	 * para el envío de push.
	 * @param context  Contexto de aplicación.
	 * @param token  el identificador proporcionado por el servidor push  para
	 * 			este dispositivo, para que el servidor use cuando envie mensajes.
	 */

	public static void saveRegistrationId(Context context, String token) {

		// All helpers share the "com.pelnelio.droid" preferences file in private mode; the static prefs
		// field is just overwritten on each call.
		prefs = context.getSharedPreferences("com.pelnelio.droid",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(AUTH,token);
		// commit() writes synchronously and blocks the calling thread until the write finishes.
		editor.commit();

	}


	public static void saveActivity(Context context, String nameActivity) {

		prefs = context.getSharedPreferences("com.pelnelio.droid",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(NAMEACTIVITY,nameActivity);
		editor.commit();

	}


	public static String getActivityName(Context context) {

		prefs = context.getSharedPreferences("com.pelnelio.droid",Context.MODE_PRIVATE);

		// Returns an empty string when no activity name has been saved.
		return prefs.getString(NAMEACTIVITY, "");
	}






}
