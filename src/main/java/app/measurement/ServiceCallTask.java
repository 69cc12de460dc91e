/*
 * Carries a user-property query from the dynamite service to the remote service client. run
 * fetches the client, checks thread and readiness, then queues a RemoteQueryTask with the stored
 * origin, name, includeAll flag and result callback.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceCallTask implements Runnable {
    public final com.google.android.gms.internal.measurement.i9_2 callback;
    public final String origin;
    public final String name;
    public final boolean includeAll;
    public final AppMeasurementDynamiteService service;

    public ServiceCallTask(AppMeasurementDynamiteService appMeasurementDynamiteService, com.google.android.gms.internal.measurement.i9_2 callback, String origin, String name, boolean includeAll) {
        this.service = appMeasurementDynamiteService;
        this.callback = callback;
        this.origin = origin;
        this.name = name;
        this.includeAll = includeAll;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AppMeasurementDynamiteService appMeasurementDynamiteService = this.service;
        RemoteServiceClient client = appMeasurementDynamiteService.m.getServiceClient();
        com.google.android.gms.internal.measurement.i9_2 resultCallback = this.callback;
        String originValue = this.origin;
        String nameValue = this.name;
        boolean includeAllValue = this.includeAll;
        // The thread and readiness checks come first, so the metadata is read and the query queued
        // only after them.
        client.checkThread();
        client.checkReady();
        // Metadata is requested with false and passed alongside the stored values.
        client.runOnService(new RemoteQueryTask(client, originValue, nameValue, client.getAppMetadata(false), includeAllValue, resultCallback));
    }
}
