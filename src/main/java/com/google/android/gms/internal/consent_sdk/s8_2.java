/*
 * Growable list of primitive longs. Values live in array n, only the first o slots count, and
 * values are boxed as Long at the List boundary. Each mutator calls a() before changing anything,
 * index checks go through c, and growth allocates a new array sized by androidx.work.a_2.e.
 */
package com.google.android.gms.internal.consent_sdk;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class s8_2 extends d7_2 implements RandomAccess {
    /**
     * Shared empty array for new lists. No path writes into it, because every mutation of an empty
     * list either allocates a fresh array or fails the index check first.
     */
    public static final long[] p = new long[0];
    public int o;
    public long[] n;

    public s8_2() {
        this(p, 0, true);
    }

    @Override
    public final void add(int i, Object obj) {
        // Unboxing happens before the index check, so a non-Long throws ClassCastException and
        // null throws NullPointerException.
        long longValue = ((Long) obj).longValue();
        a();
        // i may equal o, which appends.
        if (i < 0 || i > this.o) {
            throw new IndexOutOfBoundsException(format.Concat.join("Index:", i, ", Size:", this.o));
        }
        long[] values = this.n;
        if (this.o < values.length) {
            // Shifts the tail right by one. For [5,6,7] and i=1 this copies two values, giving
            // [5,6,6,7] before slot 1 is overwritten.
            System.arraycopy(values, i, values, i + 1, this.o - i);
        } else {
            long[] grown = new long[androidx.work.a_2.e(values.length, 3, 2, 1, 10)];
            // Copies the prefix and the tail into the new array, leaving slot i open.
            System.arraycopy(this.n, 0, grown, 0, i);
            System.arraycopy(this.n, i, grown, i + 1, this.o - i);
            this.n = grown;
        }
        this.n[i] = longValue;
        this.o++;
        this.modCount++;
    }

    public final long b(int i) {
        c(i);
        return this.n[i];
    }

    public final void c(int i) {
        // Valid indexes run from 0 to o-1, so with o=3, index 3 throws.
        if (i < 0 || i >= this.o) {
            throw new IndexOutOfBoundsException(format.Concat.join("Index:", i, ", Size:", this.o));
        }
    }

    public s8_2(long[] values, int size, boolean z) {
        super(z);
        // The array is kept as given, not copied, and size may be below its length.
        this.n = values;
        this.o = size;
    }

    @Override
    public final boolean add(Object obj) {
        long longValue = ((Long) obj).longValue();
        a();
        long[] values = this.n;
        int size = this.o;
        int length = values.length;
        if (size == length) {
            long[] current = this.n;
            long[] grown = new long[androidx.work.a_2.e(length, 3, 2, 1, 10)];
            System.arraycopy(current, 0, grown, 0, this.o);
            this.n = grown;
        }
        long[] target = this.n;
        int index = this.o;
        this.o = index + 1;
        target[index] = longValue;
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        a();
        Charset charset = j8_2.a;
        // Throws NullPointerException for a null collection before any work is done.
        collection.getClass();
        if (!(collection instanceof s8_2)) {
            return super.addAll(collection);
        }
        s8_2 other = (s8_2) collection;
        int size = this.o;
        int otherSize = other.o;
        if (otherSize == 0) {
            return false;
        }
        // Checking room first keeps size + otherSize from overflowing int. With size MAX_VALUE-1
        // and otherSize 2, room is 1 and OutOfMemoryError is thrown.
        int room = Integer.MAX_VALUE - size;
        if (room >= otherSize) {
            long[] values = this.n;
            int newSize = size + otherSize;
            if (newSize > values.length) {
                this.n = Arrays.copyOf(values, newSize);
            }
            // other.n is read after any resize, so adding a list to itself copies its own first o
            // values.
            System.arraycopy(other.n, 0, this.n, this.o, other.o);
            this.o = newSize;
            this.modCount++;
            return true;
        }
        throw new OutOfMemoryError();
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof s8_2)) {
            return super.equals(obj);
        }
        s8_2 other = (s8_2) obj;
        if (this.o != other.o) {
            return false;
        }
        long[] otherValues = other.n;
        for (int i = 0; i < this.o; i++) {
            if (this.n[i] != otherValues[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        c(i);
        return Long.valueOf(this.n[i]);
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        for (int index = 0; index < this.o; index++) {
            long j = this.n[index];
            Charset charset = j8_2.a;
            // Matches List.hashCode with Long.hashCode per element. For [1] the result is 31*1 + 1
            // = 32.
            hash = (hash * 31) + ((int) (j ^ (j >>> 32)));
        }
        return hash;
    }

    @Override
    public final int indexOf(Object obj) {
        // Null and non-Long values are never found.
        if (!(obj instanceof Long)) {
            return -1;
        }
        long longValue = ((Long) obj).longValue();
        int size = this.o;
        for (int index = 0; index < size; index++) {
            if (this.n[index] == longValue) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int i) {
        a();
        c(i);
        long[] values = this.n;
        long j = values[i];
        int size = this.o;
        if (i < size - 1) {
            // Skipped for the last element. Removing index 1 of four values copies the two after
            // it one slot left.
            System.arraycopy(values, i + 1, values, i, (size - i) - 1);
        }
        this.o--;
        this.modCount++;
        return Long.valueOf(j);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        a();
        if (toIndex >= fromIndex) {
            long[] values = this.n;
            // Moves values from toIndex onward down to fromIndex. For size 5 and range 1 to 3, it
            // copies two values and leaves size 3.
            System.arraycopy(values, toIndex, values, fromIndex, this.o - toIndex);
            this.o -= toIndex - fromIndex;
            this.modCount++;
            return;
        }
        throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }

    @Override
    public final Object set(int i, Object obj) {
        long longValue = ((Long) obj).longValue();
        a();
        c(i);
        long[] values = this.n;
        long j = values[i];
        values[i] = longValue;
        return Long.valueOf(j);
    }

    @Override
    public final int size() {
        return this.o;
    }

    @Override
    public final i8_2 zzd(int i) {
        // Requires i to be at least the current size. The new list copies n, padded with zeros to
        // length i, keeps size o, and reuses p when i is 0.
        if (i >= this.o) {
            return new s8_2(i == 0 ? p : Arrays.copyOf(this.n, i), this.o, true);
        }
        throw new IllegalArgumentException();
    }

    static {
        // Builds an empty instance with false as the flag during class load and discards it.
        new s8_2(p, 0, false);
    }
}
