/*
 * Serves each message class from the first of its a9_2 factories that accepts it. zzc polls the
 * factories in array order, and zzb delegates to the first match, so the constructor's order
 * decides which factory wins.
 */
package com.google.android.gms.internal.consent_sdk;

public final class t8_2 implements a9_2 {
    public final a9_2[] m;

    public t8_2(a9_2... factories) {
        this.m = factories;
    }

    @Override
    public final z8_2 zzb(Class messageType) {
        // Always built with exactly two factories.
        for (int i = 0; i < 2; i++) {
            a9_2 factory = m[i];
            if (factory.zzc(messageType)) {
                return factory.zzb(messageType);
            }
        }
        // Reached when neither factory accepts the class; the message ends with the class name.
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(messageType.getName()));
    }

    @Override
    public final boolean zzc(Class messageType) {
        for (int i = 0; i < 2; i++) {
            if (m[i].zzc(messageType)) {
                return true;
            }
        }
        return false;
    }
}
