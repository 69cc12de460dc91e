/*
 * Holds one default instance built at class load, registered through e8.m and exposed by n(). f
 * dispatches on a numeric code to build or return instances.
 */
package com.google.android.gms.internal.consent_sdk;

public final class s2_2 extends e8 implements c9_2 {
    private static final s2_2 zzb = new s2_2();
    private int zzd;
    private int zze;
    private r2_2 zzf;

    static {
        // This runs after zzb's initializer because static initializers execute in textual order,
        // so e8.m never receives null.
        e8.m(s2_2.class, zzb);
    }

    public static s2_2 n() {
        return zzb;
    }

    @Override
    public final Object f(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", serviceconn.FieldVerifiers.S2_VERIFIER, ""};
                s2_2 defaultInstance = zzb;
                return new j9_2(defaultInstance, "", objects);
            case 3:
                return new s2_2();
            case 4:
                return new b2_2();
            case 5:
                return zzb;
            default:
        }
        throw null;
    }
}
