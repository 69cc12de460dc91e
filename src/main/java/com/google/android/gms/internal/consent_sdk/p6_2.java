/*
 * Message type with three int fields, registered with e8 and dispatching through f on the request
 * code minus one.
 */
package com.google.android.gms.internal.consent_sdk;

import typechecks.TypeVerifiers;
import valuechecks.ValueVerifiers;

public final class p6_2 extends e8 implements c9_2 {
    private static final p6_2 zzb = new p6_2();
    private int zzd;
    private int zze;
    private int zzf;

    static {
        e8.m(p6_2.class, zzb);
    }

    public static p6_2 n() {
        return zzb;
    }

    @Override
    public final Object f(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The verifier objects sit between descriptor entries in the array handed to j9_2
                // along with the default instance.
                Object[] objArr = {"", "", ValueVerifiers.VERIFIER, "", TypeVerifiers.VERIFIER};
                return new j9_2(zzb, "", objArr);
            case 3:
                return new p6_2();
            case 4:
                // Casting null to Dispatcher selects which u2_2 constructor overload is called.
                return new u2_2((app.dispatch.Dispatcher) null);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
