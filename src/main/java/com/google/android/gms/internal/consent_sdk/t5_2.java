/*
 * Holds one shared v8_2 built from ca_2.STRING and ca_2.INT64 at class initialization.
 */
package com.google.android.gms.internal.consent_sdk;

public final class t5_2 {
    public static final v8_2 a = new v8_2(ca_2.STRING, ca_2.INT64);
}
