/*
 * Runs one of six deferred actions chosen by an integer code. Code 0 drains the IPC client's
 * queue: under the client lock it moves a request into the in-flight map and schedules a 30-second
 * timeout, then builds and sends a Message outside the lock, looping until the client leaves state
 * 2 or the queue is empty. Code 1 adds a listener once and lazily creates a shared future,
 * attaching a CallbackTask of code 4 to it. The other codes rethrow an execution failure's cause,
 * send DMA consent settings to a measurement service, connect a measurement connector, or run a
 * wrapped Runnable and log its runtime errors.
 */
package app.ipc;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.measurement.cj;
import com.google.android.gms.internal.measurement.lj;
import com.google.android.gms.internal.measurement.nj;
import com.google.android.gms.internal.measurement.oj;
import com.google.android.gms.internal.measurement.pf;
import com.google.android.gms.internal.measurement.qj;
import com.google.android.gms.internal.measurement.rj;
import com.google.android.gms.internal.measurement.ti;
import com.google.android.gms.internal.measurement.wj;
import com.google.android.gms.internal.measurement.zg;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.measurement.DmaConsentTask;
import app.measurement.MeasurementConnector;
import app.measurement.MeasurementCore;
import app.measurement.MeasurementLogger;
import app.measurement.MeasurementService;

// A Runnable whose work is selected by taskType.
public final class MessageDispatchTask implements Runnable {
    /**
     * Values above 4 all take the final branch, which runs the payload as a Runnable.
     */
    public final int taskType;
    public final Object payload;

