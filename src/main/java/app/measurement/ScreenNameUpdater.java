/*
 * Updates the engine's current app id and entry record on the engine's worker thread. A null name
 * clears the record, and any other name replaces it.
 */
package app.measurement;

public final class ScreenNameUpdater implements Runnable {
    public final String name;
    public final String appId;
    public final String origin;
    public final long timestamp;
    public final MeasurementServiceStub service;

    public ScreenNameUpdater(MeasurementServiceStub service, String name, String appId, String origin, long timestamp) {
        this.name = name;
        this.appId = appId;
        this.origin = origin;
        this.timestamp = timestamp;
        this.service = service;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EntryRecord record;
        String targetAppId = this.appId;
        MeasurementEngine engine = this.service.engine;
        String entryName = this.name;
        if (entryName == null) {
            // Engine state is touched only after confirming the call is on the worker thread.
            engine.getWorker().checkOnThread();
            String current = engine.currentAppId;
            // Clearing happens only when no app id is set yet or it matches; a different current
            // app id is left untouched.
            if (current == null || current.equals(targetAppId)) {
                engine.currentAppId = targetAppId;
                engine.currentRecord = null;
            }
            return;
        }
        // Built before the thread check; the new record always replaces the current one.
        record = new EntryRecord(this.origin, entryName, this.timestamp);
        engine.getWorker().checkOnThread();
        String existing = engine.currentAppId;
        if (existing != null) {
            // Result is unused; the entry is replaced either way.
            existing.equals(targetAppId);
        }
        engine.currentAppId = targetAppId;
        engine.currentRecord = record;
    }
}
