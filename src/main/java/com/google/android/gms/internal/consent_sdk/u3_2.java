/*
 * Subclass of b8_2 whose int constructor hands v3_2's default instance to the superclass.
 */
package com.google.android.gms.internal.consent_sdk;

public final class u3_2 extends b8_2 implements c9_2 {
    // Never usable; always fails.
    public u3_2() {
        super(null);
        throw null;
    }

    public u3_2(int i) {
        super(v3_2.o());
    }
}
