/*
 * Provides a shared default instance through n() and answers operation codes in f by creating a
 * j9_2 description, a new instance or an n1_2, or by returning the default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class s3_2 extends e8 implements c9_2 {
    private static final s3_2 zzb = new s3_2();
    private int zzd;
    private int zze;
    private int zzf;

    static {
        e8.m(s3_2.class, zzb);
    }

    public static s3_2 n() {
        return zzb;
    }

    @Override
    public final Object f(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", com.google.android.gms.internal.clearcut.u2_2.o, "", validate.ValueVerifiers.S3_VERIFIER};
                s3_2 defaultInstance = zzb;
                return new j9_2(defaultInstance, "", objects);
            case 3:
                return new s3_2();
            case 4:
                // The null argument is cast to androidx.lifecycle.w_2 so the compiler picks that
                // n1_2 constructor overload.
                return new n1_2((androidx.lifecycle.w_2) null);
            case 5:
                return zzb;
            default:
        }
        throw null;
    }
}
