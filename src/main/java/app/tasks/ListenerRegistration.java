/*
 * Mutable settings for one listener registration; autoResolve starts as true.
 */
package app.tasks;

import app.signature.ApiFeature;

public final class ListenerRegistration<A, L> {
    public ResultNotifier listener;
    public ResultNotifier unregisterListener;
    public ListenerContainer method;
    public ApiFeature[] features;
    public boolean autoResolve = true;
}
