/*
 * Lazily computes a byte array and caches it under a weak reference. The garbage collector may
 * drop the array, and a later getBytes then recomputes it.
 */
package app.signature;

import java.lang.ref.WeakReference;

public abstract class CachedByteArray extends ByteSource {
    public static final WeakReference EMPTY_REF = new WeakReference(null);
    public WeakReference cache = EMPTY_REF;

    public CachedByteArray(byte[] data) {
        super(data);
    }

    @Override
    public final byte[] getBytes() {
        byte[] cachedValue;
        synchronized (this) {
            cachedValue = (byte[]) this.cache.get();
            if (cachedValue == null) {
                cachedValue = computeBytes();
                this.cache = new WeakReference(cachedValue);
            }
        }
        // Callers get the cached array itself, so writing into it changes what later callers see.
        return cachedValue;
    }

    public abstract byte[] computeBytes();
}
