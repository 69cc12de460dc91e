package app.measurement;

import java.util.List;

public final class ConfigSnapshotSupplier implements ValueSource {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final ConfigSnapshotSupplier INSTANCE = new ConfigSnapshotSupplier();

    @Override
    public final Object getValue() {
        // Touches the flag list so its class is initialized first.
        List flags = MeasurementFlags.FLAGS;
        return com.google.android.gms.internal.measurement.a5_2.n.get().zzP();
    }
}
