package handlers;

import android.content.Intent;

/**
 * Stand-in for the library intent handler DispatchRunnable kind 2 hands an intent to.
 */
public class IntentHandler {
    public static Intent lastIntent;

    public static void handle(Intent intent) {
        lastIntent = intent;
    }
}
