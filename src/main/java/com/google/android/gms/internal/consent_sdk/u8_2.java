/*
 * Builds one t8_2 from two factories, a8_2.m first and the shared b second, and keeps it in a.
 */
package com.google.android.gms.internal.consent_sdk;

import java.nio.charset.Charset;

public final class u8_2 {
    public static final com.google.android.gms.internal.clearcut.u2_2 b = new com.google.android.gms.internal.clearcut.u2_2();
    public final t8_2 a;

    public u8_2() {
        // Order matters: t8_2 asks a8_2.m first, so b serves only the classes that a8_2.m rejects.
        a9_2[] factories = new a9_2[2];
        factories[0] = a8_2.m;
        com.google.android.gms.internal.clearcut.u2_2 secondFactory = u8_2.b;
        int loaded = e7_2.a;
        factories[1] = secondFactory;
        t8_2 factory = new t8_2(factories);
        Charset charset = j8_2.a;
        this.a = factory;
    }
}
