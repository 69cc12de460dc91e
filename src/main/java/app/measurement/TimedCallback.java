/*
 * Runnable that forwards a timing session's work to the runtime scheduler. run finds the scheduler
 * through the session's component and posts a new task built from this instance.
 */
package app.measurement;

import app.tracking.TimingSession;

public final class TimedCallback implements Runnable {
    public final TimingSession session;
    public final long startMillis;
    public final long endMillis;

    public TimedCallback(TimingSession session, long startMillis, long endMillis) {
        this.session = session;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MeasurementScheduler scheduler = ((MeasurementRuntime) ((RuntimeComponent) this.session.component).runtime).scheduler;
        // Called on the scheduler before post.
        MeasurementRuntime.ensureInitialized(scheduler);
        scheduler.post(new com.google.android.gms.internal.consent_sdk.n_2(this, 2));
    }
}
