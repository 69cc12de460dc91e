package app.dispatch;

/**
 * Stand-in for the library's merged task runnable that ViewPostAction case 2 queues; it holds
 * its target and kind and does nothing when run.
 */
public class DispatchTask implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
