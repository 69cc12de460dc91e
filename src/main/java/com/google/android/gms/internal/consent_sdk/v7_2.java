/*
 * Keeps one shared u7_2 and reads e7_2.a when the class loads.
 */
package com.google.android.gms.internal.consent_sdk;

public final class v7_2 {
    public static final u7_2 a = new u7_2();

    static {
        int loaded = e7_2.a;
    }
}
