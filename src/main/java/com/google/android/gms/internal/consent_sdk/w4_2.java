/*
 * Message class holding a v4_2 field and a u4_2 field, with one shared default instance that e8.m
 * receives at class load. f returns the byte 1, a j9_2 over that default, a new instance, an a2_2,
 * or the default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class w4_2 extends e8 implements c9_2 {
    private static final w4_2 zzb = new w4_2();
    private int zzd;
    private v4_2 zze;
    private u4_2 zzf;

    static {
        e8.m(w4_2.class, zzb);
    }

    public static w4_2 n() {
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
                        return w4_2.zzb;
                    }
                    // The androidx.work.a_2 cast selects which a2_2 overload runs.
                    return new a2_2((androidx.work.a_2) null);
                }
                return new w4_2();
            }
            Object[] objects = {"", "", ""};
            w4_2 defaultInstance = w4_2.zzb;
            return new j9_2(defaultInstance, "", objects);
        }
        return (byte) 1;
    }
}
