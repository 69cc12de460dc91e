/*
 * Has no fields of its own. It only exposes a default instance via n() and answers operation codes
 * in f.
 */
package com.google.android.gms.internal.consent_sdk;

public final class s4_2 extends e8 implements c9_2 {
    private static final s4_2 zzb = new s4_2();

    static {
        e8.m(s4_2.class, zzb);
    }

    public static s4_2 n() {
        return zzb;
    }

    @Override
    public final Object f(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                s4_2 defaultInstance = zzb;
                // With no fields to describe, the j9_2 is given null instead of an object array.
                return new j9_2(defaultInstance, "", null);
            case 3:
                return new s4_2();
            case 4:
                return new u2_2((androidx.lifecycle.w_2) null);
            case 5:
                return zzb;
            default:
        }
        throw null;
    }
}
