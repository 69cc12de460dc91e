/*
 * Builds a y_2 from the value m supplies, the handler held in t0_2.a and the value n supplies,
 * after checking the handler is not null.
 */
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;

import checks.Checks;

public final class z_2 implements ia_2 {
    public final ja m;
    public final ja n;

    public z_2(ja context, e0_2 handlerFactory) {
        this.m = context;
        this.n = handlerFactory;
    }

    @Override
    public final Object zzb() {
        a0_2 provided = (a0_2) this.m.zzb();
        Handler looper = t0_2.a;
        Checks.checkNotNull(looper);
        return new y_2(provided, looper, ((e0_2) this.n).zzb());
    }
}
