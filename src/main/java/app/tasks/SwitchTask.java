/*
 * Runs one of seven deferred actions chosen by type, each type fixed by its own constructor. The
 * actions are: firing a scheduled task (1), sending app metadata and a callback to the measurement
 * service (2), saving or deleting a conditional property (3), building a conditional property from
 * a Bundle (4), installing an event interceptor (5), calling unregisterListeners on the service
 * (6) and ending an hsdp session (7, through default). Several cases check worker-thread and
 * initialized state before touching the shared EventManager, ServiceClient or store. Remote errors
 * are logged rather than thrown.
 */
package app.tasks;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.measurement.i9_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.Objects;

import app.events.EventInterceptor;
import app.measurement.AppMeasurementService;
import app.measurement.AppMetadata;
import app.measurement.ConditionalProperty;
import app.measurement.EventManager;
import app.measurement.MeasurementEvent;
import app.measurement.MeasurementLog;
import app.measurement.MeasurementRuntime;
import app.measurement.MeasurementStore;
import app.measurement.MeasurementUtils;
import app.measurement.RuntimeContext;
import app.measurement.ScheduledTask;
import app.measurement.ServiceBinderImpl;
import app.measurement.ServiceClient;
import app.measurement.ServiceRequestTask;
import app.measurement.UserProperty;
import app.remote.HsdpService;
import app.threading.ThreadState;

/**
 * Runnable whose action is chosen by {@code type}; {@code payload} and {@code target} hold its arguments.
 */
public final class SwitchTask implements Runnable {
    public final int type;
    public final Object payload;
    public final Object target;

    public SwitchTask(ScheduledTask scheduledTask, RuntimeContext runtimeContext) {
        type = 1;
        payload = runtimeContext;
        Objects.requireNonNull(scheduledTask);
        target = scheduledTask;
    }

    public SwitchTask(ServiceBinderImpl binder, ConditionalProperty conditionalProperty) {
        type = 3;
        payload = conditionalProperty;
        Objects.requireNonNull(binder);
        target = binder;
    }

    public SwitchTask(EventManager eventManager, Bundle bundle) {
        type = 4;
        payload = bundle;
        Objects.requireNonNull(eventManager);
        target = eventManager;
    }

    /**
     * Unlike the other constructors, this one does not null-check serviceClient, so a null target
     * fails only when run() reaches case 6.
     */
    public SwitchTask(ServiceClient serviceClient, AppMetadata metadata) {
        type = 6;
        payload = metadata;
        target = serviceClient;
    }

    public SwitchTask(AppMeasurementDynamiteService appMeasurementDynamiteService, EventInterceptor interceptor) {
        type = 5;
        payload = interceptor;
        Objects.requireNonNull(appMeasurementDynamiteService);
        target = appMeasurementDynamiteService;
    }

    /**
     * Type 7 has no case of its own in run(), so it is handled by the default branch, which casts
     * the payload to this session class.
     */
    public SwitchTask(com.google.android.play.core.hsdp.service.d_2 session, Bundle bundle) {
        // Here the first argument becomes payload and the second becomes target, the reverse of
        // every other constructor.
        type = 7;
        payload = session;
        target = bundle;
    }

