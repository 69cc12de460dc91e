/*
 * Declares a class whose only member is a private log tag constant.
 */
package com.pelnelio.droid;

public class IFirebaseMessagingService {

    private static final String TAG = "IFirebaseMessagingService";

}
