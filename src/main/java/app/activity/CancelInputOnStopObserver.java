/*
 * Cancels input events still pending on the host activity's window decor view when the activity
 * stops; every other lifecycle event does nothing.
 */
package app.activity;

import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class CancelInputOnStopObserver implements LifecycleEventObserver {

    public final HostActivity activity;

    public CancelInputOnStopObserver(HostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_STOP) {
            Window window = activity.getWindow();
            if (window != null) {
                // peekDecorView returns null when no decor view exists, whereas getDecorView would
                // create one, so a window that never showed content is left untouched.
                View decor = window.peekDecorView();
                if (decor != null) {
                    decor.cancelPendingInputEvents();
                }
            }
        }
    }
}
