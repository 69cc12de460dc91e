/*
 * Runnable that picks one of five jobs by the code m and runs it on the object n, cast to the type
 * that job expects. Code 0 calls t_2.a. Code 1 builds a ug from a cj, or uses just a string, and
 * passes it to a zg. Code 2 hands a ComponentName for AppMeasurementService to a client. Code 3
 * invokes a held callback under its lock. Any other code unbinds a service connection. The typed
 * constructors fix the code at 2 or 3 and reject a null argument.
 */
package com.google.android.gms.internal.consent_sdk;

import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.measurement.ah;
import com.google.android.gms.internal.measurement.bg;
import com.google.android.gms.internal.measurement.bk;
import com.google.android.gms.internal.measurement.cj;
import com.google.android.gms.internal.measurement.ck;
import com.google.android.gms.internal.measurement.g2_2;
import com.google.android.gms.internal.measurement.si;
import com.google.android.gms.internal.measurement.tg;
import com.google.android.gms.internal.measurement.ug;
import com.google.android.gms.internal.measurement.xj;
import com.google.android.gms.internal.measurement.zg;

import java.util.ArrayList;

public final class s_2 implements Runnable {
    public final int m;
    public final Object n;

    /**
     * The caller must pass an object whose type matches the branch chosen by i, or run fails with
     * ClassCastException.
     */
    public s_2(Object obj, int i) {
        this.m = i;
        this.n = obj;
    }

    @Override
    public final void run() {
        concurrent.ImmediateResult done;
        switch (this.m) {
            case 0:
                ((t_2) this.n).a();
                return;
            case 1:
                cj job = (cj) this.n;
                ck info = job.a();
                bg component = job.b;
                xj flags = component.g.b();
                boolean enabled = flags.j;
                String str = info.b;
                concurrent.AsyncFuture.Handle future;
                // With flags.j true, an empty str and flags.i_3 false, nothing is sent. With
                // flags.i_3 true, a request is still built, carrying job.c but no string.
                if (enabled) {
                    boolean empty = strings.StringChecks.isEmpty(str);
                    boolean includeExtra = flags.i_3;
                    if (empty && !includeExtra) {
                        done = concurrent.ImmediateResult.NONE;
                        return;
                    }
                    g2_2 builder = ug.A();
                    bk details = info.e;
                    details.getClass();
                    g2_2 nestedBuilder = tg.z();
                    // Every write to the builder's n follows a k() call on that same builder.
                    nestedBuilder.k();
                    ((tg) nestedBuilder.n).B(details.a);
                    nestedBuilder.k();
                    ((tg) nestedBuilder.n).C(details.b);
                    tg nested = (tg) nestedBuilder.n();
                    builder.k();
                    ((ug) builder.n).C(nested);
                    // The string field is set only when str is non-empty, while the nested details
                    // are always included.
                    if (!strings.StringChecks.isEmpty(str)) {
                        builder.k();
                        ((ug) builder.n).B(str);
                    }
                    if (includeExtra) {
                        builder.k();
                        ((ug) builder.n).D(job.c);
                    }
                    future = ((zg) component.d.get()).b((ug) builder.n());
                } else {
                    // With the flag off, an empty str ends the job, because this path sends
                    // nothing but the string.
                    if (strings.StringChecks.isEmpty(str)) {
                        done = concurrent.ImmediateResult.NONE;
                        return;
                    }
                    future = ((zg) component.d.get()).zzb(str);
                }
                // Both paths end with the same wiring: the future, ah.class, an si on job and
                // component.a() are passed to FutureCallbacks.catching.
                concurrent.FutureCallbacks.catching(future, ah.class, new si(job, 0), component.a());
                return;
            case 2:
                appmeasurement.ConnectionTask task = (appmeasurement.ConnectionTask) this.n;
                appmeasurement.ServiceClient client = task.client;
                // The context comes from the client's host, cast to ServiceHost.
                ComponentName componentName = new ComponentName(((appmeasurement.ServiceHost) client.host).context, "com.google.android.gms.measurement.AppMeasurementService");
                client.handleComponent(componentName);
                return;
            case 3:
                tasks.CallbackHolder holder = (tasks.CallbackHolder) this.n;
                // Reading and invoking the callback under holder.lock keeps it from changing
                // between the null check and the call. The break leaves the switch and releases
                // the lock.
                synchronized (holder.lock) {
                    Object callback = holder.callback;
                    if (callback != null) {
                        ((tasks.Callback) callback).invoke();
                        break;
                    }
                }
                return;
            default:
                serviceconn.ServiceConnectionManager manager = (serviceconn.ServiceConnectionManager) this.n;
                if (manager.service != null) {
                    // Level 4 is Log.INFO, so this message appears only when INFO logging is
                    // enabled for the tag.
                    if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                        Log.i("ServiceConnMgrImpl", "Unbind from service.");
                    }
                    Context context = manager.bindContext;
                    serviceconn.Connection connection = manager.connection;
                    // A null connection throws here, before unbindService, leaving the manager's
                    // fields unchanged.
                    connection.getClass();
                    context.unbindService(connection);
                    manager.bound = false;
                    manager.service = null;
                    manager.connection = null;
                    ArrayList arrayList = manager.queue;
                    // The queue is cleared under its own monitor.
                    synchronized (arrayList) {
                        arrayList.clear();
                    }
                    Log.i("ServiceConnMgrImpl", "notifyOnDisconnected in unbind()");
                    // This runs last, after service and connection are nulled and the queue is
                    // emptied, so anything it triggers sees the disconnected state.
                    manager.notifyOnDisconnected();
                    return;
                }
                return;
        }
    }

    public s_2(appmeasurement.ConnectionTask task) {
        this.m = 2;
        // getClass() throws NullPointerException for a null task, so n is never null on this path.
        task.getClass();
        this.n = task;
    }

    public s_2(tasks.CallbackHolder holder) {
        this.m = 3;
        holder.getClass();
        this.n = holder;
    }
}
