/*
 * Carries a suspension code to ClientHandler.handleSuspended, so that call runs on whatever thread
 * executes this Runnable.
 */
package app.tasks;

import java.util.Objects;

public final class DispatchRunnable implements Runnable {
    public final int code;
    public final ClientHandler client;

    public DispatchRunnable(ClientHandler clientHandler, int i) {
        this.code = i;
        Objects.requireNonNull(clientHandler);
        this.client = clientHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.client.handleSuspended(this.code);
    }
}
