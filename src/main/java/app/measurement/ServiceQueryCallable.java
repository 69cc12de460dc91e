/*
 * Callable that queries the engine's store for the given app id, origin and name, and returns
 * whatever the store returns.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class ServiceQueryCallable implements Callable {
    public final String appId;
    public final String origin;
    public final String name;
    public final MeasurementServiceStub service;

    public ServiceQueryCallable(MeasurementServiceStub service, String appId, String origin, String name) {
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.service = service;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        MeasurementServiceStub stub = this.service;
        MeasurementEngine engine = stub.engine;
        // The engine is made ready and the store checked before the query runs.
        engine.ensureReady();
        MeasurementStore store = engine.store;
        // Checked after fetching, so the query is made on the same store instance that was
        // checked.
        MeasurementEngine.checkComponent(store);
        return store.query(this.appId, this.origin, this.name);
    }
}
