/*
 * Message class with three string fields, a w8_2 field and an int, sharing one default instance
 * that e8.m receives at class load. f maps request numbers to the byte 1, a j9_2 table that
 * includes t5_2.a, a new instance, a b2_2, or the default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class u5_2 extends e8 implements c9_2 {
    private static final u5_2 zzb = new u5_2();
    private int zzd;
    private w8_2 zzh = w8_2.n;
    private String zze = "";
    private String zzf = "";
    private String zzg = "";

    static {
        e8.m(u5_2.class, zzb);
    }

    public static u5_2 n() {
        return zzb;
    }

    @Override
    public final Object f(int i) {
        // With i = 2, methodIndex is 1, which no branch accepts, so the call ends at throw null.
        int methodIndex = i - 1;
        if (methodIndex != 0) {
            if (methodIndex != 2) {
                if (methodIndex != 3) {
                    if (methodIndex != 4) {
                        if (methodIndex != 5) {
                            throw null;
                        }
                        return u5_2.zzb;
                    }
                    return new b2_2((androidx.work.o_2) null);
                }
                return new u5_2();
            }
            Object[] objects = {"", "", "", "", "", t5_2.a};
            u5_2 defaultInstance = u5_2.zzb;
            return new j9_2(defaultInstance,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
