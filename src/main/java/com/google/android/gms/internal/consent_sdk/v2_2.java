/*
 * Message class with no fields of its own and a shared default instance handed to e8.m at class
 * load. f returns the byte 1, a j9_2 built with a null table, a new instance, a u2_2 wrapping
 * v2_2.n(), or the default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class v2_2 extends e8 implements c9_2 {
    private static final v2_2 zzb = new v2_2();

    static {
        e8.m(v2_2.class, zzb);
    }

    public static v2_2 n() {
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
                        return v2_2.zzb;
                    }
                    return new u2_2();
                }
                return new v2_2();
            }
            v2_2 defaultInstance = v2_2.zzb;
            return new j9_2(defaultInstance, "", null);
        }
        return (byte) 1;
    }
}
