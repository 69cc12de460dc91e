package androidx.lifecycle;

/**
 * Stand-in for AndroidX's ProcessLifecycleOwner (lifecycle-process is not on the classpath, and
 * its counters are private): just the fields DelayedTaskRunnable case 1 reads and writes.
 */
public class ProcessLifecycleOwner {
    public int m;
    public int n;
    public boolean o = true;
    public boolean p = true;
    public final Registry r = new Registry();

    /** The lifecycle registry; f dispatches an event. */
    public static class Registry {
        public Lifecycle.Event last;

        public void f(Lifecycle.Event event) {
            last = event;
        }
    }
}
