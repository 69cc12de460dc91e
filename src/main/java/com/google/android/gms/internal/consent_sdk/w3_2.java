/*
 * Subclass of b8_2 whose int constructor hands d4_2.o() to the superclass.
 */
package com.google.android.gms.internal.consent_sdk;

public final class w3_2 extends b8_2 implements c9_2 {
    // Never usable; always fails.
    public w3_2() {
        super(null);
        throw null;
    }

    public w3_2(int i) {
        super(d4_2.o());
    }
}
