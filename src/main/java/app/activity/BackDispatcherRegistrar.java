/*
 * Lifecycle observer that waits for the activity's ON_CREATE and then gives the back-pressed
 * dispatcher the window's OnBackInvokedDispatcher. All other lifecycle events are ignored.
 */
package app.activity;

import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class BackDispatcherRegistrar implements LifecycleEventObserver {
    public final BackPressedDispatcher callback;
    public final HostActivity activity;

    public BackDispatcherRegistrar(HostActivity activity, BackPressedDispatcher onBackPressedDispatcher) {
        this.callback = onBackPressedDispatcher;
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            OnBackInvokedDispatcher dispatcher = HostActivity.DispatcherCompat.getOnBackInvokedDispatcher(activity);
            BackPressedDispatcher callback = this.callback;
            // The dispatcher must be stored before the state update below, because that update is
            // the first call that can use it.
            callback.invokedDispatcher = dispatcher;
            // Passes in the dispatcher's own enabled flag, so callbacks enabled before creation
            // are applied to the newly attached dispatcher.
            callback.updateBackInvokedCallbackState(callback.hasEnabledCallbacks);
        }
    }
}
