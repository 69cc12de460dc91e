/*
 * Message class with one shared default instance, passed to e8.m when the class loads. f answers
 * integer requests with the byte 1, a j9_2 over the default and a field table, a new instance, a
 * b2_2, or the default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class u4_2 extends e8 implements c9_2 {
    private static final u4_2 zzb = new u4_2();
    private int zzd;
    private int zze;
    private r4_2 zzf;
    private t4_2 zzg;

    static {
        e8.m(u4_2.class, zzb);
    }

    public static u4_2 n() {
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
                        return u4_2.zzb;
                    }
                    return new b2_2((com.google.android.gms.internal.ads.p_2) null);
                }
                return new u4_2();
            }
            Object[] objects = {"", "", verify.EnumValueVerifier.INSTANCE, "", ""};
            u4_2 defaultInstance = u4_2.zzb;
            return new j9_2(defaultInstance,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
