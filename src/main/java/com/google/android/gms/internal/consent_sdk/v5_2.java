/*
 * Message class with two int fields, two strings and an Object field, sharing one default instance
 * that e8.m receives at class load. f maps request numbers to the byte 1, a j9_2 with a five-entry
 * table, a new instance, an h2_2, or the default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class v5_2 extends e8 implements c9_2 {
    private static final v5_2 zzb = new v5_2();
    private int zzd;
    private Object zzf;
    private int zze = 0;
    private String zzg = "";
    private String zzh = "";

    static {
        e8.m(v5_2.class, zzb);
    }

    public static v5_2 n() {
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
                        return v5_2.zzb;
                    }
                    // The Dispatcher cast picks the h2_2 constructor overload.
                    return new h2_2((app.dispatch.Dispatcher) null);
                }
                return new v5_2();
            }
            Object[] objects = {"", "", "", "", ""};
            v5_2 defaultInstance = v5_2.zzb;
            return new j9_2(defaultInstance,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
