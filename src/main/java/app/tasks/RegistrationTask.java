/*
 * Bundles a registration method with its listener holder; this constructor always sets the
 * completion task to the shared no-op runnable.
 */
package app.tasks;

public final class RegistrationTask {
    public final RegistrationMethod registration;
    public final Runnable completionTask;
    public final ListenerHolder holder;

    public RegistrationTask(RegistrationMethod registrationMethod, ListenerHolder listenerHolder) {
        NoOpRunnable noOpRunnable = NoOpRunnable.INSTANCE;
        registration = registrationMethod;
        holder = listenerHolder;
        completionTask = noOpRunnable;
    }
}
