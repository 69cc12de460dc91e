/*
 * Runs one of nine small deferred actions chosen by an integer code fixed at construction, casting
 * the shared payload to the type that code expects; codes 0 to 7 each have their own case and any
 * other value takes the default branch, which empties a map held by the payload.
 */
package app.ipc;

import android.util.Log;

import com.google.android.gms.internal.consent_sdk.d0_2;
import com.google.android.gms.internal.consent_sdk.n3_2;

import j6.ListenableFuture;

import java.util.Iterator;

import app.flags.FlagCallback;
import app.flags.FlagRegistry;
import app.measurement.MeasurementConnector;
import app.measurement.SessionHolder;

// A Runnable whose work is selected by taskType.
public final class CallbackTask implements Runnable {
    /**
     * Picks the switch branch in run; if the payload is not of the type that branch casts to, run
     * fails with ClassCastException.
     */
    public final int taskType;
    public final Object payload;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            // Code 0 passes the client a failure with code 2 and a disconnect message through
            // failPending.
            case 0:
                ((MessengerIpcClient) this.payload).failPending(2, "Service disconnected");
                return;
            // Code 1 reports to the listener the result built from code 3 and a no-response
            // message.
            case 1:
                ((FlagCallback.Listener) this.payload).onResult(new n3_2(3, "No valid response received yet.").a());
                return;
            case 2:
                d0_2 d0Var = (d0_2) this.payload;
                d0Var.getClass();
                // The QueuedTask with code 5 goes to the payload's d executor instead of running
                // on this thread.
                d0Var.d.execute(new QueuedTask(d0Var, 5));
                return;
            case 3:
                ((FlagRegistry) this.payload).flush();
                return;
            // This is the listener that MessageDispatchTask code 1 attaches to its future; any
            // exception is caught and logged as a warning, so it never escapes run.
            case 4:
                try {
                    j6.t_2.Y((ListenableFuture) this.payload);
                    return;
                } catch (Exception e) {
                    Log.w("PhFlagUpdateRegistry", "Failed to register flag update listener which may lead to stale flags.", e);
                    return;
                }
            case 5:
                ((MeasurementConnector) this.payload).connect();
                return;
            // Code 6, also set by the single-argument constructor, clears the holder's pending
            // field.
            case 6:
                ((SessionHolder) this.payload).pending = null;
                return;
            case 7:
                ((com.google.android.play.core.hsdp.service.f_2) this.payload).f.b();
                return;
            default:
                com.google.android.play.core.hsdp.service.d_2 dVar = (com.google.android.play.core.hsdp.service.d_2) this.payload;
                // Each value is passed 4 and then removed through the values iterator, which
                // removes its entry from the map, so the map is empty when the loop ends.
                Iterator it = dVar.c.values().iterator();
                while (it.hasNext()) {
                    ((com.google.android.play.core.hsdp.service.i) it.next()).a(4);
                    it.remove();
                }
                Log.d("HsdpClientImpl", "HSDP overlays: empty");
                return;
        }
    }

    public CallbackTask(Object obj, int i) {
        this.taskType = i;
        this.payload = obj;
    }

    public CallbackTask(SessionHolder sessionHolder) {
        this.taskType = 6;
        this.payload = sessionHolder;
    }
}
