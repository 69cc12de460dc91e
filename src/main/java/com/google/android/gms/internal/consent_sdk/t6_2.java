/*
 * Holds an int and a String field, keeps one default instance for n(), and maps operation codes to
 * results in f.
 */
package com.google.android.gms.internal.consent_sdk;

public final class t6_2 extends e8 implements c9_2 {
    private static final t6_2 zzb = new t6_2();
    private int zzd;
    private String zze = "";

    static {
        e8.m(t6_2.class, zzb);
    }

    public static t6_2 n() {
        return zzb;
    }

    @Override
    public final Object f(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", ""};
                t6_2 defaultInstance = zzb;
                return new j9_2(defaultInstance, "", objects);
            case 3:
                return new t6_2();
            case 4:
                // Every f(5) call builds a new h2_2 from a null cast to f2_2, which chooses that
                // constructor overload.
                return new h2_2((f2_2) null);
            case 5:
                return zzb;
            default:
        }
        throw null;
    }
}
