package app.notification;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.pelnelio.droid.notificaciones.MainActivityNotificaciones;

import tasks.OnCompleteListener;
import tasks.Task;

/**
 * Stores the messaging token in shared preferences once the token request completes.
 */
public final class FcmTokenListener implements OnCompleteListener {
    public final MainActivityNotificaciones activity;

    public FcmTokenListener(MainActivityNotificaciones mainActivityNotificaciones) {
        this.activity = mainActivityNotificaciones;
    }

    @Override
    public final void onComplete(Task task) {
        // A failed or empty result only logs the task's exception and writes nothing.
        if (task.isSuccessful() && task.getResult() != null) {
            String token = task.getResult().toString();
            Log.i("MainActivityNotificaciones", "token recibido");
            if (token != null) {
                Log.i("MainActivityNotificaciones", "registrado token");
                FirebaseMessaging.getInstance().h();
                MainActivityNotificaciones mainActivityNotificaciones = this.activity;
                Context context = mainActivityNotificaciones;
                // The token goes under "regId" in the "com.pelnelio.droid" preferences. commit writes
                // synchronously, and its boolean result is ignored.
                SharedPreferences.Editor edit = context.getSharedPreferences("com.pelnelio.droid", 0).edit();
                edit.putString("regId", token);
                edit.commit();
                return;
            }
            return;
        }
        Log.i("MainActivityNotificaciones", "getInstanceId failed", task.getException());
    }
}
