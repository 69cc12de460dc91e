/*
 * Turns cached form resources into a form for display. a() reads the v_2 held in c, builds a q_2
 * from it through a's zzb, sets the form's m flag, and posts a FormShowTask carrying it via
 * t0_2.a.
 */
package com.google.android.gms.internal.consent_sdk;

import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import tasks.FormShowTask;

public final class t_2 {
    public final AtomicReference c = new AtomicReference<>();
    public final AtomicReference d = new AtomicReference<>();
    public final ka a;
    public final Executor b;

    public t_2(ja formBuilderProvider, s0_2 backgroundExecutor) {
        this.a = formBuilderProvider;
        this.b = backgroundExecutor;
    }

    public final void a() {
        v_2 consentFormResources = (v_2) c.get();
        // Nothing is built until c has been given resources; the call just logs and returns.
        if (consentFormResources == null) {
            Log.e("UserMessagingPlatform", "Failed to load and cache a form due to null consent form resources.");
            return;
        }
        q_2 form = (q_2) ((l_2) a.zzb()).a(consentFormResources).b().a.zzb();
        form.m = true;
        t0_2.a.post(new FormShowTask(1, this, form));
    }
}
