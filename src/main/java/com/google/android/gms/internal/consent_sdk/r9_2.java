/*
 * Each of the three z8_2 methods throws NullPointerException, since reaching throw null throws
 * that.
 */
package com.google.android.gms.internal.consent_sdk;

public final class r9_2 implements z8_2 {
    @Override
    public final b9_2 zza() {
        throw null;
    }

    @Override
    public final boolean zzb() {
        throw null;
    }

    @Override
    public final int zzc() {
        throw null;
    }
}