    public MessageDispatchTask(Object payload, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.taskType;
        if (i == 0) {
            // Each pass handles one request and rechecks state and queue under the client lock, so
            // the loop stops once the client is no longer in state 2 or has nothing left to send.
            while (true) {
                MessengerIpcClient messengerIpcClient = (MessengerIpcClient) this.payload;
                IpcRequest ipcRequest;
                synchronized (messengerIpcClient) {
                    if (messengerIpcClient.state != 2) {
                        return;
                    }
                    if (messengerIpcClient.queue.isEmpty()) {
                        // An empty queue in state 2 gives the client the chance to unbind before
                        // the task exits.
                        messengerIpcClient.maybeUnbind();
                        return;
                    }
                    ipcRequest = (IpcRequest) messengerIpcClient.queue.poll();
                    // The request is stored under its id before it is sent, and the timeout task
                    // scheduled next receives both the client and the request.
                    messengerIpcClient.inFlight.put(ipcRequest.id, ipcRequest);
                    messengerIpcClient.context.scheduler.schedule(new RequestTimeoutTask(0, messengerIpcClient, ipcRequest), 30L, TimeUnit.SECONDS);
                }
                // The Message is built and sent outside the synchronized block, so the client lock
                // is not held across the binder call.
                if (Log.isLoggable("MessengerIpcClient", 3)) {
                    Log.d("MessengerIpcClient", "Sending ".concat(String.valueOf(ipcRequest)));
                }
                IpcContext ipcContext = messengerIpcClient.context;
                Messenger messenger = messengerIpcClient.messenger;
                int what = ipcRequest.what;
                Context context = ipcContext.appContext;
                Message obtain = Message.obtain();
                obtain.what = what;
                // arg1 carries the request id, the same key used for the in-flight map, and
                // replyTo is the client's own messenger.
                obtain.arg1 = ipcRequest.id;
                obtain.replyTo = messenger;
                Bundle bundle = new Bundle();
                bundle.putBoolean("oneWay", ipcRequest.isOneWay());
                bundle.putString("pkg", context.getPackageName());
                bundle.putBundle("data", ipcRequest.data);
                obtain.setData(bundle);
                try {
                    // The primary messenger is used when present, the client messenger is the
                    // fallback, and having neither throws IllegalStateException out of run.
                    ServiceMessengers messengers = messengerIpcClient.messengers;
                    Messenger messenger2 = messengers.primary;
                    if (messenger2 != null) {
                        messenger2.send(obtain);
                    } else {
                        ClientMessenger clientMessenger = messengers.clientMessenger;
                        if (clientMessenger != null) {
                            Messenger messenger3 = clientMessenger.messenger;
                            messenger3.getClass();
                            messenger3.send(obtain);
                        } else {
                            throw new IllegalStateException("Both messengers are null");
                        }
                    }
                } catch (RemoteException e) {
                    // A RemoteException fails pending work with code 2, but the loop goes on to
                    // its next pass, where the state check decides whether to stop.
                    messengerIpcClient.failPending(2, e.getMessage());
                }
            }
        } else if (i == 1) {
            cj cjVar = (cj) this.payload;
            rj rjVar = cjVar.b.i;
            boolean z = cjVar.e;
            ti tiVar = ti.a;
            wj wjVar = (wj) rjVar.c.get();
            // With no value in the reference and the e flag false, the task returns without adding
            // a listener or creating a future.
            if (wjVar == null && !z) {
                j6.v_2 immediate = j6.v_2.n;
                return;
            }
            // Bit 0x40 marks the listener as already registered.
            if ((rjVar.e & 0x40) == 0) {
                // The check is repeated inside the lock so that concurrent runs add the listener
                // and set bit 0x40 only once.
                CopyOnWriteArrayList listeners = rjVar.f;
                synchronized (listeners) {
                    int flags = rjVar.e;
                    if ((flags & 0x40) == 0) {
                        listeners.add(tiVar);
                        rjVar.e = flags | 0x40;
                    }
                }
            }
            // Double-checked creation under the g lock: only the first run builds h, and later
            // runs see it already set and skip this block.
            if (rjVar.h == null) {
                synchronized (rjVar.g) {
                    if (rjVar.h == null) {
                        // A missing value in the reference falls back to oj.a.
                        if (wjVar == null) {
                            wjVar = oj.a;
                        }
                        Context context2 = rjVar.a;
                        j6.p_2.a_2 submit;
                        // When pf.b is false for the context, nj is chained onto the future from
                        // pf.a using the b executor; otherwise qj is submitted through d.
                        if (!pf.b(context2)) {
                            lj callable = lj.m;
                            Executor executor = (Executor) rjVar.b.get();
                            submit = j6.t_2.c0(pf.a(context2, Executors.callable(callable, null), executor), new nj(0, rjVar, wjVar), (Executor) rjVar.b.get());
                        } else {
                            submit = ((zg) rjVar.d.get()).a(new qj(rjVar, wjVar));
                            submit.getClass();
                        }
                        rjVar.h = submit;
                        // The listener is a CallbackTask of code 4, which logs a warning if the
                        // future failed.
                        submit.addListener(new CallbackTask(submit, 4), (Executor) rjVar.b.get());
                    }
                }
            }
        } else if (i == 2) {
            // Code 2 rethrows the cause of an ExecutionException as an unchecked exception, so it
            // surfaces on whatever thread runs this task.
            throw new RuntimeException(((ExecutionException) this.payload).getCause());
        } else if (i == 3) {
            DmaConsentTask dmaConsentTask = (DmaConsentTask) this.payload;
            MeasurementService service = dmaConsentTask.service;
            // With no service, the consent settings are not sent; a warning is logged and nothing
            // is retried here.
            if (service == null) {
                MeasurementCore measurementCore = (MeasurementCore) dmaConsentTask.host;
                MeasurementLogger measurementLogger = measurementCore.logger;
                MeasurementCore.ensureInitialized(measurementLogger);
                measurementLogger.sink.warn("Failed to send Dma consent settings to service");
                return;
            }
            try {
                // markSent runs only after endSession returns, so a RemoteException leaves the
                // settings unmarked and logs an error instead.
                service.endSession(dmaConsentTask.buildConsent(false));
                dmaConsentTask.markSent();
            } catch (RemoteException e2) {
                MeasurementCore measurementCore2 = (MeasurementCore) dmaConsentTask.host;
                MeasurementLogger measurementLogger2 = measurementCore2.logger;
                MeasurementCore.ensureInitialized(measurementLogger2);
                measurementLogger2.sink.error("Failed to send Dma consent settings to the service", e2);
            }
        } else if (i == 4) {
            ((MeasurementConnector) this.payload).connect();
        } else {
            // The wrapped task's RuntimeException is caught and logged, so it does not propagate
            // to the thread running this task.
            Runnable runnable = (Runnable) this.payload;
            try {
                runnable.run();
            } catch (RuntimeException e3) {
                Log.e("ServiceConnMgrImpl", "error caused by ", e3);
            }
        }
    }
}
