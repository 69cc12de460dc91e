/*
 * Subclass of b8_2 whose int constructor passes q4_2's o() value to the superclass.
 */
package com.google.android.gms.internal.consent_sdk;

public final class p4_2 extends b8_2 implements c9_2 {
    public p4_2() {
        super(null);
        throw null;
    }

    public p4_2(int i) {
        super(q4_2.o());
    }
}
