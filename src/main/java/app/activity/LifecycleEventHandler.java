/*
 * Lifecycle observer with two behaviours chosen by kind. Kind 0 releases a host activity's
 * resources on ON_DESTROY; any other kind mirrors ON_START and ON_STOP into a tracker's started
 * flag.
 */
package app.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import tracking.StartTracker;

public final class LifecycleEventHandler implements LifecycleEventObserver {

    public final int kind;
    public final Object target;

    public LifecycleEventHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (kind) {
            case 0: {
                HostActivity europa = (HostActivity) target;

                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Drops the helper's context reference once the activity is destroyed.
                    europa.contextHelper.context = null;
                    // During a configuration change the activity is recreated, so its view models
                    // are kept for the new instance; they are cleared only on a real finish.
                    if (!europa.isChangingConfigurations()) {
                        europa.getViewModelStore().clear();
                    }
                    // The drawn-report executor is told about the destroy in both cases.
                    europa.drawnReportExecutor.onActivityDestroyed();
                }
                return;
            }
            default: {
                StartTracker tracker = (StartTracker) target;
                boolean started;
                if (event == Lifecycle.Event.ON_START) {
                    started = true;
                } else {
                    // Any other event returns without touching the flag, so ON_PAUSE, for example,
                    // leaves started as it was.
                    if (event != Lifecycle.Event.ON_STOP) {
                        return;
                    }
                    started = false;
                }
                tracker.started = started;
                return;
            }
        }
    }
}
