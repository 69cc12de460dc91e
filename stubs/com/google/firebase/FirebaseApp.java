// Stand-in for Firebase core (com.google.firebase:firebase-common), which is not served here:
// only initializeApp, which the Application class calls first; it sets nothing up.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp instance;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
