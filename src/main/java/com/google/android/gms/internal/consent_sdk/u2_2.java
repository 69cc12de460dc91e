/*
 * Subclass of b8_2 whose constructor overloads each pass a different message class's n() result to
 * the superclass. Only the argument's declared type selects the class, and its value is never
 * read. For example, u6_2.f builds new u2_2((androidx.work.o_2) null), which hands u6_2.n()
 * upward.
 */
package com.google.android.gms.internal.consent_sdk;

import com.google.android.gms.common.internal.m_2;

public final class u2_2 extends b8_2 implements c9_2 {
    public u2_2() {
        super(v2_2.n());
    }

    public u2_2(int i) {
        super(j3_2.n());
    }

    public u2_2(util.ErrorLogger marker) {
        super(t3_2.n());
    }

    public u2_2(androidx.lifecycle.t_2 marker) {
        super(f4_2.n());
    }

    public u2_2(androidx.lifecycle.w_2 marker) {
        super(s4_2.n());
    }

    public u2_2(androidx.work.a_2 marker) {
        super(o5_2.n());
    }

    public u2_2(androidx.work.o_2 marker) {
        super(u6_2.n());
    }

    public u2_2(app.dispatch.Dispatcher marker) {
        super(p6_2.n());
    }

    public u2_2(m_2 marker) {
        super(y5_2.n());
    }

    public u2_2(com.google.android.gms.internal.ads.p_2 marker) {
        super(i6_2.n());
    }

    public u2_2(t2_2 marker) {
        super(n4_2.n());
    }

    public u2_2(Object o) {
        super(m3_2.n());
    }
}
