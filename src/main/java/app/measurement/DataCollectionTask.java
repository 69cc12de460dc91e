/*
 * Runnable that either applies stored collection settings or records a new default data-collection
 * flag on the runtime, depending on which constructor built it. In the second case it logs a
 * redundant setting or a mismatch with the actual status, then asks the controller to update its
 * state.
 */
package app.measurement;

public final class DataCollectionTask implements Runnable {
    /**
     * 0 means target is a CollectionSettingsHolder and 1 means a DataCollectionController; run
     * casts target to match.
     */
    public final int mode;
    public final boolean enabled;
    public final Object target;

    public DataCollectionTask(CollectionSettingsHolder holder, boolean z) {
        this.mode = 0;
        this.enabled = z;
        this.target = holder;
    }

    public DataCollectionTask(DataCollectionController controller, boolean z) {
        this.mode = 1;
        this.enabled = z;
        this.target = controller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                ((CollectionSettingsHolder) this.target).settings.apply();
                return;
            default:
                DataCollectionController controller = (DataCollectionController) this.target;
                MeasurementRuntime runtime = (MeasurementRuntime) controller.runtime;
                // Captured before the default changes, so the later check can tell whether the
                // effective status moved.
                Boolean wasEnabled = Boolean.valueOf(runtime.isDataCollectionEnabled());
                Boolean previous = runtime.defaultDataCollection;
                // A null previous default counts as false.
                boolean previousDefault = false;
                if (previous != null && runtime.defaultDataCollection.booleanValue()) {
                    previousDefault = true;
                }
                boolean newDefault = this.enabled;
                runtime.defaultDataCollection = newDefault;
                if (previousDefault == newDefault) {
                    MeasurementLogger logger = runtime.logger;
                    MeasurementRuntime.ensureInitialized(logger);
                    logger.verboseLog.logValue("Default data collection state already set to", Boolean.valueOf(newDefault));
                }
                boolean shouldReport = true;
                // The warning is skipped only when the effective status changed and now equals the
                // new default. For example, if it was true and the default is set to false, a
                // status that now reads false skips the warning.
                if (runtime.isDataCollectionEnabled() != wasEnabled.booleanValue() && runtime.isDataCollectionEnabled() == (runtime.defaultDataCollection != null && runtime.defaultDataCollection.booleanValue())) {
                    shouldReport = false;
                }
                if (shouldReport) {
                    MeasurementLogger statusLogger = runtime.logger;
                    MeasurementRuntime.ensureInitialized(statusLogger);
                    statusLogger.warningLog.logValues(Boolean.valueOf(newDefault), "Default data collection is different than actual status", wasEnabled);
                }
                // Runs whether or not either log fired.
                controller.updateState();
                return;
        }
    }
}
