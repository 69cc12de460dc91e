/*
 * Overrides t7_2.a to cast the result to c8_2 and call zzb.e() on it.
 */
package com.google.android.gms.internal.consent_sdk;

public final class u7_2 extends t7_2 {
    @Override
    public final void a(Object result) {
        ((c8_2) result).zzb.e();
    }
}
