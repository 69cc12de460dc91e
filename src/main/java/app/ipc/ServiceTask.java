/*
 * Runs one of seven deferred actions chosen by an integer code, with payload and target as its two
 * operands. Code 0 finishes an IPC connection: given a binder it builds the messengers, sets the
 * client to state 2 and schedules a MessageDispatchTask of code 0 to drain the queue. Code 1 loads
 * a process-wide map of package metadata from assets once and logs an error when the target
 * package is missing from it. The other codes remove a map entry, resolve a consent value and wake
 * a waiter, start a measurement upload, deliver a task result, or run, queue or bind for a service
 * task.
 */
package app.ipc;

import android.app.job.JobParameters;
import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.measurement.a1_2;
import com.google.android.gms.internal.measurement.bg;
import com.google.android.gms.internal.measurement.hj;
import com.google.android.gms.internal.measurement.ij;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.gms.internal.measurement.w1_2;
import com.google.android.gms.internal.measurement.wp;
import com.google.android.gms.internal.measurement.x2_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import app.collect.FrozenMap;
import app.connection.ConnectionState;
import app.connection.ServiceConnectionImpl;
import app.measurement.MeasurementConnector;
import app.measurement.MeasurementCore;
import app.measurement.MeasurementFlags;
import app.measurement.MeasurementJobService;
import app.measurement.MeasurementJobUploader;
import app.tasks.CompletionListener;
import app.tasks.TaskHolder;
import app.tasks.TaskValue;

// A Runnable whose work is selected by taskType.
public final class ServiceTask implements Runnable {
    /**
     * Values above 5 all go to bindOrEnqueue, which expects a ConnectionState payload and a
     * Runnable target.
     */
    public final int taskType;
    public final Object payload;
    public final Object target;

