/*
 * Holds only a log tag and a private token method with an empty body.
 */
package com.pelnelio.droid;

public class IFirebaseInstanceIdService {

    private static final String TAG = "IFirebaseInstanceIdService";

    private void sendTokenToServer(String token) {

    }
}
