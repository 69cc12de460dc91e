/*
 * Keeps one default instance registered with e8.m and returned by n(). f turns an operation code
 * into a marker byte, a j9_2, a new instance, a w1_2 or the default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class s6_2 extends e8 implements c9_2 {
    private static final s6_2 zzb = new s6_2();
    private int zzd;
    private int zze;
    private int zzf;

    static {
        e8.m(s6_2.class, zzb);
    }

    public static s6_2 n() {
        return zzb;
    }

    @Override
    public final Object f(int i) {
        // Subtracting one means f(1) returns byte 1, while f(2) matches no case and throws.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", com.google.android.gms.internal.clearcut.u2_2.s, "", enums.EnumVerifiers.S6_VERIFIER};
                s6_2 defaultInstance = zzb;
                return new j9_2(defaultInstance, "", objects);
            case 3:
                return new s6_2();
            case 4:
                return new w1_2((u1_2) null);
            case 5:
                return zzb;
            default:
        }
        throw null;
    }
}
