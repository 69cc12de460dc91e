/*
 * Class initialization sets a to zero, reads e7_2.a and constructs a VerifierSource.
 */
package com.google.android.gms.internal.consent_sdk;

public final class r8_2 {
    public static final int a;

    static {
        a = 0;
        int ignored = e7_2.a;
        new verify.VerifierSource();
    }
}
