package app.activity;

/**
 * Stand-in for the library task that DeferredActionRunnable case 0 runs; the shrinker left only
 * its name.
 */
public class PendingTask {
    public Runnable action;

    public static void runPending(PendingTask task) {
        if (task.action != null) {
            task.action.run();
        }
    }
}
