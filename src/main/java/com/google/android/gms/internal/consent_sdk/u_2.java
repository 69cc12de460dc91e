/*
 * Factory whose behavior depends on which constructor set m. Built with a FormBuilderProvider, zzb
 * returns a new t_2 on t0_2.b after a null check. Built with an ApplicationProvider, zzb asks the
 * provider for an Application and returns a new m0_2.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

import builders.FormBuilderProvider;
import checks.NullChecks;
import host.ApplicationProvider;

public final class u_2 implements ia_2 {
    public final int m;
    public final ja n;

    public u_2(FormBuilderProvider formBuilderProvider) {
        m = 0;
        this.n = formBuilderProvider;
    }

    @Override
    public final Object zzb() {
        int kind = this.m;
        ja provider = this.n;
        switch (kind) {
            case 0:
                {
                    s0_2 executor = t0_2.b;
                    NullChecks.checkNotNull(executor);
                    return new t_2(provider, executor);
                }
            default:
                {
                    // Any m other than 0 lands here, though the constructors only ever set 0 or 1.
                    Application application = (Application) provider.zzb();
                    return new m0_2(application);
                }
        }
    }

    public u_2(ApplicationProvider applicationProvider) {
        m = 1;
        this.n = applicationProvider;
    }
}
