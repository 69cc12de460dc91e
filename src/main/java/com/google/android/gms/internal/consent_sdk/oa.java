/*
 * Assembles a new na from the values of eight providers plus the handler and executor held
 * statically in t0_2.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;
import android.os.Handler;

import app.ApplicationProvider;
import checks.Preconditions;

public final class oa implements ia_2 {
    public final ja m;
    public final ja n;
    public final ja o;
    public final ja p;
    public final ja q;
    public final ja r;
    public final ja s;
    public final ja t;

    public oa(ApplicationProvider applicationProvider, ja dProvider, ja kProvider, ja tProvider, r7_2 m6Provider, c_2 paProvider, ja k1Provider, ja n0Provider) {
        this.m = applicationProvider;
        this.n = dProvider;
        this.o = kProvider;
        this.p = tProvider;
        // q and r are stored as ja, but zzb casts them back to r7_2 and c_2 to call their typed
        // zzb.
        this.q = m6Provider;
        this.r = paProvider;
        this.s = k1Provider;
        this.t = n0Provider;
    }

    @Override
    public final na zzb() {
        // Each call asks every provider for a value once and builds a fresh na from the results.
        Application application = (Application) this.m.zzb();
        d_2 d = (d_2) this.n.zzb();
        // The static handler and executor are checked for null here, so a missing one fails before
        // na is constructed.
        Handler handler = t0_2.a;
        Preconditions.checkNotNull(handler);
        s0_2 executor = t0_2.b;
        Preconditions.checkNotNull(executor);
        k_2 k = (k_2) this.o.zzb();
        t_2 t = (t_2) this.p.zzb();
        m6_2 m6 = ((r7_2) this.q).zzb();
        pa pa = ((c_2) this.r).zzb();
        k1_2 k1 = (k1_2) this.s.zzb();
        n0_2 n0 = (n0_2) this.t.zzb();
        return new na(application, handler, executor, k, t, m6, pa, k1, n0);
    }
}
