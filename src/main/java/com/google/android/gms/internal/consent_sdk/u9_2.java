/*
 * Provides five distinct shared u9_2 instances and a static helper that clears the mutable flag on
 * a message's t9_2.
 */
package com.google.android.gms.internal.consent_sdk;

public final class u9_2 {
    public static final u9_2 a = new u9_2();
    public static final u9_2 b = new u9_2();
    public static final u9_2 c = new u9_2();
    public static final u9_2 d = new u9_2();
    public static final u9_2 e = new u9_2();

    // Marks the message's unknown fields as immutable.
    public static void a(Object message) {
        // Throws ClassCastException unless message is an e8.
        t9_2 unknownFields = ((e8) message).zzc;
        if (unknownFields.d) {
            unknownFields.d = false;
        }
    }
}
