/*
 * Message class with three int fields and a shared default instance handed to e8.m at class load.
 * By request number, f returns the byte 1, a j9_2 over the default with a table containing u9_2.e,
 * a new instance, a u2_2, or the default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class u6_2 extends e8 implements c9_2 {
    private static final u6_2 zzb = new u6_2();
    private int zzd;
    private int zze;
    private int zzf;

    static {
        e8.m(u6_2.class, zzb);
    }

    public static u6_2 n() {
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
                        return u6_2.zzb;
                    }
                    // The cast picks the u2_2 overload that wraps u6_2.n().
                    return new u2_2((androidx.work.o_2) null);
                }
                return new u6_2();
            }
            Object[] objects = {"", "", u9_2.e, "", com.google.android.gms.internal.clearcut.y_2.q};
            u6_2 defaultInstance = u6_2.zzb;
            return new j9_2(defaultInstance, "", objects);
        }
        return (byte) 1;
    }
}
