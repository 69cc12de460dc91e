/*
 * Message type with an int field and two nested message fields of types o3_2 and p3_2, using the
 * shared f dispatch.
 */
package com.google.android.gms.internal.consent_sdk;

public final class q3_2 extends e8 implements c9_2 {
    private static final q3_2 zzb;
    private int zzd;
    private o3_2 zze;
    private p3_2 zzf;

    static {
        q3_2 instance = new q3_2();
        zzb = instance;
        e8.m(q3_2.class, instance);
    }

    public static q3_2 n() {
        return zzb;
    }

    @Override
    public final Object f(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ""};
                return new j9_2(zzb, "", objArr);
            case 3:
                return new q3_2();
            case 4:
                // Request code 5 returns a new g3_2 built with 0, while code 4 gives a new empty
                // q3_2 instead.
                return new g3_2(0);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