    public SwitchTask(AppMeasurementDynamiteService appMeasurementDynamiteService, i9_2 callback) {
        type = 2;
        payload = callback;
        Objects.requireNonNull(appMeasurementDynamiteService);
        target = appMeasurementDynamiteService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean wasScheduled;
        EventInterceptor current;
        switch (type) {
            case 1:
                RuntimeContext runtimeContext = (RuntimeContext) payload;
                // checkState runs before the repost decision, so it applies on the first run and
                // on any reposted run.
                runtimeContext.checkState();
                // When shouldRepost reports true, this same task is posted to the context's
                // scheduler, and the remaining work waits for that later run.
                if (ThreadState.shouldRepost()) {
                    runtimeContext.scheduler().post(this);
                    return;
                }
                ScheduledTask scheduledTask = (ScheduledTask) target;
                if (scheduledTask.scheduledAt != 0) {
                    wasScheduled = true;
                } else {
                    wasScheduled = false;
                }
                // The timestamp is cleared before fire(). A later run of the same task sees 0 and
                // does nothing unless scheduledAt has been set again. For example, scheduledAt 500
                // fires once, and 0 never fires.
                scheduledTask.scheduledAt = 0L;
                if (wasScheduled) {
                    scheduledTask.fire();
                    return;
                }
                return;
            case 2:
                ServiceClient client = ((AppMeasurementDynamiteService) target).m.serviceClient();
                i9_2 callback = (i9_2) payload;
                client.checkOnWorkerThread();
                client.checkInitialized();
                // The metadata is built with false as its argument and handed to runOnService
                // inside a ServiceRequestTask along with the callback.
                AppMetadata metadata = client.buildAppMetadata(false);
                client.runOnService(new ServiceRequestTask(client, metadata, callback));
                return;
            case 3:
                ServiceBinderImpl binder = (ServiceBinderImpl) target;
                binder.store.ensureInitialized();
                ConditionalProperty conditionalProperty = (ConditionalProperty) payload;
                Object value = conditionalProperty.property.getValue();
                MeasurementStore store = binder.store;
                store.getClass();
                // A null property value means delete, and a non-null value means save. Both need
                // stored metadata for the property's appId; without it, the change is dropped
                // silently.
                if (value == null) {
                    String appId = conditionalProperty.appId;
                    com.google.android.gms.common.internal.n_2.i(appId);
                    AppMetadata storedMetadata = store.getAppMetadata(appId);
                    if (storedMetadata != null) {
                        store.deleteConditionalProperty(conditionalProperty, storedMetadata);
                        return;
                    }
                    return;
                }
                String appId2 = conditionalProperty.appId;
                com.google.android.gms.common.internal.n_2.i(appId2);
                AppMetadata storedMetadata2 = store.getAppMetadata(appId2);
                if (storedMetadata2 != null) {
                    store.saveConditionalProperty(conditionalProperty, storedMetadata2);
                    return;
                }
                return;
            case 4:
                EventManager eventManager = (EventManager) target;
                eventManager.checkOnWorkerThread();
                eventManager.checkInitialized();
                Bundle bundle = (Bundle) payload;
                com.google.android.gms.common.internal.n_2.i(bundle);
                // getString and get return null for a missing key.
                String string = bundle.getString("name");
                String string2 = bundle.getString("origin");
                com.google.android.gms.common.internal.n_2.e(string);
                com.google.android.gms.common.internal.n_2.e(string2);
                Object obj = bundle.get("value");
                com.google.android.gms.common.internal.n_2.i(obj);
                Object obj2 = eventManager.runtime;
                MeasurementRuntime runtime = (MeasurementRuntime) obj2;
                // With measurement disabled, nothing is built or sent; only a debug message is
                // logged.
                if (!runtime.isEnabled()) {
                    MeasurementLog log = runtime.log;
                    MeasurementRuntime.checkLog(log);
                    log.debug.log("Conditional property not set since app measurement is disabled");
                    return;
                }
                // Bundle.getLong returns 0 for a missing key, so absent timestamps, timeouts and
                // lifetimes become 0 here and below.
                UserProperty userProperty = new UserProperty(bundle.getLong("triggered_timestamp"), obj, string, string2);
                MeasurementEvent triggeredEvent;
                MeasurementEvent timedOutEvent;
                MeasurementEvent expiredEvent;
                try {
                    MeasurementRuntime runtime2 = (MeasurementRuntime) obj2;
                    MeasurementUtils utils = runtime2.utils;
                    MeasurementRuntime.checkUtils(utils);
                    MeasurementUtils utils2 = runtime2.utils;
                    // Each event comes from its own name and params keys and shares the same
                    // origin, two 0 arguments and true.
                    triggeredEvent = utils.createEvent(bundle.getString("triggered_event_name"), bundle.getBundle("triggered_event_params"), string2, 0L, 0L, true);
                    MeasurementRuntime.checkUtils(utils2);
                    timedOutEvent = utils2.createEvent(bundle.getString("timed_out_event_name"), bundle.getBundle("timed_out_event_params"), string2, 0L, 0L, true);
                    expiredEvent = utils2.createEvent(bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), string2, 0L, 0L, true);
                } catch (IllegalArgumentException unused) {
                    return;
                }
                runtime.serviceClient().setConditionalProperty(new ConditionalProperty(bundle.getString("app_id"), string2, userProperty, bundle.getLong("creation_timestamp"), false, bundle.getString("trigger_event_name"), timedOutEvent, bundle.getLong("trigger_timeout"), triggeredEvent, bundle.getLong("time_to_live"), expiredEvent));
                return;
            case 5:
                EventManager eventManager2 = ((AppMeasurementDynamiteService) target).m.eventManager;
                MeasurementRuntime.checkEventManager(eventManager2);
                EventInterceptor interceptor = (EventInterceptor) payload;
                eventManager2.checkOnWorkerThread();
                eventManager2.checkInitialized();
                // The check runs only when a non-null interceptor differs from the installed one;
                // null or the same instance is assigned directly.
                if (interceptor != null && interceptor != (current = eventManager2.interceptor)) {
                    com.google.android.gms.common.internal.n_2.k("EventInterceptor already set.", current == null);
                }
                eventManager2.interceptor = interceptor;
                return;
            case 6:
                ServiceClient serviceClient = (ServiceClient) target;
                AppMeasurementService appMeasurementService = serviceClient.service;
                // Without a bound service, the error is logged and onServiceUsed is not called.
                if (appMeasurementService == null) {
                    MeasurementLog log2 = ((MeasurementRuntime) serviceClient.runtime).log;
                    MeasurementRuntime.checkLog(log2);
                    log2.error.log("Failed to reset data on the service: not connected to service");
                    return;
                }
                try {
                    AppMetadata resetMetadata = (AppMetadata) payload;
                    com.google.android.gms.common.internal.n_2.i(resetMetadata);
                    appMeasurementService.unregisterListeners(resetMetadata);
                } catch (RemoteException e) {
                    MeasurementLog log3 = ((MeasurementRuntime) serviceClient.runtime).log;
                    MeasurementRuntime.checkLog(log3);
                    log3.error.logWithValue("Failed to reset data on the service: remote exception", e);
                }
                serviceClient.onServiceUsed();
                return;
            default:
                com.google.android.play.core.hsdp.service.d_2 session = (com.google.android.play.core.hsdp.service.d_2) payload;
                Bundle bundle2 = (Bundle) target;
                // getClass() makes a null session throw NullPointerException before its service is
                // read.
                session.getClass();
                try {
                    HsdpService hsdpService = (HsdpService) session.b.service;
                    // With no service, the bundle is dropped without logging.
                    if (hsdpService == null) {
                        return;
                    }
                    hsdpService.endSession(bundle2, session.d);
                    return;
                } catch (DeadObjectException e) {
                    Log.e("HsdpClientImpl", "hsdpService is dead", e);
                    return;
                } catch (RemoteException e) {
                    Log.e("HsdpClientImpl", "Failed to call hsdpService.endSession", e);
                    return;
                }
        }
    }
}
