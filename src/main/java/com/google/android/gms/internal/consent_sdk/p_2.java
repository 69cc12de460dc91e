/*
 * Joins separate success and failure listeners into one object that implements both and forwards
 * each callback to its own listener.
 */
package com.google.android.gms.internal.consent_sdk;

import consent.FormError;
import consent.FormLoader;

public final class p_2 implements FormLoader.SuccessListener, FormLoader.FailureListener {
    public final FormLoader.SuccessListener m;
    public final FormLoader.FailureListener n;

    public p_2(FormLoader.SuccessListener successListener, FormLoader.FailureListener failureListener) {
        this.m = successListener;
        this.n = failureListener;
    }

    @Override
    public final void onLoaded(q_2 form) {
        // Neither listener is checked at construction, so a null one throws only when its callback
        // fires.
        this.m.onLoaded(form);
    }

    @Override
    public final void onFailed(FormError error) {
        this.n.onFailed(error);
    }
}
