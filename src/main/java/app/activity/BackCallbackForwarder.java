package app.activity;

import android.window.OnBackInvokedCallback;

import functions.Function0;

/**
 * Adapts a no-argument function to the platform back callback; each back invocation calls it once.
 */
public final class BackCallbackForwarder implements OnBackInvokedCallback {
    public final Function0 callback;

    public BackCallbackForwarder(BackInvokeAction callback) {
        this.callback = callback;
    }

    @Override
    public final void onBackInvoked() {
        callback.invoke();
    }
}
