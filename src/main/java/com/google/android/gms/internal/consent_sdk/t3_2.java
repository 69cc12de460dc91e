/*
 * Keeps a default instance for n() and maps operation codes to results in f. Besides two ints, it
 * holds an s3_2 field.
 */
package com.google.android.gms.internal.consent_sdk;

public final class t3_2 extends e8 implements c9_2 {
    private static final t3_2 zzb = new t3_2();
    private int zzd;
    private int zze;
    private s3_2 zzf;

    static {
        // zzb is already set here, since its initializer precedes this static block.
        e8.m(t3_2.class, zzb);
    }

    public static t3_2 n() {
        return zzb;
    }

    @Override
    public final Object f(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", verify.VerifierSource.T3_VERIFIER, ""};
                t3_2 defaultInstance = zzb;
                return new j9_2(defaultInstance, "", objects);
            case 3:
                return new t3_2();
            case 4:
                return new u2_2((util.ErrorLogger) null);
            case 5:
                return zzb;
            default:
        }
        throw null;
    }
}
