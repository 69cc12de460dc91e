/*
 * Message type holding one h8_2 field, with a shared default instance and the same f dispatch as
 * the sibling types.
 */
package com.google.android.gms.internal.consent_sdk;

public final class p5_2 extends e8 implements c9_2 {
    private static final p5_2 zzb = new p5_2();
    /**
     * Every new instance starts out referring to the same f8_2.q object.
     */
    private h8_2 zzd = f8_2.q;

    static {
        e8.m(p5_2.class, zzb);
    }

    public static p5_2 n() {
        return zzb;
    }

    @Override
    public final Object f(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", u9_2.c};
                return new j9_2(zzb, "", objArr);
            case 3:
                return new p5_2();
            case 4:
                // Request code 5 returns a newly built n1_2 rather than a shared object.
                return new n1_2(7, 0);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
