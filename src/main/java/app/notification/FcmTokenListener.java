/*
 * Receives the outcome of an asynchronous Firebase token request. On success it logs the event and
 * saves the token in the app's private shared preferences. On failure it logs the task's
 * exception.
 */
package app.notification;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class FcmTokenListener implements OnCompleteListener<String> {
    public final Context activity;

    public FcmTokenListener(Context mainActivityNotificaciones) {
        this.activity = mainActivityNotificaciones;
    }

    @Override
    public final void onComplete(Task<String> task) {
        // Both conditions are needed. A failed task, or a successful one with a null result, falls
        // through to the failure log, where getException may be null in the latter case.
        if (task.isSuccessful() && task.getResult() != null) {
            String token = task.getResult().toString();
            Log.i("MainActivityNotificaciones", "token recibido");
            if (token != null) {
                Log.i("MainActivityNotificaciones", "registrado token");
                FirebaseMessaging.getInstance().isAutoInitEnabled();
                Context context = this.activity;
                // The token goes under "regId" in the "com.pelnelio.droid" preferences. commit writes
                // synchronously, and its boolean result is ignored.
                SharedPreferences.Editor edit = context.getSharedPreferences("com.pelnelio.droid", Context.MODE_PRIVATE).edit();
                edit.putString("regId", token);
                edit.commit();
                return;
            }
            return;
        }
        // Reached for failure or a null result; nothing is stored, so any previously saved regId
        // stays unchanged.
        Log.i("MainActivityNotificaciones", "getInstanceId failed", task.getException());
    }
}
