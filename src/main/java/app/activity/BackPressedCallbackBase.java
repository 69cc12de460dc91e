/*
 * Abstract base for back-press handlers. Subclasses supply handleOnBackPressed, and each instance
 * starts disabled with an empty copy-on-write cancellable list and no Function0 hook.
 */
package app.activity;

import functions.Function0;

import java.util.concurrent.CopyOnWriteArrayList;

import types.Unit;

public abstract class BackPressedCallbackBase {

    public boolean enabled;

    /**
     * Copy-on-write lets code iterate this list while other code adds or removes entries.
     */
    public final CopyOnWriteArrayList<BackPressedCancellable> cancellables = new CopyOnWriteArrayList<>();

    public Function0<Unit> enabledCallback;

    public BackPressedCallbackBase() {
        this.enabled = false;
    }

    public abstract void handleOnBackPressed();
}
