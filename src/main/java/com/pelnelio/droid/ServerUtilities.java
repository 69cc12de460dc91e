/*
 * Registers the device for server notifications. register reads the stored game selection from
 * shared preferences, and sendRegistrationIdToServer checks the inputs and stores them in params_.
 * llamada then queues a Volley POST built from params_, so params_ must be set before llamada
 * runs. The request is asynchronous: register returns true once the request is queued, and the
 * server's reply or error is only logged. When the checks fail, createNotification posts a local
 * notification saying notifications were not activated.
 */
package com.pelnelio.droid;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Helper class used to communicate with the application server.
 */
public final class ServerUtilities
{
  private static final String TAG = "ServerUtilities";
  public static final String JUEGOREG = "juegoreg";
  private static final int MAX_ATTEMPTS     = 5;
  private static final int BACKOFF_MILLI_SECONDS = 2000;
  private static final Random random = new Random();
  private SharedPreferences prefs;
  private Context context_;
  private Map<String, String> params_;

  public ServerUtilities(Context context)
  {
    // showJuegoreg reads from this preferences file, so the game selection must be stored there
    // under JUEGOREG.
    prefs = context.getSharedPreferences("com.pelnelio.droid",Context.MODE_PRIVATE);
    context_=context;
  }

  /**
   * The serverUrl argument is sent as the registrationId field and, on failure, becomes the
   * registration_id extra of the notification intent.
   */
  boolean register(final Context context, final String serverUrl,
    final String deviceId)
  {
    Log.i(TAG, "registering device (regId = " + serverUrl + ")");
    Log.i(TAG, "registering device con deviceId(deviceId = "+deviceId+")");
    long backoff = BACKOFF_MILLI_SECONDS + random.nextInt(1000);

    StringBuilder string1= new StringBuilder();
    String juegos=showJuegoreg(context);
    Log.w("Notificaciones","juegos:"+juegos);
    // Success means only that the inputs passed the checks and the request was queued; it then
    // broadcasts "REGISTRADO" through CommonUtilities.
    if (sendRegistrationIdToServer(context,deviceId,serverUrl,juegos)){
      string1.append("Notificaciones Activadas").append("\n");
      CommonUtilities.displayMessage(context,"REGISTRADO");
      return true;
    }
    string1.append("Notificaciones No Activadas").append("\n");
    createNotification(context,serverUrl,string1.toString());

    return false;
  }
  /**
   * Builds a notification that auto-cancels and uses the default sound and vibration, with juegos
   * as the ticker text. The notification id and the PendingIntent request code come from the
   * current time cast to int, so successive calls normally get distinct ids and do not replace
   * each other.
   */
  public void createNotification(Context context,String registrationId,String juegos) {

    Log.d("C2DM", "createNotification:juego" + juegos);

    NotificationManager notificationManager = (NotificationManager) context
      .getSystemService(Context.NOTIFICATION_SERVICE);

    Notification notification = new Notification(R.drawable.icon, juegos,
      System.currentTimeMillis());
    notification.flags |= Notification.FLAG_AUTO_CANCEL;

    notification.defaults |= Notification.DEFAULT_SOUND;
    notification.defaults |= Notification.DEFAULT_VIBRATE;

    Intent notificationIntent = new Intent(context, ModelListViewActivity.class);
    notificationIntent.putExtra("registration_id", registrationId);
    notificationIntent.putExtra("mensaje", juegos);
    PendingIntent contentIntent = PendingIntent.getActivity(context, (int)
                                                                       System.currentTimeMillis(),
      notificationIntent, PendingIntent.FLAG_IMMUTABLE);

    notificationManager.notify((int) System.currentTimeMillis(), notification);
  }
  /**
   * Returns false when deviceId or registrationId is null or blank, or when juegos is null. An
   * empty juegos string is accepted and sent.
   */
  private boolean sendRegistrationIdToServer(final Context context,final String deviceId
    ,final String registrationId,final
                                              String juegos) {
    Log.d(TAG, "Sending registration ID to my application server");
    Log.d(TAG, "deviceId:"+deviceId);
    Log.d(TAG, "registrationId:"+registrationId);
    Log.d(TAG, "juegos:"+juegos);
    if (deviceId==null)
      return false;
    if (registrationId==null)
      return false;
    if (deviceId.trim().length()==0)
      return false;
    if (registrationId.trim().length()==0)
      return false;
    if (juegos==null)
      return false;
    // Cargamos los datos
Map<String, String> params = new HashMap<String, String>();
    params.put("deviceId", deviceId);
    params.put("registrationId", registrationId);
    params.put("juegos", juegos);

    // Only exceptions raised while building and queuing the request lead to false; network
    // failures reach the error listener later and do not change the result.
    try {
      params_ = params;
      llamada( );

      return true;
    } catch (Exception ex) {
      ex.printStackTrace();
      return  false;
    }

  }
  /**
   * Creates a new RequestQueue on each call from the context given to the constructor, and posts
   * to a fixed URL, not to the URL given to register.
   */
  private void llamada (){
    //Get a RequestQueue
    RequestQueue queue = Volley.newRequestQueue(context_);
    String serverUrlAux = "https://www.appserver.example/scripts/register_aux.php";
    // A final local copy lets the anonymous request read the parameters that were current when it
    // was built.
    final Map<String, String> sent = params_;

    // Request a string response from the provided URL.
    final StringRequest stringRequest = new StringRequest(Request.Method.POST, serverUrlAux,
      new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {

          // Display the response string.

          Log.d("Response", response);

        }
      }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {

        // Display the error details in Logcat.
        Log.d("Error.Response", error.toString());

      }
    }
    ) {

      // Volley calls getParams to build the form-encoded POST body; each call returns a fresh copy
      // of the captured map.
      @Override
      protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.putAll(sent);
        return params;
      }

    }
    ;

    //Add it into the Queue
    queue.add(stringRequest);
  }
  public String showJuegoreg(Context context) {
    // Returns an empty string when nothing has been stored under JUEGOREG.
    return prefs.getString(JUEGOREG,"");

  }

  /**
   * Only logs the id and returns true; nothing is sent to the server.
   */
  boolean unregister(final Context context, final String regId, String url)
  {
    Log.d(TAG, "unregistering device (regId = " + regId + ")");
    return true;
  }
}
