/*
 * Holds one shared static Boolean, null until something assigns it.
 */
package com.google.android.gms.internal.consent_sdk;

public final class v0_2 {
    public static Boolean a;
}
