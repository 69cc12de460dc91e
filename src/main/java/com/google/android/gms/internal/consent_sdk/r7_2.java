/*
 * Supplies a new m6_2 on each zzb call, resolving the Application from provider m and the k_2 from
 * provider n.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

public final class r7_2 implements ia_2 {
    public final ja m;
    public final ja n;

    public r7_2(inject.ProviderBinding provider, ja provider2) {
        this.m = provider;
        this.n = provider2;
    }

    @Override
    public final m6_2 zzb() {
        return new m6_2((Application) this.m.zzb(), (k_2) this.n.zzb());
    }
}
