package app.measurement;

import java.util.List;

public final class ConfigAvailabilitySupplier implements ValueSource {
    /**
     * Holds no state; each getValue call reads the current value again.
     */
    public static final ConfigAvailabilitySupplier INSTANCE = new ConfigAvailabilitySupplier();

    @Override
    public final Object getValue() {
        // Touches the flag list so its class is initialized first.
        List flags = MeasurementFlags.FLAGS;
        return com.google.android.gms.internal.measurement.a5_2.n.get().zzav();
    }
}
