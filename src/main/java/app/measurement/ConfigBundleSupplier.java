package app.measurement;

import java.util.List;

public final class ConfigBundleSupplier implements ValueSource {
    public static final ConfigBundleSupplier INSTANCE = new ConfigBundleSupplier();

    @Override
    public final Object getValue() {
        // Touches the flag list so its class is initialized first.
        List flags = MeasurementFlags.FLAGS;
        // Reads through the field chain on every call, so a changed value shows up at once.
        return ((com.google.android.gms.internal.measurement.u5_2) com.google.android.gms.internal.measurement.t5_2.n.m.m).zzb();
    }
}
