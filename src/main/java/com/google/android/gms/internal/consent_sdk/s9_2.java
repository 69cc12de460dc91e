package com.google.android.gms.internal.consent_sdk;

public final class s9_2 extends e8 implements c9_2 {
    private static final s9_2 zzb = new s9_2();
    private long zzd;
    private int zze;

    static {
        e8.m(s9_2.class, zzb);
    }

    public static s9_2 n() {
        return zzb;
    }

    @Override
    public final Object f(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", ""};
                s9_2 defaultInstance = zzb;
                return new j9_2(defaultInstance, "", objects);
            case 3:
                return new s9_2();
            case 4:
                return new a2_2((x1_2) null);
            case 5:
                return zzb;
            default:
        }
        throw null;
    }
}
