/*
 * Message class with two string fields whose presence bits live in zzd. p and q each set one field
 * on a given message. n() casts the default's h() result to u3_2, and for request 5 f returns a
 * u3_2(0) that wraps o().
 */
package com.google.android.gms.internal.consent_sdk;

public final class v3_2 extends e8 implements c9_2 {
    private static final v3_2 zzb = new v3_2();
    private int zzd;
    private String zze = "";
    private String zzf = "";

    static {
        e8.m(v3_2.class, zzb);
    }

    public static u3_2 n() {
        return (u3_2) zzb.h();
    }

    public static v3_2 o() {
        return zzb;
    }

    public static void p(v3_2 message, String value) {
        // A null value throws NullPointerException here, before the message changes.
        value.getClass();
        message.zzd |= 1;
        message.zze = value;
    }

    public static void q(v3_2 message, String value) {
        value.getClass();
        // Bit 2 marks zzf as set; after both p and q have run, zzd is 3.
        message.zzd |= 2;
        message.zzf = value;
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
                        return v3_2.zzb;
                    }
                    return new u3_2(0);
                }
                return new v3_2();
            }
            Object[] objects = {"", "", ""};
            v3_2 defaultInstance = v3_2.zzb;
            return new j9_2(defaultInstance, "", objects);
        }
        return (byte) 1;
    }
}
