/*
 * Keeps a q_2 instance's dialog attached to its host activity through activity recreation, and
 * tears down its state when that activity is destroyed for good. Each instance is registered as
 * application lifecycle callbacks and remembers the activity it follows in m. n.l holds the
 * current registration, and n.k holds a pending Form.DismissListener. onActivityDestroyed and
 * onActivityCreated act as a pair across a configuration change: the first only dismisses the
 * dialog, and the second moves the registration to the new activity and shows the dialog again.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;

import consent.Form;

import java.util.Objects;

final class o_2 implements Application.ActivityLifecycleCallbacks {
    public final q_2 n;
    public final Activity m;

    public o_2(q_2 form, Activity activity) {
        Objects.requireNonNull(form);
        this.n = form;
        this.m = activity;
    }

    @Override
    public final void onActivityCreated(Activity newActivity, Bundle bundle) {
        // Does nothing unless the dialog exists and n.m is true, so in that case a recreated
        // activity gets no dialog and no new registration.
        if (this.n.g != null && this.n.m) {
            this.n.g.setOwnerActivity(newActivity);
            if (this.n.b != null) {
                this.n.b.a = newActivity;
            }
            // Move the registered callbacks over to the recreated activity.
            o_2 previous = (o_2) this.n.l.getAndSet((Object) null);
            // If n.l was already cleared elsewhere, no replacement is registered and nothing will
            // follow the new activity's destruction.
            if (previous != null) {
                previous.n.a.unregisterActivityLifecycleCallbacks(previous);
                // The replacement stores newActivity as m, so a later destroy of the new activity
                // matches the check in onActivityDestroyed; the old instance would keep comparing
                // against the destroyed activity.
                o_2 replacement = new o_2(this.n, newActivity);
                this.n.a.registerActivityLifecycleCallbacks(replacement);
                this.n.l.set(replacement);
            }
            // Shows again the dialog that onActivityDestroyed dismissed during the configuration
            // change.
            if (this.n.g != null) {
                this.n.g.show();
            }
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Destroy events for any other activity are ignored.
        if (activity == this.m) {
            // On a configuration change with n.m set, only the dialog is dismissed; n.g, the
            // registration and the listener stay in place for onActivityCreated. If n.g is null,
            // the code falls through to the full teardown.
            if (activity.isChangingConfigurations() && this.n.m) {
                Dialog dialog = this.n.g;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
            }
            n3_2 error = new n3_2(3, "Activity is destroyed.");
            if (this.n.g != null) {
                this.n.g.dismiss();
                this.n.g = null;
            }
            this.n.b.a = null;
            o_2 callbacks = (o_2) this.n.l.getAndSet((Object) null);
            if (callbacks != null) {
                callbacks.n.a.unregisterActivityLifecycleCallbacks(callbacks);
            }
            // getAndSet(null) makes sure the listener is taken, and so notified, at most once even
            // if the teardown runs again.
            Form.DismissListener listener = (Form.DismissListener) this.n.k.getAndSet((Object) null);
            if (listener != null) {
                // The error goes to n.d first, and then its a() result is passed to onDismissed.
                this.n.d(error);
                listener.onDismissed(error.a());
            }
        }
    }
}
