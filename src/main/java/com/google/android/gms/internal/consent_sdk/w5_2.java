/*
 * Message class with an int, a v5_2 field and a u5_2 field, sharing one default instance that e8.m
 * receives at class load. f returns the byte 1, a j9_2 whose table includes clearcut y_2.o, a new
 * instance, an a2_2, or the default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class w5_2 extends e8 implements c9_2 {
    private static final w5_2 zzb = new w5_2();
    private int zzd;
    private int zze;
    private v5_2 zzf;
    private u5_2 zzg;

    static {
        e8.m(w5_2.class, zzb);
    }

    public static w5_2 n() {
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
                        return w5_2.zzb;
                    }
                    // Casting null to ErrorLogger picks the a2_2 constructor that takes that type.
                    return new a2_2((util.ErrorLogger) null);
                }
                return new w5_2();
            }
            Object[] objects = {"", "", com.google.android.gms.internal.clearcut.y_2.o, "", ""};
            w5_2 defaultInstance = w5_2.zzb;
            return new j9_2(defaultInstance,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
