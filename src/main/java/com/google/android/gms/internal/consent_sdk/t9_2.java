/*
 * Holds parallel tag and value arrays together with a mutable flag and a cached size. The
 * no-argument constructor starts with room for eight entries and is mutable, while e is a shared
 * empty instance that is not mutable.
 */
package com.google.android.gms.internal.consent_sdk;

public final class t9_2 {
    public static final t9_2 e = new t9_2(new int[0], new Object[0], false);
    /**
     * -1 means no size has been stored yet; a() replaces it with 0 on its first call.
     */
    public int c = -1;
    public final int[] a;
    public final Object[] b;
    public boolean d;

    public t9_2() {
        this(new int[8], new Object[8], true);
    }

    // Serialized size; an unset size is stored as 0.
    public final int a() {
        int size = this.c;
        if (size == -1) {
            size = 0;
            this.c = 0;
        }
        return size;
    }

    public t9_2(int[] tags, Object[] values, boolean mutable) {
        this.a = tags;
        this.b = values;
        this.d = mutable;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (!(object instanceof t9_2)) {
            return false;
        }
        t9_2 other = (t9_2) object;
        return true;
    }

    @Override
    public final int hashCode() {
        return 506991;
    }
}
