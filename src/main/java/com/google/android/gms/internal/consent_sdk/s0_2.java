/*
 * Executor with a single worker thread that the pool creates through r0_2 and retires after 30
 * idle seconds. Tasks wait in an unbounded queue and run one at a time in submission order.
 */
package com.google.android.gms.internal.consent_sdk;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class s0_2 implements Executor {
    public final ThreadPoolExecutor n;
    public final AtomicInteger m = new AtomicInteger(1);
    public WeakReference o = new WeakReference(null);

    public s0_2() {
        r0_2 threadFactory = new r0_2(this);
        this.n = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        this.n.allowCoreThreadTimeOut(true);
    }

    @Override
    public final void execute(Runnable runnable) {
        // A task submitted from the thread held in o runs inline at once. While o is empty, every
        // task is queued.
        if (Thread.currentThread() == this.o.get()) {
            runnable.run();
        } else {
            this.n.execute(runnable);
        }
    }
}
