package app.measurement;

import java.util.List;

public final class ConfigAccessSupplier implements ValueSource {
    /**
     * Stateless and shared; nothing is cached between getValue calls.
     */
    public static final ConfigAccessSupplier INSTANCE = new ConfigAccessSupplier();

    @Override
    public final Object getValue() {
        // Touches the flag list so its class is initialized first.
        List flags = MeasurementFlags.FLAGS;
        return com.google.android.gms.internal.measurement.a5_2.n.get().zzac();
    }
}
