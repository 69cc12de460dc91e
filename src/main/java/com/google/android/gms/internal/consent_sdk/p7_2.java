/*
 * Turns typed field writes, each given a field number i, into calls on an o7_2 output. Scalars
 * pass straight through, signed values can be zigzag-encoded, and floats and doubles go through
 * their raw bit patterns. Lists are written one element per field. Nested messages are written
 * either bracketed by markers or with a size prefix, and map entries are written as small
 * two-field records. The constructor links the output back to this writer through its o field.
 */
package com.google.android.gms.internal.consent_sdk;

import maps.EntryMetadata;

import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class p7_2 implements ea_2 {
    public final o7_2 a;

    public p7_2(o7_2 output) {
        Charset charset = j8_2.a;
        this.a = output;
        // The output keeps this writer as o, and a second p7_2 built on the same output replaces
        // it.
        output.o = this;
    }

    // Zigzag-encoded 32-bit value.
    public final void a(int i, int value) {
        // Maps small magnitudes of either sign to small results: 0 gives 0, -1 gives (-2) ^ (-1) =
        // 1, 1 gives 2, and -2 gives (-4) ^ (-1) = 3.
        this.a.s0(i, (value << 1) ^ (value >> 31));
    }

    // Zigzag-encoded 64-bit value.
    public final void b(int i, long value) {
        // Same mapping over 64 bits; the arithmetic shift by 63 yields all ones for negatives and
        // zero otherwise.
        this.a.u0(i, (value << 1) ^ (value >> 63));
    }

    public final void c(int i, List list) {
        int index = 0;
        // A q8_2 list can hold both String and k7_2 elements, and each element is written with the
        // matching output method.
        if (list instanceof q8_2) {
            q8_2 lazyList = (q8_2) list;
            while (index < list.size()) {
                Object element = lazyList.zza(index);
                if (element instanceof String) {
                    this.a.p0(i, (String) element);
                } else {
                    this.a.e0(i, (k7_2) element);
                }
                index++;
            }
            return;
        }
        // For any other list, every element is cast to String, so a non-String element throws
        // ClassCastException; an empty list writes nothing.
        while (index < list.size()) {
            this.a.p0(i, (String) list.get(index));
            index++;
        }
    }

    public final void d(int i, int value) {
        this.a.s0(i, value);
    }

    public final void e(int i, long value) {
        this.a.u0(i, value);
    }

    public final void f(int i, boolean z) {
        this.a.c0(i, z);
    }

    public final void g(int i, k7_2 bytes) {
        this.a.e0(i, bytes);
    }

    public final void h(int i, List list) {
        for (int index = 0; index < list.size(); index++) {
            k7_2 bytes = (k7_2) list.get(index);
            this.a.e0(i, bytes);
        }
    }

    /**
     * The raw bits leave NaN payloads unchanged; the result is written through the same i0 call as
     * the plain long methods.
     */
    public final void i(int i, double d) {
        this.a.i0(i, Double.doubleToRawLongBits(d));
    }

    public final void j(int i, int value) {
        this.a.k0(i, value);
    }

    public final void k(int i, int value) {
        this.a.g0(i, value);
    }

    public final void l(int i, long value) {
        this.a.i0(i, value);
    }

    /**
     * The float comes before the field number here, unlike every other method; its raw bits go
     * through g0.
     */
    public final void m(float f, int i) {
        this.a.g0(i, Float.floatToRawIntBits(f));
    }

    public final void n(int i, k9_2 schema, Object obj) {
        c7_2 message = (c7_2) obj;
        o7_2 output = this.a;
        // The nested message is written between r0 calls with 3 and 4, so unlike r it needs no
        // size computed in advance.
        output.r0(i, 3);
        schema.d(message, this);
        output.r0(i, 4);
    }

    public final void o(int i, int value) {
        this.a.k0(i, value);
    }

    public final void p(int i, long value) {
        this.a.u0(i, value);
    }

    // Each entry is written length-delimited, with the key as field 1 and the value as field 2.
    public final void q(int i, EntryMetadata metadata, w8_2 map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            o7_2 output = this.a;
            output.r0(i, 2);
            Object key = entry.getKey();
            Object value = entry.getValue();
            ca_2 keyType = (ca_2) metadata.keyType;
            ca_2 valueType = (ca_2) metadata.valueType;
            // The entry's length has to come before its bytes, so x7_2.a sizes both fields first
            // and t0 writes the total before the x7_2.g calls; an empty map writes nothing.
            int size = x7_2.a(keyType, 1, key) + x7_2.a(valueType, 2, value);
            output.t0(size);
            Object key2 = entry.getKey();
            Object value2 = entry.getValue();
            x7_2.g(output, (ca_2) metadata.keyType, 1, key2);
            x7_2.g(output, (ca_2) metadata.valueType, 2, value2);
        }
    }

    public final void r(int i, k9_2 schema, Object obj) {
        c7_2 message = (c7_2) obj;
        o7_2 output = this.a;
        output.r0(i, 2);
        // The size from message.c(schema) is written as the prefix and has to match what schema.d
        // then writes.
        output.t0(message.c(schema));
        schema.d(message, this);
    }

    /**
     * A k7_2 goes to o0; any other value is cast to b9_2 for n0 and throws ClassCastException if
     * it is neither.
     */
    public final void s(int i, Object obj) {
        boolean z = obj instanceof k7_2;
        o7_2 output = this.a;
        if (z) {
            output.o0(i, (k7_2) obj);
        } else {
            output.n0(i, (b9_2) obj);
        }
    }

    public final void t(int i, int value) {
        this.a.g0(i, value);
    }

    public final void u(int i, long value) {
        this.a.i0(i, value);
    }
}
