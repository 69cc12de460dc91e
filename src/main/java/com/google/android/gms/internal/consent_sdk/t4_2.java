/*
 * Holds s4_2 and h4_2 fields plus an int, keeps one default instance for n(), and answers
 * operation codes in f.
 */
package com.google.android.gms.internal.consent_sdk;

public final class t4_2 extends e8 implements c9_2 {
    private static final t4_2 zzb = new t4_2();
    private int zzd;
    private s4_2 zze;
    private h4_2 zzf;

    static {
        e8.m(t4_2.class, zzb);
    }

    public static t4_2 n() {
        return zzb;
    }

    @Override
    public final Object f(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                t4_2 defaultInstance = zzb;
                return new j9_2(defaultInstance, "", objects);
            case 3:
                return new t4_2();
            case 4:
                // f(5) returns a new p2_2 each time, while f(6) always returns the same default.
                return new p2_2((m2_2) null);
            case 5:
                return zzb;
            default:
        }
        throw null;
    }
}
