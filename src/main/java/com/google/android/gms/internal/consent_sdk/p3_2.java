/*
 * Message type with two int fields. It keeps a single default instance and answers requests
 * through f.
 */
package com.google.android.gms.internal.consent_sdk;

import fieldchecks.FieldVerifiers;

public final class p3_2 extends e8 implements c9_2 {
    private static final p3_2 zzb = new p3_2();
    private int zzd;
    private int zze;

    static {
        // Field initializers run before this block, so zzb is already non-null when it is
        // registered with e8.
        e8.m(p3_2.class, zzb);
    }

    public static p3_2 n() {
        return zzb;
    }

    @Override
    public final Object f(int i) {
        // The request code is shifted by one: i = 1 gives the byte 1, i = 4 gives a new empty
        // instance, and i = 6 gives the shared default. i = 2 and any unlisted code reach throw
        // null, which raises a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", FieldVerifiers.VERIFIER};
                return new j9_2(zzb, "", objArr);
            case 3:
                return new p3_2();
            case 4:
                return new a2_2((androidx.lifecycle.t_2) null);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
