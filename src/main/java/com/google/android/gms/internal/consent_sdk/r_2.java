/*
 * Builds a new q_2 on every zzb call from seven providers held in fields m through s. Six of them
 * are resolved with zzb and cast, while r is handed to q_2 unresolved, as the provider object
 * itself.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

public final class r_2 implements ia_2 {
    public final ja m;
    public final ja n;
    public final ja o;
    public final ja p;
    public final ja q;
    public final ja r;
    public final ja s;

    public r_2(inject.ProviderBinding provider, ja provider2, ja provider3, ja provider4, inject.ProviderBinding provider5, z_2 provider6, ja provider7) {
        this.m = provider;
        this.n = provider2;
        this.o = provider3;
        this.p = provider4;
        this.q = provider5;
        this.r = provider6;
        this.s = provider7;
    }

    @Override
    public final Object zzb() {
        Application application = (Application) this.m.zzb();
        // n is still resolved on every call, before o, p, q and s in that left-to-right order,
        // though its value does not reach q_2.
        d_2 ignored = (d_2) this.n.zzb();
        return new q_2(application, (a0_2) this.o.zzb(), (k_2) this.p.zzb(), (v_2) this.q.zzb(), this.r, (n0_2) this.s.zzb());
    }
}
