/*
 * Constructors of p2_2, each of which hands b8_2 the default instance of a different message type
 * through that type's n().
 */
package com.google.android.gms.internal.consent_sdk;

// One builder class shared by several message types; the unused parameter selects the type.
public final class p2_2 extends b8_2 implements c9_2 {
    /**
     * The no-argument form starts from q2_2's default; q2_2.f returns exactly this for case 4.
     */
    public p2_2() {
        super(q2_2.n());
    }

    public p2_2(int tag) {
        super(e4_2.n());
    }

    public p2_2(i2_2 tag) {
        super(v6_2.n());
    }

    public p2_2(j2_2 tag) {
        super(m5_2.n());
    }

    public p2_2(k2_2 tag) {
        super(o6_2.n());
    }

    public p2_2(l2_2 tag) {
        super(a5_2.n());
    }

    public p2_2(m2_2 tag) {
        super(t4_2.n());
    }

    public p2_2(n2_2 tag) {
        super(h6_2.n());
    }

    public p2_2(o2_2 tag) {
        super(b6_2.n());
    }

    /**
     * Overload resolution picks this only when the argument's static type matches none of the
     * typed overloads above.
     */
    public p2_2(Object tag) {
        super(j4_2.n());
    }
}
