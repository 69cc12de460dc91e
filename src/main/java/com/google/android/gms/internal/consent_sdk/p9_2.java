/*
 * Live entry-set view of a q9_2 map, in which every change and query goes through the map. An
 * entry counts as present when the map's value for its key is the same object or equal to it, and
 * add and remove rely on that test to report whether anything changed.
 */
package com.google.android.gms.internal.consent_sdk;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class p9_2 extends AbstractSet {
    public final q9_2 m;

    public p9_2(q9_2 map) {
        Objects.requireNonNull(map);
        this.m = map;
    }

    @Override
    public final boolean add(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        if (contains(entry)) {
            return false;
        }
        // The key is cast to Comparable, so a non-Comparable key throws ClassCastException.
        this.m.d((Comparable) entry.getKey(), entry.getValue());
        return true;
    }

    @Override
    public final void clear() {
        this.m.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        Object current = this.m.get(entry.getKey());
        Object value = entry.getValue();
        // The identity test comes first, which covers two nulls and avoids calling equals on null.
        return current == value || (current != null && current.equals(value));
    }

    @Override
    public final Iterator iterator() {
        // Iteration order and removal during iteration are handled by o9_2 over the same map.
        return new o9_2(this.m);
    }

    @Override
    public final boolean remove(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        if (!contains(entry)) {
            return false;
        }
        this.m.remove(entry.getKey());
        return true;
    }

    @Override
    public final int size() {
        return this.m.size();
    }
}
