/*
 * Subclass of b8_2 whose constructors each hand a different message class's n() result upward.
 * Only the argument's declared type makes the choice, so w1_2(new v1_2()) uses e6_2, and an
 * argument matching none of the other overloads falls to m4_2.
 */
package com.google.android.gms.internal.consent_sdk;

public final class w1_2 extends b8_2 implements c9_2 {
    public w1_2() {
        super(y2_2.n());
    }

    public w1_2(int i) {
        super(o3_2.n());
    }

    public w1_2(p1_2 marker) {
        super(d6_2.n());
    }

    public w1_2(q1_2 marker) {
        super(z4_2.n());
    }

    public w1_2(r1_2 marker) {
        super(fa_2.n());
    }

    public w1_2(s1_2 marker) {
        super(j5_2.n());
    }

    public w1_2(t1_2 marker) {
        super(c5_2.n());
    }

    public w1_2(u1_2 marker) {
        super(s6_2.n());
    }

    public w1_2(v1_2 marker) {
        super(e6_2.n());
    }

    public w1_2(Object o) {
        super(m4_2.n());
    }
}
