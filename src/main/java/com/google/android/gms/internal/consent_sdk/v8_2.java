/*
 * Sizes map entries from a pair of ca_2 types, key first and value second.
 */
package com.google.android.gms.internal.consent_sdk;

import util.ObjectPair;

public final class v8_2 {
    public final ObjectPair a;

    public v8_2(ca_2 keyType, ca_2 valueType) {
        a = new ObjectPair(keyType, valueType);
    }

    // Serialized size of a map entry, including its tag and length prefix.
    public final int a(int tag, Object key, Object value) {
        ObjectPair codecPair = this.a;
        // The tag is shifted left by three before sizing. The key counts as field 1 and the value
        // as field 2, and the result is Y(entrySize) + entrySize + Y(tag << 3).
        int tagSize = o7_2.Y(tag << 3);
        ca_2 keyType = (ca_2) codecPair.first;
        ca_2 valueType = (ca_2) codecPair.second;
        int keySize = x7_2.a(keyType, 1, key);
        int entrySize = x7_2.a(valueType, 2, value) + keySize;
        return o7_2.Y(entrySize) + entrySize + tagSize;
    }

    public final ObjectPair b() {
        return a;
    }
}
