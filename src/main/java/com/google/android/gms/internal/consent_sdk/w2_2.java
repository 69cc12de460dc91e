/*
 * Message class with an s2_2 field and a v2_2 field, sharing one default instance that e8.m
 * receives at class load. f returns the byte 1, a j9_2 table over that default, a new instance, a
 * fresh a2_2, or the default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class w2_2 extends e8 implements c9_2 {
    private static final w2_2 zzb = new w2_2();
    private int zzd;
    private s2_2 zze;
    private v2_2 zzf;

    static {
        e8.m(w2_2.class, zzb);
    }

    public static w2_2 n() {
        return zzb;
    }

    @Override
    public final Object f(int i) {
        int methodIndex = i - 1;
        if (methodIndex != 0) {
            if (methodIndex != 2) {
                if (methodIndex != 3) {
                    if (methodIndex != 4) {
                        // Only i of 1, 3, 4, 5 or 6 gets past throw null.
                        if (methodIndex != 5) {
                            throw null;
                        }
                        return w2_2.zzb;
                    }
                    return new a2_2();
                }
                return new w2_2();
            }
            Object[] objects = {"", "", ""};
            w2_2 defaultInstance = w2_2.zzb;
            return new j9_2(defaultInstance, "", objects);
        }
        return (byte) 1;
    }
}
