// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Cloud Messaging). No message
// arrives by itself: a test calls onMessageReceived, or a run starts the service with the message's data fields
// as String extras, which the stand-in hands on as a RemoteMessage (as the SDK does with a delivered intent).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {}

    public void onNewToken(String token) {}

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
