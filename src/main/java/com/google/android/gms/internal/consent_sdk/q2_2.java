/*
 * Message type with no fields: its j9_2 gets a null descriptor array, and its builder is p2_2's
 * no-argument form.
 */
package com.google.android.gms.internal.consent_sdk;

public final class q2_2 extends e8 implements c9_2 {
    private static final q2_2 zzb;

    static {
        // The default is stored in zzb before it is registered, so n() never returns null after
        // class initialization.
        q2_2 instance = new q2_2();
        zzb = instance;
        e8.m(q2_2.class, instance);
    }

    public static q2_2 n() {
        return zzb;
    }

    @Override
    public final Object f(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new j9_2(zzb, "", (Object[]) null);
            case 3:
                return new q2_2();
            case 4:
                return new p2_2();
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