    public ServiceTask(int taskType, Object payload, Object target) {
        this.taskType = taskType;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Runs the task at once when a service is bound, queues it while a bind is in progress, and
     * otherwise queues it and starts a new bind; pendingTasks is always changed under its own
     * lock.
     */
    private final void bindOrEnqueue() {
        ConnectionState state = (ConnectionState) this.payload;
        Runnable task = (Runnable) this.target;
        if (state.service != null || state.connecting) {
            // connecting is tested first, so a task arriving during a bind is queued even if
            // service is already set.
            if (state.connecting) {
                if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                    Log.i("ServiceConnMgrImpl", "Waiting to bind to the service.");
                }
                ArrayList arrayList = state.pendingTasks;
                synchronized (arrayList) {
                    state.pendingTasks.add(task);
                }
                return;
            }
            task.run();
            return;
        }
        if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
            Log.i("ServiceConnMgrImpl", "Initiate binding to the service.");
        }
        ArrayList arrayList2 = state.pendingTasks;
        synchronized (arrayList2) {
            // The task is queued before bindService is called, and the new connection object
            // receives the same state.
            state.pendingTasks.add(task);
        }
        ServiceConnectionImpl serviceConnectionImpl = new ServiceConnectionImpl(state);
        state.connection = serviceConnectionImpl;
        state.connecting = true;
        // If bindService returns false, connecting is reset and every queued task, including ones
        // queued by earlier calls, is discarded without running.
        if (!state.context.bindService(state.bindIntent, serviceConnectionImpl, 65)) {
            if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                Log.i("ServiceConnMgrImpl", "Failed to bind to the service.");
            }
            state.connecting = false;
            ArrayList arrayList3 = state.pendingTasks;
            synchronized (arrayList3) {
                state.pendingTasks.clear();
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        int taskType = this.taskType;
        if (taskType == 0) {
            MessengerIpcClient client = (MessengerIpcClient) this.payload;
            IBinder binder = (IBinder) this.target;
            synchronized (client) {
                // A null binder fails pending requests with code 0 and leaves the client state
                // unchanged.
                if (binder == null) {
                    client.failPending(0, "Null service connection");
                    return;
                }
                try {
                    // Creating the messengers can throw RemoteException, which is handled the same
                    // way as a null binder.
                    client.messengers = new ServiceMessengers(binder);
                } catch (RemoteException e) {
                    client.failPending(0, e.getMessage());
                    return;
                }
                // State 2 must be set before the dispatch task is scheduled, because that task
                // returns at once in any other state.
                client.state = 2;
                client.context.scheduler.execute(new MessageDispatchTask(client, 0));
            }
            return;
        }
        if (taskType == 1) {
            Context context = ((bg) this.payload).b;
            // Double-checked lazy load of the static map under hj.b; once built, it is reused by
            // every later check, even if no entries could be read.
            FrozenMap packages = hj.c;
            if (packages == null) {
                synchronized (hj.b) {
                    packages = hj.c;
                    if (packages == null) {
                        // Collects the package metadata bundled under assets/phenotype.
                        FrozenMap.Builder builder = new FrozenMap.Builder<>(4);
                        try {
                            String[] names = context.getAssets().list("phenotype");
                            if (names != null) {
                                for (String name : names) {
                                    // Only asset names ending in _package_metadata.binarypb are
                                    // parsed; other names are skipped.
                                    if (!name.endsWith("_package_metadata.binarypb")) {
                                        continue;
                                    }
                                    // An x2_2 for one file is logged and the scan moves on; an
                                    // IOException while opening or reading escapes to the outer
                                    // catch and ends the scan, keeping the entries read so far.
                                    try (InputStream stream = context.getAssets().open("phenotype/" + name)) {
                                        w1_2 emptyRegistry = w1_2.b;
                                        int registryFlag = a1_2.a;
                                        ij metadata = ij.B(stream, w1_2.c);
                                        hj packageInfo = new hj(context, metadata);
                                        // Entries are keyed by the package info's a field.
                                        builder.put(packageInfo.a, packageInfo);
                                    } catch (x2_2 e) {
                                        Log.e("PackageInfo", "Unable to read Phenotype PackageMetadata for " + name, e);
                                    }
                                }
                            }
                        } catch (IOException e) {
                            Log.e("PackageInfo", "Unable to read Phenotype PackageMetadata from assets.", e);
                        }
                        // The map is built and published even after an IOException, so a failed
                        // read is not retried in this process.
                        packages = hj.c = builder.build(true);
                    }
                }
            }
            String str = (String) this.target;
            // A registered package needs nothing further; an unregistered one only produces an
            // error log, not an exception.
            if (packages.containsKey(str)) {
                return;
            }
            StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 173);
            sb.append("Config package ");
            sb.append(str);
            sb.append(" cannot use FILE backing without declarative registration. See go/phenotype-android-integration#phenotype for more information. This will lead to stale flags.");
            Log.e("FilePhenotypeFlags", sb.toString());
            return;
        }
        if (taskType == 2) {
            ((ConcurrentHashMap) ((q4_2) this.target).a).remove((wp) this.payload);
            return;
        }
        if (taskType != 3) {
            if (taskType != 4) {
                if (taskType != 5) {
                    bindOrEnqueue();
                    return;
                }
                // Code 5 delivers the result under the holder's lock and does nothing when no
                // listener is set.
                TaskHolder taskHolder = (TaskHolder) this.target;
                synchronized (taskHolder.lock) {
                    CompletionListener completionListener = taskHolder.listener;
                    if (completionListener != null) {
                        completionListener.onComplete((TaskValue) this.payload);
                    }
                }
                return;
            }
            // Code 4 logs and then hands the job parameters to the service's uploader.
            MeasurementJobService measurementJobService = (MeasurementJobService) this.payload;
            JobParameters jobParameters = (JobParameters) this.target;
            measurementJobService.getClass();
            Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
            ((MeasurementJobUploader) measurementJobService.uploader).upload(jobParameters);
            return;
        }
        // Code 3 stores the consent default resolved for the current session id and notifies a
        // thread waiting on the reference; notify sits in finally so the waiter is woken even if
        // resolving throws.
        AtomicReference atomicReference = (AtomicReference) this.payload;
        synchronized (atomicReference) {
            try {
                Object obj2 = ((MeasurementConnector) this.target).core;
                atomicReference.set(((MeasurementCore) obj2).store.resolve(((MeasurementCore) obj2).session().id(), MeasurementFlags.CONSENT_DEFAULT));
            } finally {
                ((AtomicReference) this.payload).notify();
            }
        }
    }

    /**
     * Sets code 2; the null check rejects a missing map owner when the task is built rather than
     * when it runs.
     */
    public ServiceTask(q4_2 q4Var, wp wpVar) {
        this.taskType = 2;
        this.payload = wpVar;
        Objects.requireNonNull(q4Var);
        this.target = q4Var;
    }

    public ServiceTask(MeasurementConnector connector, AtomicReference reference) {
        this.taskType = 3;
        this.payload = reference;
        this.target = connector;
    }

    /**
     * Sets code 5; the holder is checked for null at construction, while a null result is passed
     * through to the listener.
     */
    public ServiceTask(TaskHolder taskHolder, TaskValue taskValue) {
        this.taskType = 5;
        this.payload = taskValue;
        Objects.requireNonNull(taskHolder);
        this.target = taskHolder;
    }
}
