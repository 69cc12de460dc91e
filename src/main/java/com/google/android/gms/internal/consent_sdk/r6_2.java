/*
 * Keeps one shared default instance, given to e8.m at class load and returned by n(), and maps
 * operation codes to results in f.
 */
package com.google.android.gms.internal.consent_sdk;

public final class r6_2 extends e8 implements c9_2 {
    private static final r6_2 zzb = new r6_2();
    private int zzd;
    private p6_2 zze;
    private q6_2 zzf;
    private o6_2 zzg;
    private int zzh;

    static {
        e8.m(r6_2.class, zzb);
    }

    public static r6_2 n() {
        return zzb;
    }

    @Override
    public final Object f(int i) {
        // Codes are offset by one, so f(1) yields byte 1, f(3) a j9_2 over the default, f(4) a new
        // instance, f(5) an h2_2 and f(6) the default, while f(2) throws.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", enums.EnumVerifiers.R6_VERIFIER};
                r6_2 defaultInstance = zzb;
                return new j9_2(defaultInstance, "", objects);
            case 3:
                return new r6_2();
            case 4:
                return new h2_2((d2_2) null);
            case 5:
                return zzb;
            default:
        }
        throw null;
    }
}
