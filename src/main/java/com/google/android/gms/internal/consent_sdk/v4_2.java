/*
 * Message class with two int fields and one shared default instance handed to e8.m at class load.
 * Its f maps request numbers to the byte 1, a j9_2 table carrying two verifier instances, a new
 * instance, an n1_2, or the default.
 */
package com.google.android.gms.internal.consent_sdk;

import com.google.android.gms.common.internal.m_2;

public final class v4_2 extends e8 implements c9_2 {
    private static final v4_2 zzb = new v4_2();
    private int zzd;
    private int zze;
    private int zzf;

    static {
        e8.m(v4_2.class, zzb);
    }

    public static v4_2 n() {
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
                        return v4_2.zzb;
                    }
                    // The m_2 cast chooses which n1_2 constructor overload runs.
                    return new n1_2((m_2) null);
                }
                return new v4_2();
            }
            Object[] objects = {"", "", enumcheck.ValueVerifier.INSTANCE, "", valuecheck.CodeVerifier.INSTANCE};
            v4_2 defaultInstance = v4_2.zzb;
            return new j9_2(defaultInstance, "", objects);
        }
        return (byte) 1;
    }
}
