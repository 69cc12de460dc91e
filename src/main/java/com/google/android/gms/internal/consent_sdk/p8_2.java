/*
 * Holds one value in parsed form a and in byte form b, both volatile so that reads without a lock
 * see the latest writes. The byte form is built lazily under a lock, and the parsed form can be
 * set only once.
 */
package com.google.android.gms.internal.consent_sdk;

public class p8_2 {
    public volatile b9_2 a;
    public volatile k7_2 b;

    /**
     * The byte length wins when bytes exist; otherwise the parsed value reports its size, and 0 is
     * returned when neither is set.
     */
    public final int a() {
        k7_2 bytes = this.b;
        if (bytes != null) {
            return ((j7_2) bytes).o.length;
        }
        if (this.a != null) {
            return this.a.zzn();
        }
        return 0;
    }

    public final k7_2 b() {
        k7_2 bytes = this.b;
        if (bytes != null) {
            return bytes;
        }
        // Double-checked: a thread that loses the race finds b set under the lock and returns it,
        // so zzk runs once per instance. With no parsed value, the shared k7_2.n is cached.
        synchronized (this) {
            k7_2 current = this.b;
            if (current != null) {
                return current;
            }
            this.b = this.a == null ? k7_2.n : this.a.zzk();
            k7_2 result = this.b;
            return result;
        }
    }

    public final void c(b9_2 value) {
        // Only the first call on an unset instance stores its value and resets b to k7_2.n; later
        // calls change nothing.
        if (this.a == null) {
            synchronized (this) {
                if (this.a == null) {
                    try {
                        if (false) {
                            throw (k8_2) null;
                        }
                        this.a = value;
                        this.b = k7_2.n;
                    } catch (k8_2 unused) {
                        this.a = value;
                        this.b = k7_2.n;
                    }
                }
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof p8_2)) {
            return false;
        }
        p8_2 other = (p8_2) obj;
        b9_2 mine = this.a;
        b9_2 theirs = other.a;
        // Two byte-only instances are compared by their bytes, and two parsed instances by their
        // values.
        if (mine == null && theirs == null) {
            return b().equals(other.b());
        }
        if (mine != null && theirs != null) {
            return mine.equals(theirs);
        }
        // With one side parsed, the other side is given a parsed value through c(zzl()), so equals
        // can change the state of either object before comparing.
        if (mine != null) {
            other.c(mine.zzl());
            return mine.equals(other.a);
        }
        c(theirs.zzl());
        return this.a.equals(theirs);
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 1, which stays consistent with equals whichever forms are
        // compared, at the cost of all instances sharing one hash.
        return 1;
    }
}
