/*
 * Message class holding an s9_2 field and an i8_2 field that starts as i9_2.q, with a shared
 * default handed to e8.m at class load. f returns the byte 1, a j9_2 whose table names u6_2.class,
 * a new instance, a p2_2, or the default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class v6_2 extends e8 implements c9_2 {
    private static final v6_2 zzb = new v6_2();
    private int zzd;
    private s9_2 zzf;
    private i8_2 zze = i9_2.q;

    static {
        e8.m(v6_2.class, zzb);
    }

    public static v6_2 n() {
        return zzb;
    }

    @Override
    public final Object f(int i) {
        int methodIndex = i - 1;
        if (methodIndex != 0) {
            if (methodIndex != 2) {
                if (methodIndex != 3) {
                    if (methodIndex != 4) {
                        if (methodIndex != 5) {
                            throw null;
                        }
                        return v6_2.zzb;
                    }
                    return new p2_2((i2_2) null);
                }
                return new v6_2();
            }
            Object[] objects = {"", "", u6_2.class, ""};
            v6_2 defaultInstance = v6_2.zzb;
            return new j9_2(defaultInstance, "", objects);
        }
        return (byte) 1;
    }
}
