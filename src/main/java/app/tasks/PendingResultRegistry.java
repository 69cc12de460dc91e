/*
 * Fails outstanding pending results and completion sources with one Status. Both maps are
 * synchronized and weak-keyed, so an entry disappears once its key is garbage collected. Each
 * value is a Boolean flag. failAll fails only the flagged entries unless it is told to fail all of
 * them.
 */
package app.tasks;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import app.api.StatusException;
import app.completion.CompletionSource;

public final class PendingResultRegistry {
    public final Map pendingResults = Collections.synchronizedMap(new WeakHashMap());
    public final Map listenerResults = Collections.synchronizedMap(new WeakHashMap());

    public final void failAll(boolean z, Status status) {
        Map map;
        Map map2;
        // Each map is copied under its own lock, and the loops below walk those snapshots. The
        // callbacks they trigger therefore run without holding the map locks and cannot cause
        // ConcurrentModificationException.
        synchronized (this.pendingResults) {
            map2 = new HashMap(this.pendingResults);
        }
        synchronized (this.listenerResults) {
            map = new HashMap(this.listenerResults);
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) map2.entrySet()) {
            // With z true every entry fails; with z false, entries whose flag is false are left
            // untouched.
            if (z || ((Boolean) entry2.getValue()).booleanValue()) {
                BasePendingResult key = (BasePendingResult) entry2.getKey();
                synchronized (key.a) {
                    if (!key.b()) {
                        key.c(key.a(status));
                        key.e = true;
                    }
                }
            }
        }
        for (Map.Entry entry3 : (Set<Map.Entry>) map.entrySet()) {
            if (z || ((Boolean) entry3.getValue()).booleanValue()) {
                ((CompletionSource) entry3.getKey()).trySetException(new StatusException(status));
            }
        }
    }
}
