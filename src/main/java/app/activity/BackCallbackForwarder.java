/*
 * Adapts a Kotlin no-argument function to the platform OnBackInvokedCallback, so each system back
 * invocation calls that function.
 */
package app.activity;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

public final class BackCallbackForwarder implements OnBackInvokedCallback {
    public final Function0 callback;

    public BackCallbackForwarder(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onBackInvoked() {
        callback.invoke();
    }
}
